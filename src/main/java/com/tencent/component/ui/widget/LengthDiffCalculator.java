package com.tencent.component.ui.widget;

/**
 * Calculates lengths by naive 1:1 character mapping. The calculator returns
 * the absolute value of {@code end - start} for both methods.
 */
final class LengthDiffCalculator implements ExtendEditText.TextLengthCalculator {
	@Override
	public int weightedLength(CharSequence text, int start, int end) {
		// The text is ignored. start 5, end 2 gives 3, the same as start 2, end 5.
		int length = end - start;
		return (length < 0) ? -length : length;
	}

	@Override
	public int weightedOffset(CharSequence text, int start, int end) {
		int length = end - start;
		return (length < 0) ? -length : length;
	}
}
