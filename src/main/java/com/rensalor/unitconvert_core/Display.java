package com.rensalor.unitconvert_core;

import android.view.View;
import android.widget.EditText;

public class Display {
	protected EditText edit;
	protected int item_id = -1;
	public IOManager mIOManager;
	public Display(View main,int id,IOManager mIOManager) {
		edit = (EditText) main.findViewById(id);
		this.mIOManager = mIOManager;
	}
	public EditText getEditText() {
		return edit;
	}
	/**
	 * Stores -1 when no logic is set or select is negative or not below mLogic.size().
	 */
	public void setEditTextitem(int select) {
		item_id = select;
		if (mIOManager.mLogic == null)
			item_id = -1;
		else if (item_id < 0 || item_id >= mIOManager.mLogic.size())
			item_id = -1;
	}
	public int getId() {
		return (item_id);
	}
}
