/*
 * Base view for a translation request feed item. The constructor lays out a top area, a label row,
 * a content frame and a middle media panel, and updateParent fills them from the BaseRequest held
 * in trItem. isProfileLoaded chooses the header: either a profile row with the author view, lock
 * icon and point text, or a row with languages, post time, lock icon and point text, and the views
 * of the unused branch stay null. updateBottomViews rebuilds the bottom panel with memo, report
 * history and report buttons in one of four arrangements, and subclasses supply the click
 * listener.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseRequest;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.TransInfoView;
import com.torberex.app.ui.common.media.MediaManager;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TimeUtils;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.ReportButton;
import com.torberex.app.widgets.ReportHistoryBtn;
import com.torberex.app.widgets.ReportManager;
import com.torberex.app.widgets.TopProfileView;

public abstract class AbsTrView extends AbsFeedView{

	private final String TAG = AbsTrView.class.getSimpleName();
	
	/***********************************
    * Views
    ************************************/
	protected TextView pointTxt, longTxt, fieldTxt, memoTxt, langTxt, blindTxt;
	protected ImageView memoImg, stateImg, secretImg;
	protected ReportButton reportBtn;
	protected AbsCustomBtn reportHistoryBtn;
	protected TransInfoView transInfoView;
	protected TopProfileView profileView;
	protected LinearLayout requestInfoPan;

	/***********************************
    * Data
    ************************************/
	protected BaseRequest trItem;
	/**
	 * Fixed at construction; decides which header views exist and which branch updateParent takes.
	 */
	protected boolean isProfileLoaded;

	public AbsTrView(Context context, final BaseRequest trItem, boolean isDetail, boolean isProfileLoaded){
		super(context, isDetail);

		this.trItem = trItem;
		this.isProfileLoaded = isProfileLoaded;

		if(isDetail){
			setEnabled(false);
		}

		topPan = makeTopPan();

		// pointTxt and secretImg are created before the branch because both header variants add
		// them at the end of their row.
		pointTxt = initTxt();
		pointTxt.setTypeface(null, Typeface.BOLD);
		secretImg = initSecretImg();
		
		if(isProfileLoaded){
			profilePan = makeHoriPanWithBottomMargin();
			profilePan.setGravity(Gravity.TOP);

			topPan.addView(profilePan);

			// 프로필 이미지 및 닉네임 표시
			profileView = new TopProfileView(context);
			// Zero width with weight 1 lets the profile view take the remaining row width, pushing
			// the lock icon and points to the right end.
			profileView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			profilePan.addView(profileView);

			// 비밀글, 미션포인트 표시
			profilePan.addView(secretImg);
			profilePan.addView(pointTxt);
		}else{
			// 언어표시
			requestInfoPan = makeHoriPanWithBottomMargin();
			topPan.addView(requestInfoPan);

			langTxt = initLangTxt();
			requestInfoPan.addView(langTxt);

			postTimeTxt = makePostTimeTxt();
			requestInfoPan.addView(postTimeTxt);

			// 비밀글, 미션포인트 표시
			requestInfoPan.addView(secretImg);
			requestInfoPan.addView(pointTxt);
		}

		LinearLayout labelPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
		topPan.addView(labelPan);

		// 긴말, 분류 표시
		longTxt = initTxt();
		// initTxt installs LinearLayout.LayoutParams, so the margin casts on these labels are
		// valid.
		longTxt.setVisibility(View.GONE);
		longTxt.setBackgroundResource(R.drawable.long_text);
		longTxt.setTextColor(context.getResources().getColor(R.color.red));
		((LinearLayout.LayoutParams)longTxt.getLayoutParams()).rightMargin = FEED_HALF_PADDING;
		((LinearLayout.LayoutParams)longTxt.getLayoutParams()).bottomMargin = FEED_HALF_PADDING;
		labelPan.addView(longTxt);

		fieldTxt = initTxt();
		fieldTxt.setVisibility(View.GONE);
		fieldTxt.setBackgroundResource(R.drawable.field_text);
		fieldTxt.setTextColor(context.getResources().getColor(R.color.black_level4));
		((LinearLayout.LayoutParams)fieldTxt.getLayoutParams()).bottomMargin = FEED_HALF_PADDING;
		labelPan.addView(fieldTxt);

		addView(topPan);

		contentTxt = makeContentTxt(true);

		contentPan = new FrameLayout(context);
		contentPan.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.standard_padding));
		contentPan.addView(contentTxt);

		// The content frame goes inside topPan, below the label row, rather than directly in this
		// view.
		topPan.addView(contentPan);

		midPan = makeMidPan();

		addView(midPan);
	}

	protected void updateParent(){
		// Only one of profileView and postTimeTxt exists for a given instance, so each branch
		// touches only the view its header built.
		if(isProfileLoaded){
			// 글작성자의 프로필 정보, 작성시간
			profileView.updateToViews(trItem.getUserItem(), trItem.getCreatedDate());
		}else{
			// 작성시간
			SpannableString sps = new SpannableString("  \u2219  " + TimeUtils.getLocalizedDateFormat(trItem.getCreatedDate()));
			// Range 2 to 3 is the bullet between the two pairs of spaces; it is drawn in the micro
			// font while the date keeps its size.
			sps.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_micro)), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			postTimeTxt.setText(sps);
		}

		// langTxt exists only when the profile header was not built, so the profile variant skips
		// this.
		if(langTxt != null){
			// 원문 언어, 번역 언어
			langTxt.setText(
					trItem.getFromLangItem().getOrigin()+"  "
					+getResources().getString(R.string.lang_arrow)+"  "
					+trItem.getToLangItem().getOrigin()
					);
		}

		// A non-null request link marks long text, and the label is visible only while that link
		// is set.
		if(longTxt != null){
			// 긴말 여부
			if(trItem.getTrRequestLink() != null){
				longTxt.setText(AppGlobalContainer.getLangSet("long_text"));
				longTxt.setVisibility(View.VISIBLE);
			}else{
				longTxt.setVisibility(View.GONE);
			}
		}

		if(fieldTxt != null){
			// 분야
			if(trItem.getFieldItem() != null){
				fieldTxt.setText(trItem.getFieldItem().getFieldName());
				fieldTxt.setVisibility(View.VISIBLE);
			}else{
				fieldTxt.setVisibility(View.GONE);
			}
		}

		if(secretImg != null){
			// 비밀글 여부
			secretImg.setVisibility(trItem.isSecret() ? View.VISIBLE : View.GONE);
		}

		// 본문내용이 있는 경우
		if(CharUtil.isValidString(trItem.getContent())){
			contentPan.setVisibility(View.VISIBLE);
			contentTxt.setText(trItem.getContent());

			// An overlay left by an earlier update is removed first, so repeated updates never
			// stack overlays in the frame.
			if(blindTxt != null){
				blindTxt.setVisibility(View.GONE);
				contentPan.removeView(blindTxt);
				blindTxt = null;
			}

			if(trItem.isBlinded()){
				// Hides whichever view this listener is attached to when it is clicked.
				View.OnClickListener listener = new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						view.setVisibility(View.GONE);
					}
				};
				blindTxt = makeBlindTxt(listener,  trItem.getCancelReason());
				contentPan.addView(blindTxt);
			}
			// Text takes priority: when content text exists, media is hidden even if a content URL
			// is also set.
			midPan.setVisibility(View.GONE);

		} else {
			// 본문이 없고 미디어 링크만 있는경우 미디어를 표시한다.(ex 비디오만 있는 본문)
			contentPan.setVisibility(View.GONE);
			// When there is neither valid text nor a valid URL, midPan keeps whatever visibility
			// it had before.
			if(CharUtil.isValidString(trItem.getContentUrl())){
				removeMedia();
				midPan.setVisibility(View.VISIBLE);
				MediaManager.getInstance().displayMedia(context, midPan, trItem.getMediaItem(), isDetail, false);
			}
		}
	}

	public void setProfilePanVisibility(int visibility){
		if(profilePan != null){
			profilePan.setVisibility(visibility);
		}
	}

	/**
	 * longTxt and fieldTxt are always created in the constructor, so these setters work in both
	 * header variants; the next updateParent may overwrite their values.
	 */
	public void setLongText(String text){
		longTxt.setText(text);
	}

	public void setLongTxtVisibility(int visibility){
		longTxt.setVisibility(visibility);
	}

	public void setFieldText(String text){
		fieldTxt.setText(text);
	}

	public void setFieldTxtVisibility(int visibility){
		fieldTxt.setVisibility(visibility);
	}

	public void setPointTxtVisibility(int visibility){
		pointTxt.setVisibility(visibility);
	}

	/**
	 * Returns a compact, centered label with white text, half padding on the left and right and
	 * quarter padding on the top and bottom; callers change its margins by casting to
	 * LinearLayout.LayoutParams.
	 */
	protected TextView initTxt(){
		TextView infoTxt = new TextView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 0);
		infoTxt.setLayoutParams(params);
		infoTxt.setPadding(FEED_HALF_PADDING, FEED_HALF_PADDING/2, FEED_HALF_PADDING, FEED_HALF_PADDING/2);
		infoTxt.setTextColor(getResources().getColor(R.color.white));
		infoTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		infoTxt.setGravity(Gravity.CENTER);

		return infoTxt;
	}

	protected TextView initLangTxt(){
		TextView langTxt = new TextView(context);
		langTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT));
		langTxt.setPadding(0, FEED_HALF_PADDING/2, 0, FEED_HALF_PADDING/2);
		langTxt.setMaxLines(2);
		langTxt.setEllipsize(TextUtils.TruncateAt.END);
		langTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		langTxt.setTextColor(getResources().getColor(R.color.black_level3));

		return langTxt;
	}

	private ImageView initSecretImg(){
		// A 14dp square lock icon, hidden until updateParent finds a secret request.
		int iconSize = UIUtil.getDpToPix(context, 14);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
		iconParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.standard_micro_padding);

		ImageView iconImg = new ImageView(context);
		iconImg.setLayoutParams(iconParams);
		iconImg.setImageResource(R.drawable.ic_lock);
		iconImg.setVisibility(View.GONE);

		return iconImg;
	}

	/**
	 * Each call assigns a fresh memoImg and memoTxt, so the fields always point to the latest
	 * panel and memoTxt must be filled right after the call. Weight 1 lets the memo panel take the
	 * remaining width.
	 */
	protected LinearLayout makeMemoPan(){
		LinearLayout memoPan = new LinearLayout(context);
		memoPan.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		memoPan.setGravity(Gravity.CENTER_VERTICAL);

		// 쪽지 및 쪽지내용
		memoImg = new ImageView(context);
		memoImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 9), UIUtil.getDpToPix(context, 10)));
		memoImg.setBackgroundResource(R.drawable.icon_tr_memo);

		memoTxt = new TextView(context);
		memoTxt.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		memoTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		memoTxt.setLinkTextColor(getResources().getColor(R.color.link_txt));
		memoTxt.setTextColor(getResources().getColor(R.color.black_level3));
		memoTxt.setPadding(FEED_HALF_PADDING, 0, 0, 0);

		memoPan.addView(memoImg);
		memoPan.addView(memoTxt);

		return memoPan;
	}

	/**
	 * 번역요청글의 하단 정보를 초기화 해준다.
	 * 쪽지 / 신고기록 / 신고하기버튼을 포함하고 있는 하단 레이아웃을 초기화한다.
	 * @param memo 쪽지 메세지
	 * @param reportCnt 신고 기록 카운팅
	 */
	protected void updateBottomViews(String memo, int reportCnt){
		// Clears the panel and resets it to horizontal so a vertical layout from an earlier call
		// does not carry over.
		bottomPan.removeAllViews();
		bottomPan.setOrientation(LinearLayout.HORIZONTAL);
		
		// The report button is built from trItem's own report count, while the choice of layout
		// uses the reportCnt argument.
		reportBtn = new ReportButton(context, ReportManager.ReportType.REQUEST);
		reportBtn.updateViews(trItem.getCode(), trItem.getReqId(), trItem.getReportCount(), null);
		
		/* 하단좌측 정보 레이아웃 셋팅 */
		// 1. 쪽지가 있으며, 신고 카운트가 1이상, 두줄 구성 레이아웃 추가
		if (reportCnt > 0 && CharUtil.isValidString(memo)) {
			// For example, reportCnt 2 and memo "hi" give two rows: the memo first, then an empty
			// layout, the history button and the report button.
			bottomPan.setOrientation(LinearLayout.VERTICAL);

			LinearLayout memoPan = makeMemoPan();
			// Full-width params replace the weighted ones from makeMemoPan, which suit only a
			// horizontal parent.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = FEED_HALF_PADDING;
			memoPan.setLayoutParams(params);
			memoTxt.setText(memo);
			bottomPan.addView(memoPan);
			
			LinearLayout containerView = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
			bottomPan.addView(containerView);

			reportHistoryBtn = new ReportHistoryBtn(context, trItem.getCode(), trItem.getReqId());
			
			containerView.addView(UIUtil.makeEmptyLayout(context, 0));
			containerView.addView(reportHistoryBtn);
			containerView.addView(reportBtn);
		}
		/* 2. 쪽지가 없으며, 신고 카운트가 1이상, 한줄 구성 레이아웃 추가 */
		else if (reportCnt > 0) {
			reportHistoryBtn = new ReportHistoryBtn(context, trItem.getCode(), trItem.getReqId());
			
			bottomPan.addView(UIUtil.makeEmptyLayout(context, 0));
			bottomPan.addView(reportHistoryBtn);
			bottomPan.addView(reportBtn);
		}
		/* 3. 쪽지가 있고., 신고 카운트가 0, 한줄 구성 레이아웃 추가 */
		else if (CharUtil.isValidString(memo)) {
			// The right margin set just below keeps the memo from running into the report button
			// on the same row.
			LinearLayout memoPan = makeMemoPan();
			((LinearLayout.LayoutParams)memoPan.getLayoutParams()).rightMargin = FEED_PADDING;
			memoTxt.setText(memo);

			bottomPan.addView(memoPan);
			bottomPan.addView(reportBtn);
		}
		/* 4. 쪽지가 없고., 신고 카운트가 0, 한줄 구성 레이아웃 추가 */
		else {
			// With no valid memo and a reportCnt of 0 or less, only the report button is shown,
			// after an empty layout.
			bottomPan.addView(UIUtil.makeEmptyLayout(context, 0));
			bottomPan.addView(reportBtn);			
		}
	}

	/**
	 * Each subclass supplies the click handling for its item.
	 */
	protected abstract View.OnClickListener getOnClickListener();
}
