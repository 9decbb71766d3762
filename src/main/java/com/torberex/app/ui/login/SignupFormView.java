/*
 * Provides signup forms with a terms section built in code: an agree-all box, a service box
 * covering the service and location terms, a privacy box and a marketing box. The service and
 * privacy labels end with a small clickable detail label that opens a TermsDialog for their terms.
 * The whole section is hidden when configuration turns terms off or the app reports them
 * unsupported. A subclass must bind a layout that has sign_terms_layout before it calls
 * setupTermsViews.
 */
package com.torberex.app.ui.login;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torberex.app.R;
import com.torberex.app.util.AppConfig;
import com.torberex.app.util.AppUtils;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.TermsContent.TermsType;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.TermsDialog;

/**
 * 다양한 추가적인 정보 입력 폼 View 클래스
 */
public class SignupFormView extends BaseSignupFormView {
    @SuppressWarnings("unused")
    private static final String TAG = "SignupFormView";

    /**
     * The binding looks this view up as optional, so it is null when the layout lacks the id.
     * setupTermsViews uses it directly.
     */
    @Nullable
    @BindView(R.id.sign_terms_layout)
    LinearLayout termsLayout;

    /**
     * These boxes stay null until setupTermsViews creates them.
     */
    protected CheckBox allAgreementCheckBox;
    protected CheckBox termsServiceCheckBox;
    protected CheckBox privacyPolicyCheckBox;
    protected CheckBox receiveEventCheckBox;

    public SignupFormView(Context context, FormListener formListener) {
        super(context, formListener);
    }

    protected void setupTermsViews() {
        // The agree-all box uses black_level2 in place of the black_level3 default from
        // createCheckBox. Nothing in this class ties its checked state to the other boxes.
        allAgreementCheckBox = createCheckBox(getContext(), LangSet.getInstance().get("terms_agree_all"));
        allAgreementCheckBox.setTextColor(ColorResolver.resolve(getContext(), R.color.black_level2));
        termsLayout.addView(allAgreementCheckBox);

        // No text is passed here because the spanned label needs this same checkbox for the dialog
        // callbacks, so it is set afterwards.
        termsServiceCheckBox = createCheckBox(getContext(), null);
        termsServiceCheckBox.setText(createAgreementText(
                termsServiceCheckBox,
                LangSet.getInstance().get("terms_agree_service"),
                TermsType.SERVICE,
                TermsType.LOCATION));
        termsLayout.addView(termsServiceCheckBox);

        privacyPolicyCheckBox = createCheckBox(getContext(), null);
        privacyPolicyCheckBox.setText(createAgreementText(
                privacyPolicyCheckBox,
                LangSet.getInstance().get("terms_agree_privacy"),
                TermsType.PRIVACY));
        termsLayout.addView(privacyPolicyCheckBox);

        receiveEventCheckBox = createCheckBox(getContext(), LangSet.getInstance().get("terms_agree_mkt"));
        termsLayout.addView(receiveEventCheckBox);

        // 약관을 숨기도록 설정되었거나 약관을 지원하지 않으면 약관 영역을 보여주지 않는다.
        boolean shouldHide = AppConfig.getInstance().isTermsHidden() || !AppUtils.isTermsSupported();
        termsLayout.setVisibility(shouldHide ? View.GONE : View.VISIBLE);
    }

    private CheckBox createCheckBox(Context context, CharSequence text) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        checkBox.setTextColor(ColorResolver.resolve(context, R.color.black_level3));
        // Without LinkMovementMethod the ClickableSpan in the label would not receive taps.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        if (null != text) {
            checkBox.setText(text);
        }
        return checkBox;
    }

    /**
     * Appends two spaces and the detail label, then covers only that label with the click and size
     * spans. For example, "Agree" plus the four-character "View" gives "Agree  View", 11
     * characters, with spans from 7 to 11.
     */
    private SpannableString createAgreementText(CheckBox checkBox, String text, TermsType... terms) {
        final String detailView = LangSet.getInstance().get("long_detail_view");
        text += "  " + detailView;
        SpannableString content = new SpannableString(text);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                TermsDialog termsDialog = new TermsDialog(getContext(), terms);
                // Agreeing in the dialog checks the box. The close button flips the box's current
                // state.
                termsDialog.setAgreeListener((d, w) -> checkBox.setChecked(true));
                termsDialog.setNegativeButton(LangSet.getInstance().get("close"), (d, w) -> {
                    checkBox.setChecked(!checkBox.isChecked());
                });
                termsDialog.show();
            }
        }, content.length() - detailView.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This shrinks the detail label to font_micro over the same range as the click span.
        content.setSpan(
                new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_micro)),
                content.length() - detailView.length(),
                content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }
}
