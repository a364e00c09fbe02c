/*
 * Defines the weight category as a ratio conversion: thirteen factors go to RatioLogic, and
 * InitTitlesAndUnits sets the resource array and, only when MutiLauPlug is false, thirteen English
 * titles and symbols in the same order.
 */
package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class WeightLogic extends RatioLogic {

	/**
	 * Sizes in kilograms, kept in the order of mTitles and mUnits.
	 */
	public WeightLogic(Context c, boolean MutiLauPlug) {
		super(c,MutiLauPlug,new double[] {
				Utils.weight.kilogram,
				Utils.weight.gram,
				Utils.weight.milligram,
				Utils.weight.microgram,
				Utils.weight.tonne,
				Utils.weight.pound,
				Utils.weight.ounce,
				Utils.weight.stone,
				Utils.weight.short_ton,
				Utils.weight.long_ton,
				Utils.weight.carat,
				Utils.weight.grain,
				Utils.weight.troy_ounce
		});
		ID = 10;
		NAME = "Weight";
	}
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.weight;
		if (!MutiLauPlug) {
			// ConvertTest's category 10 case needs kilogram at index 0 and gram at index 1, so
			// that 1 kg reads 1000 g.
			mTitles = new String[] {
					"kilogram", "gram", "milligram", "microgram", "tonne", "pound", "ounce",
					"stone", "short ton", "long ton", "carat", "grain", "troy ounce"
			};
			mUnits = new String[] {
					"kg", "g", "mg", "\u00B5g", "t", "lb", "oz", "st", "ton (US)", "ton (UK)", "ct",
					"gr", "oz t"
			};
		}
		cansetting = false;
	}
	
}
