/*
 * Builds the pressure category from seventeen sizes in pascals, converted by RatioLogic as value
 * times source size over target size. For example, 1 atm to kPa is 101325/1000 = 101.325, and 1
 * bar is about 14.50 psi.
 */
package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class PressureLogic extends RatioLogic {

	/**
	 * MutiLanguagePlug marks up indices 9 to 11 and 15 to 16, so those units must not move.
	 */
	public PressureLogic(Context c, boolean MutiLauPlug) {
		// from and to index this order, so moving a size also requires moving its English title
		// and symbol below to keep them in step.
		super(c,MutiLauPlug,new double[] {
				Utils.pressure.pascal,
				Utils.pressure.kilopascal,
				Utils.pressure.megapascal,
				Utils.pressure.hectopascal,
				Utils.pressure.bar,
				Utils.pressure.millibar,
				Utils.pressure.atmosphere,
				Utils.pressure.millimetre_of_mercury,
				Utils.pressure.inch_of_mercury,
				Utils.pressure.millimetre_of_water,
				Utils.pressure.centimetre_of_water,
				Utils.pressure.inch_of_water,
				Utils.pressure.torr,
				Utils.pressure.psi,
				Utils.pressure.psf,
				Utils.pressure.kilogram_force_per_square_centimetre,
				Utils.pressure.kilogram_force_per_square_metre
		});
		// Category id used by case 5 of IOManager.createLogic and by the language plug lookup in
		// setLogic.
		ID = 5;
		NAME = "Pressure";
	}
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.pressure;
		if (!MutiLauPlug) {
			mTitles = new String[] {
					"pascal", "kilopascal", "megapascal", "hectopascal", "bar", "millibar",
					"standard atmosphere", "millimetre of mercury", "inch of mercury",
					"millimetre of water", "centimetre of water", "inch of water", "torr",
					"pound-force per square inch", "pound-force per square foot",
					"kilogram-force per square centimetre", "kilogram-force per square metre"
			};
			// Symbols pair by index with the sizes above, ending with kg/cm² at index 15 and kg/m²
			// at index 16.
			mUnits = new String[] {
					"Pa", "kPa", "MPa", "hPa", "bar", "mbar", "atm", "mmHg", "inHg", "mmH2O",
					"cmH2O", "inH2O", "Torr", "psi", "psf", "kg/cm\u00B2", "kg/m\u00B2"
			};
		}
		cansetting = false;
	}
	
}
