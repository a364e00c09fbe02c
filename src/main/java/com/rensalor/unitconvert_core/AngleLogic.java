/*
 * Converts angles between twelve units: a factor table indexed by the from and to selections feeds
 * Calculator, which builds a text expression and hands it to BaseLogic, while InitTitlesAndUnits
 * supplies titles and symbols in the same index order.
 */
package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class AngleLogic extends BaseLogic {

	/**
	 * Entry order must match mTitles and mUnits, since from and to index all three.
	 */
	private double[] l = new double[] {
			Utils.angle.angular_mil,
			Utils.angle.arcminute,
			Utils.angle.arcsecond,
			Utils.angle.degree,
			Utils.angle.grad,
			Utils.angle.minute_of_arc,
			Utils.angle.octant,
			Utils.angle.quadrant,
			Utils.angle.radian,
			Utils.angle.second_of_arc,
			Utils.angle.sextant,
			Utils.angle.sign
	};
	public AngleLogic(Context c, boolean MutiLauPlug) {
		super(c,MutiLauPlug);
		size = l.length;
		ID = 11;
		NAME = "Angle";
	}
	@Override
	Object getfl() {
		return (float) (l[to] / l[from]);
	}
	@Override
	public String Calculator(String in) {
		String expression;
		if (direction) {
			// With input "3", l[from]=2.0 and l[to]=4.0 this yields "3*2.0/4.0".
			expression = in + "*" + l[from] + "/" + l[to];
		} else {
			expression = in + "*" + l[to] + "/" + l[from];
		}
		return super.Calculator(expression);
	}
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.angle;
		if (!MutiLauPlug) {
			mTitles = new String[] { "angular mil", "arcminute",
					"arcsecond", "degree", "grad",
					"centesimal minute of arc", "octant",
					"quadrant", "radian", "centesimal second of arc",
					"sextant", "sign"};
			mUnits = new String[] { "碌", "'", "\"", "掳",
					"grad", "'", "octant", "quadrant", "rad", "\"",
					"sextant", "sign"};
		}
		cansetting = false;
	}
	
}
