/*
 * Builds the converter screen from four parts: a keyboard, two result displays managed by a
 * DisplayManager, a grid of unit items that can be dragged onto a display, and a NewWorkSpace
 * whose screens the user moves between. Shared state comes from the Config singleton, whose
 * IOManager holds the active logic. Switching logic goes through initLogic, which restarts loader
 * 0. onLoadFinished then refreshes the grid, the action bar title and the displays, and snaps the
 * workspace to screen 1. The drawer callbacks hold back a logic picked with animation until the
 * drawer closes, and show the refresh menu item only for logic id 3.
 */
package com.rensalor.unitconvert_s_lite;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.rensalor.unitconvert_core.IOManager;
import com.rensalor.unitconvert_core.Keyboard;
import com.rensalor.unitconvert_core.MoneyLogic;
import com.rensalor.view.PopupView;
import com.rensalor.view.ToolTip;

import java.util.ArrayList;

public class ContentFragment extends Fragment implements AdapterView.OnItemLongClickListener,AdapterView.OnItemClickListener,View.OnTouchListener,View.OnLongClickListener,LoaderManager.LoaderCallbacks<ArrayList <Item>> {
	
	private View contentView;
	private MainActivity mContext;
	
	private DragLayer mDragLayer;
	private DragController mDragController;
	private TheDragListener mTheDragListener;
	private NewWorkSpace MainSpace;
	private DisplayManager mDisplayManager;
	
	private IOManager mIOManager;
	private Keyboard mKeyboards;
	
	private GridView mItems;
	private ArrayList <Item> mItemsStrings;
	private ItemsAdapter mItemsAdapter;
	
	private PopupView mPopupView;
	private int lastLogic=0;
	private int count=0;
	private static final String TAG="ContentFragment";
	private static final boolean USE_LONGTOUCH=true;
	
