/*
 * Cell-based text view whose setRichText overloads funnel into one method. Each overload fills in
 * a default (nickname colour 0, no underline, size -1) and delegates to the next. The last one
 * asks TextCellFactory to parse the string into cells, installs them with setText and returns that
 * same list.
 */
package com.tencent.gamebible.text;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvevan.celltextview.CellTextView;
import com.lanvevan.celltextview.TextCell;

import java.util.ArrayList;

/**
 * 自动将@和表情的格式文本转换成文本单元的封装。
 */
public class RichCellTextView extends CellTextView {
	public RichCellTextView(Context context) {
		super(context);
	}
	
	public RichCellTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public RichCellTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置富文本，自动完成单元转换，表情和@对应图片和文字
	 * @param richText 需要解析的文本
	 * @return 包含解析出的文本单元的链表
	 */
	public ArrayList<TextCell> setRichText(String richText) {
		return setRichTextWithColor(richText, 0);
	}
	
	/**
	 * 设置富文本，自动完成单元转换，表情和@对应图片和文字
	 * @param richText 需要解析的文本
	 * @param colorNickName @文本对应的文字颜色
	 * @return 包含解析出的文本单元的链表
	 */
	public ArrayList<TextCell> setRichTextWithColor(String richText, int colorNickName) {
		return setRichTextWithStyle(richText, colorNickName, false);
	}
	
	/**
	 * 设置富文本，自动完成单元转换，表情和@对应图片和文字
	 * @param richText 需要解析的文本
	 * @param colorNickName @文本对应的文字颜色
	 * @param underLineNickName @文本对应的文字是否添加下划线
	 * @return 包含解析出的文本单元的链表
	 */
	public ArrayList<TextCell> setRichTextWithStyle(String richText, int colorNickName, boolean underLineNickName) {
		// Fresh options are built on each call, so parseSmileys stays true and parseNickNames
		// false. Only callers of setRichTextWithOptions can change these flags.
		TextCellFactory.DisplayOptions options = new TextCellFactory.DisplayOptions();
		options.textColor = colorNickName;
		options.underlined = underLineNickName;
		
		return setRichTextWithOptions(richText, options);
	}

	public ArrayList<TextCell> setRichTextWithOptions(String richText, TextCellFactory.DisplayOptions options) {
		// -1 is the value that both this class and buildCells treat as no override.
		return setRichTextWithOptionsAndColor(richText, -1, options);
	}

	public ArrayList<TextCell> setRichTextWithOptionsAndColor(String richText, int textSize, TextCellFactory.DisplayOptions options) {
		if (textSize != -1) {
			options.textColor = textSize;
		}
		// The value from cellSizeFor(getTextSize()) becomes buildCells' textSize, which sets the
		// emoji icon size (never below 20). The list returned is the same object passed to
		// setText.
		ArrayList<TextCell> cells = TextCellFactory.buildCells(getContext(), richText, textSize, options, cellSizeFor(getTextSize()));
		setText(cells);
		return cells;
	}
}
