package com.rensalor.unitconvert_core;

import android.content.Context;

import com.rensalor.unitconvert_s_lite.R;

public class TemperatureLogic extends BaseLogic {

	/**
	 * Not a ratio: celsius = (value - zero) * scale, per unit. Both tables follow the order of
	 * mTitles and mUnits.
	 */
	private double[] scale = new double[] {
			Utils.temperature.celsius_scale,
			Utils.temperature.fahrenheit_scale,
			Utils.temperature.kelvin_scale,
			Utils.temperature.rankine_scale,
			Utils.temperature.reaumur_scale,
			Utils.temperature.delisle_scale,
			Utils.temperature.newton_scale,
			Utils.temperature.romer_scale
	};
	private double[] zero = new double[] {
			Utils.temperature.celsius_zero,
			Utils.temperature.fahrenheit_zero,
			Utils.temperature.kelvin_zero,
			Utils.temperature.rankine_zero,
			Utils.temperature.reaumur_zero,
			Utils.temperature.delisle_zero,
			Utils.temperature.newton_zero,
			Utils.temperature.romer_zero
	};
	public TemperatureLogic(Context c, boolean MutiLauPlug) {
		super(c,MutiLauPlug);
		size = scale.length;
		ID = 7;
		NAME = "Temperature";
	}
	@Override
	Object getfl() {
		// Only the slope; the zeros are left out.
		return (float) (scale[to] / scale[from]);
	}
	@Override
	public String Calculator(String in) {
		String expression;
		// Through Celsius: down with the source's zero and scale, up with the target's.
		if (direction) {
			expression = "((" + in + ")-" + zero[from] + ")*" + scale[from] + "/" + scale[to] + "+" + zero[to];
		} else {
			expression = "((" + in + ")-" + zero[to] + ")*" + scale[to] + "/" + scale[from] + "+" + zero[from];
		}
		return super.Calculator(expression);
	}
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.temperature;
		if (!MutiLauPlug) {
			mTitles = new String[] {
					"degree Celsius", "degree Fahrenheit", "kelvin", "degree Rankine",
					"degree R\u00E9aumur", "degree Delisle", "degree Newton", "degree R\u00F8mer"
			};
			mUnits = new String[] {
					"\u00B0C", "\u00B0F", "K", "\u00B0R", "\u00B0R\u00E9", "\u00B0De", "\u00B0N",
					"\u00B0R\u00F8"
			};
		}
		cansetting = false;
	}
	
}
