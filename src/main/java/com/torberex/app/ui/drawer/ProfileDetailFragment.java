/*
 * Shows the signed-in user's account settings screen, with name, phone, email and verification
 * state, country, store label and app version, plus actions for password edit, push settings,
 * terms, account deletion and logout. onCreateView inflates and binds the views, and onViewCreated
 * fills the fixed labels from LangSet and creates the subscription holder. populateProfile then
 * reads MyProfile and wires every click handler; it uses the context captured in onViewCreated, so
 * it must run after that. Account deletion ends in the local logout(), while the logout panel goes
 * through AuthPresenter and reports to the listener given to setLogoutListener.
 */
package com.torberex.app.ui.drawer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a.a.p;
import com.a.a.u;
import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.main.IntroActivity;
import com.torberex.app.network.api.ApiService;
import com.torberex.app.network.callback.ResponseCallback;
import com.torberex.app.network.controller.UserController;
import com.torberex.app.network.model.BaseFeedItem;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.Phone;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.preference.AppPreferences;
import com.torberex.app.presenter.AuthPresenter;
import com.torberex.app.ui.base.BaseOrderFragment;
import com.torberex.app.util.AppConfig;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.util.StringUtils;
import com.torberex.app.widgets.AccountActionDialog;
import com.torberex.app.widgets.ConfirmDialog;
import com.torberex.app.widgets.CustomLoading;

import org.json.JSONObject;

import rx.i.b_2;

public class ProfileDetailFragment extends BaseOrderFragment {

    public static final String TAG = "ProfileDetailFragment";
    /**
     * Captured in onViewCreated and used by the dialogs, the toast, the resend request and
     * logout().
     */
    private Context context;
    @BindView(R.id.profile_id_txt)
    TextView myNameTxt;
    @BindView(R.id.profile_tel_pan)
    LinearLayout telPan;
    @BindView(R.id.profile_tel_txt)
    TextView myTelTxt;
    @BindView(R.id.profile_email_pan)
    LinearLayout emailPan;
    @BindView(R.id.profile_email_txt)
    TextView emailTxt;
    @BindView(R.id.profile_email_warning_img)
    ImageView emailWarningImg;
    @BindView(R.id.profile_resend_email_txt)
    TextView emailResendTxt;
    @BindView(R.id.profile_email_arrow_img)
    ImageView emailArrowImg;
    @BindView(R.id.profile_email_warning_text)
    TextView emailValidWarningTxt;
    @BindView(R.id.profile_pw_pan)
    LinearLayout pwEditBtn;
    @BindView(R.id.profile_pw_label)
    TextView pwLabel;
    @BindView(R.id.profile_country_label)
    TextView countryLabel;
    @BindView(R.id.profile_country_txt)
    TextView countryTxt;
    @BindView(R.id.profile_push_setting)
    LinearLayout pushSettingPan;
    @BindView(R.id.profile_push_setting_label)
    TextView pushSettingLabel;
    @BindView(R.id.profile_logout_panel)
    LinearLayout logoutPanel;
    @BindView(R.id.profile_logout_textview)
    TextView logoutLabel;

    @BindView(R.id.profile_terms_panel)
    LinearLayout termsPanel;
    @BindView(R.id.profile_terms_txt)
    TextView termsTxt;
    @BindView(R.id.profile_leave_lab)
    TextView leaveLabel;
    @BindView(R.id.profile_store_txt)
    TextView storeTxt;
    @BindView(R.id.profile_version_txt)
    TextView appVersionTxt;
    @BindView(R.id.profile_logout_loading)
    CustomLoading customLoading;

    /**
     * Rebuilt on each populateProfile call; shown by the resend-email click and dismissed by
     * either resend callback.
     */
    ProgressDialog progressDialog;
    /**
     * Read in onCreateView before inflation and shown in onViewCreated.
     */
    String appVersion;
    /**
     * Stays null until setLogoutListener is called; its value at the moment of the logout tap is
     * what AuthPresenter receives.
     */
    AuthPresenter.LogoutListener logoutListener;
    /**
     * A fresh holder per view, handed to every AuthPresenter made on a logout tap and unsubscribed
     * in onDestroyView.
     */
    b_2 subscriptions;

