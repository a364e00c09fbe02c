package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class TimeLogic extends BaseLogic {

	/**
	 * Sizes in seconds; from and to index this table, mTitles and mUnits alike.
	 */
	private double[] l = new double[] {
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
	};
	public TimeLogic(Context c, boolean MutiLauPlug) {
		super(c,MutiLauPlug);
		size = l.length;
		ID = 8;
		NAME = "Time";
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
