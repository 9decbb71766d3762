/*
 * Base card view for feed items. The outer LinearLayout keeps a bottom padding and wraps an inner
 * rootView that carries the card background. Its single-argument addView, the remove methods, the
 * background setters and setOrientation all redirect to rootView, so subclasses build inside the
 * card. Pixel sizes are read once in the constructor and reused by factory methods that create
 * top, profile, writer-info, text, blind-notice, media and bottom panels. The factories return new
 * unattached views; subclasses store them in the protected fields, such as midPan and contentTxt,
 * and add them. isDetail changes the bottom padding and whether content text can be selected.
 */
package com.torberex.app.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.UIUtil;

/*layout*/
/* root pan
 *    - top pan
 *		- profile pan
 *	    - writer info pan 
 * 		- mid pan
 * 		- bottom pan
 * 	 */
public abstract class AbsFeedView extends LinearLayout {
	/**
	 * Pixel sizes taken from dimension resources in the constructor and shared by all the factory
	 * methods.
	 */
	protected int FEED_OUTER_MARGIN, FEED_PADDING, FEED_HALF_PADDING;
	protected FrameLayout contentPan, midPan;
	protected LinearLayout topPan, profilePan, bottomPan;
	protected TextView contentTxt, pointTxt, postTimeTxt, pronunciationTxt;

	protected boolean isDetail;
	protected Context context;
	protected LinearLayout writerPan;
	protected OnDataChangeListener onDataChangeListener;

	private LinearLayout rootView;
	
	public AbsFeedView(Context context, boolean isDetail) {
		super(context);
		this.context = context;
		this.isDetail = isDetail;
		
		FEED_OUTER_MARGIN = getResources().getDimensionPixelSize(R.dimen.card_outer_margin);
		FEED_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
		FEED_HALF_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
		
		setPadding(0, 0, 0, FEED_PADDING);

		rootView = UIUtil.makeLinearLayout(context);
		rootView.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
		// Must use super.addView: the overridden addView would try to add rootView to itself.
		super.addView(rootView);
	}
	
	@Override
	public void setBackgroundColor(int color) {
		// The color goes to the inner card, so the outer bottom padding keeps no background.
		rootView.setBackgroundColor(color);
	}	
	
	@Override
	public void setBackgroundResource(int resid) {
		rootView.setBackgroundResource(resid);
	}

	@Override
	public void setOrientation(int orientation) {
		rootView.setOrientation(orientation);
    }
	
	@Override
	public void addView(View child) {
		// Only this single-argument overload is redirected; other addView overloads still add to
		// the outer layout.
		rootView.addView(child);
	}
	
	@Override
	public void removeView(View view) {
		rootView.removeView(view);
	}
	
	@Override
	public void removeAllViews() {
		rootView.removeAllViews();
	}
		
