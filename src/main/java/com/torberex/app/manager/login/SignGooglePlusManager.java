package com.torberex.app.manager.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.api.controller.LoginController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.ui.login.SignCallback;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.widgets.CustomDialog;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google plus 을 제어하는 클래스
 * GoogleApiClient 인스턴스를 통해 구글 플러스 sign in, out 을 처리
 *
 */
public class SignGooglePlusManager extends AbstractSignManager implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	private Context context;
	private ProgressDialog dialog;
	private static final String TAG = "SignGooglePlusManager";

	/* Client for accessing Google APIs */
	private GoogleApiClient mGoogleApiClient;
	/* Request code used to invoke sign in user interactions. */
	private static final int RC_SIGN_IN = 0;
	/* Request code of the consent screen that a first token request may need. */
	private static final int RC_TOKEN_CONSENT = 1;
	/* A flag indicating that a PendingIntent is in progress and prevents
	 * us from starting further intents.
	 */
	private boolean mIntentInProgress;
	private boolean mSignInClicked;
	private ConnectionResult mConnectionResult;

	private static final int PROFILE_PIC_SIZE = 400;

	private static SignGooglePlusManager instance;

	private String token;

	private GoogleUserInfo userInfo;

	public static SignGooglePlusManager getInstance() {
		if (instance == null)
			instance = new SignGooglePlusManager();
		return instance;
	}

	private SignGooglePlusManager() {
	}

	/**
	 * Google Plus Sign 작업을 처리하는 메소드
	 * 
	 * @param context
	 */
	@Override
	public void openActiveSession(Context context) {
		this.context = context;
		 signInWithGplus();
	}

	public void processSignUp(final Context context, final SignCallback signupCallback, final EditText emailEdit,
			final EditText nameEdit) {
		// Only the name is validated here. The email text is sent as entered, after trimming.
		if (CharUtil.isValidName(context, nameEdit)) {
			/** SignUp 회면의 Country 정보 요청 실패시 다시 정보를 요청하는 작업 */
			if (countryId == -1)
				reqAPIGetCountryInfo(context);

			final ProgressDialog signUpDialog = CustomDialog.makeLoadingDialog((Activity)context,TAG, AppGlobalContainer.getLangSet("msg_wait"));
			signUpDialog.show();

			String username = nameEdit.getText().toString().trim();
			String email = emailEdit.getText().toString().trim();
			String password = this.makePassword();

			// callback listener
			Response.Listener<String> callBackListener = new Response.Listener<String>() {

				// 회원가입 처리가 잘 되었을 경우
				@Override
				public void onResponse(String result) {
					signUpDialog.dismiss();
					// 탈퇴 후 재가입을 위해 저장
					SignDataStorage.commitGgSignData(userInfo.getEmail(), userInfo.getId(), userInfo.getToken());
					// signup callback을 실행
					signupCallback.SignUpCallBack(nameEdit.getText().toString());
					reqAPIUpdateCountryInfo(context,countryId);
				}
			};

			// error listener
			Response.ErrorListener errorListener = new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					signUpDialog.dismiss();
					TorberexException exception = new TorberexException(error);
					LogUtil.e(TAG, error);
					Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
					// Any sign-up error wipes all stored sign-in data, not only the Google
					// entries.
					SignDataStorage.clearSignData();
				}
			};

			int langId = UserProfileModel.getMyLangId();

			try {
				// userInfo must already be set by a completed Google sign-in, or this call throws
				// and the catch only closes the dialog.
				LoginController.signupViaGG((Activity) context, callBackListener, errorListener, email, username,
						password, userInfo.getId(), userInfo.getToken(), userInfo.getUserName(), userInfo.getPhotoUrl(),
						langId, countryId, userInfo.getGender(), userInfo.getLink());
			}

			catch (Exception e) {
				e.printStackTrace();
				signUpDialog.dismiss();
			}

		}
	}

	/**
	 * signIn 요청 작업을 처리하는 메소드
	 * 
	 * @param activity
	 * @param email
	 *            : GooglePlus user's email address
	 * @param id
	 *            : GooglePlus id
	 * @param token
	 *            : get Google access token
	 */
	public void processSignIn(final Activity activity, final String email, final String id, final String token,
			final ProgressDialog dialog) {

		// callback listener
		Response.Listener<String> callbackListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					// 해당 계정으로 회원가입된 id가 존재할 경우 코드 실행
					JSONObject jObj = new JSONObject(response);
					// optInt returns 0 when "user_id" is missing, so only a positive id counts as
					// an existing account.
					if (jObj.optInt("user_id") > 0) {
						reqAPIGetMyProfile(activity, dialog);
					}
					// 계정은 유요하나 torberex 회원가입이 되 있지 않은 경우
					else {
						openUserInfoPage(activity, 3);
						if (dialog != null)
							dialog.dismiss();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// 탈퇴 후 재가입을 위해 저장
				SignDataStorage.commitGgSignData(email, id, token);
			}
		};

		// error listener
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException exception = new TorberexException(error);
				LogUtil.e(TAG, error);

				
				// 회원가입되있지 않은 계정
				if (exception.getCode() == 404 || exception.getCode() == 1211) {
					openUserInfoPage(activity, 3);
				}

				// 토큰이 만료됨
				if (exception.getCode() == 400) {
					// Uses the context field from the last openActiveSession or connectGgApiClient
					// call, not the activity argument.
					GoogleAuthUtil.invalidateToken(context, token);
				}
				if (dialog != null)
					dialog.dismiss();
				
				SignDataStorage.clearSignData();

			}
		};
		try {

			LoginController.doSignInGoogle(activity, callbackListener, errorListener, email, id, token);
		} catch (Exception e) {
			e.printStackTrace();
			if (dialog != null)
				dialog.dismiss();
		}
	}

	/**
	 * Method to resolve any signin errors
	 * */
	private void resolveSignInError() {
		// Resolution needs a ConnectionResult saved by onConnectionFailed. Before any failed
		// connection mConnectionResult is null and only the dialog is closed. mIntentInProgress
		// keeps a second resolution activity from starting while one is still showing.
		if (!mIntentInProgress && mConnectionResult != null && mConnectionResult.hasResolution()) {
			try {
				Log.e(TAG, "mConnectionResult.startResolutionForResult");
				mIntentInProgress = true;
				mConnectionResult.startResolutionForResult((Activity) context, RC_SIGN_IN);
			} catch (IntentSender.SendIntentException e) {
				// The resolution intent could not be sent. Clear the flag and reconnect, so that
				// onConnectionFailed delivers a fresh ConnectionResult to retry with.
				Log.e(TAG, "SendIntentException");
				mIntentInProgress = false;
				mGoogleApiClient.connect();
			}
		} else {
			Log.e(TAG, "resolveSignInError dialog idmiss");
			if (dialog != null)
				dialog.dismiss();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
	 * #onConnectionFailed(com.google.android.gms.common.ConnectionResult)
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		if (dialog != null)
			dialog.dismiss();

		if (!result.hasResolution()) {
			GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), ((Activity) context), 0).show();
		}
		// While a resolution activity is open, its outcome arrives through onActivityResult. A
		// failure reported in the meantime is neither stored nor acted on.
		if (!mIntentInProgress) {
			// Store the ConnectionResult for later usage
			mConnectionResult = result;

			// Resolution starts automatically only after signInWithGplus set mSignInClicked.
			// Failures on a plain connect are just stored.
			if (mSignInClicked) {
				// The user has already clicked 'sign-in' so we attempt to
				// resolve all
				// errors until the user is signed in, or they cancel.
				resolveSignInError();
			}
		}
	}

	@Override
	public void onConnected(Bundle bundle) {
		// Clear the flag so later connection failures don't reopen the sign-in UI without a new
		// request.
		mSignInClicked = false;
		getProfileInformation();
	}

	@Override
	public void onConnectionSuspended(int cause) {
		if (dialog != null)
			dialog.dismiss();
		// Reconnect straight away after a suspension. The pending sign-in continues through
		// onConnected or onConnectionFailed.
		mGoogleApiClient.connect();
	}

	/**
	 * 로그인 후 이벤트를 처리하는 메소드
	 * 
	 * @param requestCode
	 * @param responseCode
	 * @param intent
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if (requestCode == RC_SIGN_IN) {
			Activity context = (Activity) this.context;
			// On cancel, drop mSignInClicked so the reconnect below doesn't show the resolution
			// again.
			if (responseCode != context.RESULT_OK) {
				mSignInClicked = false;
			}

			mIntentInProgress = false;

			// If the client is already connected, onConnected will not fire again, so the profile
			// is fetched here.
			if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
				mGoogleApiClient.connect();
			} else if (mGoogleApiClient.isConnected()) {
				getProfileInformation();
			}

		} else if (requestCode == RC_TOKEN_CONSENT && responseCode == Activity.RESULT_OK) {
			getProfileInformation();
		}

	}

	/**
	 * GoogleApiClient 인스턴스의 작업을 시작하는 메소드
	 * API Client 인스턴스에서 메소드로 넘어오는 이벤트와 오류 이벤트를 수신할 리스너를 등록하고,
	 * sign in 작업을 수행할 API 와 scope 를 설정함 
	 * 
	 * @param context
	 */
	public void connectGgApiClient(Context context) {

		this.context = context;

		// Registers this singleton for both callbacks. Call this before openActiveSession, which
		// reads mGoogleApiClient.
		mGoogleApiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(Plus.API).addScope(Plus.SCOPE_PLUS_PROFILE)
				.addScope(Plus.SCOPE_PLUS_LOGIN).build();
		mGoogleApiClient.connect();
	}

	/**
	 * GoogleApiClient 접속을 해제하는 메소드
	 */
	public void disconnectGgApiClient() {
		if (mGoogleApiClient.isConnected()) {
			mGoogleApiClient.disconnect();
		}
	}

	/**
	 * login success 후 사용자 정보를 가져오는 메소드
	 * API 요청에 사용할 토큰을 가져오는 동작을 백그라운드 스레드에서 수행한다,
	 * 이 토큰은 앱 서버로 넘어가서 앱 서버에서 Google 사용자 정보를 요청할 때 사용
	 */
	private void getProfileInformation() {
		try {
			if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {
				final Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
				String personName = currentPerson.getDisplayName();
				String personPhotoUrl = currentPerson.getImage().getUrl();
				final String personGooglePlusProfile = currentPerson.getUrl();
				final String gmail = Plus.AccountApi.getAccountName(mGoogleApiClient);

				// 작은 사이즈 프로필 사진을 큰 사이즈로 변환함;;
				personPhotoUrl = personPhotoUrl.substring(0, (personPhotoUrl.length() - 2)) + PROFILE_PIC_SIZE;

				Log.e(TAG, "Name: " + personName.replaceAll(" ", "") + ", plusProfile: " + personGooglePlusProfile+ ", email: " + gmail + ", Image: " + personPhotoUrl + " , id " + currentPerson.getId() + " , gender = "+ currentPerson.getGender());

				final String finalPersonPhotoUrl = personPhotoUrl;

				// AsyncTask 객체를 이용하여 다음 메소드를 실행
				AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
					/**
					 * 백그라운드 스레드에서 수행되는 메소드 token 생성 작업을 수행
					 */
					@Override
					protected Void doInBackground(Void... params) {
						// Calling getToken on a background thread.
						String scope = "oauth2:https://www.googleapis.com/auth/plus.login";
						// GoogleAuthUtil.getToken blocks on the network and must not run on the
						// main thread, which is why it sits in doInBackground. processSignIn is
						// therefore also started from this background thread.
						try {
							// getToken 메소드로 구글 앱 서버에 토큰을 요청하고 이
							// 메소드의 페러미터에
							// 계정 값을 넘겨줌
							token = GoogleAuthUtil.getToken(context, Plus.AccountApi.getAccountName(mGoogleApiClient),
									scope);

							Log.e(TAG, "token received");

							// userInfo is assigned before sign-in, so that processSignUp can use
							// it if the server reports no account.
							userInfo = new GoogleUserInfo(gmail, finalPersonPhotoUrl, currentPerson.getId(), token,
									currentPerson.getDisplayName(), String.valueOf(currentPerson.getGender()), currentPerson.getUrl());

							processSignIn((Activity) context, gmail, currentPerson.getId(), token, dialog);

						} catch (UserRecoverableAuthException e) {
							e.printStackTrace();
							// The user has to consent first; onActivityResult asks for the token
							// again once consent is given.
							if (dialog != null)
								dialog.dismiss();
							((Activity) context).startActivityForResult(e.getIntent(), RC_TOKEN_CONSENT);
						} catch (IOException e) {
							e.printStackTrace();
							if (dialog != null)
								dialog.dismiss();
						} catch (GoogleAuthException e) {
							e.printStackTrace();
							if (dialog != null)
								dialog.dismiss();
						}
						return null;
					}
				};
				task.execute((Void) null);

			} else {
				Log.e(TAG, "Person information is null");
				if (dialog != null)
					dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sign-in into google
	 * */
	private void signInWithGplus() {
		// Requires connectGgApiClient to have built mGoogleApiClient. While a connect is still
		// running, the request is ignored.
		if (!mGoogleApiClient.isConnecting()) {
			dialog = CustomDialog.makeLoadingDialog((Activity)context, TAG, AppGlobalContainer.getLangSet("msg_wait"));
			dialog.show();
			mSignInClicked = true;
			resolveSignInError();
		}
	}

	/**
	 * Sign-out from google
	 * */
	public void signOutFromGplus() {
		if (mGoogleApiClient.isConnected()) {
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
		}
	}

	/** 사용자 정보를 저장하는 클래스 */
	public class GoogleUserInfo {
		String email;
		String photoUrl;
		String id;
		String token;
		String userName;
		String gender;
		String link;

		public GoogleUserInfo(String email, String photoUrl, String id, String ggToken, String userName, String gender, String link) {
			this.email = email;
			this.photoUrl = photoUrl;
			this.id = id;
			this.token = ggToken;
			this.userName = userName;
			this.gender = gender;
			this.link = link;
		}

		public String getId() {
			return this.id;
		}

		public String getToken() {
			return this.token;
		}

		public String getEmail() {
			return this.email;
		}

		public String getUserName() {
			return this.userName;
		}

		public String getPhotoUrl() {
			return this.photoUrl;
		}
		
		public String getGender() {
			return this.gender;
		}
		
		public String getLink() {
			return this.link;
		}

	}

	public GoogleUserInfo getUserInfo() {
		return this.userInfo;
	}
}
