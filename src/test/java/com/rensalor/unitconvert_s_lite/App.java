package com.rensalor.unitconvert_s_lite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.android.internal.view.menu.MenuBuilder;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Starts MainActivity as the launcher does and waits on its background work. */
class App {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final Menu menu;
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(800, 1300, Bitmap.Config.ARGB_8888));

	App() {
		this(Robolectric.buildActivity(MainActivity.class));
	}

	App(ActivityController<MainActivity> c) {
		this(c.setup(), true);
	}

	private App(ActivityController<MainActivity> c, boolean started) {
		controller = c;
		activity = c.get();
		controller.windowFocusChanged(true);
		menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		idle();
	}

	/** Recreates the activity, as a rotation does. */
	App recreate() throws Exception {
		App app = new App(controller.recreate(), true);
		app.waitFor(() -> app.content().getIOManager().mLogic != null);
		return app;
	}

	/** Runs the main looper for n frames, drawing the window as the screen would. */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			activity.getWindow().getDecorView().draw(canvas);
		}
	}

	/** Lets animations settle. */
	void idle() {
		frames(40);
	}

	/** Runs frames until the condition holds, e.g. until a background loader has delivered. */
	boolean waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1000 && !condition.call(); i++) {
			frames(1);
			sleep(5);
		}
		return condition.call();
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	ContentFragment content() {
		return (ContentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The text of a display's view: display 1 or 2, view R.id.e, t or u. */
	String display(int display, int id) {
		View d = activity.findViewById(display == 1 ? R.id.display1 : R.id.display2);
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/** Opens the drawer with its action and taps a category in its grid. */
	void pick(int logic) throws Exception {
		activity.onOptionsItemSelected(menu.findItem(R.id.action_menu));
		idle();
		GridView grid = view(R.id.select);
		grid.performItemClick(grid.getChildAt(logic), logic, logic);
		waitFor(() -> content().getIOManager().mLogic.getID() == logic);
		idle();
	}

	<T extends View> T view(int id) {
		return (T) activity.findViewById(id);
	}

	/** Presses the keys named by their labels, e.g. "1", "+", "C". */
	void keys(int... ids) {
		for (int id : ids)
			view(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void touch(int action, int[] at) {
		// A touch puts the window in touch mode, as the input stage does on a device.
		activity.getWindow().getDecorView().getViewRootImpl().touchModeChanged(true);
		MotionEvent ev = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at[0], at[1], 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(ev);
		ev.recycle();
	}

	static int[] centre(View v) {
		int[] p = new int[2];
		v.getLocationOnScreen(p);
		return new int[] { p[0] + v.getWidth() / 2, p[1] + v.getHeight() / 2 };
	}
}
