/*
 * Shows and edits the signed-in user's account settings: name, phone, email verification state,
 * country, password, push settings, app version, store label and account deletion. initView
 * inflates the layout and fills the fixed labels, and updateModelViews then sets visibility and
 * click handlers from the static UserProfileModel fields. Country changes and email resends go
 * through UserController with listeners that dismiss a loading dialog. Deleting the account passes
 * through a confirmation dialog and a withdraw-reason dialog, then clears local user data and
 * returns to AppIntroActivity. Most handlers rely on context, which is set in onViewCreated, and
 * the resend handler relies on loadingDialog, which is set in updateModelViews.
 */
package com.torberex.app.ui.mypage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.UserController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.AppIntroActivity;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Country;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.ReportManager;
import com.torberex.app.widgets.SelectCountryDialog;

import org.json.JSONObject;

public class ProfileDetailFragment extends AbsFragment {
    /**
     * Log tag used when the deletion error handler catches an exception.
     */
    public static final String TAG = ProfileDetailFragment.class.getSimpleName();

    /**
     * Cached in onViewCreated, which runs after onCreateView, so it is still null while initView
     * runs; dialogs, toasts and network calls below read it.
     */
    private Context context;

    private LinearLayout telPan;
    private LinearLayout emailPan;
    private TextView myNameTxt;
    private TextView myTelTxt;
    private TextView emailValidWarningTxt;
    private TextView emailResendTxt;
    private ImageView emailArrowImg;
    private ImageView emailWarningImg;
    private LinearLayout pwEditBtn;
    private TextView myCountryTxt;
    private LinearLayout countryEditBtn;
    private LinearLayout pushSettingPan;
    private TextView leaveLabel;
    private TextView storeTxt;

