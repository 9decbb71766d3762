/*
 * Shows a read-only summary of a request before it is sent: the language pair, the cost in points
 * or a free label, and any chosen options. It also collects two optional inputs, a related field
 * and a short memo. The constructor first builds every titled section, then fills the summary
 * texts from its arguments. The field is picked in a separate single-select fragment whose
 * callback writes back into this view. getSelectField and getMemo then return the user's choices.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Field;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.mypage.FieldAdapter;
import com.torberex.app.ui.mypage.FieldsFragment;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CigarButton;

import java.util.ArrayList;

public class RequestOtherView extends ScrollView {
	private static final String TAG = RequestOtherView.class.getSimpleName();

	private TextView langInfoTxt;
	private TextView pointTxt;
	private CigarButton specialFieldButton;
	/**
	 * Null until the field picker reports a non-null choice, so getSelectField can return null.
	 */
	private Field selectField;
	private EditText memoEdit;

	/**
	 * fromLangItem and toLangItem must be non-null, because getOrigin is called on both once the
	 * layout is built.
	 */
	public RequestOtherView(Context context, Language fromLangItem, Language toLangItem, int points, boolean isFreeReq, boolean isResend, boolean isHideRequest) {
		super(context);
		
		int PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
		int HALF_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
		
		LinearLayout rootView = UIUtil.makeLinearLayout(context, LinearLayout.VERTICAL);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setPadding(PADDING, 0, PADDING, PADDING);
		rootView.addView(makeTitle(AppGlobalContainer.getLangSet("lang_settings")));
		
		langInfoTxt = new TextView(getContext());
		langInfoTxt.setTextColor(getResources().getColor(R.color.color_primary_light));
		langInfoTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
		rootView.addView(langInfoTxt);
		
		rootView.addView(makeTitle(AppGlobalContainer.getLangSet("points")));
		pointTxt = new TextView(getContext());
		pointTxt.setTextColor(getResources().getColor(R.color.color_primary_light));
		pointTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_large));
		rootView.addView(pointTxt);
		
		rootView.addView(makeTitle(AppGlobalContainer.getLangSet("option")));
		TextView optionTxt = new TextView(getContext());
		optionTxt.setTextColor(getResources().getColor(R.color.color_primary_light));
		optionTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
		rootView.addView(optionTxt);
		
		rootView.addView(makeTitle(AppGlobalContainer.getLangSet("related_field")));
		// select a related field
		specialFieldButton = new CigarButton(getContext(), AppGlobalContainer.getLangSet("select"), R.drawable.ic_plus); 
		specialFieldButton.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				UIUtil.closeKeyBoard(getContext(), getRootView());
				// Opens the single-select field list with an empty initial selection each time, so
				// an earlier pick is not shown as preselected.
				FieldsFragment fragment = FieldsFragment.newInstance(FieldAdapter.TYPE.ONE_SELECT, new ArrayList<Field>()); 
				fragment.setOnDataChangeListener(new OnDataChangeListener<Field>() {
					@Override
					public void onChanged(Field data) {
						// A null result is ignored, leaving the earlier selection and button title
						// in place.
						if(data != null){
							selectField = data;
							specialFieldButton.setTitleTxt(selectField.getFieldName());
						}
					}
				});
				NaviUtil.addFragment(getContext(), fragment);
			}
		});
		
		rootView.addView(specialFieldButton);
		
		memoEdit = new EditText(getContext());
		memoEdit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT));
		memoEdit.setBackgroundResource(R.drawable.custom_view_white_round_shadow); 
		memoEdit.setMinimumHeight(UIUtil.getDpToPix(getContext(), 100));
		memoEdit.setTextColor(getResources().getColor(R.color.black_level2));
		memoEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
		memoEdit.setHint(AppGlobalContainer.getLangSet("input_memo"));
		memoEdit.setHintTextColor(getResources().getColor(R.color.black_level4));
		memoEdit.setPadding(PADDING, HALF_PADDING, PADDING, HALF_PADDING);
		memoEdit.setGravity(Gravity.TOP);
		((LinearLayout.LayoutParams)memoEdit.getLayoutParams()).setMargins(0, PADDING, 0, 0);
		
		// The length filter caps the memo at 40 characters, so getMemo never returns more than
		// that.
		InputFilter[] filters = new InputFilter[1];
		filters[0] = new InputFilter.LengthFilter(40);
		memoEdit.setFilters(filters);
		
		rootView.addView(memoEdit);
		
		addView(rootView);
		
		// The summary values are written only after every view has been added, with the arrow
		// string set between the two languages.
		langInfoTxt.setText(fromLangItem.getOrigin() + " " + getResources().getString(R.string.lang_arrow) + " " + toLangItem.getOrigin());
		
		// For a free request the points argument is not shown; otherwise, for example, 30 points
		// displays as "30" followed by the points unit string.
		if(isFreeReq){
			pointTxt.setText(AppGlobalContainer.getLangSet("free"));
		}else{
			pointTxt.setText(String.valueOf(points) + getResources().getString(R.string.points_unit));
		}
		
		// Each selected option gets its own "- " line. No option leaves the text empty.
		String optionStr = "";
		if(isResend){
			optionStr += "- " + AppGlobalContainer.getLangSet("cr_option_resend");
		}
		if(isHideRequest){
			optionStr += ((optionStr.isEmpty() ? "- " : "\n- ") + AppGlobalContainer.getLangSet("cr_option_private"));
		}
		
		optionTxt.setText(optionStr);
		
	}
	
	/**
	 * Creates a section heading with a full standard padding above and half padding below, so
	 * every section opens with the same spacing.
	 */
	public TextView makeTitle(String title){
		int PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
		int HALF_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
		TextView titleTxt = new TextView(getContext());
		titleTxt.setText(title);
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
		titleTxt.setTextColor(getResources().getColor(R.color.black_level3));
		titleTxt.setPadding(0, PADDING, 0, HALF_PADDING);
		
		return titleTxt;
	}

	public Field getSelectField() {
		return selectField;
	}

	/**
	 * Returns an empty string when nothing was typed.
	 */
	public String getMemo() {
		return memoEdit.getText().toString();
	}
	

}
