/*
 * onKey edits the focused display's Editable, and each resulting change reaches onTextChanged.
 * onTextChanged converts from that display's unit to the other display's unit and writes the
 * result there. setLogic builds a fresh logic by category id, swaps in the plug's tables when
 * MutiLauPlug is set, and hands MoneyLogic the stored sync listener.
 */
package com.rensalor.unitconvert_core;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import java.util.ArrayList;

/**
 * Joins the keyboard, the displays and the current logic. Keys edit the focused display, and every
 * change of a display's text is converted into the other display.
 */
public class IOManager {
	/**
	 * Passed to every logic createLogic builds and checked by setLogic, so a change takes effect
	 * from the next setLogic call.
	 */
	public boolean MutiLauPlug = false;
	public IOManagermLogicMutiLanguagePlug mIOManagermLogicMutiLanguagePlug;
	public BaseLogic mLogic;
	public EditTextOnFocusChangeListener mEditTextOnFocusChangeListener;
	public IOManagerOnClickPlug mIOManagerOnClickPlug;

	private Context mContext;
	/**
	 * Only indexes 0 and 1 take part in conversion, in registration order; focus indexes this
	 * list.
	 */
	private ArrayList<Display> mDisplays = new ArrayList<Display>();
	private int focus = 0;
	/**
	 * Set while the destination's text is written, so the change that write causes returns early
	 * in onTextChanged.
	 */
	private boolean converting = false;
	private MoneyLogic.MoneySyncListener mMoneySyncListener;

	public interface IOManagermLogicMutiLanguagePlug {
		String[] getLanguageTitles(int id);
		String[] getLanguageUnits(int id);
		String getName(int pos);
	}

	public interface IOManagerOnClickPlug {
		void OnClick(String name);
	}

	public interface EditTextOnFocusChangeListener {
		void onFocus(View v);
	}

	public IOManager(Context context) {
		mContext = context;
	}

	public void setContext(Activity context) {
		mContext = context;
	}

	public void registerKeyboard(Keyboard k) {
		k.mIOManager = this;
	}

	/**
	 * Ids above 11, and negative ids, fall through to DataLogic; every call builds a new instance.
	 */
	private BaseLogic createLogic(int id) {
		switch (id) {
		case 0: return new AreaLogic(mContext, MutiLauPlug);
		case 1: return new EnergyLogic(mContext, MutiLauPlug);
		case 2: return new LengthLogic(mContext, MutiLauPlug);
		case 3: return new MoneyLogic(mContext, MutiLauPlug);
		case 4: return new PowerLogic(mContext, MutiLauPlug);
		case 5: return new PressureLogic(mContext, MutiLauPlug);
		case 6: return new SpeedLogic(mContext, MutiLauPlug);
		case 7: return new TemperatureLogic(mContext, MutiLauPlug);
		case 8: return new TimeLogic(mContext, MutiLauPlug);
		case 9: return new VolumeLogic(mContext, MutiLauPlug);
		case 10: return new WeightLogic(mContext, MutiLauPlug);
		case 11: return new AngleLogic(mContext, MutiLauPlug);
		default: return new DataLogic(mContext, MutiLauPlug);
		}
	}

	public void setLogic(int id) {
		BaseLogic logic = createLogic(id);
		// The plug's tables replace the logic's own, looked up by the logic's ID.
		if (MutiLauPlug && mIOManagermLogicMutiLanguagePlug != null) {
			logic.mTitles = mIOManagermLogicMutiLanguagePlug.getLanguageTitles(logic.getID());
			logic.mUnits = mIOManagermLogicMutiLanguagePlug.getLanguageUnits(logic.getID());
			logic.NAME = mIOManagermLogicMutiLanguagePlug.getName(logic.getID());
		}
		if (logic instanceof MoneyLogic && mMoneySyncListener != null)
			((MoneyLogic) logic).setMoneySyncListener(mMoneySyncListener);
		mLogic = logic;
	}

