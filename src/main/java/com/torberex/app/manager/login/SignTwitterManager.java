/*
 * Runs Twitter sign-in through twitter4j OAuth and the app server. openActiveSession builds a
 * session on a background thread and opens a web activity with the authentication URL, and its
 * result arrives in onManagerResultFromActivity, which exchanges the verifier for an access token
 * and user profile on another thread before calling processSignIn. The server answer either loads
 * the profile or opens the sign-up page, whose processSignUp reads the token and profile kept in
 * this singleton, so a web login must complete before sign-up.
 */
package com.torberex.app.manager.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.api.controller.LoginController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.FLConfig;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.ui.login.SignCallback;
import com.torberex.app.ui.login.SignInTwitterWebActivity;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.widgets.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class SignTwitterManager extends AbstractSignManager {

	private final String TAG = "TwitterLoginManager";

	/**
	 * onManagerResultFromActivity matches this code to read the OAuth verifier returned by the web
	 * activity.
	 */
	public static final int REQUEST_TWITTER_WEBVIEW = 20;
	/**
	 * After the sign-up page returns OK, sign-in is retried with the Twitter credentials held in
	 * SignDataStorage.
	 */
	public static final int REQUEST_TWITTER_SIGNUP_PAGE = 100;
	public static final String TWITTER_USER_ID = "user_Id";
	/**
	 * Key of the intent extra that carries the verifier back from the web activity.
	 */
	public static final String URL_TWITTER_OAUTH_VERIFIER = "oauth_verifier";

	private static SignTwitterManager instance = new SignTwitterManager();

	/**
	 * Created in openTwitterWebView; the later verifier exchange runs on this same object, so the
	 * two steps must share it.
	 */
	private Twitter twSeession;
	/**
	 * Both set by getTwitterUserData and read by processSignUp; twUserInfo stays null after an
	 * auto sign-in, which processSignIn uses to decide whether the web login is still needed.
	 */
	private AccessToken twToken;
	private User twUserInfo;

	public static SignTwitterManager getInstance() {
		return instance;
	}

	public User getTwUserInfo() {
		return twUserInfo;
	}

	@Override
	public void openActiveSession(final Context context) {

		// Fetching the request token is a network call, so it runs off the main thread; exceptions
		// are only printed and no dialog is shown here.
		Thread twitterloginThread = new Thread() {
			public void run() {
				try {
					openTwitterWebView((Activity) context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		twitterloginThread.start();
	}

	public void openTwitterWebView(Activity activity) throws Exception {

		ConfigurationBuilder builder = new ConfigurationBuilder();
		builder.setOAuthConsumerKey(FLConfig.getTwConsumerKey());
		builder.setOAuthConsumerSecret(FLConfig.getTwConsumerSecret());
		Configuration configuration = builder.build();
		TwitterFactory factory = new TwitterFactory(configuration);
		twSeession = factory.getInstance();

		RequestToken requestToken;
		try {
			// The callback URL from FLConfig is sent with the request, and a TwitterException only
			// prints, so no web activity starts.
			requestToken = twSeession.getOAuthRequestToken(FLConfig.getTwCallBackUrl());

			Intent intent = new Intent(activity, SignInTwitterWebActivity.class);
			intent.putExtra("URL", requestToken.getAuthenticationURL());
			activity.startActivityForResult(intent, REQUEST_TWITTER_WEBVIEW);

		} catch (TwitterException e) {
			e.printStackTrace();
		}

	}

	public void onManagerResultFromActivity(final Activity activity, int requestCode, int resultCode, Intent data) {
		// Any non-OK result is ignored and no dialog is created.
		if (resultCode == Activity.RESULT_OK) {

			ProgressDialog dialog = CustomDialog.makeLoadingDialog(activity,TAG, AppGlobalContainer.getLangSet("msg_wait"));

			if (requestCode == REQUEST_TWITTER_WEBVIEW) {
				dialog.show();
				// Assumes the returned intent carries extras with the verifier.
				String oauthVerifier = (String) data.getExtras().get(URL_TWITTER_OAUTH_VERIFIER);
				ProgressDialog finalDialog = dialog;
				getTwitterUserData(activity, oauthVerifier, finalDialog);

			} else if (requestCode == REQUEST_TWITTER_SIGNUP_PAGE) {
				dialog.show();
				processSignIn(activity, SignDataStorage.twId, SignDataStorage.twAcToken, SignDataStorage.twToSecret, dialog);
			}

		}
	}

	/**
	 * Any exception during the exchange, profile fetch or sign-in call dismisses the dialog here;
	 * on success processSignIn takes over dismissing it.
	 */
	private void getTwitterUserData(final Activity activity, final String oauthVerifier, final ProgressDialog finalDialog) {
		Thread twitterLoginThread = new Thread() {

			@Override
			public void run() {
				try {
					twToken = twSeession.getOAuthAccessToken(oauthVerifier);

					// show twitter user name
					twUserInfo = twSeession.showUser(twToken.getUserId());
					LogUtil.d("twUserInfo = " + twUserInfo.toString());

					// The numeric Twitter user id is sent as its decimal string.
					processSignIn(activity, String.valueOf(twToken.getUserId()), twToken.getToken(), twToken.getTokenSecret(),finalDialog);
				} catch (Exception e) {
					e.printStackTrace();
					finalDialog.dismiss();
				}
			}
		};
		twitterLoginThread.start();
	}

	public void processSignUp(final Context context, final SignCallback signupCallback, final EditText emailEdit, final EditText nameEdit) {

		// Unlike the Google flow, email is validated here as well as the name.
		if (CharUtil.isValidEmail(context, emailEdit) && CharUtil.isValidName(context, nameEdit)) {

			/** SignUp 회면의 Country 정보 요청 실패시 다시 정보를 요청하는 작업 */
			if(countryId == -1)	reqAPIGetCountryInfo(context);
			
			final ProgressDialog signUpDialog = CustomDialog.makeLoadingDialog((Activity) context,TAG, AppGlobalContainer.getLangSet("msg_wait"));
			signUpDialog.show();

			String username = nameEdit.getText().toString().trim();
			String email = emailEdit.getText().toString().trim();
			// Generated password from makePassword, not typed by the user.
			String password = this.makePassword();

			// callback listener
			Response.Listener<String> callBackListener = new Response.Listener<String>() {

				// 회원가입 처리가 잘 되었을 경우
				@Override
				public void onResponse(String result) {
					signUpDialog.dismiss();
					// 탈퇴 후 재가입을 위해 저장
					SignDataStorage.commitTwSignData(String.valueOf(twToken.getUserId()), twToken.getToken(), twToken.getTokenSecret());
					// signup callback을 실행
					signupCallback.SignUpCallBack(nameEdit.getText().toString());
					reqAPIUpdateCountryInfo(context,countryId);
				}
			};

			// error listener
			Response.ErrorListener errorListener = new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					TorberexException exception = new TorberexException(error);
					LogUtil.e(TAG, error);
					Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
					// A failed sign-up drops all stored sign-in data before closing the dialog.
					SignDataStorage.clearSignData();
					signUpDialog.dismiss();
				}
			};

			int langId = UserProfileModel.getMyLangId();

			try {
				// The profile image URL has "_normal" replaced with "_reasonably_small" to request
				// a larger image variant.
				LoginController.signupViaTW((Activity) context, callBackListener, errorListener, email, username,
						password, twUserInfo.getProfileImageURL().replace("_normal", "_reasonably_small"), langId, -1, countryId,
						String.valueOf(twToken.getUserId()), username, twToken.getScreenName(), twToken.getToken(),
						twToken.getTokenSecret(), "", "");

			} catch (Exception e) {
				e.printStackTrace();
				signUpDialog.dismiss();
			}

		}
	}

	public void processSignIn(final Context context, final String userId, final String twitterToken,
			final String twitterSecret, final ProgressDialog dialog) {

		// callback listener
		Response.Listener<String> callbackListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					// 해당 계정으로 회원가입된 id가 존재할 경우 코드 실행
					JSONObject jObj = new JSONObject(response);
					// optInt yields 0 when user_id is absent, so a missing id counts as not
					// registered.
					if (jObj.optInt("user_id") > 0) {
						// Credentials are committed before the profile request.
						SignDataStorage.commitTwSignData(userId, twitterToken, twitterSecret);
						reqAPIGetMyProfile(context, dialog);
					}
					// 계정은 유요하나 torberex 회원가입이 되 있지 않은 경우
					else {
						// Sign-up needs the Twitter profile, so auto sign-in runs the web login first.
						if (twUserInfo == null)
							openActiveSession(context);
						else
							openUserInfoPage((Activity) context, 5);
						// The dialog closes after the next screen or web login has been launched.
						if (dialog != null)
							dialog.dismiss();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// 탈퇴 후 재가입을 위해 저장
				SignDataStorage.commitTwSignData(userId, twitterToken, twitterSecret);

			}
		};

		// error listener
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException exception = new TorberexException(error);
				LogUtil.e(TAG , error);

				
				// 회원가입되있지 않은 계정
				if (exception.getCode() == 404) {
					// Only a 404 leads to sign-up, through the web login when auto sign-in left no
					// Twitter profile. Every error clears stored sign-in data.
					if (twUserInfo == null)
						openActiveSession(context);
					else
						openUserInfoPage((Activity) context, 5);
				}
				if (dialog != null)
					dialog.dismiss();
				// Every error clears stored sign-in data, including after the sign-up redirect
				// above.
				SignDataStorage.clearSignData();

			}
		};
		try {

			// The response decides between loading the profile and starting sign-up; the error
			// listener handles 404 the same way.
			LoginController.doSignInTW((Activity) context, callbackListener, errorListener, userId, twitterToken,
					twitterSecret);

		} catch (Exception e) {
			e.printStackTrace();
			// Auto sign-in passes a null dialog.
			if (dialog != null)
				dialog.dismiss();
		}
	}

}
