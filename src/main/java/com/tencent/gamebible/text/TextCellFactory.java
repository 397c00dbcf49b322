/*
 * Converts rich text into display cells in two passes. RichTextParser first splits the string into
 * typed elements. Each element then becomes a plain text, emoji, nickname or link cell, styled by
 * DisplayOptions. Emoji images come from the face resource table by index. Null elements, emojis
 * whose image fails to load and element types with no case are left out of the result.
 */
package com.tencent.gamebible.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.tencent.gamebible.text.utils.element.NickNameElement;
import com.tencent.gamebible.text.utils.element.RichTextElement;
import com.tencent.gamebible.text.utils.element.SmileyElement;
import com.tencent.gamebible.text.utils.element.UrlElement;
import com.lanvevan.celltextview.EmoCell;
import com.lanvevan.celltextview.TextCell;
import com.lanvevan.celltextview.UrlCell;
import com.lanvevan.celltextview.UserNameCell;
import com.lanvevan.qqface.FaceUtils;

import java.util.ArrayList;

import unnamed.RichTextParser;

public class TextCellFactory {
	/**
	 * Per-call styling and parsing switches. The defaults are black text, blue links, smileys
	 * parsed, nicknames not parsed and no underline.
	 */
	public static class DisplayOptions {
		public int textColor = Color.BLACK;
		public int linkColor = Color.BLUE;
		public boolean parseSmileys = true;	// true：解析表情文本，false：不解析
		public boolean parseNickNames;	// true：解析@文本，false：不解析
		public boolean underlined;
	}

	public static ArrayList<TextCell> buildCells(Context context,
			String richText, int nickTextSize, DisplayOptions options, int textSize) {
		if (nickTextSize != -1) {
			options.textColor = nickTextSize;
		}
		
		// 解析出的文本单元链表
		ArrayList<TextCell> textCells = new ArrayList<TextCell>();
		
		// 解析输入文本，生成富文本单元链表
		ArrayList<RichTextElement> cells = RichTextParser.parseRichText(context, richText, options.parseNickNames, 
				options.parseSmileys);
		// A null parse result gives an empty list, never null.
		if (cells != null) {
			// Emoji icons are square and at least 20 px: textSize 14 gives 20, and textSize 36
			// gives 36.
			int iconSize = Math.max(textSize, 20);
			
			// 将富文本元素对象(RichTextElement)转化为显示的图一文单元对象(TextCell),便于输出到显示界面的设置
			for (int i = 0; i < cells.size(); i++) {
				RichTextElement element = cells.get(i);
				if (element == null) {
					continue;
				}
				
				switch (element.getElementType()) {
				case 4:
					// 文本类型，新建对应类型对应单元，收集文本后添加进单元，为显示做准备
					textCells.add(new TextCell(0, richText.subSequence(element.startPosition, element.endPosition).toString()));
					break;
					
				case 2:
					// 表情类型，新建对应表情文本类，转译图形后添加进链表
					if (element instanceof SmileyElement) {
						EmoCell emoCell = new EmoCell();
						Drawable emoDrawable = loadEmoDrawable(context, ((SmileyElement)element).smileyIndex);
						// A missing image drops the emoji completely instead of falling back to
						// its code text.
						if (emoDrawable != null) {
							// 非空表情图片：文本单元设置为表情指令，图片单元设置为对应drawable
							emoCell.text = ((SmileyElement)element).smileyCode;	
							emoCell.emoDrawable = emoDrawable;
							emoDrawable.setBounds(0, 0, iconSize, iconSize);
							textCells.add(emoCell);
						}
					}
					break;
					
				case 1:
					// 昵称并添加单元，设置文本颜色和下划线，收集文本后添加到链表
					if (element instanceof NickNameElement) {
						UserNameCell userNameCell = 
							new UserNameCell(3, ((NickNameElement)element).nickName);
						// Nicknames use options.textColor, not linkColor, and the element's uin is
						// attached with setUid.
						userNameCell.setTextColor(options.textColor);
						userNameCell.setUnderline(options.underlined);
						userNameCell.setUid(((NickNameElement)element).uin);
						textCells.add(userNameCell);
					}
					break;
				
				case 5:
					// 超链接类型，新建对应的超链接类，设置文本颜色并添加到链表中
					{
						UrlElement urlElement = (UrlElement)element;
						// The URL is both the shown text and the link target, coloured with
						// linkColor.
						UrlCell urlCell = new UrlCell(urlElement.url, urlElement.url);
						urlCell.setTextColor(options.linkColor);
						textCells.add(urlCell);
					}
					break;
				}
			}
		}
	
		return textCells;
	}

	/**
	 * 加载表情图片文件
	 * @param context 表情对应的上下文
	 * @param index 表情列表中编号
	 * @return 返回表情图片
	 */
	private static Drawable loadEmoDrawable(Context context, int index) {
		Drawable drawable = null;
		try {
			// An index outside the face table throws and is caught below, as does a missing
			// resource; either way null is returned.
			int resId = FaceUtils.getFaceResourceIds()[index];
			drawable = context.getResources().getDrawable(resId);
		} catch (Exception e) {
			Log.d("CellTextView", "getLocalEmoDrawable is error " + e);
		}
		
		return drawable;
	}
}
