package com.quatetix.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.res.Resources;

/** The aurora code holds resource ids as numbers: each one that names a resource must be that resource's id. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	private int checkTable(Class<?> table, String type) throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		int resolved = 0;
		for (Field field : table.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
				continue;
			}
			int id = res.getIdentifier(field.getName(), type, pkg);
			if (id != 0) {
				assertEquals(type + "/" + field.getName(), field.getInt(null), id);
				assertEquals(field.getName(), res.getResourceEntryName(field.getInt(null)));
				resolved++;
			}
		}
		return resolved;
	}

	@Test
	public void fixedIdsNameTheirResources() throws Exception {
		assertTrue(checkTable(DrawableIds.class, "drawable") > 0);
		assertTrue(checkTable(AnimResources.class, "anim") > 0);
		assertTrue(checkTable(AuroraIds.class, "id") > 0);
		assertTrue(checkTable(StyleIds.class, "style") > 0);
		assertTrue(checkTable(ColorResources.class, "color") > 0);
		assertTrue(checkTable(DimenResources.class, "dimen") > 0);
	}
}
