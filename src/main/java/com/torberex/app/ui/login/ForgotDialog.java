/*
 * Builds a password-reset dialog entirely in code. It has a coloured title bar with a centred
 * title and a close button, a white body holding a prompt and an email field, and an OK button.
 * onCreate dims the window behind, drops the title bar, makes the window background transparent
 * and sizes the dialog to 80% of the screen width. Pressing OK hides the keyboard, shows a loading
 * dialog and sends the email text to UserController.resetPassword. On success both dialogs close
 * and a toast appears. On failure only the loader closes, and the prompt text is replaced by the
 * error message so the user can retry.
 */
package com.torberex.app.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.DialogFactory;

public class ForgotDialog extends Dialog{
	/**
	 * Used to build every view and read resources; the constructor also casts it to Activity for
	 * the loading dialog and screen-size helpers.
	 */
	private Context context;
	private Activity activity;

	private static String TAG = "ForgotDialog";
	private EditText fieldEmail;
	private TextView emailTV;
	private Button okButton;
	private Button closeButton;
	/**
	 * Pixel sizes of 21dp and 12dp, filled at the start of setLayout; every builder below reads
	 * them, so they stay 0 until then.
	 */
	private int gapMid;
	private int gapMin;
	
	/**
	 * The argument must be an Activity, because the cast below throws ClassCastException for any
	 * other Context.
	 */
	public ForgotDialog(Context applicationContext) {
		super(applicationContext);
		this.context = applicationContext;
		activity = (Activity) context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        // A fresh LayoutParams replaces the window's attributes wholesale, turning on dimming at
        // 0.8 (mostly dark) behind the dialog.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

		// Android requires window features to be requested before content is added, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the panels' own colours show, with no default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(setLayout());
        // Width is 80% of the screen, e.g. a 1080px-wide screen gives an 864px dialog; height
        // wraps the content.
        getWindow().setLayout((int) (UIUtil.getScreenWidth((Activity) context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * Stacks three sections vertically: title bar, body, then OK button. The gaps are computed
	 * first because every builder uses them.
	 */
	private LinearLayout setLayout(){
	
		gapMin = UIUtil.getDpToPix(context, 12);
		gapMid = UIUtil.getDpToPix(context, 21);

		LinearLayout mainPanel = getMainPanel();
		
		FrameLayout titlePanel = getTitlePanel();
		TextView titleView = getTitleView();
		// The set* builders assign fields (closeButton, emailTV, fieldEmail, okButton) instead of
		// returning views, so each must run before its field is added.
		setCloseButton();
		
		titlePanel.addView(titleView);
		titlePanel.addView(closeButton);
		mainPanel.addView(titlePanel);
		
		LinearLayout bodyPanel = setBodyPanel();
		setEmailTV();
		setFieldEmail();		
		bodyPanel.addView(emailTV);
		bodyPanel.addView(fieldEmail);
		mainPanel.addView(bodyPanel);
		
		setOkButton();
		mainPanel.addView(okButton);

		return mainPanel;
	}
	
	private LinearLayout getMainPanel() {
		LinearLayout mainLL = new LinearLayout(context);
		mainLL.setOrientation(LinearLayout.VERTICAL);
		mainLL.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		mainLL.setWeightSum(1);
		mainLL.setBackgroundResource(R.color.black_level4);
		return mainLL;
	}
	
	private FrameLayout getTitlePanel() {
		FrameLayout titleFL = new FrameLayout(context);
		titleFL.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		titleFL.setPadding(gapMin, gapMin, gapMin, gapMin);
		titleFL.setBackgroundResource(R.color.torberex);
		return titleFL;
	}
	
	private LinearLayout setBodyPanel(){
		LinearLayout bodyPanel = new LinearLayout(context);
		bodyPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bodyPanel.setOrientation(LinearLayout.VERTICAL);
		bodyPanel.setBackgroundColor(Color.WHITE);
		return bodyPanel;
	}
	
	private TextView getTitleView(){
		TextView titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("change_pw")));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
		UIUtil.frameMatch(titleView);
		((FrameLayout.LayoutParams) titleView.getLayoutParams()).gravity = Gravity.CENTER;
		return titleView;
	}
	
	private void setEmailTV() {
		LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 12dp side margins and 21dp above and below the prompt.
		textViewParams.setMargins(gapMin, gapMid, gapMin, gapMid);
		emailTV = new TextView(context);
		emailTV.setLayoutParams(textViewParams);
		emailTV.setText(AppGlobalContainer.getLangSet("input_email"));
		emailTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
		emailTV.setTextColor(context.getResources().getColor(R.color.black_level2));
		emailTV.setGravity(Gravity.CENTER_HORIZONTAL);
	}

	private void setFieldEmail() {
		LinearLayout.LayoutParams fieldEmailParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Bottom margin is gapMin * 2, i.e. 24dp, separating the field from the OK button.
		fieldEmailParams.setMargins(gapMin, 0, gapMin, gapMin * 2);
		fieldEmail = new EditText(context);
		fieldEmail.setLayoutParams(fieldEmailParams);
		fieldEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		fieldEmail.setHint(AppGlobalContainer.getLangSet("email"));
		fieldEmail.setTextSize(UIUtil.charSize((Activity) context));
		fieldEmail.setHeight(UIUtil.textfielHeight((Activity) context));
		fieldEmail.setSingleLine(true);
	}
	
	private void setCloseButton() {
		// A square of gapMid (21dp) per side, pinned right and vertically centred inside the title
		// bar's padding.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(gapMid, gapMid);
		params.gravity = Gravity.CENTER_VERTICAL
				| Gravity.RIGHT;
		closeButton = new Button(context);
		closeButton.setLayoutParams(params);
		closeButton.setBackgroundResource(R.drawable.dialog_btn_close);
		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	private void setOkButton() {
		LinearLayout.LayoutParams okBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 1px top margin leaves a strip of the main panel's black_level4 background visible,
		// drawn as a divider above the button.
		okBtnParams.setMargins(0, 1, 0, 0);
		okButton = new Button(context);
		okButton.setLayoutParams(okBtnParams);
		okButton.setPadding(gapMin, gapMin, gapMin, gapMin);
		okButton.setText(AppGlobalContainer.getLangSet("ok"));
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		okButton.setBackgroundResource(R.drawable.btn_custom_white);

		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The keyboard is closed before the loading dialog appears so it does not cover
				// it.
				UIUtil.closeKeyBoard(context, fieldEmail);
				final ProgressDialog dialog = DialogFactory.makeLoadingDialog(
                        activity, AppGlobalContainer.getLangSet("msg_wait"));
				dialog.show();

                Response.Listener<String> listener = new Response.Listener<String>() {

					// Closes the loader and this dialog, then tells the user a temporary password
					// was issued.
					public void onResponse(String response) { // success
                        dialog.dismiss();
						dismiss();
						Toast.makeText(context,
								AppGlobalContainer.getLangSet("noti_temp_pw"),
								Toast.LENGTH_SHORT).show();
					}
                };
                Response.ErrorListener errorListener = new Response.ErrorListener() {

					// Only the loader is dismissed, so this dialog stays open. The error text
					// overwrites the prompt in emailTV and remains there on later attempts.
					public void onErrorResponse(VolleyError error) { // fail
                        dialog.dismiss();
						TorberexException fe = new TorberexException(error);
						emailTV.setText(fe.getMessage());
						LogUtil.e(TAG, error);
					}
                };

				// The field text is sent exactly as typed, without trimming; the listeners above
				// run when the request completes.
				UserController.resetPassword(context, listener, errorListener, fieldEmail.getText().toString());
			}
		});
	}

}
