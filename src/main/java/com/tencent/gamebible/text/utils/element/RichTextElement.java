/*
 * Base for the spans of a mixed text-and-image string. Each span records a start and end position,
 * a type and flags. Elements sort by start position, so a list of them can be ordered for
 * rendering left to right.
 */
package com.tencent.gamebible.text.utils.element;

import android.os.Parcelable;

/**
 * 图文混合节点元素
 */
public abstract class RichTextElement implements Parcelable, Comparable {

	public int startPosition;

	public int endPosition;

	/**
	 * Set once by the constructor; subclasses' parcel creators pass or assign the type read back
	 * from the Parcel.
	 */
	protected int elementType;

	public int elementFlags;

	public int getElementType() {
		return elementType;
	}

	public RichTextElement(int elementType) {
		super();
		this.elementType = elementType;
	}

	/**
	 * 默认的排序方法：根据元素起始位置排序
	 */
	@Override
	public int compareTo(Object element) {
		return compareStartPosition((RichTextElement) element);
	}

	/**
	 * Null sorts before this element (returns 1). Otherwise the result is the difference of start
	 * positions: a start of 5 against 12 gives -7, so this element sorts first.
	 */
	public int compareStartPosition(RichTextElement element) {
		return (element == null) ? 1 : (startPosition - element.startPosition);
	}
}
