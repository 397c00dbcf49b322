package com.tencent.component.utils;

/**
 * Argument checks that throw at the caller's mistake.
 */
public class Preconditions {

	public static void checkArgument(boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException();
		}
	}
}
