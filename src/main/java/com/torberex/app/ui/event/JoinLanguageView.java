/*
 * Renders one selectable language pair as a horizontal row: source flag and name, an arrow, target
 * flag and name, and a checkbox. The checkbox starts from the pair's joined state and mirrors
 * every change into the checked field. getJoinInfo reads that field to produce the "fromId_toId"
 * value the event pop-up sends. Widths are computed once from the screen width so the two names
 * share the space left over.
 */
package com.torberex.app.ui.event;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.JoinLanguage;
import com.torberex.app.model.Language;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AutoScaleTextView;

public class JoinLanguageView extends LinearLayout {

	private final static String TAG = JoinLanguageView.class.getSimpleName();

	private Context context;

	private Language fromLangItem = new Language();
	private Language toLangItem = new Language();
	
	private LinearLayout.LayoutParams langImgParams;
	private LinearLayout.LayoutParams langTxtParmas;
	private LinearLayout.LayoutParams langArrowParams;
	private LinearLayout.LayoutParams langCheckParams;
	private CheckBox checkBox;

	private boolean eventJoined = false;
	/**
	 * Selection state read by getJoinInfo; it can differ from the checkbox, because setChecked
	 * does not update the widget.
	 */
	private boolean checked = false;

	public JoinLanguageView(Context context, JoinLanguage joinLanguage, boolean eventJoined) {
		super(context);
		this.context = context;
		this.fromLangItem = joinLanguage.getFromLangItem();
		this.toLangItem = joinLanguage.getToLangItem();
		// All fields are set before initLayoutParams and setView run, since setView reads them to
		// build the flags, names and checkbox.
		this.checked = joinLanguage.isJoined();
		this.eventJoined = eventJoined;
		initLayoutParams();
		setView();
	}

	private void initLayoutParams(){
		int width = UIUtil.getScreenWidth(context) - getResources().getDimensionPixelOffset(R.dimen.standard_padding);
		int margin = UIUtil.getDpToPix(context, 6);
		int flagWidth = UIUtil.getDpToPix(context, 34);
		int flagHeight = UIUtil.getDpToPix(context, 24);
		int arrowWidth = UIUtil.getDpToPix(context, 18);
		int checkWidth = UIUtil.getDpToPix(context, 28);
		int inPadding = UIUtil.getDpToPix(context, 12);
		int outPadding = UIUtil.getDpToPix(context, 16);
		// Subtracts two flags with margins (80 dp), the arrow (18), its margins (12), the checkbox
		// (28), its margin (12), inner padding (24) and outer padding (32), 206 dp in all, then
		// halves the rest. At one pixel per dp with a width of 346, each name gets (346 - 206) / 2
		// = 70 px.
		int langNameWidth = (width - (flagWidth + margin) * 2 - arrowWidth - margin * 2 - checkWidth - margin * 2 - inPadding * 2 - outPadding * 2) / 2;

		langImgParams = new LayoutParams(flagWidth, flagHeight);
		langImgParams.setMargins(0, 0, margin, 0);
		// Both name texts share these params, so each one gets exactly half of the remaining
		// width.
		langTxtParmas = new LayoutParams(langNameWidth, LayoutParams.MATCH_PARENT);
		langArrowParams = new LayoutParams(arrowWidth, arrowWidth);
		langArrowParams.setMargins(margin, 0, margin, 0);
		langArrowParams.gravity = Gravity.CENTER;

		langCheckParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		langCheckParams.setMargins(margin * 2, 0, 0, 0);
		langCheckParams.gravity = Gravity.CENTER;
	}

	private void setView(){
		setOrientation(LinearLayout.HORIZONTAL);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.standard_half_padding));
		setGravity(Gravity.CENTER_VERTICAL);

		ImageView fromImg = new ImageView(context);
		fromImg.setLayoutParams(langImgParams);
		// Each flag image is looked up through FlagData by the language id.
		fromImg.setImageResource(FlagData.getImageResource(context, fromLangItem.getId()));

		SpannableString fromLangStr = UIUtil.makeBold(fromLangItem.getOrigin());
		AutoScaleTextView fromText = new AutoScaleTextView(context);
		fromText.setLayoutParams(langTxtParmas);
		fromText.setGravity(Gravity.CENTER_VERTICAL);
		fromText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		fromText.setTextColor(getResources().getColor(R.color.black_level2));
		fromText.setText(fromLangStr);

		ImageView toImg = new ImageView(context);
		toImg.setLayoutParams(langImgParams);
		toImg.setImageResource(FlagData.getImageResource(context, toLangItem.getId()));

		SpannableString toLangSS = UIUtil.makeBold(toLangItem.getOrigin());
		AutoScaleTextView toText = new AutoScaleTextView(context);
		toText.setLayoutParams(langTxtParmas);
		toText.setGravity(Gravity.CENTER_VERTICAL);
		toText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		toText.setTextColor(getResources().getColor(R.color.black_level2));
		toText.setText(toLangSS);

		ImageView arrowImg = new ImageView(context);
		arrowImg.setLayoutParams(langArrowParams);
		arrowImg.setImageResource(R.drawable.ic_arrow_lang);

		checkBox = new CheckBox(context);
		checkBox.setLayoutParams(langCheckParams);
		checkBox.setChecked(checked);
		// For a joined event the checkbox is read-only from the start, while its ticked state
		// still comes from the pair.
		if(eventJoined) checkBox.setEnabled(false);

		// Children are added in display order: from flag, from name, arrow, to flag, to name,
		// checkbox.
		addView(fromImg);
		addView(fromText);
		addView(arrowImg);
		addView(toImg);
		addView(toText);
		addView(checkBox);

		// The listener is attached after setChecked(checked) above, so the initial state does not
		// trigger it.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setChecked(isChecked);
			}
		});

	}

	public String getJoinInfo(){
		String result = "";
		// For example, from id 3 and to id 7 give "3_7"; an unchecked row returns the empty
		// string, which callers treat as not selected.
		if(checked) result += fromLangItem.getId() +  "_" + toLangItem.getId();
		return result;
	}

	@Override
	public void setClickable(boolean clickable){
		// Only enables or disables the checkbox; the row's own clickable state is left unchanged.
		checkBox.setEnabled(clickable);
	}

	public void setChecked(boolean checked) { this.checked = checked; }
}
