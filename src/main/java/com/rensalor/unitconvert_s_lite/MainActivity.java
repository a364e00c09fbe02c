/*
 * Hosts the converter screen, with a content fragment in R.id.content_frame and a drawer fragment
 * in R.id.left_drawer. It uses either a single-pane layout with a sliding DrawerLayout or a
 * two-pane layout that has no such view. The isTwoPane flag, set once in onCreate, decides whether
 * a drawer toggle exists and which branch initLogic takes. MoneyLogic sync callbacks only post
 * codes 0 to 3 to UrlHandler, which runs on the main looper and updates the refresh menu item;
 * codes 4 to 6 remove or reload fragments. The drawer open and close callbacks use mMenu
 * unchecked, so they rely on onCreateOptionsMenu having stored it first.
 */
package com.rensalor.unitconvert_s_lite;

import android.app.ActionBar;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.rensalor.unitconvert_core.IOManager;
import com.rensalor.unitconvert_core.MoneyLogic;

public class MainActivity extends FragmentActivity implements MoneyLogic.MoneySyncListener, View.OnClickListener {
	private static final String TAG = "MainActivity";
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	private Menu mMenu = null;
	private ContentFragment mContentFragment;
	private DrawerFragment mDrawerFragment;
	/**
	 * True when the inflated layout has no R.id.drawer_layout. In that case mDrawerLayout and
	 * mDrawerToggle stay null, so each use of them is guarded by !isTwoPane or a null check.
	 */
	private boolean isTwoPane = false;

	/**
	 * Created in onCreate, or in onCreateOptionsMenu if still null, and bound to the main looper,
	 * so handleMessage always touches views on the UI thread whatever thread posted the code.
	 */
	public UrlHandler mUrlHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// inflate
		setContentView(R.layout.activity_main);
		// find drawerLayout
		View layout = findViewById(R.id.drawer_layout);
		// if is twoPane view
		if (layout == null) {
			isTwoPane = true;
		} else {
			isTwoPane = false;
			// find the toppest leftmenu view
			mDrawerLayout = (DrawerLayout) layout;
		}

