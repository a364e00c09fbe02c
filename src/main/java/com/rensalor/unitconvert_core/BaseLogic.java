package com.rensalor.unitconvert_core;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * One unit category. from and to index the unit tables, mTitles and mUnits; Calculator evaluates
 * the expression it is given and returns the display text, or null when the expression is
 * malformed or has no finite value.
 */
public abstract class BaseLogic {
	protected Context mContext;
	protected int size;
	protected int ID;
	protected String NAME;
	public int from;
	public int to;
	public boolean direction = true;
	public String[] mTitles;
	public String[] mUnits;
	protected int ArrayItemId;
	protected boolean cansetting;
	protected boolean MutiLauPlug;

	private String exp;
	private int pos;

	public BaseLogic(Context c, boolean MutiLauPlug) {
		mContext = c;
		this.MutiLauPlug = MutiLauPlug;
		InitTitlesAndUnits();
	}

	abstract Object getfl();

	protected abstract void InitTitlesAndUnits();

	/** Subclasses append their factors to in; the base evaluates it as it is. */
	public String Calculator(String in) {
		return evaluate(in);
	}

	/** The value of an expression as display text, or null, whatever logic this is. */
	String evaluate(String in) {
		exp = in.replace('\u2212', '-').replace('\u00D7', '*').replace('\u00F7', '/').replace(" ", "");
		pos = 0;
		try {
			double v = sum();
			if (pos != exp.length() || Double.isNaN(v) || Double.isInfinite(v))
				return null;
			return format(v);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Ten significant digits; scientific notation, as the parser reads it, outside 1e-6 to 1e10. */
	static String format(double v) {
		if (v == 0)
			return "0";
		BigDecimal b = new BigDecimal(v).round(new MathContext(10)).stripTrailingZeros();
		double a = Math.abs(v);
		if (a >= 1e10 || a < 1e-6)
			return b.toString().replace("E+", "E");
		return b.toPlainString();
	}

	private double sum() {
		double v = product();
		while (pos < exp.length() && (exp.charAt(pos) == '+' || exp.charAt(pos) == '-')) {
			if (exp.charAt(pos++) == '+')
				v += product();
			else
				v -= product();
		}
		return v;
	}

	private double product() {
		double v = factor();
		while (pos < exp.length() && (exp.charAt(pos) == '*' || exp.charAt(pos) == '/')) {
			if (exp.charAt(pos++) == '*')
				v *= factor();
			else
				v /= factor();
		}
		return v;
	}

	private double factor() {
		if (pos >= exp.length())
			throw new NumberFormatException("missing operand");
		char c = exp.charAt(pos);
		if (c == '-' || c == '+') {
			pos++;
			return c == '-' ? -factor() : factor();
		}
		if (c == '(') {
			pos++;
			double v = sum();
			if (pos >= exp.length() || exp.charAt(pos) != ')')
				throw new NumberFormatException("unclosed parenthesis");
			pos++;
			return v;
		}
		int start = pos;
		while (pos < exp.length() && (Character.isDigit(exp.charAt(pos)) || exp.charAt(pos) == '.'))
			pos++;
		if (pos < exp.length() && exp.charAt(pos) == 'E') {
			pos++;
			if (pos < exp.length() && exp.charAt(pos) == '-')
				pos++;
			while (pos < exp.length() && Character.isDigit(exp.charAt(pos)))
				pos++;
		}
		return Double.parseDouble(exp.substring(start, pos));
	}

	public int size() {
		return size;
	}

	public String getTitle(int i) {
		return mTitles[i];
	}

	public String getUnits(int i) {
		return mUnits[i];
	}

	public int getID() {
		return ID;
	}

	public String getNAME() {
		return NAME;
	}
}
