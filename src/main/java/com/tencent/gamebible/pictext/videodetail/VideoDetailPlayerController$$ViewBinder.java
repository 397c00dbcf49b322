/*
 * Binds the player controller's praise and danmu image views after the parent binder has bound the
 * base fields. findRequiredView fails when the id is missing from source, and castView casts the
 * view to the field's type.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.video.GameBibleVideoPlayerController$$ViewBinder;

public class VideoDetailPlayerController$$ViewBinder<T extends VideoDetailPlayerController> extends GameBibleVideoPlayerController$$ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.ag2, "field 'praise'");
		target.praise = finder.castView(view, R.id.ag2, "field 'praise'");
		view = finder.findRequiredView(source, R.id.ag1, "field 'danmu'");
		target.danmu = finder.castView(view, R.id.ag1, "field 'danmu'");
	}
}
