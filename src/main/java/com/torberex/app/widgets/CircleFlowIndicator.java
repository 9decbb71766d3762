/*
 * Treats a row of given ImageViews as page indicators: the current page shows enableImg and the
 * rest show disableImg. The constructor sizes and highlights them, onSwitched records the new
 * page, and moveIndicator repaints only the old and new images, using prevPos. With one image or
 * none, every method returns at once.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CircleFlowIndicator {
	private static final String TAG = CircleFlowIndicator.class.getSimpleName();

	private Context context ;
	private ImageView[] indicators ;
	private int prevPos = 0;
	private int curPos;
	private int enableImg;
	private int disableImg;

	public CircleFlowIndicator(Context context, ImageView[] indicators, int enableImg, int disableImg, int sizeInDp, int rightMargindp) {
		this.context = context;
		this.indicators = indicators;
		this.enableImg = enableImg;
		this.disableImg = disableImg;

		createIndicators(sizeInDp, rightMargindp);
	}

	/**
	 * sizeInDp and rightMarginDp go into LayoutParams as given. Every image but the last gets the
	 * right margin, so with three images only the first two have it. Index 0 starts enabled,
	 * matching prevPos 0.
	 */
	public void createIndicators(int sizeInDp, int rightMarginDp) {
		//Don't need to operate, indicator is just one.
		if(indicators.length <= 1) return;

		int li = indicators.length;
		LinearLayout.LayoutParams param = null;
		for (int i = 0; i < li; i++) {
			param = new LinearLayout.LayoutParams(sizeInDp, sizeInDp);

			if (i != li - 1) {
				param.setMargins(0, 0, rightMarginDp, 0);
			}

			indicators[i].setLayoutParams(param);

			if (i == 0) {
				indicators[i].setBackgroundResource(enableImg);
			} else {
				indicators[i].setBackgroundResource(disableImg);
			}
		}
	}

	/**
	 * Replaces both images and repaints every indicator with curIdx enabled; prevPos and curPos
	 * are left unchanged.
	 */
	public void changeIndicatorImg(int enableImg, int disableImg, int curIdx) {
		//Don't need to operate, indicator is just one.
		if(indicators.length <= 1) return;

		this.enableImg = enableImg;
		this.disableImg = disableImg;

		for(int i = 0; i < indicators.length; i++){
			if(i == curIdx){
				indicators[i].setBackgroundResource(enableImg);
			}else{
				indicators[i].setBackgroundResource(disableImg);
			}
		}
	}

	/**
	 * position must be a valid index into indicators.
	 */
	public void onSwitched(int position) {
		//Don't need to operate, indicator is just one.
		if(indicators.length <= 1) return;

		curPos = position;
		moveIndicator();
	}

	/**
	 * Moving from 2 to 0 enables 0, disables 2 and stores 0 as prevPos; switching to the same
	 * index again only re-enables it.
	 */
	public void moveIndicator() {
		//Don't need to operate, indicator is just one.
		if(indicators.length <= 1) return;

		indicators[curPos].setBackgroundResource(enableImg);

		if (curPos != prevPos) {
			indicators[prevPos].setBackgroundResource(disableImg);
		}

		prevPos = curPos;
	}
}
