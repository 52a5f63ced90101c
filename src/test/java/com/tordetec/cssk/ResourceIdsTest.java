/*
 * Checks that R's constants agree with the resource table. For each int field of each nested R
 * class, it looks up the field name under that type in the app package, and any name the table
 * knows must have the same id. Names that are not found (id 0) are skipped, and at least one must
 * match, so the test cannot pass on nothing.
 */
package com.tordetec.cssk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
	@Test
	public void eachHeldResourceHasItsIdFromRJava() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		int held = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// Skips fields that are not plain ints, such as the int arrays in styleable.
				if (field.getType() != int.class) {
					continue;
				}
				int id = resources.getIdentifier(field.getName(), type.getSimpleName(), "com.tordetec.cssk");
				if (id != 0) {
					assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
					held++;
				}
			}
		}
		assertTrue(held > 0);
	}
}
