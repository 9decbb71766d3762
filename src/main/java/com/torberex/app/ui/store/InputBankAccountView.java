/*
 * Builds a form for entering a bank, an account number, two identifier parts and withholding
 * details, with its labels localized through LangSet. The constructor starts a network request
 * that fills the bank dropdown. As the user types or picks a bank, updateCheckAccountButton
 * enables the check button only when every input meets its minimum length. Tapping that button
 * sends the bank code, the account number and a shortened identifier to the server. On success it
 * copies the returned holder name and both identifier parts into the holder and withholding
 * fields, which callers read back through the public getters.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.error.ApiException;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.Logger;
import com.torberex.app.util.ToastHelper;
import com.torberex.app.network.api.BankService;
import com.torberex.app.network.api.UserService;
import com.torberex.app.network.model.Bank;
import com.torberex.app.network.model.BankAccountResult;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.widgets.FloatingLabelDropDownButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputBankAccountView extends LinearLayout implements TextWatcher, FloatingLabelDropDownButton.OnItemChangeListener {

  /**
   * Tag passed to Logger on both network failure paths.
   */
  private static String logTag = "InputBankAccountView";
  @BindView(R.id.bank_account_title_txt)
  TextView bankAccountTitleTextView;
  @BindView(R.id.bank_dropdown_button)
  FloatingLabelDropDownButton bankDropDownButton;
  @BindView(R.id.bank_account_number_input_layout)
  TextInputLayout bankAccountNumberInputLayout;
  @BindView(R.id.bank_account_number_edit)
  TextInputEditText bankAccountNumberEditText;
  @BindView(R.id.rrn_left_input_layout)
  TextInputLayout rrnLeftInputLayout;
  @BindView(R.id.rrn_left_edit)
  TextInputEditText rrnLeftEditText;
  @BindView(R.id.rrn_right_edit)
  TextInputEditText rrnRightEditText;
  @BindView(R.id.account_holder_name_input_layout)
  TextInputLayout accountHolderNameInputLayout;
  @BindView(R.id.account_holder_name_edit)
  TextInputEditText accountHolderNameEditText;
  @BindView(R.id.check_account_txt)
  TextView checkAccountTextView;
  @BindView(R.id.withholding_tax_title_txt)
  TextView withholdTaxTitleTextView;
  @BindView(R.id.withholding_tax_name_input_layout)
  TextInputLayout withholdingTaxNameInputLayout;
  @BindView(R.id.withholding_tax_name_edit)
  TextInputEditText withholdingTaxNameEditText;
  @BindView(R.id.withholding_id_left_input_layout)
  TextInputLayout IdForWithholdingLeftInputLayout;
  @BindView(R.id.withholding_id_left_edit)
  TextInputEditText idForWithholdingLeftEditText;
  @BindView(R.id.withholding_id_right_edit)
  TextInputEditText idForWithholdingRightEditText;
  @BindView(R.id.withholding_tax_alert_txt)
  TextView withholdingTaxAlertTextView;
  @BindView(R.id.id_alert_title_txt)
  TextView idAlertTitleTextView;
  @BindView(R.id.id_alert_right_arrow_img)
  ImageView idAlertRightArrowImageView;
  @BindView(R.id.id_alert_content_txt)
  TextView idAlertContentTextView;

  /**
   * Null until the bank request returns a response, and a response with no body leaves an empty
   * list. If the request fails it stays null while the dropdown is given no names.
   */
  private List<Bank> banks;
  /**
   * Dropdown position used to index banks; -1 means nothing is chosen, and getCurrentBank turns
   * that into null.
   */
  private int selectedBankIndex = -1;

  public InputBankAccountView(Context context) {
    super(context);
    LangSet lang = LangSet.getInstance();
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with attachToRoot true makes this LinearLayout the parent of the layout's views,
    // and those views must exist before ButterKnife.bind can find them.
    inflater.inflate(R.layout.view_bank_account, this, true);

    ButterKnife.bind(this);

    // Listeners are added after binding because the fields are null until then. All three edits
    // feed onTextChanged, which re-evaluates the check button.
    bankAccountNumberEditText.addTextChangedListener(this);
    rrnLeftEditText.addTextChangedListener(this);
    rrnRightEditText.addTextChangedListener(this);
    bankDropDownButton.setTitle(lang.get("bank"));
    // Limits the dropdown window to half the screen width, for example 540 px on a 1080 px-wide
    // screen.
    bankDropDownButton.setWindowWidth(DisplayUtils.getScreenWidth(context) / 2);
    bankDropDownButton.setOnItemChangeListener(this);
    // Starts disabled because no bank is selected and the fields are empty until the user acts.
    checkAccountTextView.setEnabled(false);
    bankAccountTitleTextView.setText(lang.get("bank_account_info"));
    bankAccountNumberInputLayout.setHint(lang.get("bank_account_number"));
    rrnLeftInputLayout.setHint(lang.get("resident_number"));
    IdForWithholdingLeftInputLayout.setHint(lang.get("resident_number"));
    accountHolderNameInputLayout.setHint(lang.get("bank_account_holder"));
    checkAccountTextView.setText(lang.get("bank_account_search"));
    withholdTaxTitleTextView.setText(lang.get("withhold_info"));
    withholdingTaxNameInputLayout.setHint(lang.get("name"));
    withholdingTaxAlertTextView.setText(lang.get("withhold_guide_1"));
    idAlertTitleTextView.setText(lang.get("withhold_guide_2"));
    // Parts 3 to 5 of the guide are joined with spaces, followed by a blank line before part 6 and
    // a single line break before part 7.
    String content = lang.get("withhold_guide_3") + " " + lang.get("withhold_guide_4") + " "
        + lang.get("withhold_guide_5") + "\n\n" + lang.get("withhold_guide_6") + "\n" + lang
        .get("withhold_guide_7");
    idAlertContentTextView.setText(content);

    // Runs last, after the dropdown and its listener are configured, so the asynchronous response
    // has a ready button to fill.
    loadBankList();
  }


  @OnClick(R.id.check_account_txt)
  public void checkAccount() {
    // Hides and clears any holder name from an earlier check, so a stale name is not shown while
    // the new request runs.
    setAccountHolderVisible(false);
    setAccountHolder(null);

    Bank bank = getCurrentBank();
    // With no bank selected, nothing is sent.
    if (bank != null) {
      String bankCodeStd = bank.getCodeStd();
      String bankAccountNumber = bankAccountNumberEditText.getText().toString();
      // Sends the left part plus only the first character of the right part; for example, left
      // 123456 and right 7654321 give 1234567. When this is reached through the enabled button,
      // the right part has at least seven characters, so subSequence(0, 1) has a character to
      // take.
      String rrn = "" + rrnLeftEditText.getText() + rrnRightEditText.getText().subSequence(0, 1);

      TorberexApplication.getInstance().getRetrofit().create(UserService.class)
          .checkBankAccount(bankCodeStd, bankAccountNumber, rrn)
          .enqueue(new Callback<BankAccountResult>() {
            @Override
            public void onResponse(Call<BankAccountResult> call,
                                   Response<BankAccountResult> response) {
              // A null error body counts as success. The returned holder name then fills both the
              // holder field and the withholding name, and both identifier parts are copied
              // unchanged into the withholding fields.
              if (response.errorBody() == null) {
                BankAccountResult result = response.body();
                setAccountHolderVisible(true);
                setAccountHolder(result.getAccountHolderName());
                setWithholdingTaxName(result.getAccountHolderName());
                setLeftIdNumber(rrnLeftEditText.getText().toString());
                setRightIdNumber(rrnRightEditText.getText().toString());

              } else {
                // Server errors reach the user as a toast built from the error body, while
                // transport failures in onFailure are only logged.
                ApiException e = new ApiException(response.errorBody());
                ToastHelper.show(getContext(), e.getMessage());
              }

            }

            @Override
            public void onFailure(Call<BankAccountResult> call, Throwable throwable) {
              Logger.error(logTag, throwable);
            }
          });
    }
  }


  @OnClick(R.id.id_alert_title_layout)
  public void openIdAlertTitleLayout() {
    // Expands the guide: the content appears and the arrow hides, and nothing in this class hides
    // the content again.
    idAlertContentTextView.setVisibility(VISIBLE);
    idAlertRightArrowImageView.setVisibility(GONE);
  }

  public String getBankCodeStd() {
    // Null until a bank is chosen.
    return getCurrentBank() != null ? getCurrentBank().getCodeStd() : null;
  }

  public String getBankAccountNumber() {
    return bankAccountNumberEditText.getText().toString();
  }

  public String getBankAccountHolderName() {
    return accountHolderNameEditText.getText().toString();
  }

  public String getRRNForWithHolding() {
    // Unlike the request in checkAccount, this joins both parts in full, for example 6 + 7 = 13
    // characters for minimum-length input.
    return "" + rrnLeftEditText.getText() + rrnRightEditText.getText();
  }

  public String getNameForWithHolding() {
    return withholdingTaxNameEditText.getText().toString();
  }

  private Bank getCurrentBank() {
    return selectedBankIndex < 0 ? null : banks.get(selectedBankIndex);
  }

  private void loadBankList() {
    TorberexApplication.getInstance().getRetrofit().create(BankService.class).getBanks()
        .enqueue(new Callback<List<Bank>>() {
          @Override
          public void onResponse(Call<List<Bank>> call, Response<List<Bank>> response) {
            banks = response.body();
            // A response without a body becomes an empty list, so the loop below and later lookups
            // work on a non-null list.
            if (banks == null) {
              banks = new ArrayList<>();
            }

            List<String> bankNames = new ArrayList<>();
            // Names are added in list order, so dropdown position i maps to banks.get(i) in
            // getCurrentBank.
            for (Bank bank : banks) {
              bankNames.add(bank.getName());
            }

            setBankNamesToAdapter(bankNames);
          }

          @Override
          public void onFailure(Call<List<Bank>> call, Throwable throwable) {
            // On failure the dropdown still gets an adapter, just with no entries, while banks
            // stays null.
            setBankNamesToAdapter(new ArrayList<String>());
            Logger.error(logTag, throwable);
          }
        });
  }

  private void setBankNamesToAdapter(List<String> bankNames) {
    // Each entry uses the platform's single-text item layout, and the spinner dropdown layout is
    // used for the open list.
    ArrayAdapter arrayAdapter = new ArrayAdapter<>(getContext(),
        android.R.layout.simple_list_item_1, bankNames);
    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    bankDropDownButton.setArrayAdapter(arrayAdapter);
  }

  private void setAccountHolderVisible(boolean visible) {
    // INVISIBLE rather than GONE keeps the holder field's space, so the form does not shift when a
    // check shows it.
    accountHolderNameInputLayout.setVisibility(visible ? VISIBLE : INVISIBLE);
  }

  private void setAccountHolder(String accountHolder) {
    // Null becomes an empty string, which lets checkAccount clear the field with
    // setAccountHolder(null).
    accountHolderNameEditText.setText(accountHolder == null ? "" : accountHolder);
  }

  public void setWithholdingTaxName(String name) {
    withholdingTaxNameEditText.setText(name);
  }

  private void setLeftIdNumber(String idNumber) {
    idForWithholdingLeftEditText.setText(idNumber);
  }

  private void setRightIdNumber(String idNumber) {
    idForWithholdingRightEditText.setText(idNumber);
  }

  @Override
  public void onBankSelected(int position) {
    // The position is stored before the re-check because updateCheckAccountButton reads the bank
    // through this index.
    selectedBankIndex = position;
    updateCheckAccountButton();
  }

  private void updateCheckAccountButton() {
    Editable rrnLeft = rrnLeftEditText.getText();
    Editable rrnRight = rrnRightEditText.getText();

    // Only minimum lengths are checked here: the left part needs at least 6 characters and the
    // right part at least 7, with no upper limit.
    boolean isRRNLeftValid = !TextUtils.isEmpty(rrnLeft) && rrnLeft.length() >= 6;
    boolean isRRNRightValid = !TextUtils.isEmpty(rrnRight) && rrnRight.length() >= 7;

    // All four conditions must hold. For example, a 6-character left part, a 7-character right
    // part and an account number still leave the button disabled until a bank is picked.
    if (getCurrentBank() != null
        && !TextUtils.isEmpty(getBankAccountNumber())
        && isRRNLeftValid && isRRNRightValid) {
      checkAccountTextView.setEnabled(true);
    } else {
      checkAccountTextView.setEnabled(false);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    // Runs on every change to the account number or to either identifier part; the other two
    // watcher callbacks do nothing.
    updateCheckAccountButton();
  }

  @Override
  public void afterTextChanged(Editable editable) { }
}
