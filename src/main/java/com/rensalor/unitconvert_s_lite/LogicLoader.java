/*
 * Loads the units of one logic off the main thread. setLogicId picks the logic, and
 * loadInBackground switches the shared IOManager to it. It then refills, in place, the list passed
 * to the constructor, with one Item per unit built from getUnits(i) and getTitle(i).
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.rensalor.unitconvert_core.IOManager;

import java.util.ArrayList;

public class LogicLoader extends AsyncTaskLoader<ArrayList<Item>> {
	/**
	 * Stays 0 until setLogicId is called.
	 */
	private int logic_id;
	private ArrayList<Item> mItems;
	public LogicLoader(Context context, ArrayList<Item> items) {
		super(context);
		mItems = items;
	}
	public void setLogicId (int id) {
		logic_id = id;
	}
	@Override
	public ArrayList<Item> loadInBackground() {
		LOG.d("LogicLoader","loadInBackground "+logic_id);
		IOManager mIOManager = Config.getInstance().getIOManager();
		mIOManager.setLogic(logic_id);
		if (mItems != null)
			mItems.clear();
		else mItems = new ArrayList<Item>();
		for (int i = 0; i < mIOManager.mLogic.size(); i ++) {
			mItems.add(new Item(R.drawable.unit,
					mIOManager.mLogic.getUnits(i),
					mIOManager.mLogic.getTitle(i)));
		}
		return this.mItems;
	}
	
	@Override
    protected void onStartLoading() {
		LOG.d("LogicLoader","onStartLoading");
		// Every start forces a fresh load instead of delivering a cached result.
		forceLoad();
    }
}
