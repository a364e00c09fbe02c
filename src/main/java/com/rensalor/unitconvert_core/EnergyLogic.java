/*
 * Builds the energy category from twelve sizes in joules, converted by RatioLogic as value times
 * source size over target size. For example, 1 kWh to kcal is 3.6E6/4184, shown as 860.4206501.
 */
package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class EnergyLogic extends RatioLogic {

	/**
	 * Sizes in joules; the order matches mTitles and mUnits.
	 */
	public EnergyLogic(Context c, boolean MutiLauPlug) {
		// InitTitlesAndUnits has already run in BaseLogic's constructor by the time RatioLogic
		// stores this table.
		super(c,MutiLauPlug,new double[] {
				Utils.energy.joule,
				Utils.energy.kilojoule,
				Utils.energy.megajoule,
				Utils.energy.calorie,
				Utils.energy.kilocalorie,
				Utils.energy.watt_hour,
				Utils.energy.kilowatt_hour,
				Utils.energy.electronvolt,
				Utils.energy.btu,
				Utils.energy.foot_pound_force,
				Utils.energy.erg,
				Utils.energy.kilogram_force_metre
		});
		// ID 1 is the id IOManager.createLogic maps to this class, and the key for the language
		// plug's titles and units.
		ID = 1;
		NAME = "Energy";
	}
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.energy;
		if (!MutiLauPlug) {
			mTitles = new String[] {
					"joule", "kilojoule", "megajoule", "calorie", "kilocalorie", "watt hour",
					"kilowatt hour", "electronvolt", "British thermal unit", "foot-pound force",
					"erg", "kilogram-force metre"
			};
			mUnits = new String[] {
					"J", "kJ", "MJ", "cal", "kcal", "Wh", "kWh", "eV", "BTU", "ft\u00B7lbf", "erg",
					"kgf\u00B7m"
			};
		}
		cansetting = false;
	}
	
}
