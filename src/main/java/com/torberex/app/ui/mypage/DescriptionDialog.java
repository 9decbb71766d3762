/*
 * Shows a dialog with no title bar for editing a short text of up to 250 characters, and reports
 * the result to a DescriptionDialog.OnClickListener. Both constructors build the whole view tree
 * in code through initView and pass it to setContentView; the two-argument constructor then calls
 * setContent to prefill the text and raise the keyboard. OK passes the text to the listener only
 * when it is non-empty, while Cancel always notifies the listener, and both then dismiss the
 * dialog. The listener field is read at click time, so it may be set at any point before the user
 * taps.
 */
package com.torberex.app.ui.mypage;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.UIUtil;

public class DescriptionDialog extends Dialog {

	private static final String TAG = DescriptionDialog.class.getSimpleName();
	
	private EditText contentEdit;
	private Button okBtn, cancelBtn;
	/**
	 * Null until setOnClickListener is called; both button handlers check for null, so the dialog
	 * also works without a listener.
	 */
	private DescriptionDialog.OnClickListener listener;
	
	public DescriptionDialog(final Context context) {
		super(context);
		// initView runs while the argument to setContentView is being evaluated, so
		// requestWindowFeature executes before any content is set, as Android requires.
		setContentView(initView(context));
	}
	
	public DescriptionDialog(final Context context, String content) {
		super(context);
		setContentView(initView(context));
		// Must come after setContentView, because setContent writes to contentEdit, which exists
		// only once initView has run.
		setContent(content);
	}
	
	/**
	 * Builds a vertical panel with the text field on top and, beneath it, a horizontal row holding
	 * Cancel and then OK. Each dimension resource is cast to whole pixels, which drops any
	 * fraction.
	 */
	private LinearLayout initView(final Context context){
		final int INNER_PADDDING = (int)context.getResources().getDimension(R.dimen.standard_padding);
		final int INNER_HALF_PADDDING = (int)context.getResources().getDimension(R.dimen.standard_half_padding);
		final int EDIT_HEIGHT = (int)context.getResources().getDimension(R.dimen.action_default_height);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout maindLL = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		maindLL.setLayoutParams(params);
		maindLL.setPadding(INNER_PADDDING, INNER_PADDDING, INNER_PADDDING, INNER_PADDDING);
		maindLL.setBackgroundResource(R.drawable.custom_view_lightgray_round);
		maindLL.setOrientation(LinearLayout.VERTICAL);
		
		contentEdit = new EditText(context);
		// The text box is three default action heights tall; if that dimension resolves to 48 px,
		// the box is 3 × 48 = 144 px.
		params = new LayoutParams(LayoutParams.MATCH_PARENT, EDIT_HEIGHT * 3);
		contentEdit.setLayoutParams(params);
		((LinearLayout.LayoutParams)contentEdit.getLayoutParams()).bottomMargin = INNER_PADDDING;
		contentEdit.setPadding(INNER_HALF_PADDDING, INNER_HALF_PADDDING, INNER_HALF_PADDDING, INNER_HALF_PADDDING);
		contentEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)context.getResources().getDimension(R.dimen.font_normal));
		contentEdit.setTextColor(context.getResources().getColor(R.color.black_level2));
		contentEdit.setHintTextColor(context.getResources().getColor(R.color.black_level3));
		contentEdit.setBackgroundResource(R.drawable.custom_view_lightgray_round);
		contentEdit.setHint(AppGlobalContainer.getLangSet("introduction_limit"));
		// TOP gravity puts the first line at the top of the tall box instead of centring the text
		// vertically.
		contentEdit.setGravity(Gravity.TOP);
		InputFilter[] editFilters = new InputFilter[1];
		editFilters[0] = new InputFilter.LengthFilter(250); // 글자수 제한.        
		contentEdit.setFilters(editFilters);
		
		maindLL.addView(contentEdit);
		
		LinearLayout bottomLL = new LinearLayout(context);
		params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bottomLL.setLayoutParams(params);
		bottomLL.setOrientation(LinearLayout.HORIZONTAL);
		maindLL.addView(bottomLL);
		
		cancelBtn = new Button(context);
		// Both buttons use WRAP_CONTENT with weight 1, so the row's spare width is split equally
		// between them.
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
		cancelBtn.setLayoutParams(params);
		((LinearLayout.LayoutParams)cancelBtn.getLayoutParams()).rightMargin = INNER_HALF_PADDDING;
		cancelBtn.setBackgroundResource(R.drawable.btn_custom_torberex_round);
		cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)context.getResources().getDimension(R.dimen.font_medium));
		cancelBtn.setTextColor(context.getResources().getColor(R.color.torberex));
		cancelBtn.setText(AppGlobalContainer.getLangSet("cancel"));
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel notifies the listener before dismissing, whatever the field holds.
				if(listener != null){
					listener.OnCancelClick();
				}
				DescriptionDialog.this.dismiss();
			}
		});
		bottomLL.addView(cancelBtn);
		
		okBtn = new Button(context);
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
		okBtn.setLayoutParams(params);
		((LinearLayout.LayoutParams)okBtn.getLayoutParams()).leftMargin = INNER_HALF_PADDDING;
		okBtn.setBackgroundResource(R.drawable.custom_btn_torberex_round);
		okBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)context.getResources().getDimension(R.dimen.font_medium));
		okBtn.setTextColor(context.getResources().getColor(R.color.white));
		okBtn.setText(AppGlobalContainer.getLangSet("ok"));
		okBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only an empty field is refused; text made of spaces alone counts as content and
				// is passed on.
				if(contentEdit.getText().toString().length() > 0){
					// The keyboard is closed before dismiss, while contentEdit is still attached
					// to the window.
					UIUtil.closeKeyBoard(context, contentEdit);
					if(listener != null){
						listener.OnOKClick(contentEdit.getText().toString());
					}
					DescriptionDialog.this.dismiss();
				}else{
					// The %%1 placeholder in the message template is filled with 1, the minimum
					// number of characters the OK check accepts.
					Toast.makeText(context, AppGlobalContainer.getLangSet("input_text_limit").replace("%%1", "1"), Toast.LENGTH_SHORT).show();
				}
			}
		});
		bottomLL.addView(okBtn);
		
		return maindLL;
	}
	
	public void setContent(String content){
		// A null content is shown as an empty field.
		content = (content == null) ? "" : content;
		contentEdit.setText(content);
		contentEdit.findFocus();
		// Puts the cursor after the last character, so typing continues the existing text.
		contentEdit.setSelection(contentEdit.getText().length());
		UIUtil.openKeyboard(getContext(), contentEdit);
	}
	
	public void setOnClickListener(final DescriptionDialog.OnClickListener listener){
		this.listener = listener;
	}
	
	/**
	 * OnOKClick receives the non-empty text when OK is tapped, and OnCancelClick fires when Cancel
	 * is tapped; in both cases the callback runs before the dialog is dismissed.
	 */
	public interface OnClickListener{
		public void OnOKClick(final String content);
		public void OnCancelClick();
	}
}
