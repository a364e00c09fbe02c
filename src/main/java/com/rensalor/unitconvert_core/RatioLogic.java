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
	@Override
	Object getfl() {
		return (float) (l[to] / l[from]);
	}
	@Override
	public String Calculator(String in) {
		String expression;
		if (direction) {
			expression = in + "*" + l[from] + "/" + l[to];
		} else {
			expression = in + "*" + l[to] + "/" + l[from];
		}
		return super.Calculator(expression);
	}
}
