/*
 * Builds ready-made Android view animations: fades between fully transparent and fully opaque with
 * an accelerating curve, and horizontal slides with a decelerating curve. Callers attach and start
 * the returned animations themselves.
 */
package com.torberex.app.util;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimUtils {

	public static final int ANIMATION_FADE_IN = 0;
	public static final int ANIMATION_FADE_OUT = 1;

	public static AlphaAnimation createFadeAnimation(int type, int duration) {
		// Delegates with a start offset of 0, so the fade begins as soon as the animation is
		// started.
		return createFadeAnimation(type, duration, 0);
	}

	/**
	 * Any type other than ANIMATION_FADE_IN or ANIMATION_FADE_OUT returns null, so callers must
	 * check the result. A startOffset of 0 keeps the animation's default offset.
	 */
	public static AlphaAnimation createFadeAnimation(int type, int duration, int startOffset) {
		AlphaAnimation anim;
		switch(type) {
			case ANIMATION_FADE_IN:
				anim = new AlphaAnimation(0, 1);
				break;

			case ANIMATION_FADE_OUT:
				anim = new AlphaAnimation(1, 0);
				break;

			default:
				return null;
		}
		
		// Interpolator and duration are set only after a valid type has picked the alpha range.
		anim.setInterpolator(new AccelerateInterpolator());
		anim.setDuration(duration);
		if (startOffset != 0) anim.setStartOffset(startOffset);
		
		return anim;
	}

	public static TranslateAnimation createRightToLeftAnimation(float fromX, float toX, int duration) {
		// Both Y deltas are 0, so the view moves only along X, from fromX to toX.
		TranslateAnimation anim = new TranslateAnimation(fromX, toX, 0, 0);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.setDuration(duration);
		
		return anim;
	}
}