	/* top panel (profile + writer info) */
	public LinearLayout makeTopPan() {
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT));
		panel.setPadding(FEED_PADDING, FEED_PADDING, FEED_PADDING, 0);

		return panel;
	}
	
	/* profile */
	public ImageView makeProfileImg(int profileDimen) {
		// getDimension returns a float and the cast truncates it, so 48.7 pixels becomes a
		// 48-pixel square.
		int PROFILE_SIZE = (int)getResources().getDimension(profileDimen);

		ImageView writerImg = new ImageView(context);
		LayoutParams params = new LayoutParams(PROFILE_SIZE, PROFILE_SIZE);
		params.setMargins(0, 0, FEED_PADDING, 0);
		writerImg.setLayoutParams(params);
		writerImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

		return writerImg;
	}
	
	/* writer info pan */
	public LinearLayout makeWriterInfoPan(boolean isWriterImg) {
		LinearLayout writerPan = new LinearLayout(context);
		writerPan.setOrientation(LinearLayout.VERTICAL);
		// Zero width with weight 1 makes the panel take whatever row width the profile image
		// leaves.
		LayoutParams iparams = new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1f);
		
		if(isWriterImg) {
			// The left margin is added only when an image sits beside the panel.
			iparams.setMargins(FEED_PADDING, 0, 0, 0);
		}
		
		iparams.gravity = Gravity.CENTER_VERTICAL;
		writerPan.setLayoutParams(iparams);
		writerPan.setGravity(Gravity.CENTER_VERTICAL);

		return writerPan;
	}

	/* title text */
	public TextView makeTitleTxt(int textSize, boolean isSignLine) {
		TextView titleTxt = new TextView(context);
		LayoutParams titleTxtParam = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		titleTxtParam.gravity = Gravity.BOTTOM;
		if(isSignLine) {
			titleTxt.setSingleLine(true);
		}
		
		titleTxt.setLayoutParams(titleTxtParam);
		titleTxt.setTextColor(getResources().getColor(R.color.black_level2));
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		// Marquee scrolling only runs while the view is selected, which is why setSelected(true)
		// follows. It also needs single-line text, so with isSignLine false the text is not
		// scrolled.
		titleTxt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		titleTxt.setTypeface(null, Typeface.BOLD);
		titleTxt.setSelected(true);

		return titleTxt;
	}

	/* post time text */
	public TextView makePostTimeTxt() {
		TextView postTimeTxt = new TextView(context);
		postTimeTxt.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 1f));
		postTimeTxt.setSingleLine(true);
		// Pixel units are used because getDimension already returns pixels; SP units here would
		// scale the size a second time.
		postTimeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_micro));
		postTimeTxt.setTextColor(getResources().getColor(R.color.black_level4));

		return postTimeTxt;
	}

	/* content text */
	public TextView makeContentTxt(boolean isSelectable) {
		TextView contentTxt = new TextView(context);
		contentTxt.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
		contentTxt.setLinksClickable(true);
		contentTxt.setLinkTextColor(getResources().getColor(R.color.link_txt));
		contentTxt.setTextColor(getResources().getColor(R.color.black_level2));
		// The margins are set on the same params object attached above, so they take effect on
		// contentTxt.
		LayoutParams contentTxtLayoutParam = ((LayoutParams) contentTxt.getLayoutParams());
		contentTxtLayoutParam.setMargins(FEED_PADDING, 0, FEED_PADDING, FEED_PADDING);

		// setTextIsSelectable exists only from API 11, and selection is turned on only in detail
		// view when the caller asks for it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (isDetail && isSelectable) {
				contentTxt.setTextIsSelectable(true);
			}
		}

		return contentTxt;
	}
	
	/* blind txt button */
	public TextView makeBlindTxt(OnClickListener listener, CodeBook.TR_CANCEL_REASON cancelReason) {
		Resources resources = context.getResources();
		// The admin message is built before branching because three of the reasons start with it.
		String canceledAdminMsg = CharUtil.getHelpMailText(context,
				AppGlobalContainer.getLangSet("cancel_blind_admin"));

		TextView blindTxt = new TextView(context);
		blindTxt.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		blindTxt.setTextColor(resources.getColor(R.color.red));
		blindTxt.setBackgroundResource(R.color.white);
		blindTxt.setGravity(Gravity.CENTER);

		// A null reason and any reason not listed below show the same report_blind text.
		if(cancelReason == null) {
			blindTxt.setText(AppGlobalContainer.getLangSet("report_blind"));
		} else if(cancelReason == CodeBook.TR_CANCEL_REASON.ADMIN) {
			blindTxt.setText(canceledAdminMsg);
		} else if(cancelReason == CodeBook.TR_CANCEL_REASON.POINT) {
			// For POINT the text is the admin message, a space, and then the report_tq_2 string.
			blindTxt.setText(canceledAdminMsg + " " + AppGlobalContainer.getLangSet("report_tq_2"));
		} else if(cancelReason == CodeBook.TR_CANCEL_REASON.LANGUAGE) {
			blindTxt.setText(canceledAdminMsg + " " + AppGlobalContainer.getLangSet("report_tq_3"));
		} else if(cancelReason == CodeBook.TR_CANCEL_REASON.NO_TRANSLATION) {
			blindTxt.setText(AppGlobalContainer.getLangSet("cancel_blind_no_join"));
		} else {
			blindTxt.setText(AppGlobalContainer.getLangSet("report_blind"));
		}
		blindTxt.setOnClickListener(listener);

		return blindTxt;
	}

	/** 메뉴 로우 레이아웃 생성 */
	public LinearLayout makeHoriPanWithBottomMargin() {
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, FEED_PADDING);

		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.HORIZONTAL);
		panel.setLayoutParams(params);
		panel.setGravity(Gravity.CENTER_VERTICAL);
		return panel;
	}

	/** 번역 옵션 텍스트 */
	public TextView makeTrOptionTxt() {
		TextView optionTxt = new TextView(context);
		optionTxt.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		optionTxt.setPadding(0, 0, 0, FEED_PADDING);
		optionTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_small));
		optionTxt.setTextColor(getResources().getColor(R.color.black_level3));

		return optionTxt;
	}

	/** 미디어 리스트 패널 */
	public FrameLayout makeMidPan() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		FrameLayout panel = new FrameLayout(context);
		panel.setLayoutParams(params);
		panel.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.standard_padding));
		return panel;
	}

	/** 미디어 패널 지움 */
	protected void removeMedia() {
		// midPan must already be assigned by a subclass, or this throws NullPointerException.
		if (midPan.getChildCount() > 0) {
			int li = midPan.getChildCount();
			// 뒤에서부터 지워야 인덱스가 밀리지 않음
			for (int i = li - 1; i >= 0; i--) {
				midPan.removeViewAt(i);
			}
		}
	}

	/* bottom pan */
	public LinearLayout makeBottomPan() {
		LinearLayout panel = new LinearLayout(context);
		panel.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		panel.setOrientation(LinearLayout.HORIZONTAL);
		panel.setGravity(Gravity.BOTTOM);
		
		// Detail view drops the bottom padding, while list cards keep it.
		if(isDetail) {
			panel.setPadding(FEED_PADDING, 0, FEED_PADDING, 0);
		} else {
			panel.setPadding(FEED_PADDING, 0, FEED_PADDING, FEED_PADDING);
		}
		
		return panel;
	}

	/** 복사 가능하게 해줌 **/
	public void enableCopyText() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Requires contentTxt to be assigned. Unlike makeContentTxt, this does not check
			// isDetail.
			contentTxt.setTextIsSelectable(true);
		}
	}
	
	/* feed data 변경 이벤트 */
	public void setOnDataChangeListener(
			OnDataChangeListener onDataChangeListener) {
		// Stored for subclasses to call; this class never invokes it itself.
		this.onDataChangeListener = onDataChangeListener;
	}
}
