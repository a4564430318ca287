/*
 * Rounds doubles to a step size and parses ints, returning a fallback instead of throwing.
 */
package fm.qingting.common.util;

public class Numbers {

	public static double roundDouble(double price, double precision) {
		// For example, 2.346 with step 0.01 becomes 235 * 0.01, roughly 2.35.
		return Math.round(price / precision) * precision;
	}

	public static double roundPrice(double price) {
		return roundDouble(price, 0.01);
	}
	
	public static int parseIntNoFail(String text) {
		return parseIntNoFail(text, 0);
	}
	
	public static int parseIntNoFail(String text, int defaultValue) {
		try {
			return Integer.parseInt(text);
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
