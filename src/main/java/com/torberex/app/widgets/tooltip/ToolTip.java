/*
 * Places a tooltip view beside a pivot view, in the coordinates of the tooltip's parent, using
 * both views' screen positions, the screen size and a given height. The constructor positions the
 * view first, then fits the arrow image using the margin that step sets, then builds the animation
 * from the final coordinates, so that order must hold. Callers play any animation that was built
 * by calling startAnimation.
 */
package com.torberex.app.widgets.tooltip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torberex.app.util.UIUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Collection;

public class ToolTip {
	/**
	 * NONE places the view at once; FROM_MASTER_VIEW places it and grows it in place from zero
	 * scale and alpha; FROM_TOP also slides it from translation 0,0 to its final spot.
	 */
	public enum AnimationType {
		NONE, FROM_MASTER_VIEW, FROM_TOP;
	}

	private View mTooltipView;
	private View pivotView;
	private int mWidth;
	private int mHeight;
	private int mRelativeMasterViewX;
	private int mRelativeMasterViewY;
	private AnimationType animationType = AnimationType.NONE;
	private AnimatorSet animatorSet = null;
	
	public static final String SCALE_Y_COMPAT = "scaleY";
	public static final String SCALE_X_COMPAT = "scaleX";
	public static final String TRANSLATION_X_COMPAT = "translationX";
	public static final String TRANSLATION_Y_COMPAT = "translationY";
	public static final String ALPHA_COMPAT = "alpha";
	
	
	//position of toolTip View
	private int toolTipViewX, toolTipViewY;
	/**
	 * Above is the pivot's top relative to the parent; below adds the given height, marking where
	 * the tooltip's bottom would fall if aligned with the pivot's top.
	 */
	private int toolTipViewAboveY, toolTipViewBelowY;

	private ImageView arrowIV = null;
	/**
	 * Distance from the tooltip's top to the arrow: 4dp normally, larger when the tooltip is
	 * shifted up, so the arrow still lines up with the pivot's top.
	 */
	private int arrowMargin = 0;
	private boolean setTop = false;

	public int maxToolTipWidth = 0;

	private Context context;

	/**
	 * toolTipView must already have a parent, because positioning reads that parent's screen
	 * location; height drives both the screen-overflow check and the arrow fit.
	 */
	public ToolTip(Context context, View pivotView, View toolTipView, ImageView icon, AnimationType animationType, int height) {
		this.context = context;
		this.pivotView = pivotView;
		this.mTooltipView = toolTipView;
		this.animationType = animationType;
		this.mHeight = height;
		this.arrowIV = icon;

		setToolTipPosition();
		setArrowIVPosition();
		setAnimation();
	}

	//popup view 위치 설정
	private void setToolTipPosition() {
		int[] masterViewScreenPosition = new int[2];
		pivotView.getLocationOnScreen(masterViewScreenPosition);

		Rect viewDisplayFrame = new Rect();
		pivotView.getWindowVisibleDisplayFrame(viewDisplayFrame);

		int[] parentViewScreenPosition = new int[2];
		((View) mTooltipView.getParent()).getLocationOnScreen(parentViewScreenPosition);

		int pivotViewWidth = pivotView.getWidth();

		mRelativeMasterViewX = masterViewScreenPosition[0] - parentViewScreenPosition[0];
		mRelativeMasterViewY = masterViewScreenPosition[1] - parentViewScreenPosition[1];

		// Left plus full width, so this is the pivot's right edge in parent coordinates.
		int relativeMasterViewCenterX = mRelativeMasterViewX + pivotViewWidth;
		maxToolTipWidth 
				= UIUtil.getScreenWidth(context) - relativeMasterViewCenterX - UIUtil.getDpToPix(context, 4);

		toolTipViewAboveY = mRelativeMasterViewY;
		toolTipViewBelowY = mRelativeMasterViewY + mHeight;

		// Clamped at 0 here; the next check may still pull it left so that its right side stays
		// within the visible frame.
		toolTipViewX = Math.max(0, relativeMasterViewCenterX - mWidth / 2);

		if ((toolTipViewX + mWidth) > viewDisplayFrame.right) {
			toolTipViewX = viewDisplayFrame.right - mWidth;
		}

		UIUtil.setX(toolTipViewX, mTooltipView);

		setPointerCenterX(relativeMasterViewCenterX);

		// Shifts the tooltip up when its bottom would pass the screen height. At 2x density with
		// pivot top 1800, height 300 and screen 1920, below is 2100 and the overflow is 180, so
		// arrowMargin = 180 + 8 = 188 and Y = 1800 - 180 - 8 = 1612; the arrow then sits at 1612 +
		// 188 = 1800, level with the pivot's top.
		setTop = toolTipViewBelowY > UIUtil.getScreenHeight(context) ? true : false;

		if (setTop) {
			arrowMargin = (toolTipViewBelowY - UIUtil.getScreenHeight(context)) + UIUtil.getDpToPix(context, 4);
			toolTipViewY = toolTipViewAboveY - (toolTipViewBelowY - UIUtil.getScreenHeight(context))
					- UIUtil.getDpToPix(context, 4);
		} else {
			toolTipViewY = toolTipViewAboveY;
			arrowMargin = UIUtil.getDpToPix(context, 4);
		}


	}
	
