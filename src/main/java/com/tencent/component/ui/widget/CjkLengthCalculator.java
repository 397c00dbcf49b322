package com.tencent.component.ui.widget;

/**
 * Calculates lengths counting each CJK character (see {@link #isCjkChar(char)})
 * as two and any other character as one.
 */
final class CjkLengthCalculator implements ExtendEditText.TextLengthCalculator {
	@Override
	public int weightedLength(CharSequence text, int start, int end) {
		final int from = Math.min(start, end);
		final int to = Math.max(start, end);

		int cjkCount = 0;
		// The loop stops at the end of the text, so any part of the range past the end counts 1
		// per position. For "a中b" over 0..3 the result is 3 + 1 = 4.
		for (int i = from; i < to && i < text.length(); i++) {
			if (isCjkChar(text.charAt(i))) {
				++cjkCount;
			}
		}

		final int lengthDiff = to - from;
		return lengthDiff + cjkCount;
	}

	@Override
	public int weightedOffset(CharSequence text, int start, int end) {
		final int from = Math.min(start, end);
		final int to = Math.max(start, end);

		int cjkCount = 0;
		final int length = text.length();
		// Returns how many characters from `from` fit within a weighted width of `to`. For "中中a"
		// with from 0, to 3 gives 1 and to 4 gives 2.
		for (int i = from; i < length; i++) {
			if (isCjkChar(text.charAt(i))) {
				++cjkCount;
			}
			if (i + cjkCount >= to) {
				return i - from;
			}
		}

		// If the text ends before the width reaches `to`, the result is 0, not the number of
		// characters scanned.
		return 0;
	}

	/**
	 * Answers whether the specified character belongs to one of the CJK
	 * related Unicode blocks.
	 * 
	 * Supported blocks:
	 * <ul>
	 * <li>CJK_UNIFIED_IDEOGRAPHS</li>
	 * <li>CJK_COMPATIBILITY_IDEOGRAPHS</li>
	 * <li>CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A</li>
	 * <li>GENERAL_PUNCTUATION</li>
	 * <li>CJK_SYMBOLS_AND_PUNCTUATION</li>
	 * <li>HALFWIDTH_AND_FULLWIDTH_FORMS</li>
	 * </ul>
	 * 
	 * @param c
	 *            the character to be checked.
	 * @return true if the character specified belongs to one of these blocks,
	 *         false otherwise.
	 */
	private boolean isCjkChar(char c) {
		// This works per UTF-16 char. A surrogate half matches none of these blocks, so a
		// supplementary character counts as two chars of weight 1.
		final Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
		return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| block == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}
}
