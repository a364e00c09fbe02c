/*
 * Defines the volume category as a ratio conversion: the constructor hands RatioLogic one factor
 * per unit and sets ID and NAME, and InitTitlesAndUnits adds the resource array and, only when
 * MutiLauPlug is false, English titles and symbols. Index i of the factors, mTitles and mUnits
 * must all name the same unit.
 */
package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class VolumeLogic extends RatioLogic {

	/**
	 * Indices 0 and 2 to 5 are marked up by MutiLanguagePlug; do not reorder them.
	 */
	public VolumeLogic(Context c, boolean MutiLauPlug) {
		super(c,MutiLauPlug,new double[] {
				Utils.volume.cubic_metre,
				Utils.volume.litre,
				Utils.volume.cubic_centimetre,
				Utils.volume.cubic_foot,
				Utils.volume.cubic_inch,
				Utils.volume.cubic_yard,
				Utils.volume.millilitre,
				Utils.volume.us_gallon,
				Utils.volume.uk_gallon,
				Utils.volume.us_quart,
				Utils.volume.us_pint,
				Utils.volume.us_cup,
				Utils.volume.us_fluid_ounce,
				Utils.volume.uk_pint,
				Utils.volume.uk_fluid_ounce,
				Utils.volume.barrel
		});
		// Tests pick a category by this ID, tapping grid position n and waiting for getID() to
		// equal n.
		ID = 9;
		NAME = "Volume";
	}
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.volume;
		if (!MutiLauPlug) {
			mTitles = new String[] {
					"cubic metre", "litre", "cubic centimetre", "cubic foot", "cubic inch",
					"cubic yard", "millilitre", "US gallon", "UK gallon", "US quart", "US pint",
					"US cup", "US fluid ounce", "UK pint", "UK fluid ounce", "oil barrel"
			};
			mUnits = new String[] {
					"m\u00B3", "L", "cm\u00B3", "ft\u00B3", "in\u00B3", "yd\u00B3", "mL",
					"gal (US)", "gal (UK)", "qt (US)", "pt (US)", "cup (US)", "fl oz (US)",
					"pt (UK)", "fl oz (UK)", "bbl"
			};
		}
		cansetting = false;
	}
	
}
