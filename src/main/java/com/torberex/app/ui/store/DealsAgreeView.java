/*
 * Builds a consent screen that must be passed before store checkout: the user must be
 * email-verified and tick both the store-terms and privacy-policy boxes before either verification
 * route opens. The constructor picks the check URL from the host setting, then inflates and wires
 * the layout in drawView, so every view field is set once construction returns. Checkbox taps flip
 * two boolean flags that allChecked reads. The continue button builds a URL from NICE_CHECK_URL
 * and the user ID and starts a web pop-up activity for a result, while the foreigner link pushes
 * another view on the NaviController. showNativeAuthResult and update are public entry points for
 * reporting the check outcome and email confirmation back to this screen.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.torberex.app.R;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.iTabObserver;
import com.torberex.app.model.Commerce;
import com.torberex.app.ui.commerce.TermsDialog;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.CustomDialog;

public class DealsAgreeView extends LinearLayout implements iActionBar, iTabObserver {

    private final String TAG = "DealsAgreeView";
    private NaviController naviController;
    private Commerce deals;
    private Context context;
    private Activity activity;

    private LinearLayout emailAuthTopLL, agreeTermsTopLL, agreePolicyTopLL;
    private RelativeLayout emailAuthBottomLL;

    private TextView titleTV, emailAuthTitleTV, emailAuthContentTV,
                     emailTV, termTitleTV, termDescTV,
                     policyTitleTV, policyDescTV,
                     foreignerAuthTV, termShowTV, policyShowTV;
    private AutoScaleTextView emailBtn;
    private ImageView termCheckIV, policyCheckIV;
    private Button continueBtn;

    private ProgressDialog loadingDialog;

    /**
     * Prefix of the check address; processNativeAuth appends the user ID, then NICE_CHECK_TYPE,
     * then NICE_CHECK_RETURN_URL in that order, so the user_id query value comes right after this
     * text and both suffixes must keep their leading ampersands.
     */
    public String NICE_CHECK_URL = "https://nice.store.example/nicecheck/cp.php?user_id=";
    public final String NICE_CHECK_TYPE = "&type=app";
    public final String NICE_CHECK_RETURN_URL = "&returnUrl=torberex://com.torberex.app?request=nice";

    /**
     * Both flags start false, so a freshly built screen fails allChecked until each box has been
     * tapped an odd number of times.
     */
    private boolean agreeTermsChecked = false;
    private boolean agreePolicyChecked = false;

    /**
     * The context must be an Activity, because it is cast here and later used to start the pop-up
     * for a result; any other Context throws ClassCastException at construction.
     */
    public DealsAgreeView(Context context, NaviController naviController, Commerce deals) {
        super(context);

        this.context = context;
        this.activity = (Activity) context;
        this.naviController = naviController;
        this.deals = deals;

        // Replaces the whole prefix, including scheme and port, when the API points at a
        // development host; it runs before drawView, so the URL is settled before any button
        // exists.
        if(APIInfo.isDevHost()) {
            NICE_CHECK_URL = "http://devnice.store.example:2080/nicecheck/cp.php?user_id=";
        }

        drawView();
    }

    /**
     * Checks the gates in a fixed order: email verification, then terms, then policy. It shows one
     * dialog for the first gate that fails and returns false, and returns true without any dialog
     * only when all three pass. For example, an unverified user with both boxes ticked sees only
     * the verification message.
     */
    private boolean allChecked() {
        if(!UserProfileModel.verified) {
            DealsManager.showInvalidDialog(context,
                    AppGlobalContainer.getLangSet("not_validated"),
                    AppGlobalContainer.getLangSet("ok"));
            return false;
        } else if(!agreeTermsChecked) {
            DealsManager.showInvalidDialog(context,
                    "Store 이용약관에 동의해주세요.",
                    AppGlobalContainer.getLangSet("ok"));
            return false;
        } else if(!agreePolicyChecked) {
            DealsManager.showInvalidDialog(context,
                    "개인정보취급방침에 동의해주세요.",
                    AppGlobalContainer.getLangSet("ok"));
            return false;
        }

        return true;
    }

    /**
     * The age-limit and failure codes each show an explanatory dialog; any other code, success
     * included, falls through and nothing is done here.
     */
    public void showNativeAuthResult(int result_code) {
        if(result_code == CodeBook.NICECHECK_RESULT_CODE.AGE_LIMIT.getCode()) {
            DealsManager.showInvalidDialog(context,
                    "만 14세 미만은 플리토 스토어를 이용하실 수 없습니다.",
                    AppGlobalContainer.getLangSet("ok"));
            return;
        } else if(result_code == CodeBook.NICECHECK_RESULT_CODE.RESULT_FAIL.getCode()) {
            DealsManager.showInvalidDialog(context,
                    "실명 인증에 실패하였습니다. 오류가 계속 발생할 경우 NICE 평가정보에 문의해주세요. NICE 평가정보 1600-0522, callcenter@nice.co.kr, https://www.namecheck.co.kr",
                    AppGlobalContainer.getLangSet("ok"));
            return;
        }
    }

    /**
     * Shows a loading dialog, then asks UserController to resend the verification email; the
     * success listener dismisses that dialog and shows a long toast. The dialog is also handed to
     * the controller, and the field keeps only the latest one, so a second tap replaces the
     * reference.
     */
    private void resendEmail() {
        loadingDialog = CustomDialog.makeLoadingDialog(
                activity,
                "DealsAgreeView", AppGlobalContainer.getLangSet("msg_wait")
        );
        loadingDialog.show();

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                Toast.makeText(context, AppGlobalContainer.getLangSet("sent_email"),
                        Toast.LENGTH_LONG).show();
            }
        };

        UserController.resendEmail(context, responseListener, loadingDialog);
    }

    /**
     * Sets the image for the state being left, then flips the flag: when the flag is true the
     * unchecked image is shown and the flag becomes false, and the reverse when it is false. Image
     * and flag therefore stay in step as long as only this method changes them.
     */
    private void setAgreeTermCheck() {
        if(agreeTermsChecked)
            termCheckIV.setImageResource(R.drawable.btn_checkbox_u);
        else
            termCheckIV.setImageResource(R.drawable.btn_checkbox_c);
        agreeTermsChecked = !agreeTermsChecked;
    }

    /**
     * Same toggle as setAgreeTermCheck, applied to the privacy-policy image and its flag.
     */
    private void setAgreePolicyCheck() {
        if(agreePolicyChecked)
            policyCheckIV.setImageResource(R.drawable.btn_checkbox_u);
        else
            policyCheckIV.setImageResource(R.drawable.btn_checkbox_c);
        agreePolicyChecked = !agreePolicyChecked;
    }

    /**
     * Opening the text does not tick the box; only the check image's listener changes
     * agreeTermsChecked.
     */
    private void showTerms() {
        TermsDialog termsAndConditionsDialog = new TermsDialog(context, "Store 이용약관", TermsDialog.TERMS_TYPE.STORE_AGREEMENT);
        termsAndConditionsDialog.show();
    }

    private void showPolicy() {
        TermsDialog termsDialog = new TermsDialog(context, "개인정보 취급방침", TermsDialog.TERMS_TYPE.PRIVACY_AGREEMENT);
        termsDialog.show();
    }

    /**
     * Concatenates the prefix, the current user ID and the two suffixes, passes the result under
     * the "URL" extra, and starts the pop-up with the NICECHECK request code so the activity's
     * result handler can tell this result apart. With user ID 42, the URL continues
     * user_id=42&type=app and then the return parameter.
     */
    private void processNativeAuth() {
        String url = NICE_CHECK_URL + UserProfileModel.userID + NICE_CHECK_TYPE + NICE_CHECK_RETURN_URL;
        Intent intent = new Intent(activity, NiceCheckWebPopUp.class);
        intent.putExtra("URL", url);
        activity.startActivityForResult(intent, CodeBook.ACTIVITY_REQUEST_CODE.NICECHECK.getCode());
    }

    private void processBuyPage() {
        DealsBuyView dealsBuyView = new DealsBuyView(naviController, context, deals);
        naviController.push(dealsBuyView);

        /* naviController에 쌓여있는 뷰를 제거 */
        int childCnt = naviController.getChildCount() - 1;

        for(int i = childCnt; i >= 0 ; i--) {
            View vi = naviController.getChildAt(i);
            if(vi.getClass().equals(DealsAgreeView.class))
                naviController.removeView(vi);
        }
    }

    /**
     * Hands the same context, navigation controller and deals object to the foreigner verification
     * view.
     */
    private void processForeignerAuth() {
        ForeignerAuthView foreignerAuthView = new ForeignerAuthView(context, naviController, deals);
        naviController.push(foreignerAuthView);
    }

    /**
     * Inflates with attachToRoot true, so the findViewById calls below search this view's own
     * children; any lookup placed before the inflate call would return null.
     */
    private void drawView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.deals_agree_layout, this, true);

        LinearLayout dealsAgreeLL = (LinearLayout)findViewById(R.id.dealsAgreeLL);

        emailAuthTopLL = (LinearLayout)findViewById(R.id.dealsAgreeEmailTop);
        emailAuthBottomLL = (RelativeLayout)findViewById(R.id.dealsAgreeEmailBottom);
        agreeTermsTopLL = (LinearLayout)findViewById(R.id.dealsAgreeTermsTop);
        agreePolicyTopLL = (LinearLayout)findViewById(R.id.dealsAgreePolicyTop);

        titleTV = (TextView)findViewById(R.id.dealsAgreeTitle);
        emailAuthTitleTV = (TextView)findViewById(R.id.dealsAgreeEmailTitle);
        emailAuthContentTV = (TextView)findViewById(R.id.dealsAgreeEmailContent);
        emailTV = (TextView)findViewById(R.id.dealsAgreeEmail);
        termTitleTV = (TextView)findViewById(R.id.dealsAgreeTermsTitle);
        termDescTV = (TextView)findViewById(R.id.dealsAgreeTermsAgreeDesc);
        policyTitleTV = (TextView)findViewById(R.id.dealsAgreePolicyTitle);
        policyDescTV = (TextView)findViewById(R.id.dealsAgreeTermsPolicyDesc);
        foreignerAuthTV = (TextView)findViewById(R.id.dealsAgreeForeigner);
        termShowTV = (TextView)findViewById(R.id.dealsAgreeTermsShow);
        policyShowTV = (TextView)findViewById(R.id.dealsAgreePolicyShow);

        emailBtn = (AutoScaleTextView)findViewById(R.id.dealsAgreeEmailBtn);

        termCheckIV = (ImageView)findViewById(R.id.dealsAgreeTermsCheck);
        policyCheckIV = (ImageView)findViewById(R.id.dealsAgreePolicyCheck);

        continueBtn = (Button)findViewById(R.id.dealsAgreeContinue);

        // Sets the root layout height to the screen height by changing its existing layout params.
        ViewGroup.LayoutParams dealsAgreeLLParams = dealsAgreeLL.getLayoutParams();
        dealsAgreeLLParams.height = UIUtil.getScreenHeight(context);

        titleTV.setText("스토어를 이용하기 위해서는 14세 이상 본인 인증을 통한 이용약관 및 " +
                            "개인정보취급방침에 동의가 필요합니다." +
                            " 이용약관에 대한 동의 후, 실명인증을 진행해주세요.");

        // The email section is made visible and given a click handler only for unverified users;
        // for verified users it keeps the visibility the layout gives it, and its button gets no
        // listener.
        if(!UserProfileModel.verified) {
            emailAuthTopLL.setVisibility(VISIBLE);
            emailAuthBottomLL.setVisibility(VISIBLE);
            emailAuthTitleTV.setText("E-mail 인증");
            emailAuthContentTV.setText("이용 약관 및 개인정보 취급방침에 동의하기 위해선 이메일 인증을 받아야 합니다.");
            emailTV.setText(UserProfileModel.email);
            emailBtn.setText("인증하기");

            emailBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    resendEmail();
                }
            });
        }

        termTitleTV.setText("Store 이용약관");
        termShowTV.setText("보기");
        termDescTV.setText("Store 이용약관 내용을 이해하였으며 동의합니다.");
        agreeTermsTopLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTerms();
            }
        });

        policyTitleTV.setText("개인정보 취급방침");
        policyShowTV.setText("보기");
        policyDescTV.setText("개인 정보 수집, 이용에 관한 개인정보 취급방침에 동의합니다.");
        agreePolicyTopLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPolicy();
            }
        });

        // The check images, not the rows above, are what toggle the agreement flags; the rows only
        // open the text dialogs.
        termCheckIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAgreeTermCheck();
            }
        });

        policyCheckIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAgreePolicyCheck();
            }
        });

        continueBtn.setText("다음단계 - 실명인증");
        // The continue button and the foreigner link run the same allChecked gate, so neither
        // route opens until all three conditions hold.
        continueBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if( allChecked())
                    processNativeAuth();
            }
        });

        foreignerAuthTV.setVisibility(VISIBLE);
        foreignerAuthTV.setText(UIUtil.makeUnderline("If you are foreigner, Click here."));
        foreignerAuthTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(allChecked())
                    processForeignerAuth();
            }
        });
    }

    @Override
    public String getPageName() {
        return AppGlobalContainer.getLangSet("terms");
    }

    /**
     * Hides both email sections when the type is the EMAIL update code; s, target and every other
     * type are ignored. UserProfileModel.verified is not changed here, so allChecked still reads
     * whatever that global holds.
     */
    @Override
    public void update(int s, int type, int target) {
        if(type == CodeBook.UPDATE_CODE.EMAIL.getCode()) {
            emailAuthTopLL.setVisibility(GONE);
            emailAuthBottomLL.setVisibility(GONE);
        }
    }
}
