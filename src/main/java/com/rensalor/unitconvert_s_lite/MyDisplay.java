/*
 * Binds one converter panel's views (title, unit, edit field and drag placeholders) to the core
 * Display and its IOManager. The panel switches between showing its main content and showing a
 * drag view, and mainviewstate records which one. setEditTextitem fills the title and unit labels
 * from the logic for the current item. setSUBorSUP turns a single <SUB> or <sup> tag pair into a
 * smaller subscript or superscript span.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensalor.unitconvert_core.Display;
import com.rensalor.unitconvert_core.IOManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class MyDisplay extends Display {
	private TextView title, unit, dragview, maindragview;
	/**
	 * Mirrors the main view's visibility as set by the three visibility methods; getMainViewState
	 * returns this field, not the view's own state.
	 */
	private int mainviewstate = View.INVISIBLE;
	private View main;
	private DisplayRelativeLayout top;

	public MyDisplay(Context context, DisplayRelativeLayout main, int title, int edit, int unit, int drag, TextView maindrag, IOManager mIOManager) {
		super(main, edit, mIOManager);
		this.title = (TextView) main.findViewById(title);
		this.unit = (TextView) main.findViewById(unit);
		this.edit = (EditText) main.findViewById(edit);
		// Hiding the cursor and blocking long-click keep the text-selection UI away, and the system
		// keyboard stays hidden on focus. Edits come from the app's keypad through CalculatorEditable.
		this.edit.setCursorVisible(false);
		this.edit.setShowSoftInputOnFocus(false);
		this.edit.setLongClickable(false);
		this.dragview = (TextView) main.findViewById(drag);
		this.mIOManager = mIOManager;

		this.main = main.findViewById(R.id.m);
		this.maindragview = maindrag;

		this.top = main;
		
		// The EditText builds its editable text through this factory, so the text it holds is
		// produced with the same IOManager as this display.
		Editable.Factory factory = new CalculatorEditable.Factory(mIOManager);
		this.edit.setEditableFactory(factory);

		setAllViewsVisibility();
	}

	/**
	 * Hides this panel's main and drag views and shows maindragview, which is passed in rather
	 * than found inside this panel.
	 */
	public void setAllViewsVisibility() {
		mainviewstate = View.INVISIBLE;
		this.dragview.setVisibility(View.INVISIBLE);
		this.main.setVisibility(View.INVISIBLE);
		this.maindragview.setVisibility(View.VISIBLE);
	}

	public void setMainViewVisibility() {
		mainviewstate = View.VISIBLE;
		this.dragview.setVisibility(View.INVISIBLE);
		this.main.setVisibility(View.VISIBLE);
		this.maindragview.setVisibility(View.INVISIBLE);
	}

	/**
	 * Unlike the other two setters, this one leaves maindragview as it is and fades dragview in
	 * from fully transparent.
	 */
	public void setMainViewInvisibility() {
		mainviewstate = View.INVISIBLE;
		this.main.setVisibility(View.INVISIBLE);
		this.dragview.setVisibility(View.VISIBLE);
		Animator mAnimator = ObjectAnimator.ofFloat(dragview, "alpha", 0f, 1f);
		mAnimator.start();
	}

	public int getMainViewState() {
		return mainviewstate;
	}

	public View getMain() {
		return main;
	}

	public DisplayRelativeLayout getTop() {
		return top;
	}

	public TextView getDragView() {
		return dragview;
	}

	@Override
	public void setEditTextitem(int item_id) {
		super.setEditTextitem(item_id);
		// If item_id is -1 after the base call, title and unit keep their previous text.
		if (this.item_id != -1) {
			String text = mIOManager.mLogic.getTitle(this.item_id);
			// Tagged text is first set through Html.fromHtml, but setSUBorSUP always sets the
			// final text, so its span version is what remains shown.
			if (text.contains("</")) {
				title.setText(Html.fromHtml(mIOManager.mLogic.getTitle(this.item_id)));
				setSUBorSUP(title, text);
			} else {
				title.setText(text);
			}
			text = mIOManager.mLogic.getUnits(this.item_id);
			if (text.contains("</")) {
				unit.setText(Html.fromHtml(mIOManager.mLogic.getUnits(this.item_id)));
				setSUBorSUP(unit, text);
			} else {
				unit.setText(text);
			}
		}
	}

	public void reload() {
		setEditTextitem(this.item_id);
	}

	private void setSUBorSUP(TextView mTextView, String text) {
		Spannable WordtoSpan;
		int size = (int) mTextView.getTextSize();
		boolean issubscript = false;
		// <SUB> is searched first, so if both tags appear only the subscript is styled. The search
		// is case-sensitive, so <sub> or <SUP> are not recognised.
		int start = text.indexOf("<SUB>");
		if (start != -1) {
			issubscript = true;
		} else {
			start = text.indexOf("<sup>");
		}
		// Only the first closing tag counts, so at most one tagged run per string gets styled.
		int end = text.indexOf("</");
		if (start != -1 && end != -1) {
			// Removes the 5-character opening tag and the 6-character closing tag. For
			// "km<sup>2</sup>", start is 2 and end is 8, giving "km" + "2" + "" = "km2". The span
			// then runs from 2 to end - 5 = 3 and covers just the "2".
			text = text.substring(0, start) + text.substring(start + 5, end) + text.substring(end + 6, text.length());
			WordtoSpan = new SpannableString(text);
			if (issubscript) {
				// Integer math: a 40 px label gives a 40 * 3 / 5 = 24 px run.
				WordtoSpan.setSpan(new AbsoluteSizeSpan(size * 3 / 5), start, end - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				WordtoSpan.setSpan(new SubscriptSpan(), start, end - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				WordtoSpan.setSpan(new AbsoluteSizeSpan(size * 3 / 5), start, end - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				WordtoSpan.setSpan(new SuperscriptSpan(), start, end - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			mTextView.setText(WordtoSpan);
		} else {
			// With no recognised opening tag the string is shown as is, tags included, replacing
			// the text the caller set through fromHtml.
			mTextView.setText(text);
		}
	}
}
