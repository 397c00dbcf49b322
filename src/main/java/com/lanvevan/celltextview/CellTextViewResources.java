/*
 * Gathers the attribute array, its index constants and the layout, id and style ids in one place,
 * so other classes such as the copy dialog reach them through these nested classes.
 */
package com.lanvevan.celltextview;

public final class CellTextViewResources {

	
	public static final class Styleable {
		
		public static final int[] CellTextView = new int[] {
			android.R.attr.textSize, android.R.attr.textColor, android.R.attr.maxWidth, 
			android.R.attr.text, android.R.attr.maxLines, android.R.attr.singleLine,
			android.R.attr.lineSpacingExtra, R.attr.canBreakInWord
		};

		/**
		 * Each index is the position of its attribute in the CellTextView array above, so
		 * reordering or inserting entries there means renumbering these constants.
		 */
		public static final int CellTextView_android_textSize = 0;
		public static final int CellTextView_android_textColor = 1;
		
		public static final int CellTextView_android_maxWidth = 2;
		
		public static final int CellTextView_android_text = 3;
		
		public static final int CellTextView_android_maxLines = 4;
		
		public static final int CellTextView_android_singleLine = 5;
		
		public static final int CellTextView_android_lineSpacingExtra = 6;
		
		public static final int CellTextView_canBreakInWord = 7;
		
		
	}
	
	public static final class LayoutRes {
		public static final int layout_copy_dialog = R.layout.layout_copy_dialog;
	}
	
	public static final class IdRes {
		public static final int copyLayout = R.id.copyLayout;
	}
	
	public static final class StyleRes {
		public static final int TextCopyDialog = R.style.TextCopyDialog;
	}
}
