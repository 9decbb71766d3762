/*
 * Shows a full-screen popup whose root is a RelativeLayout, optionally tinted dark, which
 * dismisses the popup when the root is tapped. Subclasses add their tooltip content with
 * setToolTipView, and preShow shows the window with centre gravity and zero offset.
 */
package com.torberex.app.widgets.tooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torberex.app.R;
import com.torberex.app.widgets.PopView;

@SuppressWarnings("deprecation")
public class ToolTipPopView extends PopView {
	protected Context context;
	protected RelativeLayout rootRL;
	protected View toolTipView;

	protected ToolTip toolTip;

	public ToolTipPopView(View anchor, boolean darkBg) {
		super(anchor);
		
		this.context = anchor.getContext();
		drawView(darkBg);
	}

	private void drawView(boolean darkBg) {
		rootRL = new RelativeLayout(context);
		rootRL.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (darkBg) {
			rootRL.setBackgroundResource(R.color.black_alpha);
		}
		setContentView(rootRL);

		// Tapping the backdrop closes the popup.
		rootRL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * 팝업창에 표시할 View 설정
	 * 
	 * @param toolTipView	팝업창에 표시할 View
	 */
	protected void setToolTipView(View toolTipView) {
		this.toolTipView = toolTipView;

		// requestLayout makes the root measure and lay out the added view.
		rootRL.addView(toolTipView);
		rootRL.requestLayout();
	}

	@Override
	public void preShow() {
		super.preShow();
		
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);

		window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
