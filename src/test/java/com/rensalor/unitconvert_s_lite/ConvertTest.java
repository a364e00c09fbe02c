/*
 * Drives the app through App on Robolectric, pressing keypad keys by view ID and reading each
 * display's entry and unit views. Each test starts with Length chosen, kilometres on display 1 and
 * metres on display 2, so typed kilometres show as metres. Display indices given to onDragEnd and
 * returned by getFocusId count from 0, while App.display counts from 1.
 */
package com.rensalor.unitconvert_s_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Keypad input, focus, the change key and the categories, as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
	private App app;

	@Before
	public void setUp() throws Exception {
		app = new App();
		app.pick(2); // Length: m, km, ...
		// onDragEnd(display, unit) places the unit at that index of the Length list on a display
		// without a drag gesture.
		app.content().getDisplayManager().onDragEnd(0, 1); // km on display 1
		app.content().getDisplayManager().onDragEnd(1, 0); // m on display 2
		app.idle();
	}

	@After
	public void tearDown() {
		Config.Destory();
	}

	@Test
	public void keypadEntryConvertsAtOnce() {
		app.keys(R.id.key_20, R.id.key_01); // 1 8
		assertEquals("18", app.display(1, R.id.e));
		assertEquals("18000", app.display(2, R.id.e));
		// Precedence applies: 18+2×3 is 24 km, shown as 24000 m, while the entry keeps its typed
		// text.
		app.keys(R.id.key_33, R.id.key_21, R.id.key_13, R.id.key_40, R.id.key_22, R.id.key_41); // +2×(3)
		assertEquals("18+2\u00D7(3)", app.display(1, R.id.e));
		assertEquals("24000", app.display(2, R.id.e));
	}

	@Test
	public void equalsBackAndClear() {
		app.keys(R.id.key_21, R.id.key_33, R.id.key_22, R.id.key_32); // 2+3=
		assertEquals("5", app.display(1, R.id.e));
		assertEquals("5000", app.display(2, R.id.e));
		// Back removes only the 2 just typed, so the 5 left by = stays.
		app.keys(R.id.key_21, R.id.key_43); // 2, back
		assertEquals("5", app.display(1, R.id.e));
		app.view(R.id.key_43).performLongClick();
		app.idle();
		assertEquals("", app.display(1, R.id.e));
		assertEquals("", app.display(2, R.id.e));
	}

	@Test
	public void malformedEntriesShowNoNumber() {
		app.keys(R.id.key_21, R.id.key_33); // 2+
		assertEquals("", app.display(2, R.id.e));
		app.keys(R.id.key_32); // = leaves it as it is
		assertEquals("2+", app.display(1, R.id.e));
		app.keys(R.id.key_43, R.id.key_03, R.id.key_31, R.id.key_32); // back ÷0 =
		assertEquals("2\u00F70", app.display(1, R.id.e));
		assertEquals("", app.display(2, R.id.e));
		// Two backs leave 2, then ( and 2 open a bracket that is never closed.
		app.keys(R.id.key_43, R.id.key_43, R.id.key_40, R.id.key_21); // (2
		assertEquals("", app.display(2, R.id.e));
	}

	@Test
	public void tappedDisplayTakesTheFocusAndConvertsBack() {
		int[] at = App.centre(app.view(R.id.display2).findViewById(R.id.e)); // the number itself
		app.touch(MotionEvent.ACTION_DOWN, at);
		app.touch(MotionEvent.ACTION_UP, at);
		app.idle();
		assertEquals(1, app.content().getDisplayManager().getFocusId());
		assertTrue(app.view(R.id.display2).findViewById(R.id.e).isFocused());
		assertFalse(shadowOf((InputMethodManager) app.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
		// Typing on display 2 now converts the other way: 100 m is 0.1 km.
		app.keys(R.id.key_20, R.id.key_31, R.id.key_31); // 100 m
		assertEquals("0.1", app.display(1, R.id.e));
	}

	@Test
	public void changeKeySwapsTheUnitsAndConvertsAgain() {
		app.keys(R.id.key_21); // 2 km
		app.keys(R.id.key_42); // ⇋
		assertEquals("m", app.display(1, R.id.u));
		assertEquals("km", app.display(2, R.id.u));
		// The 2 stays on display 1, now read as metres, so display 2 shows 0.002 km.
		assertEquals("0.002", app.display(2, R.id.e));
		app.content().getIOManager().mIOManagerOnClickPlug.OnClick("copy");
		app.keys(R.id.key_43, R.id.key_22); // 3 m
		// Paste puts the copied 2 back in place of the 3, and the conversion follows.
		app.content().getIOManager().mIOManagerOnClickPlug.OnClick("paste");
		assertEquals("2", app.display(1, R.id.e));
		assertEquals("0.002", app.display(2, R.id.e));
	}

	@Test
	public void everyCategoryConverts() throws Exception {
		// category, from unit, to unit, entry, expected
		Object[][] cases = { { 7, 0, 1, "100", "212" }, // Celsius to Fahrenheit, by offsets
				{ 12, 3, 1, "1", "1024" }, // kB to B
				{ 0, 2, 0, "1", "1000000" }, // km2 to m2
				{ 10, 0, 1, "1", "1000" }, // kg to g
				{ 8, 5, 4, "1", "60" }, // h to min
				{ 11, 3, 4, "1", "1.111111111" } }; // degree to grad
		// Maps a digit character to its key: d - '0' indexes this table, so case entries may use
		// only 0 and 1.
		int[] digit = { R.id.key_31, R.id.key_20 }; // 0, 1
		for (Object[] c : cases) {
			app.pick((Integer) c[0]);
			app.content().getDisplayManager().onDragEnd(0, (Integer) c[1]);
			app.content().getDisplayManager().onDragEnd(1, (Integer) c[2]);
			// A long press on back clears both displays before each entry.
			app.view(R.id.key_43).performLongClick();
			for (char d : ((String) c[3]).toCharArray())
				app.keys(digit[d - '0']);
			assertEquals("category " + c[0], c[4], app.display(2, R.id.e));
		}
	}
}
