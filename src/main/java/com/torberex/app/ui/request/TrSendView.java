/*
 * Builds and drives the screen where a user composes a translation request. The user picks source
 * and target languages, a content kind (text, camera photo, gallery image or audio recording), a
 * memo and a points amount, and the request is then handed to RequestManager. The constructor must
 * run its four setup steps in order, because later steps read views and the points adapter that
 * earlier steps create. Each content-type button rebuilds contentDataPan, and both text edits and
 * type changes move the points cover flow to the minimum points that content needs. Sending checks
 * the source language, may ask the server to detect the text's language, then validates through
 * requestInvalid and dispatches by contentType.
 */
package com.torberex.app.ui.request;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.adapter.PointsCoverFlowAdapter;
import com.torberex.app.api.controller.CommonController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.CodeBook.TR_REQUEST_TYPE;
import com.torberex.app.global.RecoPointsList;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.manager.RequestManager;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.LangSet;
import com.torberex.app.model.Language;
import com.torberex.app.model.RecoPoints;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AudioRecorderView;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.CustomDialog;
import com.torberex.app.widgets.cover.FancyCoverFlow;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TrSendView extends RelativeLayout {

	private final String TAG = "TrSendView";

	/**
	 * Keys in TorberexApplication.oriPref for the last confirmed source and target language ids. A
	 * stored 0 means nothing was saved, and showSelectLanguagePopView then falls back to the
	 * current items.
	 */
	public final static String REQ_FROM_LANG_KEY = "req_from_lang";
	public final static String REQ_TO_LANG_KEY = "req_to_lang";

	private ScrollView scrollView;

	/**
	 * reqTypePan holds the four content-type buttons and is hidden while the keyboard bar is
	 * shown. contentPan holds the memo field, so it survives the contentDataPan.removeAllViews
	 * calls that clear text, image or audio content.
	 */
	private LinearLayout reqPan, reqTypePan, contentPan;
	/**
	 * keyboardPan is inflated detached and placed in topPan, a full-size overlay with bottom
	 * gravity, so it acts as a send bar above the soft keyboard.
	 */
	private LinearLayout keyboardPan, usePointsKeyboardPan;
	private FrameLayout contentDataPan;
	private RelativeLayout topPan, langPan;

	/**
	 * One LayoutParams instance, filling the parent, shared by memoET, contentET and the audio
	 * recorder view.
	 */
	private FrameLayout.LayoutParams contentParams;

	/** 언어 선택 pan 구성 요소 */
	private ImageView srcLangIV, dstLangIV;
	private TextView srcLangNameTV, dstLangNameTV;
	private TextView langArrowTV;

	/** points 구성 요소 */
	private ImageView pointsCircleIV;
	private FancyCoverFlow pointsScroll;
	private PointsCoverFlowAdapter pointsScrollAdapter;
	private TextView availablePointsTV, usePointsKeyboardTV, buyPointsBtn,
			sendBtn;
	private TextView avaliablePointsKeyboardTV, availablePointsText, usePointsText, noticeText;
	private AutoScaleTextView sendKeyboardBtn,
			availablePointsKeyboardTextTV;

	private TextView textLengthTV;

	/** edit text 및 audio recorder */
	private EditText memoET;
	private EditText contentET;
	private AudioRecorderView audioRecorder;

	/** type selection buttons */
	private ImageButton textBtn, cameraBtn, galleryBtn, recordBtn;

	private SelectLanguagePopView selectLanguagePopView = null;

	/** request info */
	private Language fromLangItem, toLangItem;
	/**
	 * Starts as TEXT, so the constructor's first setRequestContentPan call builds contentET.
	 * setFeed relies on this, because it writes into contentET.
	 */
	private TR_REQUEST_TYPE contentType = TR_REQUEST_TYPE.TEXT;
	private Bitmap imageBitmap = null;
	private String feedType = "";
	/**
	 * Filled only by setFeed from intent extras. They are sent with the text only when isFeed is
	 * true.
	 */
	private long feedId = 0, feedSubId = 0, feedTrId = 0;
	private String feedContent = "";
	/**
	 * Passed to SelectLanguagePopView. In feed mode it receives the feed's source language.
	 */
	private List<Language> tredLangItems = new ArrayList<Language>();
	private boolean isFeed = false;
	/**
	 * Set once the user accepts a detected language in reqGetDetectText. It suppresses a second
	 * detection prompt until the text changes again.
	 */
	private boolean isShowLanguagePop = false;

	/** View 설정 값 */
    private final String maxTextLength = " / 250";
	private int availablePoints = 0;
	/**
	 * Points offered with the request. It changes only through the cover flow's item-selected
	 * listener via setReqPoints, and starts at 100.
	 */
	private int usePoints = 100;

	private Activity activity;
	/**
	 * Shared with RequestManager calls and shown while language detection runs. Each detection
	 * callback dismisses it before continuing.
	 */
	final ProgressDialog progressDialog;
	private RequestHelper requestHelper;

	/**
	 * Runs setup in a fixed order. initBaseView finds and creates every view that later steps
	 * touch, including memoET, which setBaseLangSet needs. setViewAttrs builds the points adapter
	 * in setAvailablePoints before setRequestContentPan calls setPointsScrollTo, which uses that
	 * adapter.
	 */
	public TrSendView(Activity act, RequestHelper reqHelper) {
		super(act);
		this.activity = act;
		this.requestHelper = reqHelper;

		progressDialog = CustomDialog
				.makeLoadingDialog(activity, TAG, AppGlobalContainer.getLangSet("msg_wait"));

		initBaseView();
		setBaseLangSet();
		setViewAttrs();
		setViewListener();
	}

	private void initBaseView() {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaches the request layout directly to this RelativeLayout, so the findViewById calls
		// below search it.
		inflater.inflate(R.layout.request_layout, this, true);

		contentParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		/** pan 설정 */
		scrollView = (ScrollView) findViewById(R.id.req_scroll);
		reqPan = (LinearLayout) findViewById(R.id.req_pan);
		reqTypePan = (LinearLayout) findViewById(R.id.req_type_pan);
		contentPan = (LinearLayout) findViewById(R.id.req_content_pan);
		// Inflated with no parent; it is attached to topPan below instead of to the main layout.
		keyboardPan = (LinearLayout) inflater.inflate(R.layout.request_keyboard, null, false);
		usePointsKeyboardPan = (LinearLayout) keyboardPan.findViewById(R.id.req_use_pt_pan_keyboard);
		langPan = (RelativeLayout) findViewById(R.id.req_lang_pan);
		contentDataPan = (FrameLayout) findViewById(R.id.req_content_data_pan);

		/** 언어 선택 pan 설정 */
		srcLangIV = (ImageView) findViewById(R.id.req_src_lang_img);
		dstLangIV = (ImageView) findViewById(R.id.req_dst_lang_img);
		pointsCircleIV = (ImageView) findViewById(R.id.req_pt_circle);
		sendKeyboardBtn = (AutoScaleTextView) keyboardPan.findViewById(R.id.req_send_btn_keyboard);
		availablePointsKeyboardTextTV = (AutoScaleTextView) keyboardPan.findViewById(R.id.req_available_pt_keyboard_text);
		srcLangNameTV = (TextView) findViewById(R.id.req_src_lang_name);
		dstLangNameTV = (TextView) findViewById(R.id.req_dst_lang_name);
		langArrowTV = (TextView) findViewById(R.id.req_lang_arrow);
		availablePointsTV = (TextView) findViewById(R.id.req_available_pt);
		avaliablePointsKeyboardTV = (TextView) keyboardPan.findViewById(R.id.req_available_pt_keyboard);
		usePointsKeyboardTV = (TextView) keyboardPan.findViewById(R.id.req_use_pt_keyboard);
		buyPointsBtn = (TextView) findViewById(R.id.req_buy_pt_btn);
		sendBtn = (TextView) findViewById(R.id.req_send_btn);
		availablePointsText = (TextView) findViewById(R.id.req_available_pt_text);
		usePointsText = (TextView) findViewById(R.id.req_use_pt_text);
		noticeText = (TextView) findViewById(R.id.req_notice_text);
		pointsScroll = (FancyCoverFlow) findViewById(R.id.req_pt_scroll);

		textBtn = (ImageButton) findViewById(R.id.req_type_text);
		cameraBtn = (ImageButton) findViewById(R.id.req_type_camera);
		galleryBtn = (ImageButton) findViewById(R.id.req_type_gallery);
		recordBtn = (ImageButton) findViewById(R.id.req_type_record);

		/** 초기 text box 생성*/
		initMemoET();

		// topPan is added last, so it draws over the scrolling content. Its bottom gravity keeps
		// keyboardPan at the bottom edge once it becomes visible.
		topPan = new RelativeLayout(activity);
		topPan.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		topPan.setGravity(Gravity.BOTTOM);
		topPan.addView(keyboardPan);
		keyboardPan.setVisibility(View.GONE);

		addView(topPan);
	}

	private void setBaseLangSet() {
		// The notice text comes from the shared lang-set entry; the TEXT minimum is only the
		// argument here.
		setNoticeText(RecoPointsList.getMinRecoPoints(CodeBook.CONTENT_TYPE.TEXT).getPoints());
		availablePointsText.setText(AppGlobalContainer.getLangSet("avail_points"));
		usePointsText.setText(AppGlobalContainer.getLangSet("use_points"));

		String buyTick = AppGlobalContainer.getLangSet("buy_points");
		// The buy label gets a leading "+ ", for example "+ Buy".
		buyPointsBtn.setText("+ " + buyTick);
		srcLangNameTV.setText(AppGlobalContainer.getLangSet("select"));
		availablePointsKeyboardTextTV.setText(AppGlobalContainer.getLangSet("avail_points"));
		memoET.setHint(AppGlobalContainer.getLangSet("input_memo"));

		sendBtn.setText(AppGlobalContainer.getLangSet("request"));
		sendKeyboardBtn.setText(AppGlobalContainer.getLangSet("request"));
	}

	private void setNoticeText(int minPoints) {
		noticeText.setText(AppGlobalContainer.getLangSet("upload_photo_desc"));
	}

	private void setViewAttrs() {
		setAvailablePoints();
		setLanguageSelectPan();
		setRequestContentPan();

		setToLangItem(UserProfileModel.getMyLanguage());
	}

	private void setAvailablePoints() {
		// Derived from the profile totals, for example 500 points with 120 used gives 380
		// available.
		availablePoints = UserProfileModel.points - UserProfileModel.usedPoints;

		// The circle image is only made visible here, never hidden.
		if (availablePoints > 0) {
			pointsCircleIV.setVisibility(View.VISIBLE);
		}

		// Under 100 available points, an alert is shown with %%1 replaced by 100.
		// updateAvailablePoints calls this method, so the alert can appear again later.
		if (availablePoints < 100) {
			AlertDialog.Builder builder = CustomDialog.makeAlertDialog(
					activity,
					TAG,
					AppGlobalContainer.getLangSet("buy_or_get_pts").replace("%%1",
							String.valueOf(100)),
					AppGlobalContainer.getLangSet("ok"), null);
			builder.show();
		}

		availablePointsTV.setText(Util.getFormattedNumber(availablePoints)
				+ activity.getString(R.string.points_unit));
		avaliablePointsKeyboardTV.setText(Util.getFormattedNumber(availablePoints)
				+ activity.getString(R.string.points_unit));

		// Recreates the points adapter from the new total on every call.
		setPointsScroll();
	}

	private void setLanguageSelectPan() {
		// Widths are only known after the first layout, so the sizing runs once and then
		// unregisters itself.
		langPan.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				langPan.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int flagMargin = (int)getResources().getDimension(R.dimen.padding_size);
				int flagWidth = UIUtil.getDpToPix(activity, 34);
				int flagHeight = UIUtil.getDpToPix(activity, 24);
				int langArrowWidth = langArrowTV.getWidth();
				int langPanWidth = langPan.getWidth();
				// Splits the space left after the arrow, two flags and two margins between the two
				// names. For example, a 1080 px pan, an 80 px arrow, 102 px flags and 30 px
				// margins give (1080 - 80 - 204 - 60) / 2 = 368.
				int langNameWidth = (langPanWidth - langArrowWidth - (flagWidth * 2) - (flagMargin * 2))/2;
				srcLangNameTV.getLayoutParams().width =  langNameWidth + flagMargin;
				dstLangNameTV.getLayoutParams().width = langNameWidth + flagMargin;

				RelativeLayout.LayoutParams dstLangIVParams = new RelativeLayout.LayoutParams(flagWidth, flagHeight);
				// Pushes the target flag left of the target name, whose width was just set to
				// langNameWidth + flagMargin.
				dstLangIVParams.rightMargin = flagMargin + langNameWidth;
				dstLangIVParams.addRule(RelativeLayout.CENTER_VERTICAL);
				dstLangIVParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				dstLangIV.setLayoutParams(dstLangIVParams);
			}
		});
	}

	/**
	 * Rebuilds the content area for the current contentType. Every icon is reset to gray and send
	 * is disabled, then only the chosen type is highlighted and set up.
	 */
	private void setRequestContentPan() {
		contentDataPan.removeAllViews();
		textBtn.setImageResource(R.drawable.text_gray);
		cameraBtn.setImageResource(R.drawable.camera_gray);
		galleryBtn.setImageResource(R.drawable.gallery_gray);
		recordBtn.setImageResource(R.drawable.record_gray);
		sendBtnEnable(false);

		// Stays 100 only if contentType matches none of the cases below.
		int minPoints = 100;
		switch (contentType) {
		case TEXT:
			minPoints = RecoPointsList.getMinRecoPoints(CodeBook.CONTENT_TYPE.TEXT).getPoints();
			textBtn.setImageResource(R.drawable.text_blue);
			setTextContentMode();
			break;
		case CAMERA:
			minPoints = RecoPointsList.getMinRecoPoints(CodeBook.CONTENT_TYPE.IMAGE).getPoints();
			cameraBtn.setImageResource(R.drawable.camera_blue);
			// Camera and gallery only launch an external screen here. The picked image arrives
			// later through setImageForRequest, which enables send.
			RequestManager.startCameraActivity(activity, AppGlobalContainer.getLangSet("upload_photo_desc"));
			break;
		case IMAGE:
			minPoints = RecoPointsList.getMinRecoPoints(CodeBook.CONTENT_TYPE.IMAGE).getPoints();
			galleryBtn.setImageResource(R.drawable.gallery_blue);
			RequestManager.startAlbumActivity(activity, AppGlobalContainer.getLangSet("upload_photo_desc"));
			break;
		case AUDIO:
			minPoints = RecoPointsList.getMinRecoPoints(CodeBook.CONTENT_TYPE.AUDIO).getPoints();
			recordBtn.setImageResource(R.drawable.record_blue);
			setRecordContentMode();
			break;
		}

		// Moves the cover flow to the type's minimum, capped at availablePoints inside
		// setPointsScrollTo.
		setPointsScrollTo(minPoints);
		setNoticeText(minPoints);
	}

	private void setTextContentMode() {
		// The counter is added before contentET, so within the FrameLayout the text field is drawn
		// over it.
		initTextLengthTV();
		initContentET();
	}
	private void setRecordContentMode() {
		// Send is enabled at once in audio mode; whether a recording exists is checked only at
		// send time by isValidContent.
		sendBtnEnable(true);

		// A new recorder replaces any earlier one each time audio mode is entered, and
		// audioRecorder keeps the latest.
		audioRecorder = new AudioRecorderView(activity, contentParams, false);
		contentDataPan.addView(audioRecorder);
	}

	private void setViewListener() {
		buyPointsBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				RequestManager.showBuyPointsActivity(activity, LangSet.getLoading());
			}
		});

		// Tapping the points bar in the keyboard overlay only closes the keyboard, which brings
		// back the full panel with the cover flow.
		usePointsKeyboardPan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeKeyboard();
			}
		});

		langPan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeKeyboard();
				showSelectLanguagePopView();
			}
		});

		textBtn.setOnClickListener(getContentTypeBtnListener(TR_REQUEST_TYPE.TEXT));
		cameraBtn.setOnClickListener(getContentTypeBtnListener(TR_REQUEST_TYPE.CAMERA));
		galleryBtn.setOnClickListener(getContentTypeBtnListener(TR_REQUEST_TYPE.IMAGE));
		recordBtn.setOnClickListener(getContentTypeBtnListener(TR_REQUEST_TYPE.AUDIO));

		sendBtn.setOnClickListener(getSendBtnListener());
		// Both send buttons share the same flow through reqGetDetectText.
		sendKeyboardBtn.setOnClickListener(getSendBtnListener());
	}

	/**
	 * Without extras, this is a fresh request, and the language popup is created (and shown when
	 * points allow). With extras, the view switches to feed mode: the feed's languages and text
	 * are loaded, the text is locked, and the content-type buttons are hidden so only text can be
	 * sent.
	 */
	public void setFeed(Intent intent) {
		if (intent.getExtras() == null) {
			initSelectLanguagePopView();

		} else {
			isFeed = true;

			Bundle bundle = intent.getExtras();
			feedType = bundle.getString("feed_type");
			feedId = bundle.getLong("feed_id");
			feedSubId = bundle.getLong("feed_sub_id");
			feedTrId = bundle.getLong("feed_tr_id");
			feedContent = bundle.getString("feed_content");
			int srcLangId = bundle.getInt("feed_src_lang_id");
			int dstLangId = bundle.getInt("feed_dst_lang_id");

			setFromLangItem(new Language(srcLangId));
			setToLangItem(new Language(dstLangId));
			// The feed's source language is placed in the list that SelectLanguagePopView
			// receives.
			tredLangItems.add(fromLangItem);

			contentET.setText(feedContent);
			contentET.setEnabled(false);
			reqTypePan.setVisibility(View.GONE);
		}
	}

	/**
	 * Updates both the field and the label and flag shown for it. The same pattern applies to
	 * setToLangItem.
	 */
	private void setFromLangItem(Language item) {
		fromLangItem = item;
		srcLangNameTV.setText(fromLangItem.getOrigin());
		srcLangIV.setImageResource(FlagData.getImageResource(getContext(), fromLangItem.getId()));
	}

	private void setToLangItem(Language item) {
		toLangItem = item;
		dstLangNameTV.setText(toLangItem.getOrigin());
		dstLangIV.setImageResource(FlagData.getImageResource(getContext(), toLangItem.getId()));
	}

	private void initMemoET() {
		// PADDING is a local pixel value from the shared padding dimension.
		int PADDING = (int) getResources().getDimension(R.dimen.padding_size);
		memoET = initEditText();
		memoET.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		memoET.setLayoutParams(contentParams);
		memoET.setPadding(PADDING, PADDING, PADDING, PADDING);
		memoET.setHintTextColor(getResources().getColor(R.color.black_level4));
		memoET.setTextColor(getResources().getColor(R.color.black_level2));
		memoET.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		memoET.setBackgroundResource(R.color.transparent);
		memoET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		memoET.setSingleLine(true); // set the input text in single line
		InputFilter[] filters = new InputFilter[1];
		// The memo is limited to 50 characters on one line.
		filters[0] = new InputFilter.LengthFilter(50); // set max length
		memoET.setFilters(filters);

		// Returning false lets the EditText still take focus and open the IME, while ACTION_UP
		// also switches to the keyboard layout.
		memoET.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_UP:
					setKeyboardOpenMode();
					break;
				}
				return false;
			}

		});

		// The memo goes into contentPan, not contentDataPan, so changing content type keeps what
		// was typed.
		contentPan.addView(memoET);
	}
	/**
	 * Creation is posted to langPan so the popup is built after that view is laid out. It opens
	 * automatically only when more than 100 points are available; with 100 or fewer, the first
	 * call just creates it, and a later tap opens it.
	 */
	private void initSelectLanguagePopView() {
		if (selectLanguagePopView == null) {
			langPan.post(new Runnable() {
				@Override
				public void run() {
					selectLanguagePopView = new SelectLanguagePopView(langPan,
							tredLangItems);

					if (availablePoints > 100) {
						showSelectLanguagePopView();
					}
				}
			});
		}
	}
	/**
	 * Each show reattaches the select listener and preselects ids. A saved pref id wins, and 0
	 * falls back to the current item's id.
	 */
	private void showSelectLanguagePopView() {
		if (selectLanguagePopView == null) {
			initSelectLanguagePopView();
		} else {
			selectLanguagePopView
					.setLanguageSelectListener(getLangSelectListener());

			if (fromLangItem != null) {
				int fromLangId = TorberexApplication.oriPref.getInt(REQ_FROM_LANG_KEY, 0);
				selectLanguagePopView.setFromCurrent(fromLangId == 0 ?
						fromLangItem.getId() : fromLangId);
			}

			if (toLangItem != null) {
				int toLangId = TorberexApplication.oriPref.getInt(REQ_TO_LANG_KEY, 0);
				selectLanguagePopView.setToCurrent(toLangId == 0 ?
						toLangItem.getId() : toLangId);
			}

			selectLanguagePopView.show();
		}
	}
	/**
	 * An anonymous EditText whose back key, before the IME handles it, restores the non-keyboard
	 * layout. It still returns the super result, so the IME closes as usual.
	 */
	private EditText initEditText() {
		EditText et = new EditText(activity) {
			@Override
			public boolean onKeyPreIme(int keyCode, KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					setKeyboardCloseMode();
				}
				return super.onKeyPreIme(keyCode, event);
			}
		};

		return et;
	}
	private void initContentET() {
		contentET = initEditText();
		contentET.setLayoutParams(contentParams);
		int paddingUp = (int) getResources().getDimension(R.dimen.padding_big_size);
		contentET.setPadding(0, paddingUp, 0, 0);
		contentET.setGravity(Gravity.TOP);
		// The hint has two lines: the input prompt and the web long-translation note.
		contentET
				.setHint(AppGlobalContainer.getLangSet("input_text") + "\n"
						+ AppGlobalContainer.getLangSet("use_long_tr_on_web"));
		contentET.setHintTextColor(getResources().getColor(R.color.black_level4));
		contentET.setTextColor(getResources().getColor(R.color.black_level2));
		contentET.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		contentET.setBackgroundResource(R.color.transparent);
		contentET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		contentET.setSingleLine(false);
		contentET.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_UP:
					setKeyboardOpenMode();
					break;
				}
				return false;
			}
		});
		// The watcher drives the length counter, the send button and the points minimum on every
		// edit.
		contentET.addTextChangedListener(getTextChangedListener());
		// Starts unfocused so the keyboard overlay is not opened until the user touches the field.
		contentET.clearFocus();

		contentDataPan.addView(contentET);
	}
	private void initTextLengthTV() {
		textLengthTV = new TextView(activity);
		textLengthTV.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.getDpToPix(
				activity, 21)));
		textLengthTV.setPadding(0, UIUtil.getDpToPix(activity, (float) 4), UIUtil.getDpToPix(activity, (float) 4),
				0);
		textLengthTV.setGravity(Gravity.RIGHT);
		// Starts at "0 / 250". The text watcher keeps it current afterwards.
		textLengthTV.setText("0" + maxTextLength);
		textLengthTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		textLengthTV.setTextColor(getResources().getColor(R.color.black_level3));

		contentDataPan.addView(textLengthTV);
	}
	private void initContentIV() {
		FrameLayout.LayoutParams contentIVParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		contentIVParams.topMargin = (int) getResources().getDimension(R.dimen.padding_small_size);

		ImageView contentIV = new ImageView(activity);
		contentIV.setLayoutParams(contentIVParams);
		// Shows the bitmap set by setImageForRequest, centred with a small top margin.
		contentIV.setImageBitmap(imageBitmap);

		contentDataPan.addView(contentIV);
	}
	private void initDeleteImageBtn() {
		int circleSize = UIUtil.getDpToPix(activity, 42);
		FrameLayout.LayoutParams imageDeleteBtnParams = new FrameLayout.LayoutParams(circleSize, circleSize,
				Gravity.RIGHT);
		imageDeleteBtnParams.topMargin = (int) getResources().getDimension(R.dimen.padding_size);

		ImageButton imageDeleteBtn = new ImageButton(activity);
		imageDeleteBtn.setLayoutParams(imageDeleteBtnParams);
		imageDeleteBtn.setImageResource(R.drawable.btn_circle_delete);
		imageDeleteBtn.setBackgroundResource(R.color.transparent);
		contentDataPan.addView(imageDeleteBtn);

		imageDeleteBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the image and rebuilds the pan for the same contentType. For CAMERA or
				// IMAGE, this launches the camera or album screen again.
				contentDataPan.removeAllViews();
				imageBitmap = null;
				setRequestContentPan();
			}
		});
	}

	/** text watcher */
	private TextWatcher getTextChangedListener() {
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Used as is when the text is empty, or when recoTextList is empty.
				RecoPoints recoPoints = RecoPointsList.getMinRecoPoints(CodeBook.CONTENT_TYPE.TEXT);
				if (s.length() > 0) {
					sendBtnEnable(true);

					int lastIndex = RecoPointsList.recoTextList.size() - 1;
					// Walks the tiers from the last one down and stops at the first whose upto is
					// below the text length. If none qualifies, recoPoints ends as the first tier.
					// For example, with tiers up to 50, 150 and 250 and 120 characters, tier 0
					// matches and no truncation happens.
					for (int i = lastIndex; i >= 0; i--) {
						recoPoints = RecoPointsList.recoTextList.get(i);

						if (recoPoints.getUpto() < s.length()) {
							// Text longer than the last tier, or over 250 characters, triggers a
							// message with the tier's limit and is cut to that limit. The setText
							// call re-enters this watcher with the shorter text.
							if (i == lastIndex || s.length() > 250) {
								Util.showInvalidateMsg(
										activity,
										AppGlobalContainer.getLangSet("req_max_text_len").replace(
												"%%1",
												String.valueOf(recoPoints
														.getUpto())));
								contentET.setText(s.subSequence(0,
										recoPoints.getUpto()));
								contentET.setSelection(start);
							}
							// After a match, the points come from the entry returned by
							// getRecoTextPoints(i + 1) rather than the matched tier.
							recoPoints = RecoPointsList.getRecoTextPoints(i + 1);
							break;
						}
					}

					// Any edit re-enables the detected-language prompt for the next send.
					isShowLanguagePop = false;
				} else {
					sendBtnEnable(false);
				}

				// The chosen tier's points become the new cover-flow target, capped by available
				// points.
				int minPoints = recoPoints.getPoints();

				textLengthTV.setText(contentET.getText().length()
						+ maxTextLength);
				setPointsScrollTo(minPoints);
				setNoticeText(minPoints);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};
	}

	/** 버튼 리스너 */
	private OnClickListener getLangSelectListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both items are copied from the popup even when they are the same language. In
				// that case the labels and prefs are not updated, the popup stays open, and
				// requestInvalid later rejects equal ids.
				fromLangItem = selectLanguagePopView.getFromLangItem();
				toLangItem = selectLanguagePopView.getToLangItem();

				if (!selectLanguagePopView.checkIsLanguageSame()) {
					srcLangNameTV.setText(fromLangItem.getOrigin());
					srcLangIV.setImageResource(FlagData.getImageResource(getContext(),
							fromLangItem.getId()));
					dstLangNameTV.setText(toLangItem.getOrigin());
					dstLangIV.setImageResource(FlagData.getImageResource(getContext(), toLangItem.getId()));
					// Once the new names are laid out, both labels are widened to the larger of
					// the two widths so the arrow stays centred.
					langPan.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							langPan.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							int langNameWidth = Math.max(srcLangNameTV.getWidth(), dstLangNameTV.getWidth());
							srcLangNameTV.getLayoutParams().width =  langNameWidth;
							dstLangNameTV.getLayoutParams().width = langNameWidth;
						}
					});
					selectLanguagePopView.dismiss();

					// Saves both ids so the next popup opening preselects them.
					TorberexApplication.oriPref.edit()
							.putInt(REQ_FROM_LANG_KEY, fromLangItem.getId()).commit();
					TorberexApplication.oriPref.edit()
							.putInt(REQ_TO_LANG_KEY, toLangItem.getId()).commit();
				}
			}
		};
	}
	/**
	 * One factory per button. Each click sets the type, hides the keyboard and rebuilds the
	 * content pan.
	 */
	private OnClickListener getContentTypeBtnListener(final TR_REQUEST_TYPE type) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				contentType = type;
				closeKeyboard();
				setRequestContentPan();
			}
		};
	}
	private OnClickListener getSendBtnListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeKeyboard();
				// contentET always holds the last text field built; for non-text types,
				// reqGetDetectText goes straight to processSend.
				reqGetDetectText(contentET.getText().toString());
			}
		};
	}
	/**
	 * Highlights the points bar for 500 ms to show that the suggested amount changed.
	 */
	private void blinkReqPointsBtn() {
		usePointsKeyboardPan.setBackgroundResource(R.drawable.btn_points_gray_focus);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				usePointsKeyboardPan.setBackgroundResource(R.drawable.btn_points_gray);
			}
		}, 500);
	}
	private void setPointsScroll() {
		pointsScrollAdapter = new PointsCoverFlowAdapter(availablePoints);
		pointsScroll.setRequestConfig();
		pointsScroll.setAdapter(pointsScrollAdapter);
		pointsScroll.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// The only place usePoints changes, through setReqPoints, whenever the cover flow
				// selects an item.
				setReqPoints(pointsScrollAdapter.getItem(position));
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
    /**
     * setAvailablePoints already rebuilds the adapter from the new total; setPoints then passes
     * the same total to it.
     */
    public void updateAvailablePoints() {
        setAvailablePoints();
        pointsScrollAdapter.setPoints(availablePoints);
    }
	private void setReqPoints(int points) {
		usePoints = points;
		usePointsKeyboardTV.setText(Util.getFormattedNumber(usePoints)
				+ this.activity.getString(R.string.points_unit));
	}
	private void setPointsScrollTo(int points) {
		// Caps the requested points at availablePoints, then snaps them to a value the adapter
		// offers, and scrolls to that value's position.
		points = pointsScrollAdapter.getSelectablePoints(Math.min(points,
				availablePoints));
		pointsScroll.setSelection(pointsScrollAdapter
				.getItemPosition(pointsScrollAdapter
						.getSelectablePoints(points)));

		usePointsKeyboardTV.setText(Util.getFormattedNumber(points)
				+ this.activity.getString(R.string.points_unit));
		// Blinks when the snapped value differs from usePoints. The selection listener updates
		// usePoints separately.
		if (usePoints != points) {
			blinkReqPointsBtn();
		}
	}
	/**
	 * Keeps both send buttons in step; only the keyboard button's text color marks the state.
	 */
	private void sendBtnEnable(boolean isEnable) {
		sendBtn.setEnabled(isEnable);
		sendKeyboardBtn.setEnabled(isEnable);
		if (isEnable){
			sendKeyboardBtn.setTextColor(getResources().getColor(R.color.torberex));
		}else {
			sendKeyboardBtn.setTextColor(getResources().getColor(R.color.btn_disable));
		}
	}
	/**
	 * Sends only when requestInvalid returns false, then dispatches by contentType. Feed text also
	 * sends the feed ids and type, while images and audio send the bitmap or recorded file.
	 */
	private void processSend() {
		if (!requestInvalid()) {
			if (contentType == TR_REQUEST_TYPE.TEXT) {
				if (isFeed) {
					RequestManager.processSendFeedText(activity,
							requestHelper, progressDialog, fromLangItem,
							toLangItem, usePoints, contentET.getText()
							.toString(), memoET.getText().toString(),
							feedType, feedId, feedSubId, feedTrId);
				} else {
					RequestManager
							.processSendText(activity, requestHelper,
									progressDialog, contentType, fromLangItem,
									toLangItem, usePoints, contentET.getText()
											.toString(), memoET.getText()
											.toString());
				}
			} else if (contentType == TR_REQUEST_TYPE.CAMERA || contentType == TR_REQUEST_TYPE.IMAGE) {
				RequestManager.processUploadImage(getContext(),
						requestHelper, progressDialog, contentType,
						fromLangItem, toLangItem, usePoints, imageBitmap,
						memoET.getText().toString());
			} else if (contentType == TR_REQUEST_TYPE.AUDIO) {
				RequestManager.processUploadAudio(getContext(),
						requestHelper, progressDialog, contentType,
						fromLangItem, toLangItem, usePoints,
						audioRecorder.getAudioFile(), memoET.getText().toString());
			}
		}
	}
	/**
	 * Returns true when the request must not be sent. Content is checked first, since
	 * isValidContent shows its own message. Then points must be positive and within
	 * availablePoints, both languages must have positive ids, and the ids must differ; equal ids
	 * reopen the language popup.
	 */
	private boolean requestInvalid() {
		if (isValidContent(contentType)) {
			if (usePoints <= 0) {
				Util.showInvalidateMsg(activity, AppGlobalContainer.getLangSet("pts_gt_zero"));
			} else if (usePoints > availablePoints) {
				Util.showInvalidateMsg(activity, AppGlobalContainer.getLangSet("not_enough_pts"));
			} else if (fromLangItem == null || fromLangItem.getId() <= 0) {
				Util.showInvalidateMsg(activity, AppGlobalContainer.getLangSet("plz_sel_lang"));
			} else if (toLangItem == null || toLangItem.getId() <= 0) {
				Util.showInvalidateMsg(activity, AppGlobalContainer.getLangSet("plz_sel_lang"));
			} else if (fromLangItem.getId() == toLangItem.getId()) {
				Util.showInvalidateMsg(activity, AppGlobalContainer.getLangSet("req_same_lang"));
				showSelectLanguagePopView();
			} else {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Returns false with a message for empty text or a missing image. Audio is judged entirely by
	 * Util.isValidAudio, and any other type passes.
	 */
	private boolean isValidContent(TR_REQUEST_TYPE contentType) {
		if (contentType == TR_REQUEST_TYPE.TEXT) {
			if (!CharUtil.isValidString(contentET)) {
				Util.showInvalidateMsg(activity, AppGlobalContainer.getLangSet("input_text"));
				return false;
			}

		} else if (contentType == TR_REQUEST_TYPE.CAMERA || contentType == TR_REQUEST_TYPE.IMAGE) {
			if (imageBitmap == null) {
				Util.showInvalidateMsg(activity, AppGlobalContainer.getLangSet("plz_sel_img"));
				return false;
			}

		} else if (contentType == TR_REQUEST_TYPE.AUDIO) {
			return Util.isValidAudio(getContext(), contentType, audioRecorder);

		}

		return true;
	}

	public void setImageForRequest(Intent intent) {
		// If the extra is missing, imageBitmap keeps its earlier value; if loading fails it is
		// cleared. Exceptions are only printed.
		if (intent.hasExtra("uri")) {
			Uri imageUri = Uri.parse(intent.getExtras().getString("uri"));
			imageBitmap = null;
			try {
				imageBitmap = MediaStore.Images.Media.getBitmap(
						activity.getContentResolver(), imageUri);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		if (imageBitmap != null) {
			imageDataSetting();
		}
	}

	/**
	 * Adds the preview and the delete button over the cleared content area and enables send.
	 */
	private void imageDataSetting() {
		initContentIV();
		initDeleteImageBtn();

		sendBtnEnable(true);
	}
	private void rearrangeKeyboardPan() {
		// Measures the visible window frame of the keyboard bar against the screen height.
		Rect r = new Rect();
		keyboardPan.getWindowVisibleDisplayFrame(r);
		int screenHeight = UIUtil.getScreenHeight(activity);
		int keypadHeight = screenHeight- r.bottom;
	}
	private void setKeyboardOpenMode() {
		keyboardPan.setVisibility(View.VISIBLE);
		reqTypePan.setVisibility(View.GONE);
		// Runs rearrangeKeyboardPan once, after the layout that shows the bar.
		getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						getViewTreeObserver().removeGlobalOnLayoutListener(this);
						rearrangeKeyboardPan();
					}
				});
	}
	private void setKeyboardCloseMode() {
		keyboardPan.setVisibility(View.GONE);
		reqTypePan.setVisibility(View.VISIBLE);
	}
	/**
	 * Public so the hosting screen can hide the IME for both fields and restore the type buttons.
	 */
	public void closeKeyboard() {
		setKeyboardCloseMode();

		UIUtil.closeKeyBoard(activity, contentET);
		UIUtil.closeKeyBoard(activity, memoET);
	}
	/**
	 * Reports whether the current type has content. For AUDIO it reads audioRecorder, which exists
	 * only after audio mode has been entered.
	 */
	public boolean existsContent() {
		if (contentType == TR_REQUEST_TYPE.TEXT) {
			return CharUtil.isValidString(contentET);
		} else if (contentType == TR_REQUEST_TYPE.AUDIO) {
			return audioRecorder.getAudioFile().exists();
		} else if (contentType == TR_REQUEST_TYPE.CAMERA || contentType == TR_REQUEST_TYPE.IMAGE) {
			return imageBitmap != null;
		}

		return false;
	}

	private void reqGetDetectText(final String content) {
		// 소스 언어가 선택되지 않았을 때
		if (fromLangItem == null || fromLangItem.getId() <= 0) {
			Util.showInvalidateMsg(activity, AppGlobalContainer.getLangSet("plz_sel_lang"));
			return;
		}

		// Detection runs only for non-feed text longer than 10 characters. Everything else goes
		// straight to processSend.
		if (contentType == CodeBook.TR_REQUEST_TYPE.TEXT && content.length() > 10 && !isFeed) {
			progressDialog.show();
			Response.Listener<String> callbackListener = new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					progressDialog.dismiss();

					try {
						JSONArray jsonArr = new JSONArray(response);

						// 기본 소스 언어와 감지된 언어가 같음
						for (int langNum = 0; langNum < jsonArr.length(); langNum++) {
							final int langID = jsonArr.getJSONObject(langNum).getInt("lang_id");
							if (fromLangItem.getId() == langID) {
								processSend();
								return;
							}
						}

						// Only the first detected language is offered. An empty array makes
						// getJSONObject(0) throw, and the catch below sends anyway.
						final int langID = jsonArr.getJSONObject(0).getInt("lang_id");
						// 기본 소스 언어와 감지된 언어가 다름
						if (fromLangItem.getId() != langID && !isShowLanguagePop) {
							CustomDialog.makeAlertDialog(getContext(), TAG, null,
									AppGlobalContainer.getLangSet("confirm_detect_lang"),
									AppGlobalContainer.getLangSet("yes"),
									AppGlobalContainer.getLangSet("no"),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// Accepting sets the detected language as source and
											// saves it, then opens the popup for confirmation
											// without sending.
											fromLangItem = new Language(langID);
											TorberexApplication.oriPref.edit()
													.putInt(REQ_FROM_LANG_KEY, fromLangItem.getId())
													.commit();
											showSelectLanguagePopView();
											// Set after showing the popup so the next send skips
											// this prompt unless the text changes.
											isShowLanguagePop = true;
										}
									},
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											processSend();
										}
									}).show();
						} else {
							processSend();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						processSend();
					}
				}
			};

			Response.ErrorListener errorListener = new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// A failed detection is logged and the request still goes out with the chosen
					// source language.
					new TorberexException(error).printError(TAG);
					processSend();
				}
			};

			try {
				CommonController.getDetectText(activity, callbackListener, errorListener, content);
			} catch (Exception e) {
				e.printStackTrace();
				// If the call throws before any callback runs, the dialog is closed here and the
				// request is sent directly.
				progressDialog.dismiss();
				processSend();
			}

		} else {
			processSend();
		}
	}
}