	private void setAnimation() {
		// No AnimatorSet is built for NONE, so startAnimation does nothing.
		if (animationType == AnimationType.NONE) {
			ViewHelper.setTranslationY(mTooltipView, this.toolTipViewY);
			ViewHelper.setTranslationX(mTooltipView, this.toolTipViewX);
			return;
		}

		Collection<Animator> animators = new ArrayList<Animator>(5);

		if (animationType == AnimationType.FROM_MASTER_VIEW) {
			ViewHelper.setTranslationY(mTooltipView, this.toolTipViewY);
			ViewHelper.setTranslationX(mTooltipView, this.toolTipViewX);
		} else if (animationType == AnimationType.FROM_TOP) {
			animators.add(ObjectAnimator.ofFloat(mTooltipView, TRANSLATION_Y_COMPAT,
					new float[] { 0, this.toolTipViewY }));
			animators.add(ObjectAnimator.ofFloat(mTooltipView, TRANSLATION_X_COMPAT,
					new float[] { 0, this.toolTipViewX }));
		}

		animators.add(ObjectAnimator.ofFloat(mTooltipView, SCALE_X_COMPAT, new float[] { 0f, 1.0f }));
		animators.add(ObjectAnimator.ofFloat(mTooltipView, SCALE_Y_COMPAT, new float[] { 0f, 1.0f }));
		animators.add(ObjectAnimator.ofFloat(mTooltipView, ALPHA_COMPAT, new float[] { 0f, 1.0f }));

		animatorSet = new AnimatorSet();
		animatorSet.playTogether(animators);

		// Before Honeycomb, a listener moves the final position into RelativeLayout margins when
		// the animation ends and zeroes X and Y, so the layout params carry the position.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			animatorSet.addListener(new AppearanceAnimatorListener(this.toolTipViewX, this.toolTipViewY));
		}
	}
	
	/**
	 * 화살표 모양 이미지 표시 위치 변경
	 */
	private void setArrowIVPosition() {
		// The arrow is a 21dp square and is hidden when margin plus size plus 4dp exceeds the
		// height; at 2x density with height 300 the margin may be at most 300 - 42 - 8 = 250.
		if (arrowIV != null) {
			int arrowSize = UIUtil.getDpToPix(context, 21);
			FrameLayout.LayoutParams lp
					= new android.widget.FrameLayout.LayoutParams(arrowSize, arrowSize);
			if (arrowMargin > (mHeight - arrowSize - UIUtil.getDpToPix(context, 4))) {
				arrowIV.setVisibility(View.GONE);
			} else {
				lp.topMargin = arrowMargin;
				arrowIV.setLayoutParams(lp);
			}
		}
	}
	
	/**
	 * Centres the measured width on pointerCenterX, minus the X that UIUtil.getX reports for the
	 * view.
	 */
	private void setPointerCenterX(int pointerCenterX) {
		ViewHelper.setX(mTooltipView,
				(pointerCenterX - mTooltipView.getMeasuredWidth() / 2) - (int) UIUtil.getX(mTooltipView));
	}

	/* GETTERS */

	public boolean isSetTop() {
		return setTop;
	}

	public int getArrowMargin() {
		return arrowMargin;
	}
	
	public void startAnimation() {
		if ((animationType != AnimationType.NONE) && (animatorSet != null)) animatorSet.start();
	}

	private class AppearanceAnimatorListener extends AnimatorListenerAdapter {
		private final float mToolTipViewX;
		private final float mToolTipViewY;
		
		
		AppearanceAnimatorListener(final float fToolTipViewX, final float fToolTipViewY) {
			mToolTipViewX = fToolTipViewX;
			mToolTipViewY = fToolTipViewY;
		}
		
		@Override
		public void onAnimationStart(Animator animation) {
		}
		
		@Override
		@SuppressLint("NewApi") 
		public void onAnimationEnd(Animator animation) {
			RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) mTooltipView.getLayoutParams();
			
			lp.leftMargin = (int)mToolTipViewX;
			lp.topMargin = (int) mToolTipViewY;
			
			UIUtil.setX(0, mTooltipView);
			UIUtil.setY(0, mTooltipView);
			
			mTooltipView.setLayoutParams(lp);
		}
		
		@Override
		public void onAnimationCancel(Animator animation) {
			
		}
		
		@Override
		public void onAnimationRepeat(Animator animation) {
			
		}
	}
}
