/*
 * Shows the store agreement screen, where an email-verified user must tick two agreement boxes
 * before going on to identity verification or to the foreigner path. onCreateView only binds the
 * views, and updateModelViews later fills their texts and attaches listeners. The two checkbox
 * icons flip the agreeTermsChecked and agreePolicyChecked flags, and isAllChecked reads those
 * flags to gate both the continue button and the foreigner link. The continue button starts a web
 * popup activity for a result, using a URL built from the user id. onActivityResult hides the
 * email section once the user is verified and reacts to that popup's result code.
 */
package com.torberex.app.ui.store;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.api.UserController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Product;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.TermsDialog;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.DialogFactory;

import org.json.JSONObject;

public class StoreAgreeFragment extends AbsFragment<Product> {

	private static final String TAG = ProductDetailFragment.class.getSimpleName();

	/**
	 * Shared between the email button's click handler and its two network callbacks; a new dialog
	 * is assigned on each click and dismissed by whichever callback runs.
	 */
	private ProgressDialog loadingDialog;

	private LinearLayout agreeTermsTopLL;
	private LinearLayout agreePolicyTopLL;

	private TextView titleTV;

	private LinearLayout emailAuthTopLL;
	private TextView emailAuthTitleTV;
	private TextView emailAuthContentTV;

	private AutoScaleTextView emailBtn;
	private TextView emailTV;
	
	private LinearLayout emailAuthBottomLL;
	
	private TextView termTitleTV;
	private TextView termDescTV;
	
	private TextView policyTitleTV;
	private TextView policyDescTV;

	private TextView foreignerAuthTV;

	private TextView termShowTV;
	private TextView policyShowTV;

	private Button continueBtn;

	private ImageView termCheckIV;
	private ImageView policyCheckIV;

	/**
	 * Both flags start false and change only through clickAgreeTerms and checkAgreePolicy;
	 * isAllChecked reads them.
	 */
	private boolean agreeTermsChecked;
	private boolean agreePolicyChecked;
	
	/**
	 * doNativeAuth appends these two parts, in this order, after NICE_CHECK_URL and the user id.
	 */
	public static final String NICE_CHECK_TYPE = "&type=app"; 
	public static final String NICE_CHECK_RETURN_URL = "&returnUrl=torberex://com.torberex.app?request=nice"; 
	
	private String NICE_CHECK_URL = "https://nice.store.example/nicecheck/cp.php?user_id=";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// NICE_CHECK_URL is an instance field, so each fragment instance picks the dev or normal
		// base address when it is created.
		if(APIController.isDevHost()) {
			NICE_CHECK_URL = "http://devnice.store.example:2080/nicecheck/cp.php?user_id=";
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only looks up the views here; their texts and click listeners are set in
		// updateModelViews, which must run after this method has filled the fields.
		View rootView = inflater.inflate( R.layout.fragment_store_terms_agree,  container, false);

		/* add email validcheck view */
		emailAuthTopLL = (LinearLayout)rootView.findViewById(R.id.dealsAgreeEmailTop);
		emailAuthBottomLL = (LinearLayout)rootView.findViewById(R.id.dealsAgreeEmailBottom);
		
		agreeTermsTopLL = (LinearLayout)rootView.findViewById(R.id.dealsAgreeTermsTop);
		agreePolicyTopLL = (LinearLayout)rootView.findViewById(R.id.dealsAgreePolicyTop);

		titleTV = (TextView)rootView.findViewById(R.id.dealsAgreeTitle);

		emailAuthTitleTV = (TextView)rootView.findViewById(R.id.dealsAgreeEmailTitle);
		emailAuthContentTV = (TextView)rootView.findViewById(R.id.dealsAgreeEmailContent);
		emailTV = (TextView)rootView.findViewById(R.id.dealsAgreeEmail);

		termTitleTV = (TextView)rootView.findViewById(R.id.dealsAgreeTermsTitle);
		termDescTV = (TextView)rootView.findViewById(R.id.dealsAgreeTermsAgreeDesc);
		
		policyTitleTV = (TextView)rootView.findViewById(R.id.dealsAgreePolicyTitle);
		policyDescTV = (TextView)rootView.findViewById(R.id.dealsAgreeTermsPolicyDesc);
		
		foreignerAuthTV = (TextView)rootView.findViewById(R.id.dealsAgreeForeigner);

		termShowTV = (TextView)rootView.findViewById(R.id.dealsAgreeTermsShow);
		policyShowTV = (TextView)rootView.findViewById(R.id.dealsAgreePolicyShow);

		emailBtn = (AutoScaleTextView)rootView.findViewById(R.id.dealsAgreeEmailBtn);
		
		termCheckIV = (ImageView)rootView.findViewById(R.id.dealsAgreeTermsCheck);
		policyCheckIV = (ImageView)rootView.findViewById(R.id.dealsAgreePolicyCheck);
		
		continueBtn = (Button)rootView.findViewById(R.id.dealsAgreeContinue);

		return rootView;
	}

