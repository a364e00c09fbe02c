package com.rensalor.unitconvert_core;

import android.content.Context;

/**
 * A category whose units are multiples of one base unit, so a value converts as
 * value*l[from]/l[to].
 */
abstract class RatioLogic extends BaseLogic {

	/**
	 * Each unit's size in the base unit, in the order of mTitles and mUnits.
	 */
	private double[] l;
	RatioLogic(Context c, boolean MutiLauPlug, double[] l) {
		super(c,MutiLauPlug);
		this.l = l;
		size = l.length;
	}
	/** The unit sizes as they stand now; MoneyLogic's change with each sync. */
	double[] sizes() {
		return l;
	}
	@Override
	Object getfl() {
		double[] t = sizes();
		return (float) (t[to] / t[from]);
	}
	@Override
	public String Calculator(String in) {
		String expression;
		// One read of the sizes, so a sync finishing meanwhile can't mix old and new rates.
		double[] t = sizes();
		if (direction) {
			expression = in + "*" + t[from] + "/" + t[to];
		} else {
			expression = in + "*" + t[to] + "/" + t[from];
		}
		return super.Calculator(expression);
	}
}
