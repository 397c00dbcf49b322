/*
 * An immutable width and height pair, with no checks on either value.
 */
package com.tencent.component.utils;

/**
 * Plain sizes.
 */
public class Sizes {

	public static class Size {
		public final int width;
		public final int height;

		public Size(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}
}
