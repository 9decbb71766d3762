/*
 * Builds a scrollable terms dialog on top of AlertDialog.Builder. drawView sets the title, a white
 * ScrollView holding a vertical panel, and a close button. Text blocks are then appended to that
 * panel as bold title and body pairs. The three-argument constructor fills the panel at once from
 * the store or privacy lists picked by TERMS_TYPE. preShow instead shows the dialog first and then
 * fills it, from Korean list data when the profile language is "ko" or else from numbered string
 * resources. Every fill path uses the padding and panel fields set in drawView, so drawView must
 * run before any add method.
 */
package com.torberex.app.ui.commerce;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.LangSet;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import java.util.ArrayList;

public class TermsDialog extends AlertDialog.Builder {

	private static final String TAG = TermsDialog.class.getSimpleName();

	public static enum TERMS_TYPE  {
		PRIVACY_AGREEMENT, STORE_AGREEMENT
	};

	private Context context;
	private Resources res;
	private String packageName;

	private String title;

	private LinearLayout scrollPanel;
	private LinearLayout.LayoutParams textParams;
	private Button closeButton;
	/**
	 * Chooses which lists loadTerms reads; only the three-argument constructor sets it.
	 */
	private TERMS_TYPE termsType = TERMS_TYPE.PRIVACY_AGREEMENT; // 디폴트 프라이버시
	/**
	 * Pixel value of 8dp, computed in drawView. It is used as panel padding, as view top padding
	 * and, doubled, as body bottom padding.
	 */
	private int padding = 0;

	public TermsDialog(Context context) {
		super(context);

		this.context = context;

		res = context.getResources();
		packageName = context.getPackageName();

		title = AppGlobalContainer.getLangSet("terms");

		// 화면그리기
		drawView();
	}

	public TermsDialog(Context context, String title, TERMS_TYPE type) {

		super(context);

		this.context = context;
		this.title = title;
		this.termsType = type;

		res = context.getResources();
		packageName = context.getPackageName();

		//화면 그리기
		drawView();

		//데이터 읽기
		loadTerms();
	}

	private void drawView() {

		setTitle(title);

		textParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		padding = UIUtil.getDpToPix(context, 8);

		ScrollView scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		scrollView.setBackgroundResource(R.color.white);

		scrollPanel = new LinearLayout(context);
		scrollPanel.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		scrollPanel.setOrientation(LinearLayout.VERTICAL);
		scrollPanel.setPadding(padding, padding, padding, padding);

		scrollView.addView(scrollPanel);
		setView(scrollView);

		// The button takes the listener held in the field at this moment; setOnClickListener
		// binds the button again with the new one.
		setNegativeButton(AppGlobalContainer.getLangSet("close"), clickListener);
	}

	/**
	 * Must be called before the Builder creates the dialog, since the button is applied only when
	 * show or create builds it; the new listener also replaces the field.
	 */
	public void setOnClickListener(DialogInterface.OnClickListener clickListener) {
		this.clickListener = clickListener;
		setNegativeButton(AppGlobalContainer.getLangSet("close"), clickListener);
	}

