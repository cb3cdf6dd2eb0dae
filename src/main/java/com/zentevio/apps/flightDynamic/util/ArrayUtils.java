/*
 * Returns a reversed copy of a String array and leaves the input untouched; null input gives null.
 */
package com.zentevio.apps.flightDynamic.util;

public class ArrayUtils {

	/*
	 * 把sour 里的元素的次序反过来，存入dest
	 * */
	public static String[] invertArray(String[] sour) {

		String[] dest = null;

		if (sour == null) {
			return dest;
		}

		int len = sour.length;
		dest = new String[len];

		for (int i = 0; i < len; i++) {
			dest[len - i - 1] = sour[i];
		}

		return dest;
	}
}
