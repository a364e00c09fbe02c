/*
 * Supplies resource string arrays to the core IOManager by logic id. Ids 0 to 12 select area,
 * energy, length, money, power, pressure, speed, temperature, time, volume, weight, angle and
 * data, and any other id yields null. getLanguageTitles returns a logic's title array and
 * getLanguageUnits its unit-symbol array. Some unit entries are overwritten with tagged text of
 * the form that MyDisplay.setSUBorSUP turns into superscript or subscript spans.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;

import com.rensalor.unitconvert_core.IOManager;

public class MutiLanguagePlug implements IOManager.IOManagermLogicMutiLanguagePlug {
	/**
	 * Reloaded on every getName call, so it holds only the most recently loaded gallery array.
	 */
	private String[] name = null;
	private Context mContext;
	public MutiLanguagePlug(Context context){
		mContext = context;
	}
	@Override
	public String[] getLanguageTitles(int id) {
		String[] t = null;
		switch (id) {
		case 0:
			t = mContext.getResources().getStringArray(R.array.area);
			break;
		case 1:
			t = mContext.getResources().getStringArray(R.array.energy);
			break;
		case 2:
			t = mContext.getResources().getStringArray(R.array.length);
			break;
		case 3:
			t = mContext.getResources().getStringArray(R.array.money);
			break;
		case 4:
			t = mContext.getResources().getStringArray(R.array.power);
			break;
		case 5:
			t = mContext.getResources().getStringArray(R.array.pressure);
			break;
		case 6:
			t = mContext.getResources().getStringArray(R.array.speed);
			break;
		case 7:
			t = mContext.getResources().getStringArray(R.array.temperature);
			break;
		case 8:
			t = mContext.getResources().getStringArray(R.array.time);
			break;
		case 9:
			t = mContext.getResources().getStringArray(R.array.volume);
			break;
		case 10:
			t = mContext.getResources().getStringArray(R.array.weight);
			break;
		case 11:
			t = mContext.getResources().getStringArray(R.array.angle);
			break;
		case 12:
			t = mContext.getResources().getStringArray(R.array.data);
			break;
		default:
			break;
		}
		return t;
	}

	@Override
	public String[] getLanguageUnits(int id) {
		String[] t = null;
		switch (id) {
		case 0:
			t = mContext.getResources().getStringArray(R.array.area1);
			// The indices are fixed whatever the locale, so area1 must have at least 3 entries or
			// these writes throw ArrayIndexOutOfBoundsException.
			t[0] = "m<sup>2</sup>";
			t[1] = "cm<sup>2</sup>";
			t[2] = "km<sup>2</sup>";
			break;
		case 1:
			t = mContext.getResources().getStringArray(R.array.energy1);
			break;
		case 2:
			t = mContext.getResources().getStringArray(R.array.length1);
			break;
		case 3:
			t = mContext.getResources().getStringArray(R.array.money1);
			break;
		case 4:
			t = mContext.getResources().getStringArray(R.array.power1);
			break;
		case 5:
			t = mContext.getResources().getStringArray(R.array.pressure1);
			// pressure1 needs at least 17 entries, and indices 12 to 14 keep their resource text.
			// Uppercase <SUB> is the tag MyDisplay tests for subscripts; lowercase <sup> marks
			// superscripts.
			t[9] = "mmH<SUB>2</SUB>O";
			t[10] = "cmH<SUB>2</SUB>O";
			t[11] = "inH<SUB>2</SUB>O";
			t[15] = "kg/cm<sup>2</sup>";
			t[16] = "kg/m<sup>2</sup>";
			break;
		case 6:
			t = mContext.getResources().getStringArray(R.array.speed1);
			break;
		case 7:
			t = mContext.getResources().getStringArray(R.array.temperature1);
			break;
		case 8:
			t = mContext.getResources().getStringArray(R.array.time1);
			break;
		case 9:
			t = mContext.getResources().getStringArray(R.array.volume1);
			// Index 1 keeps its resource text; only indices 0 and 2 to 5 are replaced with cubed
			// symbols.
			t[0] = "m<sup>3</sup>";
			t[2] = "cm<sup>3</sup>";
			t[3] = "ft<sup>3</sup>";
			t[4] = "in<sup>3</sup>";
			t[5] = "yd<sup>3</sup>";
			break;
		case 10:
			t = mContext.getResources().getStringArray(R.array.weight1);
			break;
		case 11:
			t = mContext.getResources().getStringArray(R.array.angle1);
			break;
		case 12:
			t = mContext.getResources().getStringArray(R.array.data1);
			break;
		default:
			break;
		}
		return t;
	}

	@Override
	public String getName(int pos) {
		name = mContext.getResources().getStringArray(R.array.gallery);
		// A pos at or beyond the array length yields null instead of throwing.
		return (name != null && pos < name.length) ? name[pos] : null;
	}

}