	/**
	 * Field initializers run before the constructor body, so this default is already set when
	 * drawView binds the close button; it only dismisses the dialog.
	 */
	DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	};

	/**
	 * Titles and bodies pair by index, so the body list must hold at least as many entries as the
	 * title list. A null list leaves the panel untouched.
	 */
	private void loadTerms() {

		ArrayList<String> titleListKo = null;
		ArrayList<String> descListKo = null;

		switch(termsType) {

			//스토어 정책
			case STORE_AGREEMENT:

                titleListKo = LangSet.getStoreAgreeKoTitle();
				descListKo = LangSet.getStoreAgreeKoDesc();
				break;

			//개인정보 취급방침
			case PRIVACY_AGREEMENT:

				titleListKo = LangSet.getPrivacyAgreeKoTitle();
				descListKo = LangSet.getPrivacyAgreeKoDesc();
				break;
			default:
				break;
		}

		if(titleListKo == null || descListKo == null) {
			return;
		}

		int size = titleListKo.size();

		for(int i = 0; i < size; i++)
		{
			addTextTitleView(titleListKo.get(i));
			addTextDescView(descListKo.get(i));
		}

	}

	/**
	 * Runs from preShow after the dialog is on screen; views added to the panel still appear,
	 * because the panel is inside the dialog's content view.
	 */
	private void setViewAttrs() {

		//한국어일 경우만 Key-Value Data
		if(UserProfileModel.getMyLangCode().equalsIgnoreCase("ko")) {

			ArrayList<String> titleListKo = LangSet.getTermsKoTitle();
			ArrayList<String> descListKo = LangSet.getTermsKoDesc();

			if(titleListKo == null || descListKo == null) {
				return;
			}

			int size = titleListKo.size();

			for(int i = 0; i < size; i++)
			{
				addTextTitleView(titleListKo.get(i));
				addTextDescView(descListKo.get(i));
			}
		}
		else // 영문등 다른 나라가 있으면 표시
		{
			addTermsContent("store_agreement");
		}
	}

	private void addTermsContent(String keyName) {

		addContentView(keyName);
	}

	// content_1_1 형식으로 적용
	private void addContentView(String keyName) {

		int idx = 1;
		String curKey = "";
		String curValue = "";
		String descValue = "";

		// Loops until the first missing or empty title. For key "store_agreement" it reads
		// store_agreement_1 as the title and store_agreement_1_1 as the body, then
		// store_agreement_2, and so on.
		while(idx > 0) {

			curKey = keyName + "_" + idx;
			curValue = getResString(curKey);

			//값이 없으면 stop
			if(curValue == null || curValue.length() <= 0) {
				break;
			}

			String appName = context.getString(R.string.app_name);

			if(Util.isChinaMode(context)) {
				// Titles replace only "TORBEREX", while bodies replace "torberex" and "Torberex", so
				// each case form is handled where it is expected.
				curValue = curValue.replace("TORBEREX", appName);
			}

			//제목
			addTextView(curValue, 0, 14, true);

			//내용 키값
			curValue = curKey + "_" + 1;

			//내용 가져오기
			descValue = getResString(curValue);

			// A missing body comes back from getResString as an empty string, so an empty body
			// view is still added.
			if(Util.isChinaMode(context)) {
				descValue = descValue.replace("torberex", appName);
				descValue = descValue.replace("Torberex", appName);
			}

			//내용 추가
			addTextView(descValue, padding, 14, false);

			idx++;
		}
	}

	private String getResString(String key) {

		String result = "";
		// getIdentifier returns 0 when no string has this name, so unknown keys yield the empty
		// string instead of an exception.
		int nIdx = res.getIdentifier(key , "string" ,packageName);

		if (nIdx > 0) {

			try {
				result = res.getString(nIdx);
			} catch (Resources.NotFoundException e) {
			}
		}
		return result;
	}

	private void addTextView(String txt, int paddingBottom, int textSize, boolean isBold) {

		TextView tv = new TextView(context);
		tv.setLayoutParams(textParams);
		// Top padding is always the 8dp value; only the bottom varies, 0 under titles and 8dp
		// under bodies.
		tv.setPadding(0, padding, 0, paddingBottom);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		tv.setText(txt);

		if (isBold) {
			tv.setText(UIUtil.makeBold(txt));
		}

		scrollPanel.addView(tv);
	}

	private void addTextTitleView(String txt) {

		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tv.setPadding(0, 0, 0, padding);
		tv.setText(UIUtil.makeBold(txt));

		scrollPanel.addView(tv);
	}

	private void addTextDescView(String txt) {

		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Double bottom padding separates each title and body pair from the next.
		tv.setPadding(0, 0, 0, padding * 2);
		tv.setText(txt);

		scrollPanel.addView(tv);
	}

	/**
	 * Shows the dialog through Builder.show, then appends the language-dependent terms via
	 * setViewAttrs; any content loadTerms added earlier stays above it.
	 */
	public void preShow() {
		super.show();

		setViewAttrs();
	}
}
