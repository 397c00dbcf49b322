/*
 * A colour-text cell for a user name that sets its colour from an app colour resource when built
 * and carries a numeric user id.
 */
package com.lanvevan.celltextview;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;

/**
 * 用户名称单元
 */
public class UserNameCell extends ColorTextCell {

	private static final long serialVersionUID = 90745655000732280L;

	private long uid;

	/**
	 * Uses type 3 and no data.
	 */
	public UserNameCell() {
		this(3);
	}

	public UserNameCell(final int type) {
		this(type, null);
	}

	public UserNameCell(final int type, final String data) {
		super(type, data);
		applyNameColor(type, data);
	}

	/**
	 * Both arguments are ignored; the colour comes from R.color.cl through the static component
	 * context.
	 */
	private void applyNameColor(final int type, final String data) {
		setTextColor(ComponentContext.getContext().getResources()
				.getColor(R.color.cl));
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public long getUid() {
		return uid;
	}

	/**
	 * Same value as getUid.
	 */
	public long getUserId() {
		return uid;
	}
}
