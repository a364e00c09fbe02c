/*
 * Builds the power category: twelve sizes in watts go to RatioLogic, which converts by source size
 * over target size. For example, 1 kcal/h to watts is 4184/3600 = 1.162222222.
 */
package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class PowerLogic extends RatioLogic {

	/**
	 * Sizes in watts; keep the order in step with mTitles and mUnits.
	 */
	public PowerLogic(Context c, boolean MutiLauPlug) {
		// InitTitlesAndUnits has already run by the time this table is stored, so it cannot read
		// the sizes.
		super(c,MutiLauPlug,new double[] {
				Utils.power.watt,
				Utils.power.kilowatt,
				Utils.power.megawatt,
				Utils.power.milliwatt,
				Utils.power.horsepower,
				Utils.power.metric_horsepower,
				Utils.power.btu_per_hour,
				Utils.power.kilocalorie_per_hour,
				Utils.power.calorie_per_second,
				Utils.power.foot_pound_force_per_second,
				Utils.power.kilogram_force_metre_per_second,
				Utils.power.erg_per_second
		});
		// ID 4 matches case 4 of IOManager.createLogic and keys the language plug's tables.
		ID = 4;
		NAME = "Power";
	}
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.power;
		if (!MutiLauPlug) {
			mTitles = new String[] {
					"watt", "kilowatt", "megawatt", "milliwatt", "horsepower", "metric horsepower",
					"BTU per hour", "kilocalorie per hour", "calorie per second",
					"foot-pound force per second", "kilogram-force metre per second",
					"erg per second"
			};
			mUnits = new String[] {
					"W", "kW", "MW", "mW", "hp", "PS", "BTU/h", "kcal/h", "cal/s", "ft\u00B7lbf/s",
					"kgf\u00B7m/s", "erg/s"
			};
		}
		cansetting = false;
	}
	
}
