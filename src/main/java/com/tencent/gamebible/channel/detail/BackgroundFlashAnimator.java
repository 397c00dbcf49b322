/*
 * Flashes a view's background colour with property animators on its "backgroundColor" property,
 * using colours read from resources. Three animators are built, and the set plays highLight and
 * then toNormal. A null view or context returns at once and nothing runs.
 */
package com.tencent.gamebible.channel.detail;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.tencent.gamebible.R;

public class BackgroundFlashAnimator {
	
	public static void flashBackground(View target, Context context) {
		if (target == null || context == null) {
			return;
		}
		final AnimatorSet set = new AnimatorSet();
		// ArgbEvaluator makes each animator blend the alpha, red, green and blue channels
		// separately; plain int interpolation of packed colours would pass through unrelated
		// colours.
		final ObjectAnimator toHighlight = ObjectAnimator.ofInt(target, "backgroundColor",
				context.getResources().getColor(R.color.a), context.getResources().getColor(R.color.b));
		toHighlight.setEvaluator(new ArgbEvaluator());
		toHighlight.setDuration(100);
		toHighlight.setStartDelay(300);
		
		final ObjectAnimator highLight = ObjectAnimator.ofInt(
				target,
				"backgroundColor",
				context.getResources().getColor(R.color.b),
				context.getResources().getColor(R.color.g));
		highLight.setEvaluator(new ArgbEvaluator());
		highLight.setDuration(400);
		
		final ObjectAnimator toNormal = ObjectAnimator.ofInt(
				target,
				"backgroundColor",
				context.getResources().getColor(R.color.g),
				context.getResources().getColor(R.color.b));
		toNormal.setEvaluator(new ArgbEvaluator());
		toNormal.setDuration(300);
		
		// highLight runs for 400 ms and toNormal then runs for 300 ms, so the flash takes about
		// 700 ms. toNormal ends on colour b.
		set.play(highLight).before(toNormal);
		set.start();
	}
}
