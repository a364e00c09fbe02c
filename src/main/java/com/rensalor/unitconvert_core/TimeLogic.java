/*
 * Builds the time category from twelve sizes in seconds for RatioLogic. For example, 1 year to
 * days is 31556952/86400 = 365.2425, and a month is a twelfth of that year.
 */
package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class TimeLogic extends RatioLogic {

	/**
	 * Sizes in seconds; from and to index this table, mTitles and mUnits alike.
	 */
	public TimeLogic(Context c, boolean MutiLauPlug) {
		super(c,MutiLauPlug,new double[] {
				Utils.time.second,
				Utils.time.millisecond,
				Utils.time.microsecond,
				Utils.time.nanosecond,
				Utils.time.minute,
				Utils.time.hour,
				Utils.time.day,
				Utils.time.week,
				Utils.time.month,
				Utils.time.year,
				Utils.time.decade,
				Utils.time.century
		});
		// Matches case 8 in IOManager.createLogic.
		ID = 8;
		NAME = "Time";
	}
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.time;
		if (!MutiLauPlug) {
			mTitles = new String[] {
					"second", "millisecond", "microsecond", "nanosecond", "minute", "hour", "day",
					"week", "month", "year", "decade", "century"
			};
			mUnits = new String[] {
					"s", "ms", "\u00B5s", "ns", "min", "h", "d", "wk", "mo", "yr", "decade",
					"century"
			};
		}
		cansetting = false;
	}
	
}