		if (!isTwoPane) {
			// setup the actionbardrawertoggle
			mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer,
					R.string.drawer_open, R.string.drawer_close) {
				@Override
				public void onDrawerOpened(View drawerView) {
					// While the drawer is open the menu action that opens it is hidden, and the
					// drawer fragment snaps to screen 1 before the content fragment adjusts the
					// menu.
					mMenu.findItem(R.id.action_menu).setVisible(false);
					if (mDrawerFragment != null) {
						mDrawerFragment.SnapToScreen(1);
					}
					if (mContentFragment != null) {
						mContentFragment.onDrawerOpened(drawerView, mMenu);
					}
				}

				@Override
				public void onDrawerClosed(View drawerView) {
					mMenu.findItem(R.id.action_menu).setVisible(true);
					if (mContentFragment != null) {
						// Passes -1 where initLogic in two-pane mode passes the selected logic id.
						mContentFragment.onDrawerClosed(-1, drawerView, mMenu);
					}
				}
			};
			mDrawerLayout.setDrawerListener(mDrawerToggle);
		}

		// Runs after isTwoPane is set, because configActionBar reads it to decide whether to show
		// the home/up affordance.
		configActionBar();
		// if application is extends TheApplication
		if (!(getApplication() instanceof TheApplication)) {
			finish();
		} else {
			// UrlHandler
			if (mUrlHandler == null) {
				mUrlHandler = new UrlHandler(getMainLooper());
			}
			loadContentFragment();
			loadDrawerFragment();
		}
	}

	private void loadRensalor(){
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction().replace(R.id.content_frame, new SplashFragment()).commit();
	}
	
	
	
	/**
	 * Keeps and reuses one ContentFragment instance, so a reload through UrlHandler code 6
	 * re-attaches the existing instance instead of creating a new one.
	 */
	private void loadContentFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (mContentFragment == null) {
			mContentFragment = new ContentFragment();
		}
		fragmentManager.beginTransaction().replace(R.id.content_frame, mContentFragment).commit();
	}

	private void loadDrawerFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (mDrawerFragment == null) {
			mDrawerFragment = new DrawerFragment();
		}
		fragmentManager.beginTransaction().replace(R.id.left_drawer, mDrawerFragment).commit();
	}

	private void configActionBar() {
		ActionBar actionBar = getActionBar();
		if (!isTwoPane){
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		actionBar.setIcon(R.drawable.icon_test);
		actionBar.setTitle(R.string.app_name);
	}

	/**
	 * UI state goes to the Config singleton rather than the Bundle: the active logic id, the
	 * workspace screen and both display ids. onRestoreInstanceState reads nothing back.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		if (mContentFragment != null) {
			int logic = mContentFragment.getIOManager().mLogic.getID();
			int screen = mContentFragment.getWorkSpace().GetScreen();
			int display0 = mContentFragment.getDisplayManager().display0.getId();
			int display1 = mContentFragment.getDisplayManager().display1.getId();
			Config.getInstance(this).onSaveUIinfo(logic, screen, display0, display1);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (!isTwoPane)
			mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (!isTwoPane)
			mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		mMenu = menu;
		// the refresh item is only shown for the money logic
		IOManager io = Config.getInstance(this).getIOManager();
		if (io.mLogic.getID() != 3) {
			mMenu.findItem(R.id.action_refresh).setVisible(false);
		}
		if (mUrlHandler == null) {
			mUrlHandler = new UrlHandler(getMainLooper());
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		// The toggle gets the first chance, so the home icon opens or closes the drawer. In
		// two-pane mode mDrawerToggle is null and every item goes straight to the switch.
		if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
			ret = true;
		} else {
			switch (item.getItemId()) {
			case R.id.action_refresh:
				ret = true;
				if (mContentFragment != null) {
					// A press is skipped while isSync reports true, so a second tap during a
					// running sync starts nothing.
					if (!mContentFragment.isSync()) {
						mContentFragment.press_sync_button();
					}
				}
				break;
			case R.id.action_menu:
				ret = true;
				if (mDrawerLayout != null) {
					mDrawerLayout.openDrawer(Gravity.START);
				}
				break;
			default:
				break;
			}
		}
		return ret;
	}

	/**
	 * Switches the content fragment to logic id. In single-pane mode closing the drawer fires
	 * onDrawerClosed through the toggle, so only initLogic is called, with true. In two-pane mode
	 * no close event comes, so onDrawerClosed is called directly with the id.
	 */
	public void initLogic(int id) {
		LOG.d(TAG, "initLogic " + id + " isTwoPane " + isTwoPane);
		if (!isTwoPane) {
			mDrawerLayout.closeDrawer(Gravity.START);
			if (mContentFragment != null) {
				mContentFragment.initLogic(id, true);
			}
		} else {
			if (mContentFragment != null) {
				mContentFragment.initLogic(id, false);
				mContentFragment.onDrawerClosed(id, null, mMenu);
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (mContentFragment != null)
			mContentFragment.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Codes: 0 shows the normal icon, 1 shows a progress action view, 2 shows the error icon, 3
	 * shows the normal icon and refreshes the content, 4 removes the content, 5 reloads the drawer
	 * fragment and 6 reloads the content fragment. Every code, even 4 to 6, is dropped while mMenu
	 * or its refresh item is absent.
	 */
	class UrlHandler extends Handler {
		public UrlHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mMenu != null && mMenu.findItem(R.id.action_refresh) != null) {
				MenuItem refresh = mMenu.findItem(R.id.action_refresh);
				switch (msg.what) {
				case 0:
					refresh.setActionView(null);
					refresh.setIcon(R.drawable.refresh);
					break;
				case 1:
					refresh.setActionView(R.layout.action_bar_indeterminate_progress);
					break;
				case 2:
					refresh.setActionView(null);
					refresh.setIcon(R.drawable.refresh_error);
					break;
				case 3:
					refresh.setActionView(null);
					refresh.setIcon(R.drawable.refresh);
					if (mContentFragment != null) {
						mContentFragment.refresh();
					}
					break;
				case 4:
					if (mContentFragment != null) {
						mContentFragment.remove();
					}
					break;
				case 5:
					loadDrawerFragment();
					break;
				case 6:
					loadContentFragment();
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Each sync callback only posts a code, so the view changes happen later on the main looper,
	 * not on the calling thread.
	 */
	@Override
	public void MoneySyncInit() {
		if (mUrlHandler != null)
			mUrlHandler.sendEmptyMessage(0);
	}

	@Override
	public void MoneySyncStart() {
		if (mUrlHandler != null)
			mUrlHandler.sendEmptyMessage(1);
	}

	@Override
	public void MoneySyncFailed() {
		if (mUrlHandler != null)
			mUrlHandler.sendEmptyMessage(2);
	}

	@Override
	public void MoneySyncSuccess() {
		if (mUrlHandler != null)
			mUrlHandler.sendEmptyMessage(3);
	}

	/**
	 * Does the same as the refresh menu item but skips the isSync check.
	 */
	@Override
	public void onClick(View v) {
		if (mContentFragment != null) {
			mContentFragment.press_sync_button();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Saves the current logic and drops the Config singleton before the default back handling.
	 */
	@Override
	public void onBackPressed() {
		LOG.d(TAG, "onBackPressed");
		Config.getInstance(this).saveLogic();
		Config.Destory();
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
