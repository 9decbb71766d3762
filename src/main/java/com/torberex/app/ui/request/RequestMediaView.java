/*
 * Builds a scrolling request form with a language selector on top and one content area below,
 * chosen by the content type passed in: an editable text box with a length counter, a preview of
 * the given bitmap, or an audio recorder. The constructor fixes the type and builds only the
 * widgets for it. Later calls to isEmptyInput, getContent and the language getters read back from
 * those same widgets. Languages are preset from the user profile and from saved preference ids.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.RecoPointsContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Language;
import com.torberex.app.model.RecoPoints;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AudioRecorderView;
import com.torberex.app.widgets.LanguageSelectView;

public class RequestMediaView extends ScrollView {
	private static final String TAG = RequestMediaView.class.getSimpleName();
	
	private LinearLayout rootView;
	
	/**
	 * Compared against the CodeBook request content codes to decide which of inputEdit, requestBm
	 * or audioRecorder the form uses.
	 */
	private int contentType;
	/**
	 * Assigned only by makeTextView, so it stays null for image and audio requests, and
	 * getInputEdit then returns null.
	 */
	private EditText inputEdit;
	/**
	 * Assigned only by makeAudioView; any other content type leaves it null.
	 */
	private AudioRecorderView audioRecorder;
	private Bitmap requestBm;
	
	private LanguageSelectView selectLanguageView;

	public RequestMediaView(Context context, int contentType, Bitmap requestBm) {
		super(context);
		this.contentType = contentType;
		this.requestBm = requestBm;
		
		rootView = UIUtil.makeLinearLayout(context, LinearLayout.VERTICAL);
		
		selectLanguageView = new LanguageSelectView(context);
		selectLanguageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				context.getResources().getDimensionPixelSize(R.dimen.action_default_height)));
		selectLanguageView.setBackgroundColor(getResources().getColor(R.color.color_primary));
		
		// The target language starts as the user's own language and is replaced only when a saved
		// id is positive. The source language is set only from a positive saved id, so with no
		// saved preference it keeps whatever the selector starts with.
		selectLanguageView.setToLangItem(UserProfileModel.getMyLanguage()); // default
		int fromLangId = BaseApplication.oriPref.getInt("request_from_lang_id", 0);
		if(fromLangId > 0){
			selectLanguageView.setFromLangItem(new Language(fromLangId));
		}
		int toLangId = BaseApplication.oriPref.getInt("request_to_lang_id", 0);
		if(toLangId > 0){
			selectLanguageView.setToLangItem(new Language(toLangId));
		}
		
		rootView.addView(selectLanguageView);
		
		// A content type that matches none of the three codes adds no content area, leaving only
		// the language selector.
		if(contentType == CodeBook.REQUEST_CONTENT_TYPE.TEXT.getCode()){
			makeTextView();
		}else if(contentType == CodeBook.REQUEST_CONTENT_TYPE.IMAGE.getCode()){
			makeImageView(requestBm);
		}else if(contentType == CodeBook.REQUEST_CONTENT_TYPE.AUDIO.getCode()){
			makeAudioView();
		}
		
		addView(rootView);
		
	}

	private void makeTextView() {
		final int INNNER_PADDING = getContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
		final int INNNER_HALF_PADDING = getContext().getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
		
		LinearLayout contentView = UIUtil.makeLinearLayout(getContext());
		contentView.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow); 
		
		inputEdit = new EditText(getContext());
		inputEdit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT));
		((LinearLayout.LayoutParams)inputEdit.getLayoutParams()).setMargins(INNNER_HALF_PADDING, INNNER_HALF_PADDING, 
				INNNER_HALF_PADDING, INNNER_HALF_PADDING);
		
		inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
		inputEdit.setTextColor(getContext().getResources().getColor(R.color.black_level2));
		inputEdit.setHintTextColor(getContext().getResources().getColor(R.color.black_level3));
		inputEdit.setMinimumHeight(UIUtil.getDpToPix(getContext(), 100));
		inputEdit.setGravity(Gravity.TOP);
		inputEdit.setBackgroundResource(0); // no shadow
		
		contentView.addView(inputEdit);
		
		final TextView contentLengthTxt = new TextView(getContext());
		contentLengthTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Only the starting text of the counter; the watcher below rewrites it on every change
		// with the current length over 260.
		contentLengthTxt.setText("0 / 260");
		contentLengthTxt.setPadding(0, 0, INNNER_PADDING, INNNER_PADDING);
		contentLengthTxt.setGravity(Gravity.RIGHT);
		contentLengthTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
				getResources().getDimensionPixelSize(R.dimen.font_small));
		contentLengthTxt.setTextColor(getResources().getColor(R.color.black_level3));
		
		contentView.addView(contentLengthTxt);
		
		inputEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				contentLengthTxt.setText(String.valueOf(inputEdit.getText().length() + " / 260"));
				RecoPoints recoPointsItem = null;
				// Walks recoTextList from its last entry toward the first, doing nothing while an
				// entry's upto still covers the current length. It stops at the first entry whose
				// upto is below the length, and trims only when that entry is the last one or the
				// text exceeds 260. For example, if the last entry's upto is 260 and 261
				// characters are typed, the first check fails at i == li, so a toast is shown and
				// the text is cut to its first 260 characters.
				int li = RecoPointsContainer.recoTextList.size()-1;
				for(int i=li; i>=0; i--){
					recoPointsItem = RecoPointsContainer.recoTextList.get(i);
					
					if(recoPointsItem.getUpto() >= s.length()){
						// under max limit length
					}else{
						// over max limit length
						if(i == li || s.length() > 260){
							Toast.makeText(getContext(), 
									AppGlobalContainer.getLangSet("req_max_text_len").replace("%%1", String.valueOf(260)), Toast.LENGTH_LONG).show();
							inputEdit.setText(s.subSequence(0, 260)); 
							// Puts the cursor back at the position where the change began after
							// the text is replaced.
							inputEdit.setSelection(start);
						}
						break;
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) { }
		});
		
		rootView.addView(contentView);
		
		// A note shown under the input box in every text request, whatever the current length.
		TextView longAlertTxt = new TextView(getContext());
		longAlertTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT));
		longAlertTxt.setPadding(INNNER_PADDING, INNNER_PADDING, INNNER_PADDING, 0);
		longAlertTxt.setText(AppGlobalContainer.getLangSet("use_long_tr_on_web"));
		longAlertTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
				getResources().getDimensionPixelSize(R.dimen.font_small));
		longAlertTxt.setTextColor(getResources().getColor(R.color.black_level4));
		rootView.addView(longAlertTxt);
		
	}
	
	private void makeImageView(Bitmap requestBm) { 
		int PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
		
		ImageView contentImg = new ImageView(getContext());
		contentImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT));
		contentImg.setPadding(PADDING, PADDING, PADDING, PADDING);
		
		contentImg.setImageBitmap(requestBm);
		rootView.addView(contentImg);
		
	}
	
	private void makeAudioView() {
		int PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
		
		audioRecorder = new AudioRecorderView(getContext(), false);
		audioRecorder.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
		audioRecorder.setPadding(PADDING, PADDING, PADDING, PADDING);
		rootView.addView(audioRecorder);
	}

	
	
	public EditText getInputEdit(){
		return inputEdit;
	}

	/**
	 * Returns true after showing a localized toast when the content for this type is missing. For
	 * text that means no characters, and the field also gets focus and the keyboard opens. For
	 * images it means no bitmap, and for audio a recording that is not complete or whose file does
	 * not exist. Returns false when content is present or the type is unknown.
	 */
	public boolean isEmptyInput() {
		if(contentType == CodeBook.REQUEST_CONTENT_TYPE.TEXT.getCode() &&  inputEdit.getText().length() <= 0){
			Toast.makeText(getContext(), AppGlobalContainer.getLangSet("input_text"), Toast.LENGTH_LONG).show(); 
			inputEdit.requestFocus();
			UIUtil.openKeyboard(getContext(), inputEdit);
		}else if(contentType == CodeBook.REQUEST_CONTENT_TYPE.IMAGE.getCode() && requestBm == null){
			Toast.makeText(getContext(), AppGlobalContainer.getLangSet("plz_sel_img"), Toast.LENGTH_LONG).show();
		}else if(contentType == CodeBook.REQUEST_CONTENT_TYPE.AUDIO.getCode() && 
				(!audioRecorder.isRecordComplete() || !audioRecorder.getAudioFile().exists())){
			Toast.makeText(getContext(), AppGlobalContainer.getLangSet("plz_rec"), Toast.LENGTH_LONG).show();
		}else{
			return false;
		}
		
		return true;
	}

	/**
	 * Returns the typed text as a String, the Bitmap, or the recorder's audio file, depending on
	 * the type, or null when that content is absent. The audio branch checks only that the file
	 * exists, not that recording finished, so isEmptyInput is the stricter check.
	 */
	public Object getContent() {
		
		if(contentType == CodeBook.REQUEST_CONTENT_TYPE.TEXT.getCode() && 
				inputEdit.getText().length() > 0){
			return inputEdit.getText().toString();
		}else if(contentType == CodeBook.REQUEST_CONTENT_TYPE.IMAGE.getCode() && requestBm != null){
			return requestBm;
		}else if(contentType == CodeBook.REQUEST_CONTENT_TYPE.AUDIO.getCode() && 
				audioRecorder.getAudioFile().exists()){
			return audioRecorder.getAudioFile();
		}else{
			return null;
		}
	}
	
	public boolean isSameLanguages(){
		return selectLanguageView.isSameLanguages();
	}
	
	/**
	 * True when either the source or the target language is null, for example when no source id
	 * was saved and the selector has none.
	 */
	public boolean isNullLangItem(){
		return selectLanguageView.getFromLangItem() == null || selectLanguageView.getToLangItem() == null;
	}
	
	public Language getFromLangItem(){
		return selectLanguageView.getFromLangItem();
	}
	
	public Language getToLangItem(){
		return selectLanguageView.getToLangItem();
	}

}
