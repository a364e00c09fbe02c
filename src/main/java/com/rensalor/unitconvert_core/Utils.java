/*
 * Holds the conversion constants as nested classes, one per category, which the logic classes pass
 * on in table order. Several entries are derived from others, such as squares and cubes of length
 * units or multiples of a gallon or pound, so changing one value also moves the values built on
 * it. The money values only seed MoneyLogic's table, which a successful sync replaces.
 */
package com.rensalor.unitconvert_core;

/**
 * Unit sizes, each category in a single base unit, so that a value converts as
 * value * size[from] / size[to]. Temperature is the exception, see {@link temperature}.
 */
public class Utils {

	/** Base unit: square metre. */
	public static class area {
		/**
		 * Each base unit is exactly 1, so converting into it multiplies by the source size alone.
		 */
		public static final double square_metre = 1;
		public static final double square_centimetre = 1.0E-4;
		public static final double square_kilometre = 1.0E6;
		public static final double hectare = 1.0E4;
		/**
		 * 43560 square feet: 43560 × 0.09290304 = 4046.8564224.
		 */
		public static final double acre = 4046.8564224;
		/**
		 * 0.3048 squared, the foot in length below.
		 */
		public static final double square_foot = 0.09290304;
		/**
		 * 0.0254 squared.
		 */
		public static final double square_inch = 6.4516E-4;
		/**
		 * 0.9144 squared.
		 */
		public static final double square_yard = 0.83612736;
		/**
		 * 1609.344 squared.
		 */
		public static final double square_mile = 2589988.110336;
		public static final double square_millimetre = 1.0E-6;
		/**
		 * 100 m², so a hectare is 100 ares.
		 */
		public static final double are = 100;
	}

	/** Base unit: joule. */
	public static class energy {
		public static final double joule = 1;
		public static final double kilojoule = 1000;
		public static final double megajoule = 1.0E6;
		// Thermochemical calorie.
		public static final double calorie = 4.184;
		/**
		 * 1000 of the calories above.
		 */
		public static final double kilocalorie = 4184;
		/**
		 * One watt for 3600 seconds; kilowatt_hour is 1000 of these.
		 */
		public static final double watt_hour = 3600;
		public static final double kilowatt_hour = 3.6E6;
		public static final double electronvolt = 1.602176634E-19;
		// International Table BTU.
		public static final double btu = 1055.05585262;
		/**
		 * 0.3048 m times a pound-force of 4.4482216152605 N.
		 */
		public static final double foot_pound_force = 1.3558179483314004;
		public static final double erg = 1.0E-7;
		/**
		 * Standard gravity, 9.80665 N, acting over one metre.
		 */
		public static final double kilogram_force_metre = 9.80665;
	}

	/** Base unit: metre. */
	public static class length {
		public static final double metre = 1;
		public static final double kilometre = 1000;
		public static final double decimetre = 0.1;
		public static final double centimetre = 0.01;
		public static final double millimetre = 0.001;
		public static final double micrometre = 1.0E-6;
		public static final double nanometre = 1.0E-9;
		/**
		 * 2.54 cm; foot is 12 inches and yard is 3 feet.
		 */
		public static final double inch = 0.0254;
		public static final double foot = 0.3048;
		public static final double yard = 0.9144;
		/**
		 * 5280 feet of 0.3048 m.
		 */
		public static final double mile = 1609.344;
		public static final double nautical_mile = 1852;
		/**
		 * At least 1e10, so format shows 1 au in metres as 1.495978707E11.
		 */
		public static final double astronomical_unit = 149597870700.0;
		// Julian year of 365.25 days at the speed of light.
		public static final double light_year = 9460730472580800.0;
	}

	/** Shipped rates: the value of one unit of each currency in US dollars. */
	public static class money {
		/**
		 * Reference currency; the rate service is asked with base USD, and a full sync also
		 * rewrites this entry from its answer.
		 */
		public static final double USD = 1;
		public static final double EUR = 1.09;
		public static final double GBP = 1.28;
		/**
		 * Dollars per yen, not yen per dollar: 100 USD to JPY is 100*1/0.0066, shown as
		 * 15151.51515.
		 */
		public static final double JPY = 0.0066;
		public static final double CNY = 0.138;
		public static final double CAD = 0.73;
		public static final double AUD = 0.66;
		public static final double CHF = 1.12;
		public static final double HKD = 0.128;
		public static final double INR = 0.012;
		public static final double KRW = 0.00073;
		public static final double RUB = 0.011;
	}

