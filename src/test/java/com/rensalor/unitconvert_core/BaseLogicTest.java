/*
 * Checks BaseLogic.Calculator on a LengthLogic and a TemperatureLogic built without a Context:
 * expressions come back as formatted strings, malformed ones as null, and setting from, to and
 * direction turns the value into a conversion.
 */
package com.rensalor.unitconvert_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The evaluator and the number format that every conversion goes through. */
public class BaseLogicTest {
	private final BaseLogic logic = new LengthLogic(null, false);

	@Test
	public void evaluatesPrecedenceParenthesesAndKeypadSigns() {
		assertEquals("14", logic.Calculator("2+3\u00D74"));
		assertEquals("20", logic.Calculator("(2+3)*4"));
		assertEquals("3.5", logic.Calculator("7\u00F72"));
		assertEquals("-3", logic.Calculator("2\u22125"));
		assertEquals("6", logic.Calculator("-3*-2"));
		// Expects 0.3, so the output is not the raw double sum 0.30000000000000004.
		assertEquals("0.3", logic.Calculator("0.1+0.2"));
	}

	@Test
	public void readsAndWritesExponents() {
		assertEquals("9.67E18", logic.Calculator("1.0E-6*9.67E24"));
		assertEquals("1.5E-7", logic.Calculator("1.5E-7"));
		assertEquals("123456789", logic.Calculator("123456789"));
	}

	@Test
	public void malformedEntriesHaveNoValue() {
		for (String bad : new String[] { "", "2+", "(2+3", "2)", "1\u00F70", "0/0", "1..2", "E5", "()" })
			assertNull(bad, logic.Calculator(bad));
	}

	@Test
	public void logicsAppendTheirFactorsToWholeEntries() {
		logic.from = 1; // km
		logic.to = 0; // m
		assertEquals("5000", logic.Calculator("(2+3)"));
		// With direction false the same pair runs backwards, metres to kilometres: 5 m gives 0.005
		// km.
		logic.direction = false;
		assertEquals("0.005", logic.Calculator("(2+3)"));
	}

	@Test
	public void temperatureConvertsThroughOffsets() {
		BaseLogic t = new TemperatureLogic(null, false);
		t.from = 0; // Celsius
		t.to = 1; // Fahrenheit
		assertEquals("212", t.Calculator("100"));
		assertEquals("-40", t.Calculator("-40"));
		t.from = 3; // Rankine
		t.to = 0;
		assertEquals("0", t.Calculator("491.67"));
		// Only from changes, so to stays 0; 0 on the Delisle scale is water's boiling point, 100
		// °C.
		t.from = 5; // Delisle runs backwards
		assertEquals("100", t.Calculator("0"));
	}
}