	private int need_initLogic=-1;
	private boolean keepScreen;
	private AdView adview;
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LOG.d(TAG, "onActivityCreated");
    }
   
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext=(MainActivity)getActivity();
		// These screen and display ids are the ones stored by Config.onSaveUIinfo; they stay -1
		// when nothing was stored.
		int screen=Config.getInstance(mContext).getSaveScreen();
		int display0_id=Config.getInstance(mContext).getSaveDisplay0Id();
		int display1_id=Config.getInstance(mContext).getSaveDisplay1Id();
		contentView= inflater.inflate(R.layout.main, null);
		mKeyboards=Config.getInstance(mContext).getKeyboards();
		mIOManager=Config.getInstance(mContext).getIOManager();
		// The active logic must be non-null here; its id is the one the first load uses.
		lastLogic=mIOManager.mLogic.getID();
		mDragController = new DragController(mContext,(RectView)contentView.findViewById(R.id.rectview));
		mTheDragListener = new TheDragListener();
		mDragController.setDragListener(mTheDragListener);
		mDragLayer=(DragLayer)contentView.findViewById(R.id.drag_layer);
		mDragLayer.setDragController(mDragController);
		KeyBoard aKeyBoard=new KeyBoard(mContext,(View)contentView.findViewById(R.id.keyboard),null,mKeyboards);
		//|建立双屏
		mDisplayManager=new DisplayManager(
				new MyDisplay(mContext,(DisplayRelativeLayout)contentView.findViewById(R.id.display1),R.id.t, R.id.e, R.id.u, R.id.d,(TextView)contentView.findViewById(R.id.D),mIOManager),
				new MyDisplay(mContext,(DisplayRelativeLayout)contentView.findViewById(R.id.display2),R.id.t, R.id.e, R.id.u, R.id.d,(TextView)contentView.findViewById(R.id.D),mIOManager),
				contentView.findViewById(R.id.divider)
				);
		
		aKeyBoard.mDisplayManager=mDisplayManager;

		
		//|建立双屏|
		//|IOManager|
		mIOManager.cleanEditTexts();
		mIOManager.registerEditText(mDisplayManager.display0);
		mIOManager.registerEditText(mDisplayManager.display1);
		mIOManager.mEditTextOnFocusChangeListener=mDisplayManager;
		mIOManager.mIOManagerOnClickPlug=aKeyBoard;
		//|iOManager|
		//初始化ListView 动态改变内容
		
		mItems=(GridView)contentView.findViewById(R.id.items);
		mItems.setAlwaysDrawnWithCacheEnabled(true);
		mItems.setSelector(new ColorDrawable(Color.TRANSPARENT));
		if(mItemsStrings==null)
			mItemsStrings=new ArrayList <Item>();
		// The adapter and the LogicLoader both receive the same mItemsStrings list. onLoadFinished
		// ignores its items argument and only notifies the adapter.
		mItemsAdapter=new ItemsAdapter(mContext,mItems,mItemsStrings,null,this,null);
		mItemsAdapter.hideInfo();
		mItems.setAdapter(mItemsAdapter);
		mItems.setOnItemLongClickListener(this);
		mItems.setOnItemClickListener(this);
		
		MainSpace=(NewWorkSpace)contentView.findViewById(R.id.mWorkspace);
		mDisplayManager.setWorkspace(MainSpace);
		mDragController.setDisplayManager(mDisplayManager);	
		mIOManager.setMoneySyncListener(mContext);
		MainSpace.setInitCurrentScreen(screen);
		MainSpace.SetScreenChangedListener(new TheScreenChangedListener());
		mDisplayManager.initDisplayID(display0_id, display1_id);
		
		Loader<ArrayList<Item>> mLoader=getLoaderManager().getLoader(0);
		if(mLoader!=null) {
			LogicLoader mLogicLoader=(LogicLoader) mLoader;
			mLogicLoader.setLogicId(lastLogic);
		}
		// onCreateLoader builds the new loader on lastLogic. When it finishes, the title and
		// displays are refreshed; this first load keeps the screen restored above.
		keepScreen=true;
		getLoaderManager().restartLoader(0,null, this);
		return contentView;
    }
	@Override
    public void onPause() {
		super.onPause();
		if (mDragController != null) {
			// Cancels any drag still in progress when the fragment pauses.
			mDragController.cancelDrag();
		}
    }
	@Override
    public void onResume() {
		super.onResume();
    }
	@Override
    public void onDestroyView() {
		super.onDestroyView();
		// The IOManager lives on in Config after this view is gone; onCreateView clears and
		// re-registers its edit texts for the next view.
		if(mIOManager!=null)
			mIOManager.destory();
    }

	
	public IOManager getIOManager() {
		return mIOManager ;
	}
	public NewWorkSpace getWorkSpace() {
		return MainSpace;
	}
	public DisplayManager getDisplayManager() {
		return mDisplayManager;
	}
	
	@SuppressWarnings("deprecation")
	private void registerDisplays() {
		Display display = mContext.getWindowManager().getDefaultDisplay(); 
		// dt is the display height minus the rectview height, for example 1920 - 1700 = 220. It is
		// passed along with each display's index, 0 or 1.
		int dt=display.getHeight()-(contentView.findViewById(R.id.rectview)).getHeight();
		mDragController.registerView(contentView.findViewById(R.id.display1), dt, 0);
		mDragController.registerView(contentView.findViewById(R.id.display2), dt, 1);
	}

	/**
	 * Registration waits for window focus, by which time the rectview has been laid out; before
	 * layout, getHeight returns 0.
	 */
	public void onWindowFocusChanged(boolean change) {
		registerDisplays();
	}

	
	@Override
	public boolean onLongClick(View v) {
		mDragController.startDrag(v,null,DragController.DRAG_ACTION_COPY);
		return false;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int action = event.getAction();
		// A touch-down starts a copy drag at once, and returning true consumes every event of the
		// gesture.
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				mDragController.startDrag(v,null,DragController.DRAG_ACTION_COPY);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				break;
		}
		return true;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		show_notification(v,position);
		
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position,long id) {
		return startDrag(v,position);
	}
	private boolean show_notification(View v,int position) {
		String info=((Item)mItemsAdapter.getItem(position)).info;
		// Removing the pending message 4 first restarts the 2000 ms delay when another item is
		// tapped before it fires.
		mContext.mUrlHandler.removeMessages(4);
		mPopupView=mDragLayer.showToolTipForView
    			(new ToolTip()
          	 	.withText(info)
          	 	.withColor(0xcc009ee9)
          	 	.withShadow(true),
          	 	v
          	 	);
		mContext.mUrlHandler.sendEmptyMessageDelayed(4, 2000);
		return true;
	}
	public void remove() {
		if(mPopupView!=null&&mPopupView.isShown())
			mPopupView.remove();
	}
	private boolean startDrag(View v,int position) {
		// Outside touch mode the long click is not consumed and no drag starts. Otherwise the grid
		// position is passed as the drag info.
		if (!v.isInTouchMode()) {
			return false;
		}
		mDragController.startDrag(v,position,DragController.DRAG_ACTION_COPY);
    	return true;
	}
	public void initLogic(int id,boolean animation) {
		// With animation, the id waits in need_initLogic until onDrawerClosed applies it.
		if(!animation) {
			initLogic(id);
		} else {
			need_initLogic=id;
		}
	}
	private void initLogic(int id) {
		LOG.d(TAG, "private initLogic "+id);
		// A different id restarts loader 0 with that id; the same id only resets the title.
		if(mIOManager.mLogic.getID()!=id) {
				lastLogic=id;
				Loader<ArrayList<Item>> mLoader=getLoaderManager().getLoader(0);
				if(mLoader!=null) {
					LogicLoader mLogicLoader=(LogicLoader) mLoader;
					mLogicLoader.setLogicId(lastLogic);
				}
				getLoaderManager().restartLoader(0,null, this);
		} else {
			mContext.getActionBar().setTitle(mIOManager.mLogic.getNAME());
		}
		// lastLogic is -1 only after a call with id -1 took the reload branch; the workspace then
		// snaps to screen 1 without waiting for the load.
		if(lastLogic==-1) {
			MainSpace.SnapToScreen(1);
		}
	}
	
	class TheDragListener implements DragController.DragListener {
		@Override
		public void onDragStart(Object info, int dragAction) {
			
		}
		@Override
		public void onDragEnd(int displayID,int itemID) {
			mDisplayManager.onDragEnd(displayID,itemID);
		}
	}
	class TheScreenChangedListener extends ScreenChangedListener {
		@Override
		void ScreenNumber(int number) {
			LOG.d(TAG, "ScreenNumber "+number);
			// count grows on every screen change, and the ad step runs when screen 0 is reached at
			// count 4, 9, 14 and so on.
			count++;
			if(number==0) {
				if(count%5==4) {
					initAd_admob();
				}
			}
		}
		@Override
		void ScreenNumberFinish(int number) {
			LOG.d(TAG, "ScreenNumberFinish "+number);
		}
		@Override
		void ScreenUp() {
			LOG.d(TAG, "ScreenUp");
		}
		@Override
		void ScreenDown() {
			LOG.d(TAG, "ScreenDown");
		}
		@Override
		void Scrollto(int y) {
			LOG.d(TAG, "Scrollto "+y);
		}
		
	}

	@Override
	public Loader<ArrayList<Item>> onCreateLoader(int id, Bundle args) {
		LOG.d(TAG, "onCreateLoader");
		LogicLoader mLogicLoader=new LogicLoader(mContext,mItemsStrings);
		mLogicLoader.setLogicId(lastLogic);
		return mLogicLoader;
	}

	@Override
	public void onLoadFinished(Loader<ArrayList<Item>> loader,ArrayList<Item> items) {
		LOG.d(TAG, "onLoadFinished");
		mItemsAdapter.notifyDataSetChanged();
		mContext.getActionBar().setTitle(mIOManager.mLogic.getNAME());
		mDisplayManager.reload();
		// keepScreen is true only for the first load after onCreateView, so that load keeps the
		// restored screen; later loads snap to screen 1.
		if(!keepScreen)
			MainSpace.SnapToScreen(1);
		keepScreen=false;
	}

	@Override
	public void onLoaderReset(Loader<ArrayList<Item>> loader) {
		LOG.d(TAG, "onLoaderReset");
	}

	public void refresh() {
		mIOManager.refresh();
	}
	public boolean isSync() {
		boolean sync=false;
		// Only logic id 3 is cast to MoneyLogic; any other logic reports no sync.
		if(mIOManager.mLogic.getID()==3) {
			MoneyLogic moneyLogic=(MoneyLogic)mIOManager.mLogic;
			sync=moneyLogic.isSync();
		}
		return sync;
	}
	public void press_sync_button() {
		// The active logic must be a MoneyLogic, or this cast throws ClassCastException.
		MoneyLogic moneyLogic=(MoneyLogic)mIOManager.mLogic;
		int from;
		int to;
		moneyLogic.startSync(true);
		// If startSync did not leave the logic syncing, a second call passes the ids of display0
		// and display1 as from and to.
		if(!moneyLogic.isSync()) {
			from=mDisplayManager.display0.getId();
			to=mDisplayManager.display1.getId();
			moneyLogic.startSync1(true,from,to);
		}
	}
	public void onDrawerClosed(int id, View view,Menu mMenu) {
		
		// A deferred need_initLogic takes precedence over the passed id, so a logic picked with
		// animation is applied here and used for the menu check.
		if(need_initLogic!=-1) {
			id=need_initLogic;
			need_initLogic=-1;
			initLogic(id);
		} else {
			// -1: no logic was picked; otherwise (two-pane) the picked id is still loading.
			if(id==-1)
				id=mIOManager.mLogic.getID();
			mContext.getActionBar().setTitle(mIOManager.mLogic.getNAME());
		}
		
		LOG.d(TAG, "onDrawerClosed "+id);
		// The refresh item is shown only for logic id 3, the same id that isSync treats as a
		// MoneyLogic.
		if(id==3) {
			mMenu.findItem(R.id.action_refresh).setVisible(true);
		} else {
			mMenu.findItem(R.id.action_refresh).setVisible(false);
		}
	}
	public void onDrawerOpened(View drawerView,Menu mMenu) {
		mMenu.findItem(R.id.action_refresh).setVisible(false);
		mContext.getActionBar().setTitle(R.string.app_name);
	}
	private void initAd_admob() {
		// The first qualifying call only looks up the AdView, and loading starts on the next call.
		// With screen-0 changes at counts 4 and 9, the first ad request goes out at 9.
		if(adview==null) {
			adview=(AdView)contentView.findViewById(R.id.admob) ;
		} else {
			AdRequest adrequest=new AdRequest();
			adview.loadAd(adrequest);
		}
	}

}
