/*
 * Turns each edit of a display's text into a conversion: Factory gives every Editable it creates
 * the same IOManager, and each CalculatorEditable notifies that IOManager after every replace.
 */
package com.rensalor.unitconvert_s_lite;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.rensalor.unitconvert_core.IOManager;

/**
 * A display's text: every change is handed to the IOManager, which converts it into the other
 * display.
 */
public class CalculatorEditable extends SpannableStringBuilder {
	private final IOManager mIOManager;

	private CalculatorEditable(CharSequence source, IOManager mIOManager) {
		super(source);
		this.mIOManager = mIOManager;
	}

	@Override
	public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
		super.replace(start, end, tb, tbstart, tbend);
		// Called after super.replace so the IOManager reads the text already edited;
		// SpannableStringBuilder sends insert, delete and append through this overload too.
		mIOManager.onTextChanged(this);
		return this;
	}

	public static class Factory extends Editable.Factory {
		private final IOManager mIOManager;

		public Factory(IOManager mIOManager) {
			this.mIOManager = mIOManager;
		}

		@Override
		public Editable newEditable(CharSequence source) {
			return new CalculatorEditable(source, mIOManager);
		}
	}
}
