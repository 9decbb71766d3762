/*
 * Runs the screen where a user signs up as, or edits their profile as, a direct translator:
 * language pairs with unit prices, a PayPal or Alipay payout account, terms agreement and an
 * active switch. reqUpdateModel loads the profile through DirectController, and the response is
 * parsed into UserDirect and passed to updateViews; updateModelViews then rebuilds the screen from
 * feedItem and picks registration or edit mode. isEdit decides whether a change goes to the server
 * at once (edit mode) or waits for the submit button (registration mode). Each LanguagePairView in
 * langSettingPan holds one pair, and submitting reads the pairs back from these views.
 */
package com.torberex.app.ui.direct;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.DirectController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.DirectLangPair;
import com.torberex.app.model.DirectTranslator;
import com.torberex.app.model.Language;
import com.torberex.app.model.UserDirect;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.TermsDialog;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.LanguageSelectView;

import java.util.ArrayList;

import org.json.JSONObject;

public class RegisterDirectFragment extends AbsFragment<DirectTranslator> {
    private static final String TAG = RegisterDirectFragment.class.getSimpleName();
    /**
     * Set while a terms dialog is showing, so repeated taps on the terms text open only one
     * dialog; the dialog's dismiss listener clears it.
     */
    private boolean isTermsOpen = false;

    private LinearLayout langSettingPan;
    private TextView langAddBtn;
    private RadioButton paybackPaypalRadio;
    private RadioButton paybackAlipayRadio;
    private LinearLayout paybackAccountNamePan;
    private TextView paybackAccountNameTxt;
    private LinearLayout paybackAccountIdPan;
    private TextView paybackAccountIdTxt;
    private CheckBox recSecChk;
    private LinearLayout agreePan;
    private LinearLayout activePan;
    private SwitchCompat activeChk;
    private TextView registrationBtn;
    private TextView deleteBtn;
    private FrameLayout bottomPan;
    /**
     * Languages from UserProfileModel.langItems whose isSupported() is true, filled in initView.
     * Both sides of the language picker use this list, and isAddLang uses its size.
     */
    private ArrayList<Language> supportLanguage;
    /**
     * Current payout account id and holder name. Both are empty until the user confirms the
     * account dialog or a loaded profile supplies them; registration needs a non-empty id.
     */
    private String paybackAccountId;
    private String paybackAccountName;
    /**
     * Guard for the payout radio listener. updateModelViews clears it while it sets the radios in
     * code, so loading a profile does not pop up the account dialog, and sets it again afterwards.
     */
    private boolean isShowAccountDialog;
    /**
     * True once the loaded profile shows the terms as agreed. Pair additions and account changes
     * are then sent to the server at once instead of waiting for the submit button.
     */
    private boolean isEdit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated and every view is wired in initView, before onViewCreated resets
		// state and starts the load.
		return initView(inflater);
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts in registration mode with no account. updateModelViews switches to edit mode if
        // the loaded profile shows the terms as agreed.
        isEdit = false;
        paybackAccountId = "";
        paybackAccountName = "";

