package com.rensalor.unitconvert_s_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;


import com.rensalor.view.PopupView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Long-press a unit and drag it onto a display; tap a unit for its tooltip. */
@RunWith(RobolectricTestRunner.class)
public class DragTest {
	private App app;

	@Before
	public void setUp() {
		app = new App();
	}

	@After
	public void tearDown() {
		Config.Destory();
	}

	/** Long-presses unit position of the grid and lets go over target. */
	private void drag(int position, View target) {
		drag(position, target, MotionEvent.ACTION_UP);
	}

	/** The same drag, ended by the given action, e.g. a cancel. */
	private void drag(int position, View target, int end) {
		GridView items = app.view(R.id.items);
		app.touch(MotionEvent.ACTION_DOWN, App.centre(items.getChildAt(position)));
		app.frames(40);
		int[] to = App.centre(target);
		app.touch(MotionEvent.ACTION_MOVE, new int[] { to[0], to[1] - 5 });
		app.touch(MotionEvent.ACTION_MOVE, to);
		app.frames(2);
		app.touch(end, to);
		app.idle();
	}

	@Test
	public void droppedUnitsShowOnTheirDisplays() {
		drag(1, app.view(R.id.display1));
		assertEquals("EUR", app.display(1, R.id.u));
		assertEquals(View.VISIBLE, app.view(R.id.display1).findViewById(R.id.m).getVisibility());
		assertEquals(View.VISIBLE, app.view(R.id.display2).findViewById(R.id.d).getVisibility());
		drag(0, app.view(R.id.display2));
		assertEquals("USD", app.display(2, R.id.u));
		app.keys(R.id.key_21);
		assertEquals("2", app.display(1, R.id.e));
		assertFalse(app.display(2, R.id.e).isEmpty());
		// A drop whose unit picture is missing still animates and hides the rect view after.
		RectView rects = app.view(R.id.rectview);
		rects.Animation(new Rect(0, 0, 40, 40), new Rect(0, 100, 40, 140), 0, null, null, 0, 0);
		app.idle();
		assertEquals(View.INVISIBLE, rects.getVisibility());
	}

	@Test
	public void dropOutsideTheDisplaysChangesNothing() {
		drag(1, app.view(R.id.items));
		assertEquals(View.VISIBLE, app.view(R.id.D).getVisibility());
		assertEquals(-1, app.content().getDisplayManager().display0.getId());
		assertEquals(-1, app.content().getDisplayManager().display1.getId());
		drag(1, app.view(R.id.display1), MotionEvent.ACTION_CANCEL);
		assertEquals(-1, app.content().getDisplayManager().display0.getId());
		// After a real drop, a long-press let go in place does not reuse that drop's display.
		drag(1, app.view(R.id.display1));
		int[] at = App.centre(((GridView) app.view(R.id.items)).getChildAt(4));
		app.touch(MotionEvent.ACTION_DOWN, at);
		app.frames(40);
		app.touch(MotionEvent.ACTION_UP, at);
		app.idle();
		assertEquals("EUR", app.display(1, R.id.u));
	}

	@Test
	public void markupUnitsAreDrawnRaisedAndLowered() throws Exception {
		app.pick(0); // Area
		drag(1, app.view(R.id.display1)); // cm<sup>2</sup>
		assertEquals("cm2", app.display(1, R.id.u));
		app.pick(5); // Pressure
		app.content().getDisplayManager().onDragEnd(0, 9); // mmH<SUB>2</SUB>O
		assertEquals("mmH2O", app.display(1, R.id.u));
		// A closing tag with no SUB or sup opening tag is shown as it is.
		String[] units = app.content().getIOManager().mLogic.mUnits;
		units[0] = "x</b>";
		app.content().getDisplayManager().onDragEnd(0, 0);
		assertEquals("x</b>", app.display(1, R.id.u));
		GridView items = app.view(R.id.items);
		ItemsAdapter row = new ItemsAdapter(app.activity, items, new ArrayList<Item>(Arrays.asList(new Item(units[0], "x"))), null, null, null);
		assertEquals("x</b>", ((TextView) row.getView(0, null, items).findViewById(R.id.item_key)).getText().toString());
	}

	@Test
	public void tapShowsTheUnitNameForTwoSeconds() {
		GridView items = app.view(R.id.items);
		int[] at = App.centre(items.getChildAt(2));
		app.touch(MotionEvent.ACTION_DOWN, at);
		app.touch(MotionEvent.ACTION_UP, at);
		app.frames(10);
		DragLayer layer = app.view(R.id.drag_layer);
		PopupView tip = (PopupView) layer.getChildAt(layer.getChildCount() - 1);
		assertTrue(tip.isShown());
		assertEquals("British Pound", tip.getText().toString());
		app.frames(80); // 1.5 s, then a second tap restarts the two seconds
		app.touch(MotionEvent.ACTION_DOWN, at);
		app.touch(MotionEvent.ACTION_UP, at);
		app.frames(90);
		assertTrue(tip.isShown());
		app.frames(60);
		assertFalse(tip.isShown());
	}
}
