/*
 * Keeps one process-wide instance that owns the IOManager and Keyboard, and wires the keyboard and
 * language plug into the IOManager when the instance is first built. saveLogic persists the active
 * logic id to private SharedPreferences, and that id is read back as the starting logic.
 * onSaveUIinfo keeps the screen and display ids only in memory, for the next fragment view to
 * restore. Destory drops the instance, so the next getInstance(Activity) rebuilds everything and
 * those in-memory values are lost.
 */
package com.rensalor.unitconvert_s_lite;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.rensalor.unitconvert_core.IOManager;
import com.rensalor.unitconvert_core.Keyboard;

public class Config {
	
	public static String LOGIC = "logic";
	public static String SCREEN = "screen";
	public static String DISPLAY0 = "display0";
	public static String DISPLAY1 = "display1";
	public static int DEFAULT_LOGIC = 3;
	
	
	private IOManager mIOManager;
	private Keyboard mKeyboards;

	static private Config mConfig;

	private int save_logic=-1;
	private int save_screen=-1;
	private int save_display0_id=-1;
	private int save_display1_id=-1;
	
	private SharedPreferences sp;
	private static String NAME="rensalor.unitconverter";
	private static String SETTING="lastLogic";
	
	private Config(Activity context) {
		mIOManager=new IOManager(context);
		mIOManager.MutiLauPlug=true;
		mIOManager.mIOManagermLogicMutiLanguagePlug=new MutiLanguagePlug(context);
		mKeyboards=new Keyboard();
		mIOManager.registerKeyboard(mKeyboards);

		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		// save_logic is still -1 on a fresh instance, so the starting logic comes from preferences
		// and defaults to 3.
		int logic=getSaveLogic();
		if(logic==-1)
			logic=getLastLogic();
		mIOManager.setLogic(logic);
		
		
	}

	public static Config getInstance(Activity context) {
		if (mConfig == null) {
			mConfig = new Config(context);
		} else {
			// A later activity reuses the same instance; only the IOManager's context is switched
			// to it.
			mConfig.getIOManager().setContext(context);
		}
		return mConfig;
	}
	/**
	 * Returns null until getInstance(Activity) has built the instance, and again after Destory.
	 */
	public static Config getInstance() {
		if (mConfig != null) {
			return mConfig;
		} else {
			return null;
		}
	}

	public IOManager getIOManager() {
		return mIOManager;
	}
	
	public Keyboard getKeyboards() {
		return mKeyboards;
	}
	
	// Logic Method
	public int getLastLogic()
	{
		LOG.d("Config", "getLastLogic");
		return sp.getInt(SETTING, DEFAULT_LOGIC);
	}
	public void saveLogic() {
		// Nothing is written while no logic is set; commit writes synchronously.
		if(mIOManager.mLogic!=null) {
			LOG.d("Config", "saveLogic");
			SharedPreferences.Editor Editor = sp.edit();
			Editor.putInt(SETTING, mIOManager.mLogic.getID());
			Editor.commit();
		}
	}
	public void onSaveUIinfo(int logic,int screen,int display0_id,int display1_id) {
		LOG.d("Config", "onSaveUIinfo");
		save_logic=logic;
		save_screen=screen;
		save_display0_id=display0_id;
		save_display1_id=display1_id;
	}
	public int getSaveLogic() {
		return save_logic;
	}
	public int getSaveScreen() {
		return save_screen;
	}
	public int getSaveDisplay0Id() {
		return save_display0_id;
	}
	public int getSaveDisplay1Id() {
		return save_display1_id;
	}
	public static void Destory() {
		LOG.d("Config", "Destory");
		mConfig=null;
	}

}
