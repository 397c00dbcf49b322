/*
 * A link cell: the low type byte becomes 4, the higher type bits stay, and it stores the URL and
 * the display text.
 */
package com.lanvevan.celltextview;

public class UrlCell extends ColorTextCell {

	private static final long serialVersionUID = -7091133393080460624L;

	public UrlCell(String displayText, String url) {
		super();
		this.type = (type & (~0x0FF)) | 4;
		this.setUrl(url);
		this.text = displayText;
	}

}