	public ArrayList<String> getAllLogic() {
		ArrayList<String> names = new ArrayList<String>();
		// Ids 0 to 12, with 12 reaching the default branch; the names are the constructors' names,
		// since plug names are applied only in setLogic.
		for (int id = 0; id <= 12; id++)
			names.add(createLogic(id).getNAME());
		return names;
	}

	public void setMoneySyncListener(MoneyLogic.MoneySyncListener l) {
		mMoneySyncListener = l;
		if (mLogic instanceof MoneyLogic)
			((MoneyLogic) mLogic).setMoneySyncListener(l);
	}

	public void cleanEditTexts() {
		mDisplays.clear();
		focus = 0;
	}

	public void registerEditText(final Display d) {
		mDisplays.add(d);
		d.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Listeners stay on edit texts dropped by cleanEditTexts; the contains check keeps
				// them from moving focus.
				if (hasFocus && mDisplays.contains(d)) {
					focus = mDisplays.indexOf(d);
					if (mEditTextOnFocusChangeListener != null)
						mEditTextOnFocusChangeListener.onFocus(v);
				}
			}
		});
	}

	/**
	 * Sets a display's unit and converts again from the focused display.
	 */
	public void setEditTextUnit(Display d, int id) {
		d.setEditTextitem(id);
		// Converts again from the focused display, so a unit change on either side updates the
		// other.
		refresh();
	}

	public void refresh() {
		if (focus < mDisplays.size())
			onTextChanged(mDisplays.get(focus).getEditText().getText());
	}

	/**
	 * Called by CalculatorEditable on every change: the display holding that text is converted
	 * into the other one. The other display's own change is not converted back.
	 */
	public void onTextChanged(Editable text) {
		if (converting || mLogic == null || mDisplays.size() < 2)
			return;
		Display src = null, dst = null;
		for (int i = 0; i < 2; i++) {
			// Identity comparison finds the display that owns this Editable, so two displays
			// holding equal text are still told apart.
			if (mDisplays.get(i).getEditText().getText() == text) {
				src = mDisplays.get(i);
				dst = mDisplays.get(1 - i);
			}
		}
		// A display whose getId is -1 stops conversion and leaves the other display's text
		// unchanged.
		if (src == null || src.getId() == -1 || dst.getId() == -1)
			return;
		String result = null;
		if (text.length() > 0) {
			mLogic.from = src.getId();
			mLogic.to = dst.getId();
			mLogic.direction = true;
			// The parentheses make the appended factors scale the whole input: feet to metres
			// turns 1+2 into (1+2)*0.3048/1 = 0.9144, not 1.6096.
			result = mLogic.Calculator("(" + text + ")");
		}
		converting = true;
		// An empty source or a null result clears the destination.
		dst.getEditText().setText(result == null ? "" : result);
		converting = false;
	}

	/**
	 * A key press from the Keyboard. Names this class does not handle go to
	 * mIOManagerOnClickPlug.
	 */
	void onKey(String name) {
		if (focus >= mDisplays.size()) {
			return;
		}
		Editable text = mDisplays.get(focus).getEditText().getText();
		if (name.equals("back")) {
			if (text.length() > 0)
				text.delete(text.length() - 1, text.length());
		} else if (name.equals("clear")) {
			text.clear();
		} else if (name.equals("=")) {
			// Evaluates in place with no unit factors, so 2×3 becomes 6; text that cannot be
			// parsed stays as typed.
			String result = mLogic.evaluate(text.toString());
			if (result != null)
				text.replace(0, text.length(), result);
		} else if (name.length() == 1 && "0123456789.()+\u2212\u00D7\u00F7".contains(name)) {
			text.append(name);
		} else if (mIOManagerOnClickPlug != null) {
			mIOManagerOnClickPlug.OnClick(name);
		}
	}

	/**
	 * Leaves mLogic, the language plug and the money listener set.
	 */
	public void destory() {
		mDisplays.clear();
		mEditTextOnFocusChangeListener = null;
		mIOManagerOnClickPlug = null;
	}
}