    /**
     * Created again on every updateModelViews call. The resend click shows it and resendEmail's
     * listeners dismiss it, so resending needs updateModelViews to have run first.
     */
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only builds the view; visibility and click handling are left to updateModelViews.
        return initView(inflater);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
    }

    private View initView(LayoutInflater inflater) {
        // With a null parent, the layout root's layout_* attributes are not resolved against a
        // container.
        View pv = inflater.inflate(R.layout.fragment_profile_account, null);

        telPan = (LinearLayout) pv.findViewById(R.id.profileTelPan);
        emailPan = (LinearLayout) pv.findViewById(R.id.profileEmailPan);

        myNameTxt = (TextView) pv.findViewById(R.id.profileIdTxt);
        myTelTxt = (TextView) pv.findViewById(R.id.profileTelTxt);

        emailValidWarningTxt = (TextView) pv.findViewById(R.id.proSetEWarText);
        emailResendTxt = (TextView) pv.findViewById(R.id.profileResendEmailTxt);
        emailArrowImg = (ImageView) pv.findViewById(R.id.profileEmailArrowImg);
        emailWarningImg = (ImageView) pv.findViewById(R.id.profileEmailWaningImg);

        pwEditBtn = (LinearLayout) pv.findViewById(R.id.profilePWPan);

        myCountryTxt = (TextView) pv.findViewById(R.id.proSetCon);
        countryEditBtn = (LinearLayout) pv.findViewById(R.id.profileCountryPan);

        pushSettingPan = (LinearLayout) pv.findViewById(R.id.profile_push_setting);
        leaveLabel = (TextView) pv.findViewById(R.id.profile_leave_label);


        ((TextView) pv.findViewById(R.id.profileEmailTxt)).setText(UserProfileModel.email);
        ((TextView) pv.findViewById(R.id.profilePWLabel)).setText(AppGlobalContainer.getLangSet("password"));
        ((TextView) pv.findViewById(R.id.profileCountryLabel)).setText(AppGlobalContainer.getLangSet("country"));
        ((TextView) pv.findViewById(R.id.profile_push_setting_label)).setText(AppGlobalContainer.getLangSet("change_push_settings"));
        ((TextView) pv.findViewById(R.id.profile_version_txt)).setText(AppGlobalContainer.getLangSet("version") + " : " + BaseApplication.getAppVersionInfo());
        // These labels are looked up by key through AppGlobalContainer.getLangSet. The email text
        // above is set only here, so a later updateModelViews call does not refresh it.
        leaveLabel.setText(AppGlobalContainer.getLangSet("del_account"));

        storeTxt = (TextView) pv.findViewById(R.id.profile_store_txt);
        // The same store_name resource decides in updateModelViews whether this text is visible.
        storeTxt.setText(getResources().getString(R.string.store_name));

        return pv;
    }

    /**
     * Clears the static profile and the local data before starting the intro screen, then finishes
     * the host activity. SINGLE_TOP reuses an intro instance only if one is already on top of the
     * task.
     */
    private void clearUserInfo() {
        UserProfileModel.clear();
        Util.deleteLocalData(context);

        Intent intent = new Intent(getActivity(), AppIntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    private void showChangeCountryDialog() {
        // Each list position maps to a Country. Picking one starts the request and dismisses the
        // dialog at once, without waiting for the reply.
        final SelectCountryDialog dlg = new SelectCountryDialog(context);
        dlg.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Country c = dlg.getCountry(position);
                reqSetCountry(c);
                dlg.dismiss();
            }
        });
    }

    private void reqSetCountry(Country c) {
        // Stays on screen until either listener below dismisses it.
        final ProgressDialog pd = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
        pd.show();

        FLNetwork.ResponseListener<JSONObject> responseListener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                pd.dismiss();
                // Values come from the server reply, not from the chosen Country. A missing
                // "country" key gives an empty string and a missing "country_id" gives -1.
                UserProfileModel.countryName = response.optString("country");
                UserProfileModel.countryID = response.optInt("country_id", -1);
                myCountryTxt.setText(UserProfileModel.countryName);
            }
        };
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                pd.dismiss();
            }
        };
        // Only the chosen country's id is sent.
        UserController.updateCountryIdToMyProfile(context, responseListener, errorListener, c.getId());
    }

    /**
     * Can only hide the views, never show them. It does nothing for an unverified user, so it
     * relies on updateModelViews for the other case.
     */
    private void hideEmailInvalidView() {
        if (UserProfileModel.isVerified()) {
            emailArrowImg.setVisibility(View.GONE);
            emailResendTxt.setVisibility(View.GONE);
            emailWarningImg.setVisibility(View.GONE);
            emailValidWarningTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Expects loadingDialog to be showing already. Both outcomes dismiss it, and only success
     * shows a message.
     */
    private void resendEmail() {
        FLNetwork.ResponseListener<JSONObject> resendResponseListener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                Toast.makeText(context,
                        AppGlobalContainer.getLangSet("sent_email"),
                        Toast.LENGTH_LONG).show();
            }
        };
        FLNetwork.ErrorListener resendErrorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                loadingDialog.dismiss();
            }
        };
        UserController.resendEmail(context, resendResponseListener, resendErrorListener);
    }

    @Override
    public void updateModelViews(BaseFeedItem item) {
        // A fresh dialog on every call, so the resend click always shows the latest instance.
        loadingDialog = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));

        // The phone row appears only when CharUtil.isValidString accepts the number; otherwise the
        // whole row is removed from the layout.
        if (CharUtil.isValidString(UserProfileModel.phoneNumber)) {
            telPan.setVisibility(View.VISIBLE);
            myTelTxt.setText(UserProfileModel.phoneNumber);
        } else {
            telPan.setVisibility(View.GONE);
        }

        // In China mode, an address containing "@torberex.sns" hides the whole email panel along
        // with every verification view, whatever the verified state.
        if (BaseApplication.isChinaMode && UserProfileModel.email.contains("@torberex.sns")) {
            emailPan.setVisibility(View.GONE);
            emailArrowImg.setVisibility(View.GONE);
            emailResendTxt.setVisibility(View.GONE);
            emailWarningImg.setVisibility(View.GONE);
            emailValidWarningTxt.setVisibility(View.GONE);
        } else {
            // Outside the hidden case the panel is shown. The four verification views are made
            // visible only when the user is unverified; otherwise they keep their current state
            // until hideEmailInvalidView runs below.
            emailPan.setVisibility(View.VISIBLE);
            if (!UserProfileModel.isVerified()) {
                emailArrowImg.setVisibility(View.VISIBLE);
                emailResendTxt.setVisibility(View.VISIBLE);
                emailWarningImg.setVisibility(View.VISIBLE);
                emailValidWarningTxt.setVisibility(View.VISIBLE);

                emailValidWarningTxt.setText(AppGlobalContainer.getLangSet("not_validated"));
                emailResendTxt.setText(AppGlobalContainer.getLangSet("resend_email"));
                // Set again on each call, replacing the previous listener.
                emailResendTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingDialog.show();
                        resendEmail();
                    }
                });
            }
        }

        // INVISIBLE keeps the label's space in the layout. For example, store_name "googleplay" or
        // "others" hides the text, and any other value shows it.
        if (getResources().getString(R.string.store_name).equals("others") || getResources().getString(R.string.store_name).equals("googleplay")) {
            storeTxt.setVisibility(View.INVISIBLE);
        } else {
            storeTxt.setVisibility(View.VISIBLE);
        }


        // The "Guest" fallback is a literal rather than a language-set string.
        myNameTxt.setText(CharUtil.isValidString(UserProfileModel.username) ? UserProfileModel.username : "Guest");
        // Only null falls back to the localized "country" label. An empty name, such as the one
        // reqSetCountry stores when "country" is missing, is shown as blank.
        myCountryTxt.setText(UserProfileModel.countryName != null ? UserProfileModel.countryName : AppGlobalContainer.getLangSet("country"));

        // For a verified user this hides the verification views whatever the branch above left
        // them as.
        hideEmailInvalidView();

        pwEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PwChangeDialog is built on the host activity for each click.
                new PwChangeDialog(getActivity()).show();
            }
        });
        countryEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeCountryDialog();
            }
        });
        pushSettingPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Push settings open as an added fragment through NaviUtil.
                NaviUtil.addFragment(getActivity(), new PushSettingFragment());
            }
        });

        leaveLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is the first alert, a blank line, and then the second alert, which
                // alone is colored.
                String alertMsg = AppGlobalContainer.getLangSet("del_account_alert");
                alertMsg += "\n\n";
                String alert2Msg = AppGlobalContainer.getLangSet("del_account_alert2");
                // The span starts right after the separator. For example, if alertMsg is "Abc\n\n"
                // (length 5) and alert2Msg has length 7, indices 5 to 12 are colored.
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
                SpannableStringBuilder sp = new SpannableStringBuilder(alertMsg + alert2Msg);
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_level3)),
                        alertMsg.length(), alertMsg.length() + alert2Msg.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                new AlertDialog.Builder(context)
                        .setTitle(AppGlobalContainer.getLangSet("del_account"))
                        .setMessage(sp)
                        .setCancelable(true)
                        .setPositiveButton(AppGlobalContainer.getLangSet("ok"),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // OK opens the withdraw-reason dialog with the LEAVE type.
                                        // Its success listener clears the user info and returns to
                                        // the intro screen.
                                        ReportManager.getInstance()
                                                .showWithdrawReasonDialog(
                                                        getActivity(),
                                                        ReportManager.ReportType.LEAVE,
                                                        new Response.Listener() {
                                                            @Override
                                                            public void onResponse(Object response) {
                                                                clearUserInfo();
                                                            }
                                                        },
                                                        new Response.ErrorListener() {
                                                            @Override
                                                            public void onErrorResponse(VolleyError error) {
                                                                try {
                                                                    // On failure the error is wrapped and printed, then
                                                                    // a non-cancelable dialog appears whose only button
                                                                    // also clears the user info. In either case the user
                                                                    // ends up signed out locally.
                                                                    TorberexException torberexException = new TorberexException(error);
                                                                    torberexException.printError(context, torberexException.getMessage());
                                                                    new AlertDialog.Builder(context)
                                                                            .setTitle(AppGlobalContainer.getLangSet("del_account"))
                                                                            .setMessage(CharUtil.getHelpMailText(context,
                                                                                    AppGlobalContainer.getLangSet("request_fail")))
                                                                            .setCancelable(false)
                                                                            .setPositiveButton(AppGlobalContainer.getLangSet("ok"),
                                                                                    new DialogInterface.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                                            clearUserInfo();
                                                                                        }
                                                                                    }).show();
                                                                } catch (Exception e) {
                                                                    // If building the failure dialog throws, the
                                                                    // exception is only logged, and the local user data
                                                                    // stays in place.
                                                                    LogUtil.e(TAG, e);
                                                                }
                                                            }
                                                        }
                                                );
                                    }
                                })
                        .setNegativeButton(AppGlobalContainer.getLangSet("cancel"),
                                new DialogInterface.OnClickListener() {
                                    // Cancel only dismisses the dialog, which is the builder's
                                    // default behavior.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }
                        )
                        .show();
            }
        });
    }

    @Override
    public void reqUpdateModel() {
    }

    @Override
    public String getTitle() {
        // The title is localized; the screen name below is a fixed, untranslated string.
        return AppGlobalContainer.getLangSet("settings");
    }

    @Override
    protected String getScreenName() {
        return "Setting";
    }

}
