/*
 * Drives MainActivity through the App helper to check the category drawer, the info page and its
 * actions, what survives a back press or recreation, the wide layout without a drawer, and
 * dragging the workspace between its screens. Each test builds its own App, and tearDown calls the
 * app's Config.Destory after every test. Display units are set through the display manager's
 * onDragEnd, and the checks read the action bar title, the menu's refresh item and the views.
 */
package com.rensalor.unitconvert_s_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.GridView;

import com.google.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The drawer, saving, recreation, the two-pane layout and paging, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
	private App app;

	@After
	public void tearDown() {
		// The simple name Config here means the imported Robolectric annotation, so the app's own
		// class needs its full name.
		com.rensalor.unitconvert_s_lite.Config.Destory();
	}

	private String title() {
		return app.activity.getActionBar().getTitle().toString();
	}

	private boolean refreshShown() {
		return app.menu.findItem(R.id.action_refresh).isVisible();
	}

	@Test
	public void drawerPicksCategories() throws Exception {
		app = new App();
		app.activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)); // the toggle
		// Lets the drawer finish opening before its state is read.
		app.idle();
		DrawerLayout drawer = app.view(R.id.drawer_layout);
		assertTrue(drawer.isDrawerOpen(Gravity.START));
		GridView grid = app.view(R.id.select);
		assertEquals(14, grid.getCount());
		assertEquals(3, grid.getCheckedItemPosition());
		app.content().getWorkSpace().SnapToScreen(0);
		app.pick(2);
		assertFalse(drawer.isDrawerOpen(Gravity.START));
		assertEquals("Length", title());
		assertEquals(14, ((GridView) app.view(R.id.items)).getCount());
		assertEquals(1, app.content().getWorkSpace().GetScreen());
		// The refresh action is hidden for Length and shown for Money.
		assertFalse(refreshShown());
		app.pick(3);
		assertEquals("Money", title());
		assertTrue(refreshShown());
		app.pick(3); // the category already chosen only restores the title
		assertEquals("Money", title());
		assertEquals(3, grid.getCheckedItemPosition());
	}

	@Test
	public void switchingToASmallerCategoryDropsUnitsPastItsEnd() throws Exception {
		app = new App();
		app.pick(2); // Length, 14 units
		// Length has indices 0 to 13, so 12 is valid there but past the end of Energy's 0 to 11.
		app.content().getDisplayManager().onDragEnd(0, 12);
		app.content().getDisplayManager().onDragEnd(1, 4);
		app.pick(1); // Energy, 12 units
		// The index past the end leaves -1, while the second display's index 4 is still valid and
		// now reads as an Energy unit.
		assertEquals(-1, app.content().getDisplayManager().display0.getId());
		assertEquals("kcal", app.display(2, R.id.u));
	}

	@Test
	public void drawerInfoPageAndActions() throws Exception {
		app = new App();
		app.activity.onOptionsItemSelected(app.menu.findItem(R.id.action_menu));
		app.idle();
		AboutView about = app.view(R.id.about);
		app.view(R.id.popinfo).performClick();
		app.idle();
		assertEquals(0, about.GetScreen());
		assertTrue(app.text(R.id.popkoalcat).startsWith("\u00A9"));
		app.view(R.id.ad).performClick();
		app.idle();
		assertEquals(1, about.GetScreen());
		GridView grid = app.view(R.id.select);
		// Clicks position 13, the last of the 14 cells, which moves the about view to screen 2.
		grid.performItemClick(null, 13, 13);
		app.idle();
		assertEquals(2, about.GetScreen());
		GridView actions = app.view(R.id.poplist);
		assertEquals(4, actions.getCount());
		actions.performItemClick(null, 0, 0);
		// getNextStartedActivity takes the intent off the shadow's queue, so each check sees only
		// what the click before it started.
		assertEquals("market://details?id=com.rensalor.unitconvert_s",
				shadowOf(app.activity).getNextStartedActivity().getData().toString());
		actions.performItemClick(null, 3, 3);
		assertEquals("mailto", shadowOf(app.activity).getNextStartedActivity().getData().getScheme());
		// From here on, starting an intent that no activity resolves fails. Item 1 is therefore
		// checked by the toast it leaves, not by a started activity.
		shadowOf(app.activity.getApplication()).checkActivities(true); // no app takes them
		actions.performItemClick(null, 1, 1);
		assertEquals(app.activity.getString(R.string.launcher), ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
	}

	@Test
	public void backStoresTheCategoryForTheNextStart() throws Exception {
		app = new App();
		app.pick(7);
		app.activity.onBackPressed();
		assertTrue(app.activity.isFinishing());
		// A new App after the finish must read the category saved by the back press.
		app = new App();
		assertEquals("Temperature", title());
	}

	@Test
	public void recreationKeepsCategoryScreenAndUnits() throws Exception {
		app = new App();
		app.pick(2);
		app.content().getDisplayManager().onDragEnd(0, 1);
		app.content().getDisplayManager().onDragEnd(1, 8);
		app.idle();
		assertEquals(0, app.content().getWorkSpace().GetScreen());
		app = app.recreate();
		assertEquals("Length", title());
		assertEquals(0, app.content().getWorkSpace().GetScreen());
		assertEquals("km", app.display(1, R.id.u));
		assertEquals("ft", app.display(2, R.id.u));
		app.keys(R.id.key_20);
		// A key on display 1 converted into display 2 shows that the restored units, not only
		// their labels, drive the result.
		assertEquals("3280.839895", app.display(2, R.id.e));
	}

	@Test
	@Config(qualifiers = "sw600dp-w960dp-h600dp")
	public void twoPaneAppliesAPickAtOnce() throws Exception {
		app = new App();
		assertNull(app.activity.findViewById(R.id.drawer_layout));
		assertTrue(app.view(R.id.select).isShown());
		app.pick(2);
		assertEquals("Length", title());
		assertFalse(refreshShown());
		app.pick(3);
		assertTrue(refreshShown());
	}

	private void swipe(int dy) {
		swipe(100, 0, dy);
	}

	/** A drag from x on the keypad's second row, by dx and dy. */
	private void swipe(int x0, int dx, int dy) {
		int[] p = new int[2];
		app.view(R.id.mWorkspace).getLocationOnScreen(p);
		// Turns the workspace-relative start into window coordinates. The y offset of 60 lands on
		// the keypad's second row.
		int x = p[0] + x0, y = p[1] + 60;
		long t = SystemClock.uptimeMillis();
		// Puts the window in touch mode, as a real finger would, before the events are sent.
		app.activity.getWindow().getDecorView().getViewRootImpl().touchModeChanged(true);
		for (int i = 0; i <= 5; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// i = 0 is DOWN, 1 to 4 are MOVE and 5 is UP, spaced 50 ms apart. The offset grows by
			// quarters and stops at i = 4, so for dy = 300 the y offsets are 0, 75, 150, 225, 300,
			// 300.
			MotionEvent ev = MotionEvent.obtain(t, t + i * 50, action, x + dx * Math.min(i, 4) / 4, y + dy * Math.min(i, 4) / 4, 0);
			app.activity.getWindow().getDecorView().dispatchTouchEvent(ev);
			ev.recycle();
		}
		app.idle();
	}

	@Test
	public void verticalDragPagesTheWorkspaceAndCountsTowardsTheAd() {
		app = new App();
		NewWorkSpace space = app.view(R.id.mWorkspace);
		assertEquals(1, space.GetScreen());
		swipe(300);
		assertEquals(0, space.GetScreen());
		AdView ad = app.view(R.id.admob);
		for (int i = 0; i < 7; i++)
			swipe(40); // settles back on the keypad, each a screen change
		// The ad is only requested on the drag after these seven.
		assertNull(ad.getRequest());
		swipe(40);
		assertNotNull(ad.getRequest());
		swipe(-300);
		assertEquals(1, space.GetScreen());
		// Filling both displays snaps to the keypad; a sideways drag from a gap between keys stays.
		app.content().getDisplayManager().onDragEnd(0, 1);
		app.content().getDisplayManager().onDragEnd(1, 2);
		app.idle();
		int keypad = space.getScrollY();
		swipe(82, 160, 4);
		assertEquals(0, space.GetScreen());
		assertEquals(keypad, space.getScrollY());
	}
}
