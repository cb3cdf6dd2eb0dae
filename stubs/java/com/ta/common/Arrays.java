// Stand-in for ThinkAndroid's com.ta.common.Arrays (a copy of java.util.Arrays): the app calls asList.
package com.ta.common;

import java.util.List;

public class Arrays {

	@SafeVarargs
	public static <T> List<T> asList(T... array) {
		return java.util.Arrays.asList(array);
	}
}