	@Override
	public void reqUpdateModel() {

	}

	@Override
	public void updateModelViews(Product model) {

		titleTV.setText("스토어를 이용하기 위해서는 14세 이상 본인 인증을 통한 이용약관 및 개인정보취급방침에 동의가 필요합니다. 이용약관에 대한 동의 후, 실명인증을 진행해주세요.");

		// The email section is only ever made visible here, for unverified users; onActivityResult
		// hides it again once the user is verified.
		if(!UserProfileModel.isVerified()) {
			emailAuthTopLL.setVisibility(View.VISIBLE);
			emailAuthBottomLL.setVisibility(View.VISIBLE);
			
			emailAuthTitleTV.setText("E-mail 인증");
			emailAuthContentTV.setText("이용 약관 및 개인정보 취급방침에 동의하기 위해선 이메일 인증을 받아야 합니다.");
			/* add emal auth view */
			emailTV.setText(UserProfileModel.email);

			emailBtn.setText("인증하기");
			emailBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each click creates a new dialog, and both the success callback and the error
					// callback dismiss it.
					loadingDialog = DialogFactory.makeLoadingDialog(getActivity(), AppGlobalContainer.getLangSet("msg_wait"));
					loadingDialog.show();

					FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							loadingDialog.dismiss();
							Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("sent_email"), Toast.LENGTH_LONG).show();
						}
					};

					FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
						@Override
						public void onError(TorberexException ex) {
							loadingDialog.dismiss();
							Toast.makeText(getActivity(), "인증 메일 발송에 실패하였습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_LONG).show();
						}
					};

					// On success this only shows a toast and does not change UserProfileModel;
					// verification is read again in onActivityResult and isAllChecked.
					UserController.resendEmail(getActivity(), listener, errorListener);
				}
			});
		}

		termTitleTV.setText("Store 이용약관");

		termShowTV.setText("보기");

		termDescTV.setText("Store 이용약관 내용을 이해하였으며 동의합니다.");

		agreeTermsTopLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTerms();
			}
		});

		policyTitleTV.setText("개인정보 취급방침");

		policyShowTV.setText("보기");

		policyDescTV.setText("개인 정보 수집, 이용에 관한 개인정보 취급방침에 동의합니다.");

		agreePolicyTopLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPolicy();
			}
		});
		
		// Tapping a checkbox icon toggles its flag, while tapping a row opens the matching terms
		// dialog.
		termCheckIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickAgreeTerms();
			}
		});

		policyCheckIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkAgreePolicy();
			}
		});

		continueBtn.setText("다음단계 - 실명인증");
		continueBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isAllChecked shows its own dialog when it returns false, so nothing else is
				// needed here.
				if(isAllChecked()) {
					doNativeAuth();
				}
			}
		});

		foreignerAuthTV.setVisibility(View.VISIBLE);
		foreignerAuthTV.setText(UIUtil.makeUnderline("If you are foreigner, Click here."));
		foreignerAuthTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isAllChecked()) {
					// Puts the current model into the DataCache singleton before pushing
					// ForeignerAuthFragment; this path is gated by the same three checks as the
					// continue button.
					DataCache.getInstance().put(feedItem);
					NaviUtil.addFragment(getActivity(), new ForeignerAuthFragment());
				}		
			}
		});
	}

	/**
	 * Checks verification, then the terms flag, then the policy flag, and shows a dialog for the
	 * first one that fails. For example, a verified user with terms ticked but policy unticked
	 * gets only the policy message and a false result.
	 */
	private boolean isAllChecked() {
		if(!UserProfileModel.isVerified()) {
			StoreManager.showInvalidDialog(getActivity(), AppGlobalContainer.getLangSet("not_validated"), AppGlobalContainer.getLangSet("ok"));
			return false;
		}

		if(!agreeTermsChecked) {
			StoreManager.showInvalidDialog(getActivity(), "Store 이용약관에 동의해주세요.", AppGlobalContainer.getLangSet("ok"));
			return false;
		}

		if(!agreePolicyChecked) {
			StoreManager.showInvalidDialog(getActivity(), "개인정보취급방침에 동의해주세요.", AppGlobalContainer.getLangSet("ok"));
			return false;
		}

		return true;
	}

	/**
	 * Picks the icon from the old value before flipping it: false shows btn_checkbox_c and the
	 * flag becomes true; true shows btn_checkbox_u and the flag becomes false.
	 */
	private void clickAgreeTerms() {
		if(agreeTermsChecked) {
			termCheckIV.setImageResource(R.drawable.btn_checkbox_u);
		} else {
			termCheckIV.setImageResource(R.drawable.btn_checkbox_c);
		}

		agreeTermsChecked = !agreeTermsChecked;
	}

	private void checkAgreePolicy() {
		if(agreePolicyChecked) {
			policyCheckIV.setImageResource(R.drawable.btn_checkbox_u);
		} else {
			policyCheckIV.setImageResource(R.drawable.btn_checkbox_c);
		}

		agreePolicyChecked = !agreePolicyChecked;
	}

	private void showTerms() {
		TermsDialog termsDialog = new TermsDialog( getActivity(), TermsDialog.TERMS_TYPE.STORE);
		termsDialog.show();
	}

	private void showPolicy() {
		TermsDialog termsDialog = new TermsDialog( getActivity(), TermsDialog.TERMS_TYPE.STORE_PRIVACY);
		termsDialog.show();
	}

	private void doNativeAuth(){
		// With user id 42 this gives the base address, then "42", then NICE_CHECK_TYPE, then
		// NICE_CHECK_RETURN_URL, with no encoding applied.
		String url = NICE_CHECK_URL + UserProfileModel.userId + NICE_CHECK_TYPE + NICE_CHECK_RETURN_URL;		

		Intent i = new Intent(getActivity(), NiceCheckWebPopUp.class);
		i.putExtra("URL", url);
		// Started on the hosting activity rather than the fragment, so the result reaches this
		// fragment's onActivityResult only if the activity passes it on.
		getActivity().startActivityForResult(i, CodeBook.REQUEST_CODE.NICECHECK.getCode());
	}

	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("terms");
	}
	
	@Override
	protected String getScreenName() {
		return "ST_Certification";
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Runs for every request code, so any forwarded result re-checks verification and hides
		// the email section.
		if(UserProfileModel.isVerified()) {
			emailAuthTopLL.setVisibility(View.GONE);
			emailAuthBottomLL.setVisibility(View.GONE);
		} 

		/* native check result */

		if(requestCode == CodeBook.REQUEST_CODE.NICECHECK.getCode()){
			// Compared against the codebook result codes; a value matching none of the three is
			// ignored without a message.
			int result = resultCode;

			if(result == CodeBook.NICECHECK_RESULT_CODE.RESULT_OK.getCode()) {
				// On success the fragment removes itself first, then reports true to
				// onDataChangeListener if one is set.
				NaviUtil.removeFragment(getActivity());

				if(onDataChangeListener != null) {
					onDataChangeListener.onChanged(true);
				}
			} else if(result == CodeBook.NICECHECK_RESULT_CODE.AGE_LIMIT.getCode()) {
				StoreManager.showInvalidDialog(getActivity(), "만 14세 미만은 예시앱 스토어를 이용하실 수 없습니다.", AppGlobalContainer.getLangSet("ok"));
			} else if(result == CodeBook.NICECHECK_RESULT_CODE.RESULT_FAIL.getCode()){
				StoreManager.showInvalidDialog(getActivity(), "실명 인증에 실패하였습니다. 오류가 계속 발생할 경우 NICE 평가정보에 문의해주세요. NICE 평가정보 1600-0522, callcenter@nice.co.kr, https://www.namecheck.co.kr", AppGlobalContainer.getLangSet("ok"));				
			} 
		}
	}
}
