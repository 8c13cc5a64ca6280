package aurora.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

/** A list of aurora_slid_listview rows, as the label screen builds it, driven by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuroraListViewTest {

	/**
	 * Listener callbacks in the order they come, each as "kind index".
	 */
	private final List<String> events = new ArrayList<String>();
	/**
	 * Down time of the current gesture. Every later event of that gesture carries the same value.
	 */
	private long downTime;
	private ArrayAdapter<String> adapter;

	/**
	 * attr is a boolean attribute set to true. Rows use the real slide layout, so the front
	 * container and the rubbish view exist.
	 */
	private AuroraListView buildList(int attr) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AuroraListView list = new AuroraListView(activity,
				Robolectric.buildAttributeSet().addAttribute(attr, "true").build());
		adapter = new ArrayAdapter<String>(activity, 0,
				new ArrayList<String>(Arrays.asList("a", "b", "c", "d", "e"))) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				View row = inflater.inflate(R.layout.aurora_slid_listview, null);
				ViewGroup front = (ViewGroup) row.findViewById(R.id.aurora_listview_front);
				TextView text = new TextView(getContext());
				text.setText(getItem(position));
				front.addView(text);
				return row;
			}
		};
		list.setAdapter(adapter);
		list.setListStateListener(new ListStateListener() {
			public void onExpand(int index) { events.add("expand " + index); }
			public void onCollapse(int index) { events.add("collapse " + index); }
			public void onShow(int index) { events.add("show " + index); }
			public void onHide(int index) { events.add("hide " + index); }
		});
		activity.setContentView(list);
		// Lets the first layout pass run, so getChildAt returns rows.
		idle(100);
		return list;
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch(AuroraListView list, int action, int x, int y) {
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = SystemClock.uptimeMillis();
		}
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		list.dispatchTouchEvent(event);
		event.recycle();
	}

	private void swipe(AuroraListView list, int y, int fromX, int toX) {
		touch(list, MotionEvent.ACTION_DOWN, fromX, y);
		// A halfway move comes before the last one, so the drag reaches the list in more than one
		// step.
		touch(list, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
		touch(list, MotionEvent.ACTION_MOVE, toX, y);
		touch(list, MotionEvent.ACTION_UP, toX, y);
		// A second of looper time lets the slide animation finish before anything is asserted.
		idle(1000);
	}

	private int rowCenter(AuroraListView list, int position) {
		// Child index equals adapter position only while the list is unscrolled and has no header.
		View row = list.getChildAt(position);
		return (row.getTop() + row.getBottom()) / 2;
	}

	@Test
	public void leftSwipeOpensDeleteViewAndSwipeBackClosesIt() {
		AuroraListView list = buildList(R.attr.auroraShowRubbishIcon);
		View rubbish = list.getChildAt(1).findViewById(R.id.aurora_rubbish);

		// A 400 px right-to-left swipe opens row 1. An open row reports slide state 2, and a
		// closed one reports 0.
		swipe(list, rowCenter(list, 1), 600, 200);
		assertEquals(Arrays.asList("show 1", "expand 1"), events);
		assertEquals(2, list.getSlideState());
		assertEquals(View.VISIBLE, rubbish.getVisibility());

		events.clear();
		swipe(list, rowCenter(list, 1), 300, 650);
		assertEquals(Arrays.asList("hide 1", "collapse 1"), events);
		assertEquals(0, list.getSlideState());
		assertEquals(View.INVISIBLE, rubbish.getVisibility());
	}

	@Test
	public void deleteSelectedItemRemovesTheRowAndReportsItsPosition() {
		AuroraListView list = buildList(R.attr.auroraShowRubbishIcon);
		list.setOnChildPositionListener(new OnChildPositionListener() {
			public void onChildPositioned(View view, int position) {
				events.add("removed " + position);
				// The listener removes the item from the adapter itself. The list only reports the
				// position.
				adapter.remove(adapter.getItem(position));
			}
		});
		// Height before deletion. The row that moves into position 2 must keep this height
		// afterwards.
		int height = list.getChildAt(2).getHeight();
		swipe(list, rowCenter(list, 2), 600, 200);
		events.clear();

		list.deleteSelectedItem();
		idle(1000);
		assertEquals(Arrays.asList("removed 2"), events);
		// Five items less one leaves four, and "d" moves up into position 2.
		assertEquals(4, list.getCount());
		assertEquals("d", list.getItemAtPosition(2));
		assertEquals(0, list.getSlideState());
		assertEquals(height, list.getChildAt(2).getHeight());
	}

	@Test
	public void dragPastTheTopOverScrollsAndSpringsBack() {
		AuroraListView list = buildList(R.attr.auroraListViewOverScroll);
		// Dragging down 300 px on a list already at its top pulls the content past the edge, which
		// shows as a negative scrollY.
		touch(list, MotionEvent.ACTION_DOWN, 360, 100);
		touch(list, MotionEvent.ACTION_MOVE, 360, 250);
		touch(list, MotionEvent.ACTION_MOVE, 360, 400);
		assertTrue(list.getScrollY() < 0);

		touch(list, MotionEvent.ACTION_UP, 360, 400);
		idle(1000);
		assertEquals(0, list.getScrollY());
	}

	@Test
	public void longPressDragMovesARow() {
		AuroraListView list = buildList(R.attr.auroraListViewSortItem);
		touch(list, MotionEvent.ACTION_DOWN, 360, rowCenter(list, 0));
		// Holding past the long-press timeout is what starts the row drag.
		idle(ViewConfiguration.getLongPressTimeout() + 200);
		touch(list, MotionEvent.ACTION_MOVE, 360, rowCenter(list, 1));
		// Row "a" is dragged from position 0 to the centre of row 3 and lands there. The rows in
		// between shift up one.
		touch(list, MotionEvent.ACTION_MOVE, 360, rowCenter(list, 3));
		touch(list, MotionEvent.ACTION_UP, 360, rowCenter(list, 3));
		// the snap-back reposts itself until its time is up: let the time pass first
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Arrays.asList("b", "c", "d", "a", "e"), Arrays.asList(list.getItemAtPosition(0),
				list.getItemAtPosition(1), list.getItemAtPosition(2), list.getItemAtPosition(3),
				list.getItemAtPosition(4)));
	}

	@Test
	public void headerShadowWindowGoesWithItsScreen() {
		ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
		AuroraListView list = new AuroraListView(screen.get(), Robolectric.buildAttributeSet()
				.addAttribute(R.attr.auroraListViewheaderShadowOffsetY, "4dp").build());
		list.setAdapter(new ArrayAdapter<String>(screen.get(), android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
		screen.get().setContentView(list);
		idle(100);
		// Both fields are private and read by reflection, so renaming either breaks this test.
		View shadow = ReflectionHelpers.getField(ReflectionHelpers.getField(list, "headerOverlay"), "headerLayout");
		assertTrue(shadow.isAttachedToWindow());

		// Destroying the screen alone must take the shadow view out of its window.
		screen.destroy();
		assertFalse(shadow.isAttachedToWindow());
	}
}
