package aurora.lib.widget;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import aurora.lib.app.AuroraActivity;

@RunWith(RobolectricTestRunner.class)
public class ItemToggleAdapterTest {

	@Test
	public void itemsHiddenOneAfterAnotherAndShownAgainAreTheOnesAskedFor() {
		ArrayList<MenuItemData> items = new ArrayList<MenuItemData>();
		Map<Integer, Integer> positions = new HashMap<Integer, Integer>();
		// Ids 10 to 12 at positions 0 to 2. The map lets hide and show find an item by id.
		for (int i = 0; i < 3; i++) {
			MenuItemData item = new MenuItemData();
			item.setItemId(10 + i);
			items.add(item);
			positions.put(10 + i, i);
		}
		MenuAdapter adapter = new MenuAdapter(Robolectric.buildActivity(AuroraActivity.class).get(), items);
		adapter.setPositionMap(positions);

		adapter.hideItem(10);
		// Hiding 12 after 10 has shrunk the list must still remove 12, not whatever now sits at
		// its old index.
		adapter.hideItem(12);
		assertEquals("[11]", ids(adapter).toString());
		adapter.showItem(12);
		// A shown item returns in its original order, after 11.
		assertEquals("[11, 12]", ids(adapter).toString());
	}

	private static List<Integer> ids(ItemToggleAdapter adapter) {
		List<Integer> ids = new ArrayList<Integer>();
		for (MenuItemData item : adapter.getItems()) {
			ids.add(item.getItemId());
		}
		return ids;
	}
}