    public void setLogoutListener(AuthPresenter.LogoutListener listener) {
        this.logoutListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appVersion = AppComponent.getInstance().getVersionName();
        View root = inflater.inflate(R.layout.fragment_profile_account, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured here so that populateProfile and the callbacks can build dialogs and toasts
        // later.
        context = getContext();
        // Created with each view so it pairs with the unsubscribe in onDestroyView.
        subscriptions = new b_2();
        // The email text is set only here; populateProfile changes only the visibility of the
        // email row.
        emailTxt.setText(MyProfile.getInstance().getEmail());
        pwLabel.setText(LangSet.getInstance().get("password"));
        countryLabel.setText(LangSet.getInstance().get("country"));
        leaveLabel.setText(LangSet.getInstance().get("del_account"));
        logoutLabel.setText(LangSet.getInstance().get("signout"));
        storeTxt.setText(getResources().getString(R.string.store_name));
        pushSettingLabel.setText(LangSet.getInstance().get("noti_setting"));
        termsTxt.setText(LangSet.getInstance().get("terms"));
        // INVISIBLE hides the label but keeps its space in the layout; populateProfile also
        // removes its click listener in restricted builds.
        leaveLabel.setVisibility(AppConfig.getInstance().isRestricted() ? View.INVISIBLE : View.VISIBLE);
        // For example, a "version" entry of Version and appVersion 3.1 give "Version : 3.1".
        appVersionTxt.setText(LangSet.getInstance().get("version") + " : " + appVersion);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the work started by logout presenters that were built with this view's holder.
        subscriptions.unsubscribe();
    }

    /**
     * Signs out locally only: it clears the profile singleton and resets permissions, then opens
     * IntroActivity and finishes the host activity. It is called only from the success callback of
     * account deletion.
     */
    private void logout() {
        MyProfile.getInstance().clear();
        PermissionUtils.reset(context);

        Intent i = new Intent(getActivity(), IntroActivity.class);
        // SINGLE_TOP reuses an IntroActivity only when one is already at the top of the task.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getActivity().startActivity(i);
        getActivity().finish();
    }

    /**
     * Only hides and never shows: for a verified user it forces the four warning views GONE
     * whichever branch populateProfile took.
     */
    private void hideEmailWarnings() {
        if (MyProfile.getInstance().isVerified()) {
            emailArrowImg.setVisibility(View.GONE);
            emailResendTxt.setVisibility(View.GONE);
            emailWarningImg.setVisibility(View.GONE);
            emailValidWarningTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Expects progressDialog to have been built and shown by the click handler. Success dismisses
     * it and toasts "sent_email", while an error only dismisses it and shows no message.
     */
    private void resendEmail() {
        ResponseCallback.Listener<JSONObject> successListener = (JSONObject response) -> {
            progressDialog.dismiss();
            Toast.makeText(context, LangSet.getInstance().get("sent_email"), Toast.LENGTH_LONG).show();
        };

        ResponseCallback.ErrorListener errorListener = error -> progressDialog.dismiss();

        UserController.resendVerificationEmail(context, successListener, errorListener);
    }

    @Override
    public void populateProfile(BaseFeedItem data) {
        // A new dialog on every call; the resend click reads the field when tapped, so it shows
        // the latest dialog.
        progressDialog = ConfirmDialog.createProgress(context, LangSet.getInstance().get("msg_wait"));

        // Falls back to "Guest" when StringUtils.isEmpty reports the username empty.
        myNameTxt.setText(!StringUtils.isEmpty(MyProfile.getInstance().getUsername()) ?
                MyProfile.getInstance().getUsername() : "Guest");

        Phone tel = MyProfile.getInstance().getPhone();
        // The null check comes first so getPhoneNumber is never called on a missing phone.
        if (tel == null || StringUtils.isEmpty(MyProfile.getInstance().getPhone().getPhoneNumber())) {
            telPan.setVisibility(View.GONE);
        } else {
            telPan.setVisibility(View.VISIBLE);
            // For example, country code 82 and number 1012345678 give "+82-1012345678".
            myTelTxt.setText("+" + MyProfile.getInstance().getPhone().getCountryCode() + "-" + MyProfile.getInstance().getPhone().getPhoneNumber());
        }

        // contains() runs only in restricted builds, because && short-circuits. Emails containing
        // "@torberex.sns" hide the whole email row together with its warnings.
        if (AppConfig.getInstance().isRestricted() && MyProfile.getInstance().getEmail().contains("@torberex.sns")) {
            emailPan.setVisibility(View.GONE);
            emailArrowImg.setVisibility(View.GONE);
            emailResendTxt.setVisibility(View.GONE);
            emailWarningImg.setVisibility(View.GONE);
            emailValidWarningTxt.setVisibility(View.GONE);
        } else {
            // Unrestricted builds, and restricted ones with other emails, always show the row.
            emailPan.setVisibility(View.VISIBLE);
            // Only an unverified user gets the warnings and the resend listener; for a verified
            // user nothing is set here.
            if (!MyProfile.getInstance().isVerified()) {
                emailArrowImg.setVisibility(View.VISIBLE);
                emailResendTxt.setVisibility(View.VISIBLE);
                emailWarningImg.setVisibility(View.VISIBLE);
                emailValidWarningTxt.setVisibility(View.VISIBLE);

                emailValidWarningTxt.setText(LangSet.getInstance().get("not_validated"));
                emailResendTxt.setText(LangSet.getInstance().get("resend_email"));
                emailResendTxt.setOnClickListener(view -> {
                    // The dialog is shown before the request starts, and both callbacks dismiss
                    // it.
                    progressDialog.show();
                    resendEmail();
                });
            }
        }

        // The store label is hidden when the store_name resource equals "others" or "googleplay";
        // any other value shows the text set in onViewCreated.
        storeTxt.setVisibility((getResources().getString(R.string.store_name).equals("others") || getResources().getString(R.string.store_name).equals("googleplay")) ?
                View.INVISIBLE : View.VISIBLE);
        // Falls back to the generic "country" label when the profile has no country name.
        countryTxt.setText(MyProfile.getInstance().getCountryName()
                != null ? MyProfile.getInstance().getCountryName() : LangSet.getInstance().get("country"));

        // Runs after the branches above, so the final state of the warnings for a verified user is
        // always hidden.
        hideEmailWarnings();

        // Each tap builds a new password dialog.
        pwEditBtn.setOnClickListener(v -> new PasswordEditDialog(getActivity()).show());

        pushSettingPan.setOnClickListener(v -> {
            LoginNavigator.open(getActivity(), PushSettingFragment.newInstance());
        });

        // Restricted builds get a null listener, matching the label hidden in onViewCreated.
        leaveLabel.setOnClickListener(AppConfig.getInstance().isRestricted() ? null :
                view -> {
                    String message = LangSet.getInstance().get("del_account_alert") + "\n\n";
                    String message2 = LangSet.getInstance().get("del_account_alert2");
                    SpannableStringBuilder ssb = new SpannableStringBuilder(message + message2);
                    // Colors only the second message, from message.length() to the end; for
                    // example, message "A\n\n" (3 chars) and message2 of 5 chars give span [3, 8).
                    ssb.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, R.color.black_level3)),
                            message.length(), message.length() + message2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    AlertDialog.Builder dlg = new AlertDialog.Builder(context);
                    dlg.setTitle(LangSet.getInstance().get("del_account"))
                            .setMessage(ssb)
                            .setCancelable(true)
                            .setPositiveButton(LangSet.getInstance().get("ok"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Runs the LEAVE action; on success it signs out locally
                                    // through logout(), and its error callback does nothing, so
                                    // the user stays on this screen.
                                    AccountActionDialog.getInstance().show(getActivity(), AccountActionDialog.Action.LEAVE, new p.b_2() {
                                        @Override
                                        public void a(Object response) {
                                            logout();
                                        }
                                    }, new p.a_2() {
                                        @Override
                                        public void a(u volleyError) {
                                        }
                                    });
                                }
                            })
                            .setNegativeButton(LangSet.getInstance().get("cancel"), new DialogInterface.OnClickListener() {
                                // Does nothing beyond the default dismiss; setCancelable(true)
                                // also lets Back close the alert.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                });

        // Server-side logout: the spinner is shown first, then the stored device token and id go
        // to AuthPresenter. Nothing in this handler hides the spinner again.
        logoutPanel.setOnClickListener(v -> {
            setLoadingVisible(true);
            // A new presenter per tap, sharing this view's subscriptions so onDestroyView can end
            // its work.
            AuthPresenter authPresenter = new AuthPresenter(subscriptions);
            authPresenter.logout(AppComponent.getInstance().getApiClient().create(ApiService.class),
                    AppPreferences.getInstance().getDeviceToken(), AppPreferences.getInstance().getDeviceId(), logoutListener);
        });
        termsPanel.setOnClickListener(v -> LoginNavigator.open(getContext(), new TermsFragment()));
    }

    @Override
    public String getTitle() {
        // The localized "settings" entry serves as the screen title.
        return LangSet.getInstance().get("settings");
    }

    /**
     * Intentionally empty; this screen does nothing when settings are shown.
     */
    @Override
    public void onSettingsShown() {

    }

    /**
     * Public so that code outside the fragment can turn the logout spinner off after showing it
     * here.
     */
    public void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            customLoading.show();
        } else
            customLoading.hide();
    }


    @Override
    protected String getScreenName() {
        // A fixed screen name handed to BaseOrderFragment.
        return "Setting";
    }
}