        isShowAccountDialog = true;
        // The load is asynchronous; the shared dataCallBackListener receives the response and
        // refreshes the screen.
        reqUpdateModel();
    }

    private View initView(LayoutInflater inflater) {
        // Inflated without a parent, and onCreateView returns the view as the fragment's root.
        View view = inflater.inflate(R.layout.fragment_register_direct, null);

        TextView langTitleTxt = view.findViewById(R.id.register_lang_title_txt);
        TextView langSubTitleTxt = view.findViewById(R.id.register_lang_subtitle_txt);
        langSettingPan = view.findViewById(R.id.register_lang_pan);
        langAddBtn = view.findViewById(R.id.register_lang_add_btn);

        TextView paybackTitleTxt = view.findViewById(R.id.register_payback_title);
        TextView paybackSubTitleTxt = view.findViewById(R.id.register_payback_subtitle_txt);
        RadioGroup paybackRadio = view.findViewById(R.id.register_payback_method_pan);
        paybackPaypalRadio = view.findViewById(R.id.register_payback_method_paypal);
        paybackAlipayRadio = view.findViewById(R.id.register_payback_method_alipay);

        paybackAccountNamePan = view.findViewById(R.id.register_payback_account_name_pan);
        TextView paybackAccountNameTitleTxt = view.findViewById(R.id.register_payback_account_name_title_txt);
        paybackAccountNameTxt = view.findViewById(R.id.register_payback_account_name_txt);
        paybackAccountIdPan = view.findViewById(R.id.register_payback_account_id_pan);
        TextView paybackAccountIdTitleTxt = view.findViewById(R.id.register_payback_account_id_title_txt);
        paybackAccountIdTxt = view.findViewById(R.id.register_payback_account_id_txt);

        activePan = view.findViewById(R.id.register_active_pan);
        TextView activeTitleTxt = view.findViewById(R.id.register_active_title);
        activeChk = view.findViewById(R.id.register_active_chk);

        agreePan = view.findViewById(R.id.register_agree_pan);
        recSecChk = view.findViewById(R.id.register_agree_req_sec_chk);
        TextView reqSecTxt = view.findViewById(R.id.register_agree_req_sec_txt);

        bottomPan = view.findViewById(R.id.register_bottom_pan);
        registrationBtn = view.findViewById(R.id.register_registration_btn);
        deleteBtn = view.findViewById(R.id.register_delete_btn);

        // Every visible label comes from AppGlobalContainer.getLangSet by key, not from Android
        // string resources.
        langTitleTxt.setText(AppGlobalContainer.getLangSet("set_lang_price"));
        langSubTitleTxt.setText(AppGlobalContainer.getLangSet("1to1_base_price"));

        langAddBtn.setText("+ " + AppGlobalContainer.getLangSet("add"));
        paybackTitleTxt.setText(AppGlobalContainer.getLangSet("pay_account"));
        paybackSubTitleTxt.setText(AppGlobalContainer.getLangSet("plz_set_pay_account"));
        activeTitleTxt.setText(AppGlobalContainer.getLangSet("1to1_active"));

        paybackAccountNameTitleTxt.setText(AppGlobalContainer.getLangSet("name"));
        paybackAccountIdTitleTxt.setText(AppGlobalContainer.getLangSet("account"));

        recSecChk.setText(AppGlobalContainer.getLangSet("1to1_cr"));
        reqSecTxt.setText(AppGlobalContainer.getLangSet("agree_1to1_cr"));

        registrationBtn.setText(AppGlobalContainer.getLangSet("submit"));
        deleteBtn.setText(AppGlobalContainer.getLangSet("delete"));

        // Shows the placeholder prompts for whichever payout radio is checked at this point. The
        // field assignments in resetPaybackAccount must come before the listeners below are
        // attached.
        resetPaybackAccount();

        supportLanguage = new ArrayList<>();
        // Keeps only the supported entries, in their original order.
        for (int i = 0; i < UserProfileModel.langItems.size(); i++) {
            if (UserProfileModel.langItems.get(i).isSupported()) {
                supportLanguage.add(UserProfileModel.langItems.get(i));

            }
        }

        langAddBtn.setOnClickListener(getLangAddBtnListener());
        paybackRadio.setOnCheckedChangeListener(getPayBackCheckedChangeListener());
        // Tapping either the account name or the account id opens the same account dialog.
        paybackAccountNameTxt.setOnClickListener(getPayBackTextClickListener());
        paybackAccountIdTxt.setOnClickListener(getPayBackTextClickListener());
        registrationBtn.setOnClickListener(getRegistrationBtnListener());
        deleteBtn.setOnClickListener(getDeleteBtnListener());
        reqSecTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached; the flag keeps a second
                // dialog from opening on top of one that is already showing.
                if(getActivity() != null && !isTermsOpen) {
                    TermsDialog tw = new TermsDialog(getActivity(), TermsDialog.TERMS_TYPE.DIRECT);
                    tw.setDismissListener(new TermsDialog.DialogDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            isTermsOpen = false;
                        }
                    });
                    tw.show();
                    // Set after show(); the dismiss listener attached above clears it when the
                    // dialog closes.
                    isTermsOpen = true;
                }
            }
        });
        return view;
    }

    // True while not every ordered pair of supported languages has been added yet
    private boolean isAddLang() {
        // Counts ordered pairs, so each direction is separate: with 3 supported languages, 3 × 2 =
        // 6 pairs can be added, and once langSettingPan holds 6 children the add button does
        // nothing. With 0 or 1 supported language the product is 0, so adding is never allowed.
        return (supportLanguage.size() * (supportLanguage.size() - 1)) > langSettingPan.getChildCount() ;
    }

    private View.OnClickListener getLangAddBtnListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no pair is left to add, the tap is ignored silently, with no toast.
                if (isAddLang()) {
                    final Context context = getActivity();
                    final LanguageSelectView languageSelectView = new LanguageSelectView(getActivity());
                    languageSelectView.setColor(context.getResources().getColor(R.color.black_level2));
                    languageSelectView.setFromLangItems(supportLanguage);
                    languageSelectView.setToLangItems(supportLanguage);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setTitle(AppGlobalContainer.getLangSet("lang_settings"));
                    builder.setView(languageSelectView);
                    builder.setPositiveButton(AppGlobalContainer.getLangSet("ok"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Both a source and a target language must be chosen; otherwise a
                            // toast is shown and nothing is added.
                            if (languageSelectView.getFromLangItem() == null || languageSelectView.getToLangItem() == null) {
                                Toast.makeText(context, AppGlobalContainer.getLangSet("did_lang_setting"), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            int fromLangId = languageSelectView.getFromLangItem().getId();
                            int toLangId = languageSelectView.getToLangItem().getId();

                            // Rejects a pair whose source and target ids both match an existing
                            // row. Only that exact direction counts, so Korean→English and
                            // English→Korean can both exist.
                            for (int i = 0; i < langSettingPan.getChildCount(); i++) {
                                if (((LanguagePairView) langSettingPan.getChildAt(i)).getFromLanguage().getId() == fromLangId
                                        && ((LanguagePairView) langSettingPan.getChildAt(i)).getToLanguage().getId() == toLangId) {
                                    Toast.makeText(context, AppGlobalContainer.getLangSet("exist_lang_pair"), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            // Built before the price is entered; the price dialog callback fills
                            // in the unit price and then shows the pair.
                            final DirectLangPair directLangPairItem = new DirectLangPair();
                            directLangPairItem.setFromLangId(fromLangId);
                            directLangPairItem.setToLangId(toLangId);

                            InputDirectPriceDialog inputDialog = new InputDirectPriceDialog(context);
                            inputDialog.setButtonOnClickListener(new InputDirectPriceDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id, int inputValue) {
                                    directLangPairItem.setUnitPrice(inputValue);

                                    // The row is added to the panel at once in both modes. In
                                    // registration mode the panel is the only place the pair is
                                    // kept until submit reads it back.
                                    final LanguagePairView languagePairView = new LanguagePairView(getActivity());
                                    languagePairView.updateViews(directLangPairItem);
                                    languagePairView.setOnCilckListener(new LanguagePairView.OnDataChangeListener() {
                                        @Override
                                        public void onDataChange(DirectLangPair langPair, boolean isDelete) {
                                            // An edit replaces the entry in feedItem's list whose
                                            // directLangId matches. A delete removes this row and
                                            // the entry. Either way the outer listener is then
                                            // told about the change.
                                            if (!isDelete) {
                                                for (int i = 0; i < feedItem.getLangPairListItems().size(); i++) {
                                                    if (feedItem.getLangPairListItems().get(i).getDirectLangId() == langPair.getDirectLangId()) {
                                                        feedItem.getLangPairListItems().set(i, langPair);
                                                        break;
                                                    }
                                                }
                                            } else {
                                                langSettingPan.removeView(languagePairView);
                                                feedItem.getLangPairListItems().remove(langPair);
                                            }

                                            if (onDataChangeListener != null) {
                                                onDataChangeListener.onChanged(feedItem);
                                            }
                                        }
                                    });
                                    langSettingPan.addView(languagePairView);

                                    // In edit mode the pair is sent to the server right away. The
                                    // view and feedItem are updated only when the response
                                    // arrives, by loading the returned JSON into the same
                                    // DirectLangPair object.
                                    if (isEdit) {
                                        FLNetwork.ResponseListener<JSONObject> dataCallBackListener = new FLNetwork.ResponseListener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                directLangPairItem.setModel(response);
                                                languagePairView.updateViews(directLangPairItem);
                                                // The pair enters feedItem's list only after the
                                                // server answers. Until then the new row is on
                                                // screen but not in the model.
                                                feedItem.getLangPairListItems().add(directLangPairItem);

                                                if (onDataChangeListener != null) {
                                                    onDataChangeListener.onChanged(feedItem);
                                                }
                                            }
                                        };
                                        DirectController.setLangPair(getActivity(), dataCallBackListener, directLangPairItem);
                                    }
                                }
                            });
                            inputDialog.show();
                        }
                    });
                    // create() result is discarded; show() builds and shows its own dialog.
                    builder.create();
                    builder.show();
                }
            }
        };
    }

    private View.OnClickListener getDeleteBtnListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing on screen changes until the server answers. The callback then puts the
                // screen back into registration mode and clears all pairs, the account and the
                // terms check.
                Response.Listener<String> dataCallBackListener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        langSettingPan.removeAllViews();

                        paybackAccountId = "";
                        paybackAccountName = "";
                        paybackAccountIdTxt.setText(paybackAccountId);
                        paybackAccountNameTxt.setText(paybackAccountName);

                        recSecChk.setChecked(false);

                        agreePan.setVisibility(View.VISIBLE);
                        registrationBtn.setVisibility(View.VISIBLE);
                        deleteBtn.setVisibility(View.GONE);
                        activePan.setVisibility(View.GONE);
                        isEdit = false;

                        if (onDataChangeListener != null) {
                            // null tells the outer listener there is no translator profile any
                            // more.
                            onDataChangeListener.onChanged(null);
                        }
                    }
                };
                DirectController.deleteDirectTranslator(getActivity(), dataCallBackListener);
            }
        };
    }

    /**
     * Shared response handler for loading the profile (reqUpdateModel) and for changing the payout
     * account in edit mode. Both responses are parsed as a UserDirect whose translator item
     * refreshes the whole screen.
     */
    private FLNetwork.ResponseListener<JSONObject> dataCallBackListener = new FLNetwork.ResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            UserDirect userDirectItem = new UserDirect(response);
            updateViews(userDirectItem.getDirectTranslatorItem());
        }
    };

    /**
     * Stores a real account and shows it in the color resource black_level2, unlike the
     * black_level4 placeholder style set by resetPaybackAccount. The name row stays visible only
     * for Alipay.
     */
    private void setPaybackAccount(String accountId, String accountName) {
        paybackAccountId = accountId;
        paybackAccountName = accountName;

        paybackAccountIdTxt.setText(paybackAccountId);
        paybackAccountIdTxt.setTextColor(getActivity().getResources().getColor(R.color.black_level2));

        paybackAccountNameTxt.setText(paybackAccountName);
        paybackAccountNameTxt.setTextColor(getActivity().getResources().getColor(R.color.black_level2));

        // Visibility follows the radio checked now, not the account type stored in feedItem, so
        // callers must set the radio first.
        paybackAccountNamePan.setVisibility(paybackPaypalRadio.isChecked() ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears the stored account and shows prompt text for the selected method in the black_level4
     * color. Alipay also gets a full-name prompt; PayPal's name row is hidden.
     */
    private void resetPaybackAccount() {
        paybackAccountId = "";
        paybackAccountName = "";

        paybackAccountIdTxt.setText(AppGlobalContainer.getLangSet(paybackPaypalRadio.isChecked() ? "plz_type_paypal_id" : "plz_type_alipay_id"));
        paybackAccountIdTxt.setTextColor(getActivity().getResources().getColor(R.color.black_level4));

        paybackAccountNameTxt.setText(AppGlobalContainer.getLangSet(paybackPaypalRadio.isChecked() ? "" : "input_fullname"));
        paybackAccountNameTxt.setTextColor(getActivity().getResources().getColor(R.color.black_level4));

        paybackAccountNamePan.setVisibility(paybackPaypalRadio.isChecked() ? View.GONE : View.VISIBLE);
    }

    private RadioGroup.OnCheckedChangeListener getPayBackCheckedChangeListener() {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // A change from user input opens the account dialog for the newly selected method,
                // then clears the previous account, because an id typed for one method does not
                // carry over to the other.
                if (isShowAccountDialog) {
                    showInputAccountDialog(paybackPaypalRadio.isChecked());
                    resetPaybackAccount();

                    // In edit mode, switching back to the method saved on the server ("P" for
                    // PayPal, "A" for Alipay) restores the saved id and name instead of leaving
                    // the prompt text.
                    if (isEdit && feedItem != null && CharUtil.isValidString(feedItem.getPayAccountId())) {
                        if (feedItem.getPayAccountType().equals("P") && paybackPaypalRadio.isChecked()) {
                            setPaybackAccount(feedItem.getPayAccountId(), feedItem.getPayAccountName());
                        } else if (feedItem.getPayAccountType().equals("A") && paybackAlipayRadio.isChecked()) {
                            setPaybackAccount(feedItem.getPayAccountId(), feedItem.getPayAccountName());
                        }
                    }
                }
            }
        };
    }

    private View.OnClickListener getPayBackTextClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputAccountDialog(paybackPaypalRadio.isChecked());
            }
        };
    }

    /**
     * The same dialog layout serves both methods. For PayPal the name field is hidden and the logo
     * and description switch to PayPal.
     */
    private void showInputAccountDialog(final boolean isPaypal) {
        final Context context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(AppGlobalContainer.getLangSet("add_req_account"));

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_payback_setting, null);
        ImageView logoImg = view.findViewById(R.id.payback_method_logo);
        logoImg.setImageResource(isPaypal ? R.drawable.logo_paypal : R.drawable.logo_alipay);

        final EditText inputName = view.findViewById(R.id.payback_name_input);
        inputName.setVisibility(isPaypal ? View.GONE : View.VISIBLE);
        TextInputLayout inputNameLayout = view.findViewById(R.id.payback_name_input_layout);
        inputNameLayout.setHint(AppGlobalContainer.getLangSet("name"));

        final EditText inputId = view.findViewById(R.id.payback_id_input);
        TextInputLayout inputIdLayout = view.findViewById(R.id.payback_id_input_layout);
        inputIdLayout.setHint(AppGlobalContainer.getLangSet("account"));

        TextView descTxt = view.findViewById(R.id.payback_desc_txt);
        descTxt.setText(AppGlobalContainer.getLangSet(isPaypal ? "plz_type_paypal_id" : "plz_type_alipay_id"));

        builder.setView(view);

        builder.setPositiveButton(AppGlobalContainer.getLangSet("ok"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The standard AlertDialog positive button closes the dialog even when validation
                // fails. The user then sees a toast and has to open the dialog again.
                if (isValidInpuData(context, inputId, inputName, isPaypal)) {
                    setPaybackAccount(inputId.getText().toString().trim(), inputName.getText().toString().trim());

                    // In edit mode the new account goes to the server as soon as it passes
                    // validation; the shared response handler then reloads the screen from the
                    // response.
                    if (isEdit) {
                        DirectController.modifyPaybackAccount(getActivity(), dataCallBackListener, paybackAccountId,
                                paybackPaypalRadio.isChecked() ? "P" : "A", paybackAccountName);
                    }
                }
                // Closes the keyboard whether or not the input was accepted.
                UIUtil.closeKeyBoard(context, inputId);
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Checks in order and stops at the first failure, with a toast and focus on that field: empty
     * id, a PayPal id that fails the email format check, then an empty name but only while the
     * name field is visible (Alipay). Input is trimmed first, so a value of only spaces counts as
     * empty.
     */
    private boolean isValidInpuData(Context context, EditText idEdit, EditText nameEdit, boolean isPaypal) {
        String inputId = idEdit.getText().toString().trim();
        String inputName = nameEdit.getText().toString().trim();

        if (inputId.length() <= 0) {
            Toast.makeText(context, AppGlobalContainer.getLangSet(isPaypal ? "plz_type_paypal_id" : "plz_type_alipay_id"), Toast.LENGTH_SHORT).show();
            idEdit.requestFocus();
        } else if (isPaypal && !CharUtil.isValidEmailFormat(inputId)) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("invalid_email_format"), Toast.LENGTH_SHORT).show();
            idEdit.requestFocus();
        } else if (nameEdit.getVisibility() == View.VISIBLE && inputName.length() <= 0) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("input_fullname"), Toast.LENGTH_SHORT).show();
            nameEdit.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    private View.OnClickListener getRegistrationBtnListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The terms checkbox is checked first, so a user without an account or pairs is
                // asked to agree before anything else.
                if (!recSecChk.isChecked()) {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("plz_agree_tc"), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Without a payout account id nothing is sent, and the final toast asks for the
                // account.
                if (CharUtil.isValidString(paybackAccountId)) {
                    final ArrayList<DirectLangPair> langPairItems = new ArrayList<>();
                    // Reads each pair back from its row in langSettingPan. A zero language id or
                    // zero price in any row cancels the whole submission with a toast, so no
                    // partial set of pairs is ever sent. An empty panel gives an empty list, which
                    // still submits.
                    for (int i = 0; i < langSettingPan.getChildCount(); i++) {
                        final DirectLangPair directLangPair = new DirectLangPair();
                        LanguagePairView view = (LanguagePairView) langSettingPan.getChildAt(i);
                        int fromLangId = view.getFromLanguage().getId();
                        if (fromLangId != 0) {
                            directLangPair.setFromLangId(fromLangId);
                        } else {
                            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("did_lang_setting"), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        int toLangId = view.getToLanguage().getId();
                        if (toLangId != 0) {
                            directLangPair.setToLangId(toLangId);
                        } else {
                            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("did_lang_setting"), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        int price = view.getPrice();
                        if (price != 0) {
                            directLangPair.setUnitPrice(price);
                        } else {
                            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("plz_type_price"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        langPairItems.add(directLangPair);
                    }

                    FLNetwork.ResponseListener<JSONObject> dataCallBackListener = new FLNetwork.ResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            UserDirect userDirectItem = new UserDirect(response);
                            updateViews(userDirectItem.getDirectTranslatorItem());

                            for (int i = 0; i < langPairItems.size(); i++) {
                                final DirectLangPair directLangPair = langPairItems.get(i);
                                FLNetwork.ResponseListener<JSONObject> dataCallBackListener = new FLNetwork.ResponseListener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // Each pair's row is built from the server's JSON, not
                                        // from the local DirectLangPair, and is added to the panel
                                        // and feedItem when that one request answers, so rows can
                                        // arrive in any order.
                                        DirectLangPair directLangPairItem = new DirectLangPair(response);
                                        final LanguagePairView languagePairView = new LanguagePairView(getActivity());
                                        languagePairView.updateViews(directLangPairItem);
                                        languagePairView.setOnCilckListener(new LanguagePairView.OnDataChangeListener() {
                                            @Override
                                            public void onDataChange(DirectLangPair langPair, boolean isDelete) {
                                                if (!isDelete) {
                                                    for (int i = 0; i < feedItem.getLangPairListItems().size(); i++) {
                                                        if (feedItem.getLangPairListItems().get(i).getDirectLangId() == langPair.getDirectLangId()) {
                                                            feedItem.getLangPairListItems().set(i, langPair);
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    langSettingPan.removeView(languagePairView);
                                                    feedItem.getLangPairListItems().remove(langPair);
                                                }

                                                if (onDataChangeListener != null) {
                                                    onDataChangeListener.onChanged(feedItem);
                                                }
                                            }
                                        });
                                        langSettingPan.addView(languagePairView);
                                        feedItem.getLangPairListItems().add(directLangPairItem);

                                        if (onDataChangeListener != null) {
                                            onDataChangeListener.onChanged(feedItem);
                                        }
                                    }
                                };
                                DirectController.setLangPair(getActivity(), dataCallBackListener, directLangPair);
                            }

                            // The switch is turned on as soon as at least one pair was submitted,
                            // before any pair request has answered. The success toast is also
                            // shown at this point.
                            if (langPairItems.size() > 0) {
                                activeChk.setChecked(true);
                            }
                            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("1to1_regist_done"), Toast.LENGTH_SHORT).show();
                        }
                    };
                    // "P" or "A" is chosen from the PayPal radio. The true argument and
                    // UserProfileModel.fieldItems are sent along with the account and pairs.
                    DirectController.setDirectTranslator(getActivity(), dataCallBackListener, paybackAccountId, paybackAccountName,
                            paybackPaypalRadio.isChecked() ? "P" : "A", true, langPairItems, UserProfileModel.fieldItems);
                } else {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("add_req_confirm"), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("1to1_regist");
	}

	@Override
	protected String getScreenName() {
		// Fixed identifier returned as this screen's name, separate from the translated title
		// above.
		return "DTR_Registration";
	}

	@Override
	public void updateModelViews(DirectTranslator model) {
		// Reads feedItem throughout, not the model parameter, so feedItem must already hold the
		// loaded translator when this runs. The panel is cleared and rebuilt in list order.
		langSettingPan.removeAllViews();
		if (feedItem.getLangPairListItems().size() > 0) {
			for (int i = 0; i < feedItem.getLangPairListItems().size(); i++) {
				final LanguagePairView languagePairView = new LanguagePairView(getActivity());
				languagePairView.updateViews(feedItem.getLangPairListItems().get(i));
				languagePairView.setOnCilckListener(new LanguagePairView.OnDataChangeListener() {
					@Override
					public void onDataChange(DirectLangPair langPair, boolean isDelete) {
						// Unlike rows added by the user, these rows' edit and delete callbacks
						// update feedItem without calling onDataChangeListener.
						if (!isDelete) {
							for (int i = 0; i < feedItem.getLangPairListItems().size(); i++) {
								if (feedItem.getLangPairListItems().get(i).getDirectLangId() == langPair.getDirectLangId()) {
									feedItem.getLangPairListItems().set(i, langPair);
									break;
								}
							}
						} else {
							langSettingPan.removeView(languagePairView);
							feedItem.getLangPairListItems().remove(langPair);
						}
					}
				});
				langSettingPan.addView(languagePairView);
			}
		}

		// Setting the radios in code fires the radio group listener. Clearing the guard first
		// stops it from opening the account dialog and resetting the account just loaded.
		isShowAccountDialog = false;
		if (CharUtil.isValidString(feedItem.getPayAccountId())) {
			// Any type other than "P" is shown as Alipay.
			if (feedItem.getPayAccountType().equals("P")) {
				paybackPaypalRadio.setChecked(true);
				paybackAlipayRadio.setChecked(false);
			} else {
				paybackPaypalRadio.setChecked(false);
				paybackAlipayRadio.setChecked(true);
			}
			setPaybackAccount(feedItem.getPayAccountId(), feedItem.getPayAccountName());
		} else {
			resetPaybackAccount();
		}
		isShowAccountDialog = true;

		// Reflects the server's valid flag. A tap sends setDirectActive, and the switch is then
		// set from the response's "valid" field, read as "N" when missing, so the displayed state
		// follows the server rather than the tap.
		activeChk.setChecked(feedItem.getValid() == DirectTranslator.VALID.YES);
		activeChk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FLNetwork.ResponseListener<JSONObject> dataCallBackListener = new FLNetwork.ResponseListener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						feedItem.setValid(response.optString("valid", "N"));
						activeChk.setChecked(feedItem.getValid() == DirectTranslator.VALID.YES);
					}
				};
				DirectController.setDirectActive(getActivity(), dataCallBackListener);
			}
		});

		// Agreed terms mean an existing registration: edit mode, with the agreement and submit
		// controls hidden and the active switch shown. The delete button and bottom pane are shown
		// only when BaseApplication.isDebugMode is set.
		if (feedItem.istermsAgree()) {
			recSecChk.setChecked(true);

			agreePan.setVisibility(View.GONE);
			registrationBtn.setVisibility(View.GONE);

			activePan.setVisibility(View.VISIBLE);
			isEdit = true;
			if(BaseApplication.isDebugMode){
				deleteBtn.setVisibility(View.VISIBLE);
				bottomPan.setVisibility(View.VISIBLE);
			}else{
				deleteBtn.setVisibility(View.GONE);
				bottomPan.setVisibility(View.GONE);
			}
		} else {
			// No agreement yet: registration mode, with the checkbox unchecked and the submit
			// button shown.
			recSecChk.setChecked(false);

			agreePan.setVisibility(View.VISIBLE);
			activePan.setVisibility(View.GONE);
			registrationBtn.setVisibility(View.VISIBLE);
			bottomPan.setVisibility(View.VISIBLE);
			deleteBtn.setVisibility(View.GONE);
			isEdit = false;
		}

        // Called on every refresh, so the outer listener always sees the model that was just
        // shown.
        if (onDataChangeListener != null) {
            onDataChangeListener.onChanged(feedItem);
        }
	}

	@Override
	public void reqUpdateModel() {
		// Every load goes through the shared dataCallBackListener; this method returns before the
		// response arrives.
		DirectController.getDirectTranslator(getActivity(), dataCallBackListener);
	}

}