	/** Base unit: watt. */
	public static class power {
		public static final double watt = 1;
		public static final double kilowatt = 1000;
		public static final double megawatt = 1.0E6;
		public static final double milliwatt = 0.001;
		// Mechanical horsepower, 550 ft*lbf/s.
		public static final double horsepower = 745.69987158227022;
		// Metric horsepower, 75 kgf*m/s.
		public static final double metric_horsepower = 735.49875;
		/**
		 * One BTU per 3600 seconds, about 0.2931 W.
		 */
		public static final double btu_per_hour = energy.btu / 3600;
		public static final double kilocalorie_per_hour = energy.kilocalorie / 3600;
		/**
		 * A calorie each second is energy.calorie watts; the same holds for foot-pound force per
		 * second.
		 */
		public static final double calorie_per_second = energy.calorie;
		public static final double foot_pound_force_per_second = energy.foot_pound_force;
		/**
		 * Same value as energy.kilogram_force_metre, written out as a number.
		 */
		public static final double kilogram_force_metre_per_second = 9.80665;
		public static final double erg_per_second = 1.0E-7;
	}

	/** Base unit: pascal. */
	public static class pressure {
		public static final double pascal = 1;
		public static final double kilopascal = 1000;
		public static final double megapascal = 1.0E6;
		/**
		 * Hectopascal and millibar are both 100 Pa, so converting between them returns the input.
		 */
		public static final double hectopascal = 100;
		public static final double bar = 1.0E5;
		public static final double millibar = 100;
		public static final double atmosphere = 101325;
		public static final double millimetre_of_mercury = 133.322387415;
		/**
		 * 25.4 mmHg, which is 3386.388640341 Pa.
		 */
		public static final double inch_of_mercury = 25.4 * millimetre_of_mercury;
		// Conventional water column, 1000 kg/m3 under standard gravity.
		public static final double millimetre_of_water = 9.80665;
		/**
		 * Ten times millimetre_of_water.
		 */
		public static final double centimetre_of_water = 98.0665;
		/**
		 * 25.4 × 9.80665.
		 */
		public static final double inch_of_water = 249.08891;
		/**
		 * 101325/760 is about 133.3223684 Pa, slightly different from mmHg above, so 1 mmHg
		 * converts to 1.000000142 Torr.
		 */
		public static final double torr = 101325.0 / 760;
		/**
		 * Pound mass times standard gravity over a square inch, about 6894.757 Pa.
		 */
		public static final double psi = 0.45359237 * 9.80665 / (0.0254 * 0.0254);
		/**
		 * A square foot is 144 square inches.
		 */
		public static final double psf = psi / 144;
		/**
		 * 9.80665 N over 1E-4 m².
		 */
		public static final double kilogram_force_per_square_centimetre = 98066.5;
		public static final double kilogram_force_per_square_metre = 9.80665;
	}

	/** Base unit: metre per second. */
	public static class speed {
		public static final double metre_per_second = 1;
		/**
		 * 1000 m per 3600 s.
		 */
		public static final double kilometre_per_hour = 1 / 3.6;
		public static final double kilometre_per_second = 1000;
		public static final double centimetre_per_second = 0.01;
		/**
		 * 1609.344/3600, exactly 0.44704.
		 */
		public static final double mile_per_hour = 0.44704;
		public static final double foot_per_second = 0.3048;
		/**
		 * 0.3048/60.
		 */
		public static final double foot_per_minute = 0.00508;
		public static final double inch_per_second = 0.0254;
		/**
		 * 3600.0 makes the division floating point; 1852/3600 in int arithmetic would be 0.
		 */
		public static final double knot = 1852 / 3600.0;
		public static final double speed_of_light = 299792458;
	}

	/**
	 * Not a ratio: celsius = (value - zero) * scale, where zero is the unit's reading at 0 degrees
	 * Celsius, so a reading at the freezing point converts to exactly 0.
	 */
	public static class temperature {
		/**
		 * Scale 1 and zero 0 make Celsius the unit every conversion passes through unchanged.
		 */
		public static final double celsius_scale = 1;
		public static final double celsius_zero = 0;
		/**
		 * The 5.0 forces double division, since 5/9 would be 0. For example, 212 °F gives
		 * (212-32)*5/9 = 100 °C.
		 */
		public static final double fahrenheit_scale = 5.0 / 9;
		public static final double fahrenheit_zero = 32;
		public static final double kelvin_scale = 1;
		/**
		 * 0 K gives (0-273.15)*1 = -273.15 °C.
		 */
		public static final double kelvin_zero = 273.15;
		public static final double rankine_scale = 5.0 / 9;
		/**
		 * 273.15 × 9/5, so 0 °R is also -273.15 °C.
		 */
		public static final double rankine_zero = 491.67;
		/**
		 * 80 °Ré gives 80*1.25 = 100 °C.
		 */
		public static final double reaumur_scale = 1.25;
		public static final double reaumur_zero = 0;
		// Delisle runs backwards: 0 at boiling point, 150 at freezing point.
		public static final double delisle_scale = -2.0 / 3;
		/**
		 * 0 °De gives (0-150)*(-2/3) = 100 °C.
		 */
		public static final double delisle_zero = 150;
		/**
		 * 33 °N gives 33*100/33 = 100 °C.
		 */
		public static final double newton_scale = 100.0 / 33;
		public static final double newton_zero = 0;
		/**
		 * 60 °Rø gives (60-7.5)*40/21 = 100 °C.
		 */
		public static final double romer_scale = 40.0 / 21;
		public static final double romer_zero = 7.5;
	}

