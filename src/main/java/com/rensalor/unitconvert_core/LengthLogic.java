/*
 * Builds the length category from fourteen sizes in metres for RatioLogic's ratio conversion. For
 * example, 1 mile to kilometres is 1609.344/1000 = 1.609344. 1 light year in metres is at least
 * 1e10, so it is shown as 9.460730473E15.
 */
package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class LengthLogic extends RatioLogic {

	/**
	 * Sizes in metres, indexed by from and to like mTitles and mUnits.
	 */
	public LengthLogic(Context c, boolean MutiLauPlug) {
		super(c,MutiLauPlug,new double[] {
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
		});
		// Must agree with case 2 in IOManager.createLogic, the id that setLogic passes to the
		// language plug.
		ID = 2;
		NAME = "Length";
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
