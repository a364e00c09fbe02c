/*
 * Builds the navigation drawer. Its grid has one cell per conversion logic from IOManager, plus
 * one trailing cell, and a paged AboutView sits beside it. onCreateView fills the grid and checks
 * the active logic. onItemClick either passes a logic id to MainActivity or switches to an action
 * page that is built on first use. onClick toggles the AboutView between pages 0 and 1. The icon
 * array and the gallery string array are read by cell position, so their order must follow the
 * logic list.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.rensalor.unitconvert_core.IOManager;

import java.util.ArrayList;

public class DrawerFragment extends Fragment implements View.OnClickListener,
						AdapterView.OnItemClickListener {
	private View contentView;
	private IOManager mIOManager;
	private AboutView mSpace;
	private MainActivity mActivity;
	private GridView mKeyboard;
	private GridView list;

	private ArrayList<String> mItemsStrings;

	/**
	 * Position of the checked grid cell. It starts as the active logic's ID and is replaced on
	 * every grid click.
	 */
	private int select = 0;
	/**
	 * Guards setupScreen2 so the action grid and its listener are built only once.
	 */
	private boolean first2 = true;
	private boolean first0 = true;
	private Integer[] Fonts;

	ItemsAdapter mItemsAdapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mActivity = (MainActivity) getActivity();
		contentView = inflater.inflate(R.layout.fragment_drawer,null);
		TextView rensalor = (TextView) contentView.findViewById(R.id.popkoalcat);
		rensalor.setText(Html.fromHtml("&copy;ExampleSoft"));

		mKeyboard = (GridView)contentView.findViewById(R.id.select);
		mKeyboard.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		mIOManager = new IOManager(mActivity);
		mItemsStrings = mIOManager.getAllLogic();
        ArrayList<Item> mStrings = new ArrayList<Item>();
        // One cell per logic plus a trailing cell that opens the action page; with 3 logics, cells
        // 0 to 2 select logics and cell 3 opens the actions.
        Integer[] IDs = new Integer[mItemsStrings.size()+1];
        
		String[] INFOs = getResources().getStringArray(R.array.gallery);
		// Icons in cell order: the logic cells, then the trailing cell, then the four action-page
		// icons that setupScreen2 reads. This array needs at least size()+5 entries, and the
		// gallery strings need size()+1.
		Integer[] fonts = new Integer[]{
				R.drawable.unit_area,
		        R.drawable.unit_energy,
		        R.drawable.unit_length,
		        R.drawable.unit_currency,
		        R.drawable.unit_power,
		        R.drawable.unit_pressure,
		        R.drawable.unit_speed,
		        R.drawable.unit_temperature,
		        R.drawable.unit_time,
		        R.drawable.unit_volume,
		        R.drawable.unit_massive,
		        R.drawable.unit_angle_2,
				R.drawable.unit_data,
			    R.drawable.rensalor_face,
			    R.drawable.full,
			    R.drawable.rensalor_rate,
			    R.drawable.rensalor_more,
			    R.drawable.rensalor_feedback};
		Fonts = fonts;
		for (int i = 0; i < IDs.length; i++) {
			IDs[i] = R.drawable.key;
			mStrings.add(new Item(IDs[i],fonts[i],INFOs[i]));
		}
		mItemsAdapter = new ItemsAdapter(mActivity,mKeyboard,mStrings,null,null,this);
		// The checked cell is the position equal to the active logic's ID, so logic IDs and grid
		// positions must agree.
		select = Config.getInstance(mActivity).getIOManager().mLogic.getID();
		mKeyboard.setAdapter(mItemsAdapter);
		mKeyboard.setItemChecked(select, true);
		mKeyboard.setOnItemClickListener(this);
		mSpace = (AboutView)contentView.findViewById(R.id.about);
		
		contentView.findViewById(R.id.popinfo).setOnClickListener(this);
		contentView.findViewById(R.id.ad).setOnClickListener(this);
		contentView.findViewById(R.id.popkoalcat).setOnClickListener(this);

		return contentView;
	}
	@Override
	public void onClick(View v) {
		if (mSpace.GetScreen() == 1) {
			setupScreen0();
			mSpace.SnapToScreen(0);
		}
		else 
			mSpace.SnapToScreen(1);
	}
	public void SnapToScreen(int screen) {
		mSpace.SnapToScreen(screen);
	}
	private void setupScreen0() {
		if (first0) {
			first0 = false;
		}
 
	}
	private void setupScreen2() {
		if (first2) {
			list = (GridView)contentView.findViewById(R.id.poplist);
			String[] mList = new String[4];
			mList[0] = getResources().getString(R.string.pro);
			mList[1] = getResources().getString(R.string.rate);
			mList[2] = getResources().getString(R.string.more);
			mList[3] = getResources().getString(R.string.feedback);
	        ArrayList<Item> mActions = new ArrayList<Item>();
	        Integer[] Ids ={R.drawable.key,R.drawable.key,R.drawable.key,R.drawable.key};
			for (int i = 0; i < mList.length; i ++) {
				// Action icons start just past the trailing cell's icon, at Fonts[size()+1]; with
				// 3 logics that is indexes 4 to 7.
				mActions.add(new Item(Ids[i],Fonts[mItemsStrings.size()+i+1],mList[i]));
			}
			list.setSelector(new ColorDrawable(Color.TRANSPARENT));
			ItemsAdapter mAdapter = new ItemsAdapter(mActivity,list,mActions,null,null,null);
			list.setAdapter(mAdapter);
			AdapterView.OnItemClickListener listener=new AdapterView.OnItemClickListener() {
				  @Override
				  public void onItemClick(AdapterView<?> parent, View view,
						  int position, long id) {
					  Intent intent = null;
					    // Positions follow the mList order. A position outside 0 to 3 leaves
					    // intent null, and nothing is started.
					    switch(position) {
					    case 0:
					    	intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
					    			"market://details?id=com.rensalor.unitconvert_s"));
							break;
					    case 1:
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
									"market://details?id=" + mActivity.getPackageName()));
					    	break;
					    case 2:
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
									"market://search?q=pub:ExampleSoft"));
					    	break;
					    case 3:
					    	intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(
					    			"mailto:feedback@example.com?subject=Feedback"));
					    	break;
					    }
					    // When no app can handle the intent, a long toast with the launcher string
					    // is shown in the center instead of the exception escaping.
					    try {
					    	if (intent != null)
				    			mActivity.startActivity(intent);
				        } catch (ActivityNotFoundException e) {
						    	CharSequence text = mActivity.getResources().getText(R.string.launcher);
						    	int duration = Toast.LENGTH_LONG;

								Toast toast = Toast.makeText(mActivity, text, duration);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
				        }
					    
				  }
			};
			list.setOnItemClickListener(listener);
			first2 = false;

		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		select = position;

		// ArrayAdapter's default item id is the position, so the (int) id passed to initLogic
		// equals position.
		if (select < mItemsStrings.size())
		{
			mKeyboard.setItemChecked(position, true);
			// Newer lists no longer rebind their rows on a check, so the checked look is redrawn here.
			mItemsAdapter.notifyDataSetChanged();
			mActivity.initLogic((int) id);
		}
		else {
			// The trailing cell toggles: it opens the action page, or goes back to page 1 if that
			// page is already showing.
			if (mSpace.GetScreen() != 2) {
				setupScreen2();
				mSpace.SnapToScreen(2);
			}
			else mSpace.SnapToScreen(1);
		}
	}


}
