package com.rensalor.unitconvert_s_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;


import com.rensalor.view.PopupView;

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
		GridView items = app.view(R.id.items);
		app.touch(MotionEvent.ACTION_DOWN, App.centre(items.getChildAt(position)));
		app.frames(40);
		int[] to = App.centre(target);
		app.touch(MotionEvent.ACTION_MOVE, new int[] { to[0], to[1] - 5 });
		app.touch(MotionEvent.ACTION_MOVE, to);
		app.frames(2);
		app.touch(MotionEvent.ACTION_UP, to);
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
	}

	@Test
	public void dropOutsideTheDisplaysChangesNothing() {
		drag(1, app.view(R.id.items));
		assertEquals(View.VISIBLE, app.view(R.id.D).getVisibility());
		assertEquals(-1, app.content().getDisplayManager().display0.getId());
		assertEquals(-1, app.content().getDisplayManager().display1.getId());
	}

	@Test
	public void markupUnitsAreDrawnRaisedAndLowered() throws Exception {
		app.pick(0); // Area
		drag(1, app.view(R.id.display1)); // cm<sup>2</sup>
		assertEquals("cm2", app.display(1, R.id.u));
		app.pick(5); // Pressure
		app.content().getDisplayManager().onDragEnd(0, 9); // mmH<SUB>2</SUB>O
		assertEquals("mmH2O", app.display(1, R.id.u));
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
