/*
 * Builds a guide screen in code that shows a sample translation request. It has a language bar
 * with source and target flags and names, a gray box that types out a greeting in the source
 * language one character at a time with a running count against 260, and a submit control. A
 * background thread posts the number of characters to reveal to a handler, which slices the
 * greeting and updates both text views. Tapping the bar opens a language picker; a new source
 * language restarts the typing. Tapping submit fades the control out and a message in, then calls
 * the registered listener three seconds later.
 */
package com.torberex.app.ui.guide;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Language;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.SelectLanguagePopView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideRequestFragment extends AbsGuideFragment  {
	
	private static final String TAG = GuideRequestFragment.class.getSimpleName();
	/**
	 * Suffix appended to the current typed length, so 12 visible characters read "12 / 260".
	 */
	private final String maxTextLength = " / 260";

	private ImageView fromLangImg;
	private ImageView toLangImg;
	
	private TextView fromLangTxt;
	private TextView toLangTxt;
	
	private TextView contentTxt;
	private TextView countTxt;
	
	private Language fromLanguage;
	private Language toLanguage;
	
	private RelativeLayout langPan;
	private SelectLanguagePopView selectLanguagePopView;
	
	/**
	 * Created with the fragment, so it is bound to the thread that constructs it; each message
	 * carries in its what field the number of characters to reveal.
	 */
	private SendMassgeHandler handler = new SendMassgeHandler();
	
	private SubmitClickListener submitClickListener;
	
	/**
	 * Thread driving the typing effect, or null when none is running; replaced by
	 * startTextAnimation and cleared by stopTextAnimation.
	 */
	private Thread textAnimationThread;
	
	private final class SendMassgeHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// set request msg
			String requestText = getRequestText(fromLanguage.getId());
			contentTxt.setText(requestText.substring(0, Math.min(msg.what, requestText.length())));
			// The count is taken from what is actually displayed rather than from msg.what, so it
			// never exceeds the greeting length.
			countTxt.setText(contentTxt.getText().length() + maxTextLength);
		}	
	}
	
	/**
	 * Optional callback run three seconds after the submit control is tapped; it is registered
	 * through setSubmitClickListener.
	 */
	public interface SubmitClickListener {
		public void OnClick();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The source starts as a new Language built from the id of the profile's first language
		// entry, or a default Language when that entry is null.
		fromLanguage = UserProfileModel.langItems.get(0) == null ? new Language() : new Language(UserProfileModel.langItems.get(0).getId());
		// The target defaults to id 17, or to id 11 when the source is already 17, so both sides
		// start out different.
		toLanguage = fromLanguage.getId() == 17 ? new Language(11) : new Language(17);
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
	}
	
	@Override
	public void onDestroyView() {
		// Stopping before the views are torn down keeps the thread and any queued messages from
		// writing into detached text views.
		stopTextAnimation();
		super.onDestroyView();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		// The whole hierarchy is built programmatically from the application context; the inflater
		// and container are not used.
		return initViews(getActivity().getApplicationContext());
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// These fields are set by now because onCreateView ran initViews, which builds and assigns
		// every view touched here.
		fromLangImg.setImageResource(FlagData.getImageResource(getActivity(), fromLanguage.getId()));
		fromLangTxt.setText(fromLanguage.getOrigin());
		
		toLangImg.setImageResource(FlagData.getImageResource(getActivity(), toLanguage.getId()));
		toLangTxt.setText(toLanguage.getOrigin());
		
		// The count shows zero until the first message arrives, about 200 ms after the thread
		// starts.
		countTxt.setText("0" + maxTextLength);
		startTextAnimation();
		
		langPan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showSelectLanguagePopView();
			}
		});
	}
	
	private ScrollView initViews(Context context) {
		int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
		
		// scroll view
		ScrollView scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Filling the viewport stretches the content to at least the screen height, so the bottom
		// pan has room to hold the submit message at its bottom edge.
		scrollView.setFillViewport(true);
		
		// main pan
		LinearLayout mainPan = new LinearLayout(context);
		mainPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		mainPan.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(mainPan);
		
		// top pan
		mainPan.addView(makeTopDescription(context, R.drawable.guide_request_bg, R.drawable.ic_request, AppGlobalContainer.getLangSet("request_translation"), AppGlobalContainer.getLangSet("guide_req_desc")));
		
		// request pan
		LinearLayout contentPan = new LinearLayout(context);
		contentPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		contentPan.setPadding(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING);
		contentPan.setOrientation(LinearLayout.VERTICAL);
		contentPan.setBackgroundColor(Color.WHITE);
		mainPan.addView(contentPan);
		
		contentPan.addView(makeRequestView(context));
		
		// submit pan
		FrameLayout bottomPan = new FrameLayout(context);
		bottomPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		contentPan.addView(bottomPan);
		
		
		FrameLayout.LayoutParams submitParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		submitParams.bottomMargin = INNER_PADDING * 2;
		submitParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		final TextView submitTxt = new TextView(context);
		submitTxt.setLayoutParams(submitParams);
		submitTxt.setGravity(Gravity.CENTER);
		submitTxt.setText(AppGlobalContainer.getLangSet("guide_req_submit_msg"));
		submitTxt.setTextColor(context.getResources().getColor(R.color.white));
		submitTxt.setBackgroundResource(R.drawable.torberex_btn_guide_circle_toast);
		submitTxt.setPadding(INNER_PADDING, INNER_PADDING/2, INNER_PADDING, INNER_PADDING/2);
		submitTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
		bottomPan.addView(submitTxt);
		// The message starts fully transparent and only becomes visible through the fade in the
		// submit click handler.
		ViewHelper.setAlpha(submitTxt, 0F);
		bottomPan.addView(makeSubmitController(context, AppGlobalContainer.getLangSet("request"), false, new OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				// Removing the listener makes only the first tap count, so repeated taps cannot
				// start the fades again or schedule the callback more than once.
				v.setOnClickListener(null);
				
				AnimatorSet animatorSet = new AnimatorSet();
		        // The one-second duration applies to both animators, and before() runs them in
		        // sequence: the control fades out during the first second, then the message fades
		        // in during the second.
		        animatorSet.setDuration(1000);
		        animatorSet.setInterpolator(new LinearInterpolator());
		        
		        // AnimatorSet.play() will return a Builder for the set
		        animatorSet.play(ObjectAnimator.ofFloat(v, "alpha", 1F, 0F))
		                   .before(ObjectAnimator.ofFloat(submitTxt, "alpha", 0F, 1F));
		 
		        // start the AnimatorSet
		        animatorSet.start();
		        
				// The callback is scheduled only if a listener is registered at tap time; it fires
				// 3000 ms after the tap, one second after both fades end.
				if(submitClickListener != null) {
					v.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							submitClickListener.OnClick();
						}
					}, 3000);
				}
			}
		}));
		
		return scrollView;
	}
	
	public void setSubmitClickListener(SubmitClickListener listener) {
		this.submitClickListener = listener;
	}
	
	/**
	 * Builds the request card: a blue language bar on top and a light gray box below. It assigns
	 * langPan, the four language views, countTxt and contentTxt, which onActivityCreated and the
	 * typing handler rely on.
	 */
	private LinearLayout makeRequestView(Context context) {
		int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
		
		LinearLayout requestPan = new LinearLayout(context);
		requestPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		requestPan.setPadding(0, INNER_PADDING, 0, 0);
		requestPan.setOrientation(LinearLayout.VERTICAL);
		
		/*
		 * -- design language info pan (highest)
		 */
		langPan = new RelativeLayout(getActivity());
		langPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		langPan.setPadding(0, 0, INNER_PADDING, 0);
		langPan.setBackgroundResource(R.drawable.custom_btn_blue_round_top);
		requestPan.addView(langPan);
		
		// Flag images are 34 by 24 dp, converted to pixels for the layout params.
		int imgWidth = UIUtil.getDpToPix(context, 34);
		int imgHeight = UIUtil.getDpToPix(context, 24);
		int txtSize = context.getResources().getDimensionPixelSize(R.dimen.font_normal);
		
		/*
		 *  request side image
		 */
		RelativeLayout.LayoutParams fromLangImgParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
		fromLangImgParams.setMargins(INNER_PADDING, INNER_PADDING/2, 0, INNER_PADDING/2);
		fromLangImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
		fromLangImg = new ImageView(context);
		fromLangImg.setId(R.id.req_src_lang_img);
		fromLangImg.setLayoutParams(fromLangImgParams);
		langPan.addView(fromLangImg);
		
		/*
		 *  request side text
		 */
		RelativeLayout.LayoutParams fromLangTxtParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		fromLangTxtParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// The source name sits between the source flag and the centered arrow; with a single line
		// and an end ellipsis, a long name is cut short rather than overlapping the arrow.
		fromLangTxtParams.addRule(RelativeLayout.RIGHT_OF, R.id.req_src_lang_img);
		fromLangTxtParams.addRule(RelativeLayout.LEFT_OF, R.id.req_lang_arrow);
		fromLangTxtParams.leftMargin = INNER_PADDING/4;
		fromLangTxt = new TextView(context);
		fromLangTxt.setId(R.id.req_src_lang_name);
		fromLangTxt.setLayoutParams(fromLangTxtParams);
		fromLangTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
		fromLangTxt.setEllipsize(TruncateAt.END);
		fromLangTxt.setTextColor(Color.WHITE);
		fromLangTxt.setSingleLine();
		langPan.addView(fromLangTxt);

		/*
		 *  response side image
		 */
		RelativeLayout.LayoutParams toLangImgParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
		toLangImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// The target flag starts right of the centered arrow, so the source half and the target
		// half meet in the middle of the bar.
		toLangImgParams.addRule(RelativeLayout.RIGHT_OF, R.id.req_lang_arrow);
		toLangImgParams.leftMargin = INNER_PADDING;
		toLangImg = new ImageView(context);
		toLangImg.setId(R.id.req_dst_lang_img);
		toLangImg.setLayoutParams(toLangImgParams);
		langPan.addView(toLangImg);
		
		/*
		 *  response side text
		 */
		RelativeLayout.LayoutParams toLangTxtParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		toLangTxtParams.addRule(RelativeLayout.CENTER_VERTICAL);
		toLangTxtParams.addRule(RelativeLayout.RIGHT_OF, R.id.req_dst_lang_img);
		toLangTxtParams.leftMargin = INNER_PADDING/4;
		toLangTxt = new TextView(context);
		toLangTxt.setId(R.id.req_src_lang_name);
		toLangTxt.setLayoutParams(toLangTxtParams);
		toLangTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
		toLangTxt.setEllipsize(TruncateAt.END);
		toLangTxt.setTextColor(Color.WHITE);
		toLangTxt.setSingleLine();
		langPan.addView(toLangTxt);

		/*
		 *  request and response text
		 */
		
		// arrow
		RelativeLayout.LayoutParams arrowTxtParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		arrowTxtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		TextView arrowTxt = new TextView(context);
		// RIGHT_OF and LEFT_OF rules above refer to this id; RelativeLayout resolves them by id at
		// layout time, so the arrow can be added after the views anchored to it.
		arrowTxt.setId(R.id.req_lang_arrow);
		arrowTxt.setLayoutParams(arrowTxtParams);
		arrowTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
		arrowTxt.setTextColor(Color.WHITE);
		arrowTxt.setText(context.getResources().getString(R.string.lang_arrow));
		langPan.addView(arrowTxt);
		
		/*
		 * -- make content pan (middle)
		 */
		
		// content pan
		LinearLayout contentPan = UIUtil.makeLinearLayout(context);
		contentPan.setPadding(INNER_PADDING, INNER_PADDING/2, INNER_PADDING, INNER_PADDING);
		contentPan.setBackgroundResource(R.drawable.torberex_view_lightgray_bottom_round);
		requestPan.addView(contentPan);
		
		// text count
		countTxt = new TextView(context);
		countTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		countTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
		countTxt.setTextColor(context.getResources().getColor(R.color.black_level3));
		countTxt.setGravity(Gravity.RIGHT);
		contentPan.addView(countTxt);
		
		// request text
		contentTxt = new TextView(context);
		// A fixed height of five paddings keeps the box from growing as characters are typed in.
		contentTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, INNER_PADDING * 5));
		contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
		contentTxt.setTextColor(context.getResources().getColor(R.color.black_level2));
		contentPan.addView(contentTxt);
		
		return requestPan;
	}
	
	// start typing animation for the request text
	private void startTextAnimation() {
		// Stopping first leaves at most one typing thread feeding the handler and drops messages
		// still queued from an earlier run.
		stopTextAnimation();
		textAnimationThread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Short pause before the first character appears.
					Thread.sleep(200);
					// Sends counts from 1 up to the greeting length, one every 140 ms; a
					// 20-character greeting sends its last count about 200 + 19 × 140 = 2860 ms
					// after start. The length is re-read on each pass, and an interrupt from
					// stopTextAnimation ends the loop either through this check or through the
					// sleep throwing.
					for (int idx = 1; idx <= getRequestText(fromLanguage.getId()).length() && !Thread.currentThread().isInterrupted(); idx++) {
						handler.sendEmptyMessage(idx);
						Thread.sleep(140);
					}
				} catch (InterruptedException e) {
					// An interrupted sleep lands here when typing is stopped or restarted; it is
					// only logged.
					LogUtil.e(TAG, e);
				}
			}
			
		});
		textAnimationThread.start();
	}
	
	private void stopTextAnimation() {
		if (textAnimationThread != null) {
			textAnimationThread.interrupt();
			textAnimationThread = null;
		}
		// Passing null removes every pending message and callback on this handler, so counts
		// already sent by the old thread cannot overwrite the new run's text.
		handler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * Maps a source language id to a fixed greeting, with a default text for any id without a
	 * case; the text's length sets how many steps the typing takes.
	 */
	private String getRequestText(int from) {
		String text;

		switch(from) {
			case 3 : { // ara
				text = "!مرحباً بك في فليتّو";
				break;
			}
			case 11 : { // chs
				text = "欢迎来到Flitto!";
				break;
			}
			case 12 : { // cht
				text = "歡迎來到Flitto!";
				break;
			}
			case 20 : { // fra
				text = "Bienvenue sur Torberex !";
				break;
			}
			case 22 : { // deu
				text = "Willkommen bei Torberex!";
				break;
			}
			case 25 : { // hin
				text = "फ्लित्तो में आपका स्वागत है";
				break;
			}
			case 27 : { // ind
				text = "Selamat Datang di Torberex!";
				break;
			}
			case 29 : { // ita
				text = "Benvenuto su Torberex!";
				break;
			}
			case 30 : { // jpn
				text = "Flittoへようこそ";
				break;
			}
			case 33 : { // kor
				text = "Flitto에 오신 것을 환영합니다!";
				break;
			}
			case 45 : {  // por
				text = "Bem-vindo ao Torberex!";
				break;
			}
			case 48 : { // rus
				text = "Добро пожаловать в Torberex!";
				break;
			}
			case 52 : { // spa
				text = "¡Bienvenido a Torberex!"; 
				break;
			}
			case 56 : { // tha
				text = "ยินดีต้อนรับสู่ Torberex!";
				break;
			}
			case 57 : { // tur
				text = "Torberex'ya hoş geldiniz!";
				break;
			}
			case 61 : { // vie
				text = "Chào mừng bạn đến với Torberex!";
				break;
			}
			default: {
				text = "Welcome to Torberex!";
				break;
			}
		}
		
		return text;
	}
	
	/**
	 * The picker is created once, anchored to the language bar and given the two languages current
	 * at first opening; later openings reuse it and only reset its listener and current
	 * selections.
	 */
	private void showSelectLanguagePopView() {
		if(selectLanguagePopView == null) {
			List<Language> tredLangItems = new ArrayList<Language>();
			tredLangItems.add(fromLanguage);
			tredLangItems.add(toLanguage);
			selectLanguagePopView = new SelectLanguagePopView(langPan, tredLangItems);
		}
		
		selectLanguagePopView.setLanguageSelectListener(getLangSelectListener());

		if(fromLanguage != null) {
			selectLanguagePopView.setFromCurrent(fromLanguage.getId());
		}
		if(toLanguage != null) {
			selectLanguagePopView.setToCurrent(toLanguage.getId());
		}
		selectLanguagePopView.show();
	}
	
	private OnClickListener getLangSelectListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A choice with the same language on both sides is ignored and leaves the picker
				// open.
				if (selectLanguagePopView.checkIsLanguageSame() == false) {
					// The old source is kept so its id can be compared once the fields have been
					// replaced.
					Language preFromLanguage = fromLanguage;

					fromLanguage = selectLanguagePopView.getFromLangItem();
					toLanguage = selectLanguagePopView.getToLangItem();

					fromLangTxt.setText(fromLanguage.getOrigin());
					fromLangImg.setImageResource(FlagData.getImageResource(getActivity(), fromLanguage.getId()));
					toLangTxt.setText(toLanguage.getOrigin());
					toLangImg.setImageResource(FlagData.getImageResource(getActivity(), toLanguage.getId()));
					
					selectLanguagePopView.dismiss();
					
					// The greeting depends only on the source, so typing restarts only when the
					// source id changes; a new target alone leaves the text as it is.
					if (preFromLanguage.getId() != fromLanguage.getId()) {
						startTextAnimation();
					}
				}
			}
		};
	}
	
	
}