	/** Base unit: second. Month and year are Gregorian averages. */
	public static class time {
		public static final double second = 1;
		public static final double millisecond = 0.001;
		public static final double microsecond = 1.0E-6;
		public static final double nanosecond = 1.0E-9;
		public static final double minute = 60;
		public static final double hour = 3600;
		public static final double day = 86400;
		/**
		 * 7 days.
		 */
		public static final double week = 604800;
		/**
		 * 365.2425 × 86400 = 31556952 s; declared before month because Java rejects a forward
		 * reference in a static initializer.
		 */
		public static final double year = 365.2425 * day;
		/**
		 * 2629746 s.
		 */
		public static final double month = year / 12;
		public static final double decade = 10 * year;
		public static final double century = 100 * year;
	}

	/** Base unit: cubic metre. */
	public static class volume {
		public static final double cubic_metre = 1;
		/**
		 * One cubic decimetre; millilitre below equals cubic_centimetre.
		 */
		public static final double litre = 0.001;
		public static final double cubic_centimetre = 1.0E-6;
		/**
		 * 0.3048 cubed.
		 */
		public static final double cubic_foot = 0.028316846592;
		/**
		 * 0.0254 cubed.
		 */
		public static final double cubic_inch = 1.6387064E-5;
		/**
		 * 0.9144 cubed.
		 */
		public static final double cubic_yard = 0.764554857984;
		public static final double millilitre = 1.0E-6;
		/**
		 * 231 cubic inches: 231 × 1.6387064E-5.
		 */
		public static final double us_gallon = 3.785411784E-3;
		public static final double uk_gallon = 4.54609E-3;
		public static final double us_quart = us_gallon / 4;
		public static final double us_pint = us_gallon / 8;
		public static final double us_cup = us_gallon / 16;
		/**
		 * About 29.5735 mL.
		 */
		public static final double us_fluid_ounce = us_gallon / 128;
		public static final double uk_pint = uk_gallon / 8;
		/**
		 * 28.4130625 mL.
		 */
		public static final double uk_fluid_ounce = uk_gallon / 160;
		// Oil barrel, 42 US gallons.
		public static final double barrel = 42 * us_gallon;
	}

	/** Base unit: kilogram. */
	public static class weight {
		public static final double kilogram = 1;
		public static final double gram = 0.001;
		public static final double milligram = 1.0E-6;
		public static final double microgram = 1.0E-9;
		public static final double tonne = 1000;
		public static final double pound = 0.45359237;
		/**
		 * 28.349523125 g.
		 */
		public static final double ounce = pound / 16;
		public static final double stone = 14 * pound;
		public static final double short_ton = 2000 * pound;
		/**
		 * 1016.0469088 kg.
		 */
		public static final double long_ton = 2240 * pound;
		public static final double carat = 2.0E-4;
		public static final double grain = 6.479891E-5;
		/**
		 * 31.1034768 g.
		 */
		public static final double troy_ounce = 480 * grain;
	}

	/** Base unit: degree. */
	public static class angle {
		// NATO mil, 1/6400 of a turn.
		public static final double angular_mil = 360.0 / 6400;
		public static final double arcminute = 1.0 / 60;
		public static final double arcsecond = 1.0 / 3600;
		public static final double degree = 1;
		/**
		 * 0.9 degree, so 400 grads make a full turn.
		 */
		public static final double grad = 0.9;
		// Centesimal minute and second: 1/100 and 1/10000 of a grad.
		public static final double minute_of_arc = grad / 100;
		/**
		 * 0.00009 degree.
		 */
		public static final double second_of_arc = grad / 10000;
		public static final double octant = 45;
		public static final double quadrant = 90;
		/**
		 * About 57.29577951 degrees.
		 */
		public static final double radian = 180 / Math.PI;
		public static final double sextant = 60;
		public static final double sign = 30;
	}

	/** Base unit: bit. Prefixes are binary, each step a factor of 1024. */
	public static class data {
		public static final double b = 1;
		/**
		 * 8 times b. The entries below are powers of two times 1 or 8, held exactly in a double,
		 * so ratios between them are exact: 1 GB is 8192 Mb.
		 */
		public static final double B = 8;
		public static final double kb = 1024 * b;
		public static final double kB = 1024 * B;
		public static final double Mb = 1024 * kb;
		public static final double MB = 1024 * kB;
		public static final double Gb = 1024 * Mb;
		public static final double GB = 1024 * MB;
		public static final double Tb = 1024 * Gb;
		public static final double TB = 1024 * GB;
		public static final double Pb = 1024 * Tb;
		public static final double PB = 1024 * TB;
		public static final double Eb = 1024 * Pb;
		public static final double EB = 1024 * PB;
		public static final double Zb = 1024 * Eb;
		public static final double ZB = 1024 * EB;
		public static final double Yb = 1024 * Zb;
		/**
		 * 8 × 1024^8, about 9.671E24.
		 */
		public static final double YB = 1024 * ZB;
	}
}
