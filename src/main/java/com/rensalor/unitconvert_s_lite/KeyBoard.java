/*
 * Sets up the calculator keypad and receives named key actions from the core IOManager. One
 * constructor fills a GridView through KeyBoardAdapter. The other binds twenty fixed TextViews in
 * an existing layout. Both register each key's name with the core Keyboard, so presses reach it as
 * text. OnClick forwards copy, paste and change to mDisplayManager, which the caller must assign.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.rensalor.unitconvert_core.IOManager;
import com.rensalor.unitconvert_core.Keyboard;

import java.util.ArrayList;

public class KeyBoard implements IOManager.IOManagerOnClickPlug {
	private Context context;
	/**
	 * Stays null until a caller sets it, and OnClick ignores actions while it is null.
	 */
	public DisplayManager mDisplayManager;
	public KeyBoard (Context context, GridView mKeyboard, ArrayList<Key> list, Keyboard k) {
		this.context = context;
		mKeyboard.setAlwaysDrawnWithCacheEnabled(true);
		mKeyboard.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// A null list falls back to the twenty default keys.
		if (list == null)
			mKeyboard.setAdapter(new KeyBoardAdapter(context, getDefaultKeyBoards(), k));
		else
			mKeyboard.setAdapter(new KeyBoardAdapter(context, list, k));
	}
	public KeyBoard (Context context, View mKeyboard, ArrayList<Key> list, Keyboard k) {
		this.context = context;
		// View ids are listed in the same order as getDefaultKeyBoards. The key_40 to key_43 row
		// comes first, so entries 0 to 3 land there and "7" lands on key_00.
		Integer[] Keys = new Integer[]{
				R.id.key_40,
				R.id.key_41,
				R.id.key_42,
				R.id.key_43,
				R.id.key_00,
				R.id.key_01,
				R.id.key_02,
				R.id.key_03,
				R.id.key_10,
				R.id.key_11,
				R.id.key_12,
				R.id.key_13,
				R.id.key_20,
				R.id.key_21,
				R.id.key_22,
				R.id.key_23,
				R.id.key_30,
				R.id.key_31,
				R.id.key_32,
				R.id.key_33
		};

		ArrayList<Key> config = getDefaultKeyBoards();

		int length = Keys.length;
		for (int i = 0; i < length; i++) {
			Key kc = config.get(i);
			TextView key = (TextView) mKeyboard.findViewById(Keys[i]);
			key.setBackgroundResource(kc.id);
			if (kc.font != -1) {

				// The icon becomes the top compound drawable, sized from the key's current width
				// and half its height.
				Drawable icon = context.getResources().getDrawable(kc.font);
				icon.setBounds(0, 0, key.getWidth(), key.getHeight()/2);
				key.setCompoundDrawables(null , icon, null, null);
			}
			k.registerKey(key, kc.key, Keyboard.ONCLICK);
			// The back key also gets a long-press action named clear.
			if (kc.key.equals("back"))
				k.registerKey(key, "clear", Keyboard.ONLONGCLICK);
			key.setText(kc.display);
		}
	}
	private ArrayList<Key> getDefaultKeyBoards() {
		ArrayList<Key> mStrings = new ArrayList<Key>();
        // Five parallel arrays of twenty entries each describe the keys by index, so all five must
        // keep the same length and order.
        Integer[] IDs ={
        		R.drawable.key_q,
        		R.drawable.key_q,
        		R.drawable.key_q,
        		R.drawable.key_c,
        		R.drawable.key,
        		R.drawable.key,
        		R.drawable.key,
        		R.drawable.key_f,
        		R.drawable.key,
        		R.drawable.key,
        		R.drawable.key,
        		R.drawable.key_f,
        		R.drawable.key,
        		R.drawable.key,
        		R.drawable.key,
        		R.drawable.key_f,
        		R.drawable.key,
        		R.drawable.key,
        		R.drawable.key_f,
        		R.drawable.key_f
        };
	    // Only keys 7, 11, 18 and 19 have info captions; the other entries stay null, and the
	    // adapter then leaves their caption untouched.
	    String[] INFOs = new String[20];
	    INFOs[7] = context.getResources().getString(R.string.copy);
	    INFOs[11] = context.getResources().getString(R.string.paste);
	    INFOs[18] = context.getResources().getString(R.string.delete);
	    INFOs[19] = context.getResources().getString(R.string.change);
	    // Labels shown on the keys. Division, multiplication and minus use the Unicode symbols
	    // rather than ASCII.
	    String[] displays = {
		    	"(",
		    	")",
		    	String.valueOf('\u21CB'),
		    	"C",
		    	"7",
		    	"8",
		    	"9",
		    	String.valueOf('\u00F7'),
		    	"4",
		    	"5",
		    	"6",
		    	String.valueOf('\u00D7'),
		    	"1",
		    	"2",
		    	"3",
		    	String.valueOf('\u2212'),
		    	".",
		    	"0",
		    	"=",
		    	"+"
			};
	    // Names sent to the core Keyboard. They match the labels except key 2, sent as change, and
	    // key 3, sent as back.
	    String[] keys = {
				"(",
				")",
				"change",
				"back",
				"7",
				"8",
				"9",
				String.valueOf('\u00F7'),
				"4",
				"5",
				"6",
				String.valueOf('\u00D7'),
				"1",
				"2",
				"3",
				String.valueOf('\u2212'),
				".",
				"0",
				"=",
				"+" };
		// -1 marks keys that have no icon.
		Integer[] Fonts = {
				-1,
				-1,
				-1,
				-1,
				-1,
				-1,
				-1,
				R.drawable.key_copy,
				-1,
				-1,
				-1,
				R.drawable.key_paste,
				-1,
				-1,
				-1,
				R.drawable.key_plus_minus,
				-1,
				-1,
				-1,
				R.drawable.key_xchg
		};
	    for (int i = 0; i < IDs.length; i ++) {
	        mStrings.add(new Key(IDs[i],Fonts[i],INFOs[i],keys[i],displays[i]));
	    }
		return mStrings;
	}

	@Override
	public void OnClick(String name) {
		// Names other than copy, paste and change do nothing.
		if (name.equals("copy")) {
			if (mDisplayManager != null)
				mDisplayManager.copy();
		}
		else if (name.equals("paste")) {
			if (mDisplayManager != null)
				mDisplayManager.paste();
		}
		else if (name.equals("fav")) {
			
		}
		else if (name.equals("change")) {
			if (mDisplayManager != null)
				mDisplayManager.change();
		}
		
	}
}
