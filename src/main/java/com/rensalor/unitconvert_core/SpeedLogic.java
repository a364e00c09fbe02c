/*
 * Builds the speed category: ten sizes in metres per second feed RatioLogic's ratio conversion.
 * For example, 100 km/h to m/s is 100*(1/3.6)/1, shown to ten significant digits as 27.77777778.
 */
package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class SpeedLogic extends RatioLogic {

	/**
	 * Sizes in metres per second, in the order of mTitles and mUnits.
	 */
	public SpeedLogic(Context c, boolean MutiLauPlug) {
		super(c,MutiLauPlug,new double[] {
				Utils.speed.metre_per_second,
				Utils.speed.kilometre_per_hour,
				Utils.speed.kilometre_per_second,
				Utils.speed.centimetre_per_second,
				Utils.speed.mile_per_hour,
				Utils.speed.foot_per_second,
				Utils.speed.foot_per_minute,
				Utils.speed.inch_per_second,
				Utils.speed.knot,
				Utils.speed.speed_of_light
		});
		// Matches case 6 in IOManager.createLogic and keys the language plug's tables.
		ID = 6;
		NAME = "Speed";
	}
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.speed;
		if (!MutiLauPlug) {
			mTitles = new String[] {
					"metre per second", "kilometre per hour", "kilometre per second",
					"centimetre per second", "mile per hour", "foot per second", "foot per minute",
					"inch per second", "knot", "speed of light"
			};
			mUnits = new String[] {
					"m/s", "km/h", "km/s", "cm/s", "mph", "ft/s", "ft/min", "in/s", "kn", "c"
			};
		}
		cansetting = false;
	}
	
}
