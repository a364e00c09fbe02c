/*
 * Builds keypad cells from Key entries for a grid and registers each cell with the core Keyboard.
 * All setup runs only when a cell is first inflated. A recycled cell comes back as is, with the
 * background, icon, texts and key registration of the position it was built for.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalor.unitconvert_core.Keyboard;

import java.util.ArrayList;

public class KeyBoardAdapter extends ArrayAdapter<Key> {

	private LayoutInflater mInflater;
	/**
	 * Holds the cell most recently built or recycled, replaced on every getView call.
	 */
	private ViewHolder holder;
	private Keyboard mKeyboard;

	/**
	 * Without a Keyboard, cells are drawn but not registered, and each new cell logs that.
	 */
	public KeyBoardAdapter(Context context, ArrayList<Key> list) {

		super(context, 0, list);
		mInflater = LayoutInflater.from(context);
	}
	public KeyBoardAdapter(Context context, ArrayList<Key> list, Keyboard k) {

		super(context, 0, list);
		mKeyboard = k;
		mInflater = LayoutInflater.from(context);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.key, parent, false);
	        // The key background
			if (getItem(position).id != -1)
				convertView.setBackgroundResource(getItem(position).id);
	        holder = new ViewHolder();
	        holder.mInfo = (TextView) convertView.findViewById(R.id.key_info);
	        holder.mKey = (TextView) convertView.findViewById(R.id.item_key);
	        //set the image
	        if (getItem(position).font != -1) {
	        	holder.mFont = (ImageView) convertView.findViewById(R.id.item_font);
	        	holder.mFont.setImageResource(getItem(position).font);
	        }
	        if (mKeyboard != null) {
	        	// The whole cell is registered, so a tap anywhere on it sends the key name.
	        	mKeyboard.registerKey(convertView, getItem(position).key, Keyboard.ONCLICK);
		    	if ("back".equals(getItem(position).key))
		    		mKeyboard.registerKey(convertView, "clear", Keyboard.ONLONGCLICK);
	        }
		    else
		    	Log.d("CORE","mKeyboard is null!");

			//set the info
	        if (getItem(position).info != null)
		        holder.mInfo.setText(getItem(position).info);
			//set the key
	        if (getItem(position).display != null)
	        	holder.mKey.setText(getItem(position).display);
	        convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();

		return convertView;

	}
	
	/**
	 * mFont stays null for keys that have no icon.
	 */
	class ViewHolder {
		TextView mKey;
		TextView mInfo;
		ImageView mFont;
	}

}
