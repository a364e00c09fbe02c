package com.rensalor.unitconvert_core;

import android.view.View;

/**
 * Registers key views. A press sends the key's name to the IOManager that registerKeyboard joined.
 */
public class Keyboard {
	public static final int ONCLICK = 0;
	public static final int ONLONGCLICK = 1;
	IOManager mIOManager;

	public Keyboard() {
	}

	public void registerKey(View v, final String name, int how) {
		if (how == ONLONGCLICK) {
			v.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					press(name);
					return true;
				}
			});
		} else {
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					press(name);
				}
			});
		}
	}

	private void press(String name) {
		if (mIOManager != null)
			mIOManager.onKey(name);
	}
}
