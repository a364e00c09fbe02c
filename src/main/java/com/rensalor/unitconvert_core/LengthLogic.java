package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class LengthLogic extends BaseLogic {

	/**
	 * Sizes in metres, indexed by from and to like mTitles and mUnits.
	 */
	private double[] l = new double[] {
			Utils.length.metre,
			Utils.length.kilometre,
			Utils.length.decimetre,
			Utils.length.centimetre,
			Utils.length.millimetre,
			Utils.length.micrometre,
			Utils.length.nanometre,
			Utils.length.inch,
			Utils.length.foot,
			Utils.length.yard,
			Utils.length.mile,
			Utils.length.nautical_mile,
			Utils.length.astronomical_unit,
			Utils.length.light_year
	};
	public LengthLogic(Context c, boolean MutiLauPlug) {
		super(c,MutiLauPlug);
		size = l.length;
		ID = 2;
		NAME = "Length";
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
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.length;
		if (!MutiLauPlug) {
			mTitles = new String[] {
					"metre", "kilometre", "decimetre", "centimetre", "millimetre", "micrometre",
					"nanometre", "inch", "foot", "yard", "mile", "nautical mile",
					"astronomical unit", "light year"
			};
			mUnits = new String[] {
					"m", "km", "dm", "cm", "mm", "\u00B5m", "nm", "in", "ft", "yd", "mi", "nmi",
					"au", "ly"
			};
		}
		cansetting = false;
	}
	
}
