/*
 * A ViewPager for media cards that shows neighbouring pages in its side padding. Swiping can be
 * turned off and the scroll duration can be scaled. When its height is not fixed, it takes the
 * height of its first child. initPager sets the card layout and swaps in the scroller, and
 * setScrollDurationFactor depends on that swap having succeeded.
 */
package com.torberex.app.ui.common.media;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import com.torberex.app.R;
import com.torberex.app.util.ScrollerCustomDuration;

import java.lang.reflect.Field;

public class MediaPager extends ViewPager {
	@SuppressWarnings("unused")
	private static final String TAG = MediaPager.class.getSimpleName();

	private boolean swipeable = true;
	private ScrollerCustomDuration mScroller = null;
	public MediaPager(Context context) {
		super(context);
	}

	public MediaPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initPager() {
		int padding = (int) getContext().getResources().getDimension(R.dimen.standard_padding);
		int halfPadding = (int) getContext().getResources().getDimension(R.dimen.standard_half_padding);
        int cardMargin = (int)getContext().getResources().getDimension(R.dimen.card_outer_margin);
        // Side padding of padding plus card margin, together with clipToPadding false, lets
        // adjacent pages show in the padded strips.
        setPadding(padding + cardMargin, 0, padding + cardMargin, halfPadding);
		setPageMargin(padding);
		// Up to three pages on each side stay attached, so nearby media views are not rebuilt
		// while swiping.
		setOffscreenPageLimit(3);
		setClipToPadding(false);

		postInitViewPager();
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
	}

	public void postInitViewPager() {
        try {
			// Swap ViewPager's private scroller for one with an adjustable duration
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			// The static interpolator is read with a null receiver, so the replacement scroller
			// keeps the default animation curve.
			Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
			interpolator.setAccessible(true);

			mScroller = new ScrollerCustomDuration(getContext(), (Interpolator)interpolator.get(null));
			// Any reflection exception is swallowed, which leaves the framework scroller in place
			// and mScroller null.
			scroller.set(this, mScroller);
		} catch (Exception e) {
		}
	}

	public void setScrollDurationFactor(double scrollFactor) {
		// This depends on postInitViewPager having installed mScroller. Before initPager runs, or
		// after reflection fails, mScroller is null.
		mScroller.setScrollDurationFactor(scrollFactor);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	public void setSwipeable(boolean swipeable) {
		this.swipeable = swipeable;
	}

	@Override
	public boolean onTouchEvent(MotionEvent arg0) {
		// When swipeable is false, touch events are reported as unhandled, so dragging does not
		// move pages.
		return swipeable ? super.onTouchEvent(arg0) : false;
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		return super.canScroll(v, checkV, dx, x, y);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Only an AT_MOST height, as with wrap_content, is resolved here. EXACTLY and UNSPECIFIED
		// keep the first-pass result.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			int width = getMeasuredWidth();
			int height = getMeasuredHeight();
			int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
			if (getChildCount() > 0) {
				View firstChild = getChildAt(0);
				// The first child is measured at the pager's width and capped at the first-pass
				// height, and its height becomes the pager's exact height. MediaAdapter inserts
				// each page at index 0, so child 0 is the most recently instantiated page.
				firstChild.measure(w, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
				height = firstChild.getMeasuredHeight();
				h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
			}
			super.onMeasure(w, h);
		}
	}
}
