/*
 * Converts data sizes across eighteen bit and byte units by the same scheme as angles: a factor
 * table indexed by the from and to selections, a text expression passed to BaseLogic.Calculator,
 * and title and symbol arrays kept in matching order.
 */
package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class DataLogic extends BaseLogic {

	private double[] l = new double[] {
			Utils.data.b,
			Utils.data.B,
			Utils.data.kb,
			Utils.data.kB,
			Utils.data.Mb,
			Utils.data.MB,
			Utils.data.Gb,
			Utils.data.GB,
			Utils.data.Tb,
			Utils.data.TB,
			Utils.data.Pb,
			Utils.data.PB,
			Utils.data.Eb,
			Utils.data.EB,
			Utils.data.Zb,
			Utils.data.ZB,
			Utils.data.Yb,
			Utils.data.YB
	};
	public DataLogic(Context c, boolean MutiLauPlug) {
		super(c,MutiLauPlug);
		size = l.length;
		ID = 12;
		NAME = "Data";
	}
	@Override
	Object getfl() {
		// Returns the same ratio that the direction-false expression applies.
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
		this.ArrayItemId = R.array.data;
		// The built-in English titles and symbols are set only when MutiLauPlug is false;
		// ArrayItemId is set either way.
		if (!MutiLauPlug) {
			mTitles = new String[] {
					"bit","byte","kilobit","kilobyte","megabit","megabyte","gigabit",
					"gigabyte","terabit","terabyte","petabit","petabyte","exabit",
					"exabyte","zettabit","zettabyte","yottabit","yottabyte"
			};
			mUnits = new String[] {
					"b","B","kb","kB","Mb","MB","Gb",
					"GB","Tb","TB","Pb","PB","Eb",
					"EB","Zb","ZB","Yb","YB"
			};
		}
		cansetting = false;
	}
	
}
