/*
 * Builds the area category: eleven sizes in square metres go to RatioLogic, which multiplies by
 * the source size and divides by the target size. For example, 1 acre to hectares is
 * 4046.8564224/10000, shown as 0.4046856422.
 */
package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class AreaLogic extends RatioLogic {

	/**
	 * Indices 0 to 2 carry markup in MutiLanguagePlug, so they must stay first.
	 */
	public AreaLogic(Context c, boolean MutiLauPlug) {
		// InitTitlesAndUnits runs inside this super call, before ID and NAME below are set, so it
		// can only use fields BaseLogic has already assigned.
		super(c,MutiLauPlug,new double[] {
				Utils.area.square_metre,
				Utils.area.square_centimetre,
				Utils.area.square_kilometre,
				Utils.area.hectare,
				Utils.area.acre,
				Utils.area.square_foot,
				Utils.area.square_inch,
				Utils.area.square_yard,
				Utils.area.square_mile,
				Utils.area.square_millimetre,
				Utils.area.are
		});
		// Must match case 0 of IOManager.createLogic; setLogic asks the language plug for tables
		// by this ID.
		ID = 0;
		NAME = "Area";
	}
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.area;
		if (!MutiLauPlug) {
			mTitles = new String[] {
					"square metre", "square centimetre", "square kilometre", "hectare", "acre",
					"square foot", "square inch", "square yard", "square mile", "square millimetre",
					"are"
			};
			mUnits = new String[] {
					"m\u00B2", "cm\u00B2", "km\u00B2", "ha", "ac", "ft\u00B2", "in\u00B2",
					"yd\u00B2", "mi\u00B2", "mm\u00B2", "a"
			};
		}
		cansetting = false;
	}
	
}
