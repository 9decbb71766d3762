/*
 * Builds a sign-in or sign-up screen inside the inherited mainPan and handles its submission. The
 * screen's layout depends on an integer sign type passed through the fragment arguments. The
 * lifecycle runs in a fixed order: onCreate reads the type, onViewCreated builds the views in
 * initView, and onActivityCreated calls setContents to wire the input fields. That wiring relies
 * on the EditText and ImageView fields that initView assigns. Submitting routes by type to the
 * Twitter, Facebook, Google+ or email manager, and a successful sign-up signs the user in. Typing
 * in the email or name field sends username-availability requests whose answers toggle a check
 * icon.
 */
package com.torberex.app.ui.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.manager.login.AbstractSignManager;
import com.torberex.app.manager.login.SignEmailManager;
import com.torberex.app.manager.login.SignFacebookManager;
import com.torberex.app.manager.login.SignGooglePlusManager;
import com.torberex.app.manager.login.SignProcessor;
import com.torberex.app.manager.login.SignTwitterManager;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SignFragment extends AbsSignFragment{

	/**
	 * The same key is used for the fragment arguments and for the saved instance state.
	 */
	private static final String SIGN_TYPE 	= "sign_type";
	/**
	 * TYPE_SIGNUP shows only one button per provider. Every other type builds the email, password
	 * and name form, and the social sign-up types prefill it from their provider manager.
	 */
	public static final int TYPE_SIGNIN 	= 0;
	public static final int TYPE_SIGNUP 	= 1;
	public static final int TYPE_SIGNUP_EMAIL  = 2;
	public static final int TYPE_SIGNUP_GOOGLE = 3;
	public static final int TYPE_SIGNUP_FACEBOOK = 4;
	public static final int TYPE_SIGNUP_TWITTER = 5;

	private static final String TAG = SignFragment.class.getSimpleName();
	
	private EditText emailEdit, passEdit, nameEdit;
	private ImageView emailVialidImg,nameValidImg;
	/**
	 * Each value is both an index into isFill and the selector getEditWatcher uses to pick which
	 * field a watcher handles.
	 */
	private final static int TYPE_EMAIL = 0;
	private final static int TYPE_PASS = 1;
	private final static int TYPE_NAME = 2;
	
	/**
	 * Holds one flag per field, true while that field is non-empty. It is allocated in
	 * setContents, so it stays null for TYPE_SIGNUP.
	 */
	private boolean[] isFill;
	
	private int signType;

	/**
	 * The type is stored in the arguments so that a recreated fragment gets it back through
	 * onCreate.
	 */
	public static SignFragment newInstance(int signType){

		SignFragment signFrgm = new SignFragment();

		Bundle args = new Bundle();
		args.putInt(SIGN_TYPE, signType);

		signFrgm.setArguments(args);

		return signFrgm;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saved so onActivityCreated can restore it after recreation.
		outState.putInt(SIGN_TYPE, signType);

		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The type falls back to TYPE_SIGNUP when the key is absent. getArguments() is expected to
		// be non-null, which holds when the fragment is built through newInstance.
		signType = getArguments().getInt(SIGN_TYPE, TYPE_SIGNUP);

		// Force to change signUp to emailSignUp for China
		if(Util.isChinaMode(getActivity().getApplicationContext())) {
			if(signType == TYPE_SIGNUP) {
				signType = TYPE_SIGNUP_EMAIL;
			}
		}
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// initView reads signType, which onCreate has already set at this point in the lifecycle.
		initView(getActivity().getApplicationContext());
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if(savedInstanceState != null){
			signType = savedInstanceState.getInt(SIGN_TYPE, TYPE_SIGNUP);

			// Force to change signUp to emailSignUp for China
			if(Util.isChinaMode(getActivity().getApplicationContext())) {
				if(signType == TYPE_SIGNUP) {
					signType = TYPE_SIGNUP_EMAIL;
				}
			}
		}

		// This must run after initView, because it configures the edit fields that initView
		// created.
		setContents();
	}

	/**
	 * Appends a title, then either four provider buttons or a social row, the email, password and
	 * name inputs and a sign button, and finally the mode-switch and bottom buttons. Each input
	 * panel is read with child 1 as the EditText and child 2 as the trailing icon.
	 */
	private void initView(Context mContext){
		
		// This resource pixel size is used as the bottom padding of the social row.
		int dp = mContext.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
		
		//start view
		mainPan.addView(makeTitleView(mContext, signType, 
				AppGlobalContainer.getLangSet(signType == TYPE_SIGNIN 
						? "signin" : "signup")));
		
		if (signType == TYPE_SIGNUP) {
			mainPan.addView(makeSignUpButton(mContext, R.drawable.login_icon_g, "Google+", getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.GOOGLE_PLUS)));		
			mainPan.addView(makeSignUpButton(mContext, R.drawable.login_icon_f, "Facebook", getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.FACEBOOK)));
			mainPan.addView(makeSignUpButton(mContext, R.drawable.login_icon_t, "Twitter", getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.TWITTER)));
			mainPan.addView(makeSignUpButton(mContext, R.drawable.login_icon_e, "Mail", getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.EMAIL)));
		}else {
			//1. Social Login view
			LinearLayout socialPan =  UIUtil.makeLinearLayout(mContext, LinearLayout.HORIZONTAL);

			// Social login is shown only for sign in, and never in China mode
			boolean bHide = Util.isChinaMode(mContext)||signType != TYPE_SIGNIN;
			// GONE also removes the row from the layout, so the email panel moves up. For example,
			// TYPE_SIGNUP_EMAIL gives bHide true.
			socialPan.setVisibility(bHide?View.GONE:View.VISIBLE);


			socialPan.setPadding(0, 0, 0, dp);
			socialPan.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
			mainPan.addView(socialPan);

			socialPan.addView(makeSocialImageView(mContext, R.drawable.login_icon_g, getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.GOOGLE_PLUS)));
			socialPan.addView(makeSocialImageView(mContext, R.drawable.login_icon_f, getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.FACEBOOK)));
			socialPan.addView(makeSocialImageView(mContext, R.drawable.login_icon_t, getSignImgListener(getActivity(), CodeBook.SIGN_TYPE.TWITTER)));
			//end of social login view

			//2. Email view
			LinearLayout emailPan = makeInputView(mContext, 
					R.drawable.login_label_email_white, 
					AppGlobalContainer.getLangSet(signType == TYPE_SIGNIN ? "email_id" : "email"), 
					R.drawable.del_white);
			// The email panel's trailing icon is the delete image, which setContents wires to
			// clear the fields.
			emailEdit = (EditText)emailPan.getChildAt(1);
			emailVialidImg = (ImageView)emailPan.getChildAt(2);
			emailVialidImg.setVisibility(View.INVISIBLE);

			mainPan.addView(emailPan);

			//3. Password view
			LinearLayout passPan = makeInputView(mContext, R.drawable.login_label_pass_white, 
					AppGlobalContainer.getLangSet("password") + (signType != TYPE_SIGNIN ? "(6~20)" : ""), 0);
			// The password panel is built with 0 as its icon, so only child 1 is read.
			passEdit = (EditText)passPan.getChildAt(1);
			mainPan.addView(passPan);
			// The password field is visible only for sign-in and email sign-up; the social sign-up
			// types hide it.
			passPan.setVisibility(signType != TYPE_SIGNIN && signType != TYPE_SIGNUP_EMAIL ? View.GONE : View.VISIBLE);

			//4. Name view
			LinearLayout namePan = makeInputView(mContext, R.drawable.login_label_username_white,
					AppGlobalContainer.getLangSet("username"), R.drawable.check_white);			
			// The name field is needed for every sign-up type but not for sign-in.
			namePan.setVisibility(signType != TYPE_SIGNIN ? View.VISIBLE : View.GONE);
			nameEdit = (EditText) namePan.getChildAt(1);
			nameValidImg = (ImageView)namePan.getChildAt(2);
			nameValidImg.setVisibility(View.INVISIBLE);
			mainPan.addView(namePan);
			
			//Sign button
			mainPan.addView(makeSignButton(mContext, 
					AppGlobalContainer.getLangSet(signType != TYPE_SIGNIN ? "signup" : "signin"), getSignBtnListener()));
		}
		
		// changeSignMode receives true when the screen is in sign-in mode, so the button offers
		// the opposite mode and its label matches.
		mainPan.addView(makeSignChangeButton(mContext, 
				AppGlobalContainer.getLangSet(signType != TYPE_SIGNIN ? "signin" : "signup"), 
				changeSignMode(signType == TYPE_SIGNIN)));
		
		//Terms of agree and Tip
		mainPan.addView(makeBottomButton(mContext, 
				AppGlobalContainer.getLangSet(signType != TYPE_SIGNIN ? "agree_on_signup" : "forgot"), 
						getTermsBtnListener(signType)));

		View overMarginView = new View(mContext);
		overMarginView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500));
	}

	private void setContents(){
		
		// TYPE_SIGNUP built no input fields, so they are null here; returning early avoids
		// dereferencing them.
		if (signType == TYPE_SIGNUP) return;
		
		isFill = new boolean[3];
		
		// The delete icon clears the name as well, because checkValidUserName may have filled the
		// name from the email's local part.
		emailVialidImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				emailEdit.setText("");
				nameEdit.setText("");
				emailEdit.requestFocus();
			}
		});
		
		// One filter array is shared by the password and name fields, so both get the same
		// 20-character cap.
		InputFilter[] FilterArray = new InputFilter[1]; 
		FilterArray[0] = new InputFilter.LengthFilter(20); // 수 제한을 위한 필터
		
		emailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS); 
		emailEdit.addTextChangedListener(getEditWatcher(TYPE_EMAIL));
		
		passEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT); 
		passEdit.addTextChangedListener(getEditWatcher(TYPE_PASS));
		passEdit.setFilters(FilterArray); // 수 제한을 위한 필터
		
		// The visible-password variation gives a password-style keyboard without masking the typed
		// name.
		nameEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT); 
		nameEdit.setPrivateImeOptions("defaultInputmode=english;");
		nameEdit.addTextChangedListener(getEditWatcher(TYPE_NAME));
		nameEdit.setFilters(FilterArray); // 수 제한을 위한 필터

		// The default branch covers TYPE_SIGNIN and TYPE_SIGNUP_EMAIL and prefills the email from
		// the device accounts.
		switch(signType){
			default: {
				setMyEmailAccount();
			} break;
			case TYPE_SIGNUP_FACEBOOK: {
				// The email is locked only when Facebook supplied a valid one; otherwise the user
				// types it. A missing name becomes "".
				HashMap<String, String> profile = SignFacebookManager.getInstance().getProfile();
				String userEmail = profile.get("email");
				String userName = profile.get("name") == null ? "" : profile.get("name");

				if(CharUtil.isValidString(userEmail)){
					emailEdit.setText(userEmail);
					emailEdit.setEnabled(false);
					emailVialidImg.setVisibility(View.INVISIBLE);
				}

				nameEdit.setText(userName);
			} break;
			case TYPE_SIGNUP_GOOGLE: {
				AbstractSignManager signManager = SignGooglePlusManager.getInstance();

				// The Google email is always locked. Spaces are stripped from the display name, so
				// "First Last" becomes "FirstLast".
				emailEdit.setText(((SignGooglePlusManager) signManager).getUserInfo().getEmail());
				emailEdit.setEnabled(false);
				emailVialidImg.setVisibility(View.INVISIBLE);


				nameEdit.setText(((SignGooglePlusManager) signManager).getUserInfo().getUserName().replaceAll(" ", ""));

			} break;
			case TYPE_SIGNUP_TWITTER: {
				// Twitter supplies no email here, so the field is cleared and focused for the
				// user. The name is set from the screen name.
				emailEdit.setText("");
				nameEdit.setText(SignTwitterManager.getInstance().getTwUserInfo().getScreenName());

				emailEdit.requestFocus();
			} break;
		}
	}
	
	/**
	 * The social sign-up types hand the raw edit fields to their manager with no local check. The
	 * email types must pass isValidSignData first. Sign-in passes no callback, while every sign-up
	 * path passes getSignCallback.
	 */
	private OnClickListener getSignBtnListener(){
		return new OnClickListener(){
			@Override
			public void onClick(View v) {

				hideInputWindow();


				if(signType == TYPE_SIGNUP_TWITTER) {
					// twitter sign up process
					SignTwitterManager.getInstance().processSignUp(getActivity(), getSignCallback(), emailEdit, nameEdit);
				} else if(signType == TYPE_SIGNUP_FACEBOOK) {
					// facebook sign up process
					SignFacebookManager.getInstance().processSignUp(getActivity(), getSignCallback(), emailEdit, nameEdit);
				} else if(signType == TYPE_SIGNUP_GOOGLE) {
					// google sign up process
					SignGooglePlusManager.getInstance().processSignUp(getActivity(), getSignCallback(), emailEdit, nameEdit);
				} else if(isValidSignData(signType)) {
					SignEmailManager signEmailManager = SignEmailManager.getInstance();
					if(signType == TYPE_SIGNIN) {
						// sign in with email and password
						signEmailManager.processSignIn(getActivity(), emailEdit.getText().toString().trim(),
								passEdit.getText().toString().trim(), false);
					} else {
						// email sign up process
						signEmailManager.processSignUp(getActivity(), getSignCallback(),
								emailEdit.getText().toString().trim(), passEdit.getText().toString().trim(), nameEdit.getText().toString().trim());
					}
				}
			}
		};
	}

	/**
	 * The password is always checked; the email and name are checked only when not signing in.
	 * Because the checks short-circuit, a bad password skips the rest, and TYPE_SIGNIN with a
	 * valid password returns true without touching the email.
	 */
	private boolean isValidSignData(int signType) {

		return CharUtil.isValidPassword(getActivity(), passEdit) &&
				(signType == TYPE_SIGNIN ||
						(CharUtil.isValidEmail(getActivity(), emailEdit) && CharUtil.isValidName(getActivity(), nameEdit)));
	}

	private SignCallback getSignCallback() {

		// Runs after a successful sign-up. Email sign-up then signs in with the same trimmed
		// credentials, and the other types use SignProcessor's auto sign-in.
		return new SignCallback() {
			@Override
			public void SignUpCallBack(String userName) {

				// Each edit().commit() pair writes its flag synchronously before the sign-in
				// starts.
				TorberexApplication.loginPref.edit().putBoolean("show_user_guide", true).commit();
				TorberexApplication.loginPref.edit().putBoolean("set_first_language", false).commit();

				if(signType == TYPE_SIGNUP_EMAIL) {
					SignEmailManager.getInstance().processSignIn(getActivity(), emailEdit.getText().toString().trim(),
							passEdit.getText().toString().trim(), false);
				} else {
					SignProcessor processor = SignProcessor.getInstance();

					processor.processAutoSignin(getActivity());
				}
			}
		};
	}
	
	/**
	 * Only afterTextChanged acts. For the password it only updates isFill.
	 */
	private TextWatcher getEditWatcher(final int type){
		return new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (type == TYPE_EMAIL){
					// The delete icon is visible whenever the email field holds any text.
					emailVialidImg.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);

					if (CharUtil.isValidEmailFormat(s)){
						String[] str = s.toString().split("@");
						checkValidUserName(str[0], true);
					}
				}else if (type == TYPE_NAME){
					// The icon is hidden on every edit so no stale check remains; it reappears
					// only after the server confirms the name.
					nameValidImg.setVisibility(View.INVISIBLE);

					// Only names of 5 or more characters are checked, so "abcd" sends no request.
					if (s.length() > 4){
						checkValidUserName(s.toString(), false);
					}
				}
				
				isFill[type] = s.length() > 0 ? true : false;
			}
		};
	}


	/**
	 * If the user name is not taken, it is marked valid and optionally set as the name
	 * @param userName
	 * @param isSetText
     */
	private void checkValidUserName(final String userName, final boolean isSetText){
		// The name counts as available when the "exists" key is false or missing, because
		// optBoolean defaults to false.
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				try {

					JSONObject result = new JSONObject(response);

					boolean isExisted = result.optBoolean("exists");

					// Responses change the UI only in email sign-up; in the other types they are
					// ignored.
					if (signType == TYPE_SIGNUP_EMAIL && !isExisted){
						if(isSetText) {
							// Setting the text fires the name watcher again, which hides the icon
							// and, for names longer than 4 characters, sends a second check.
							nameEdit.setText(userName);
						}

						// The icon is shown only if the name currently in the field is the checked
						// name and longer than 4 characters, the same threshold as the watcher.
						if (nameEdit.getText().length() > 4 && nameEdit.getText().toString().equals(userName)){
							nameValidImg.setVisibility(View.VISIBLE);
						}
					}
				} catch (JSONException e) {
					// A malformed response is only printed, and the icon stays as it was.
					e.printStackTrace();
				}
			}
		};

		Response.ErrorListener errorLis = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network failures are only logged, so the icon stays hidden.
				LogUtil.e(TAG, error);
			}
		};

		UserController.checkValidUsername(getActivity(), listener, errorLis, userName);
	}

	public void setMyEmailAccount() {
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		
		Account[] accounts = AccountManager.get(getActivity()).getAccounts();
		boolean bGMail = false;
		for (Account account:accounts){
			if (emailPattern.matcher(account.name).matches()) {
				
				if (emailEdit.getText().length() != 0) return;
				
				if(account.name != null && account.name.toString().contains("@gmail.com")){
					emailEdit.setText(account.name);
					return;
				}
				
				if(!bGMail){
					bGMail = true;
					emailEdit.setText(account.name);
				}
			}
		}
	}
}
