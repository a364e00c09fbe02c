/*
 * Starts MainActivity as on a first start and prints the action bar title with the text of every
 * visible view. It then draws the window into target/screen.png and checks the starting state: the
 * Money title, the up affordance, the visible D view, a 12-cell items grid, the first key's label
 * and the shown refresh item. Native graphics mode makes the drawing produce real pixels.
 */
package com.rensalor.unitconvert_s_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: also what the README's start command runs, printing the screen and saving it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@After
	public void tearDown() {
		Config.Destory();
	}

	@Test
	public void startShowsTheSavedCategory() throws Exception {
		App app = new App();
		View decor = app.activity.getWindow().getDecorView();
		StringBuilder screen = new StringBuilder();
		describe(decor, screen);
		System.out.println("Screen of MainActivity:\nAction bar: " + app.activity.getActionBar().getTitle()
				+ screen);
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// Drawing the decor view renders the whole window, action bar included, into the bitmap.
		decor.draw(new Canvas(shot));
		File png = new File("target/screen.png");
		FileOutputStream out = new FileOutputStream(png);
		// PNG is lossless, so the quality argument has no effect.
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + png.getAbsolutePath());

		assertEquals("Money", app.activity.getActionBar().getTitle().toString());
		// DISPLAY_HOME_AS_UP is one bit among the display options, so it is masked out of them.
		assertTrue((app.activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals(View.VISIBLE, app.view(R.id.D).getVisibility());
		assertEquals(12, ((GridView) app.view(R.id.items)).getCount());
		assertEquals("7", ((TextView) app.view(R.id.key_00)).getText().toString());
		assertTrue(app.menu.findItem(R.id.action_refresh).isVisible());
	}

	/**
	 * Walks the tree depth first and skips a view and all its children when it is not shown or has
	 * no visible area on screen. Each non-empty text goes on its own line, and EditText text is
	 * bracketed: an EditText holding 12 adds "[12]".
	 */
	private static void describe(View v, StringBuilder out) {
		if (!v.isShown() || !v.getGlobalVisibleRect(new Rect()))
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(v instanceof EditText ? "\n[" : "\n").append(((TextView) v).getText())
					.append(v instanceof EditText ? "]" : "");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				describe(((ViewGroup) v).getChildAt(i), out);
		}
	}
}
