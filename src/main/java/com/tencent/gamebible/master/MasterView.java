/*
 * Compound avatar view. It inflates its layout into itself, binds the avatar and the label through
 * ButterKnife, and exposes the avatar for loading. setMasterType shows or hides the label.
 */
package com.tencent.gamebible.master;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class MasterView extends RelativeLayout {

	@Bind(R.id.aj0)
	AvatarImageView mMasterFace;
	
	@Bind(R.id.aj1)
	ImageView mMasterLable;

	public MasterView(Context context) {
		this(context, null, 0);
	}

	public MasterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors delegate here, so initView runs once on every construction path.
	 */
	public MasterView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
    /**
     * Inflating must come before bind, because ButterKnife looks up the bound ids among the
     * inflated children.
     */
    private void initView(Context context) {
		inflate(context, R.layout.pa, this);
		ButterKnife.bind(this);
	}
    
    public AvatarImageView getMasterFace() {
    	return mMasterFace;
    }
    
    public void setMasterType(int type) {
    	switch(type) {
    	case 1:
    		mMasterLable.setVisibility(View.VISIBLE);
    		mMasterLable.setImageResource(R.drawable.p3);
    		break;
    	// Any type other than 1, including 0, hides the label with INVISIBLE, so the label keeps
    	// its layout space.
    	default:
    		mMasterLable.setVisibility(View.INVISIBLE);
    		break;
    	}
    }
}
