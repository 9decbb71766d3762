/*
 * A request-options screen that shows the settings of a request and collects a memo and an
 * optional field before the request is confirmed. onCreate reads the request parameters from the
 * fragment arguments, and onActivityCreated overwrites them from saved state after recreation. The
 * presenter fills the labels through the setters and reads the parameters through the getters. It
 * takes the user's actions as observables: field button taps, memo text changes and confirm taps,
 * which are fed from the options menu through submitSubject. A field picked in the selector is
 * kept in selectedField. finishRequest returns RESULT_OK to the host activity and closes it.
 */
package com.torberex.app.ui.request;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.adapter.SelectableAdapter;
import com.torberex.app.contract.BaseCallback;
import com.torberex.app.contract.CrowdSourcingRequestOptionView;
import com.torberex.app.data.LanguageRepository;
import com.torberex.app.data.LanguageSettings;
import com.torberex.app.mvp.presenter.BaseOverviewPresenter;
import com.torberex.app.mvp.presenter.CrowdSourcingRequestOptionPresenter;
import com.torberex.app.network.api.ApiService2;
import com.torberex.app.network.client.ApiFactory;
import com.torberex.app.network.model.Field;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.ui.base.CigarButton;
import com.torberex.app.ui.profile.detail.FieldSelectFragment;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.Logger;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.util.StringUtils;
import com.torberex.app.widgets.SelectLanguagePairView;
import com.jakewharton.a.c.d_2;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

/**
 * Works as the presenter's view. The host activity must contain the toolbar, select_lang_pair_view
 * and main_fragment ids, because this fragment looks them up on the activity.
 */
public class CrowdSourcingRequestOptionFragment extends BaseFragment implements CrowdSourcingRequestOptionView {
  private MenuItem nextMenuItem;
  @BindView(R.id.lang_info_label)
  TextView languageInfoLabel;
  @BindView(R.id.lang_info_txt)
  TextView languageInfoTextView;
  @BindView(R.id.points_label)
  TextView pointsLabel;
  @BindView(R.id.points_txt)
  TextView pointsTextView;
  @BindView(R.id.options_label)
  TextView optionsLabel;
  @BindView(R.id.options_txt)
  TextView optionsTextView;
  @BindView(R.id.field_label)
  TextView fieldLabel;
  @BindView(R.id.field_btn)
  CigarButton selectFieldButton;
  @BindView(R.id.memo_edit)
  EditText memoEditText;
  @BindView(R.id.memo_length_tv)
  TextView memoLengthTextView;
  @BindView(R.id.loading)
  ContentLoadingProgressBar loading;
  /**
   * Request parameters taken from the arguments or saved state. The getters pass them to the
   * presenter unchanged, and onSaveInstanceState writes them back out.
   */
  private String contentType;
  private String content;
  private int points;
  private boolean free;
  private boolean secret;
  private String freeReqType;
  private String freeSnsType;
  private boolean twiceResend;
  private Field selectedField;
  private long rudId;
  private String sttType;
  private String sttText;

  /**
   * newRequestOptionPresenter reads this field and dataProvider, so onCreate must run before that
   * method is called.
   */
  ApiFactory serviceFactory;
  private LanguageSettings dataProvider;

  /**
   * Replaced in onViewCreated each time the view is created. confirmClicks returns whichever
   * instance is current at the time it is called.
   */
  private rx.h.b_2<Map<String, String>> submitSubject;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments must be set, or this throws. Keys that are missing give null, 0 or false.
    Bundle args = getArguments();
    contentType = args.getString("request_content_type");
    content = args.getString("request_content");
    points = args.getInt("request_points");
    free = args.getBoolean("request_free");
    freeReqType = args.getString("request_free_req_type");
    freeSnsType = args.getString("request_free_sns_type");
    twiceResend = args.getBoolean("request_twice_resend");
    secret = args.getBoolean("request_secret");
    rudId = args.getLong("request_rud_id");
    sttText = args.getString("request_stt_text");
    sttType = args.getString("request_stt_type");
    // Without this call, onCreateOptionsMenu never runs and nextMenuItem stays unset.
    setHasOptionsMenu(true);

    serviceFactory = AppComponent.getInstance().getApiFactory();
    dataProvider = AppComponent.getInstance().getLanguageSettings();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_request_option, container, false);
    // Assigns every @BindView field through the matching _ViewBinding class. Those fields must not
    // be used before this call.
    ButterKnife.bind(this, view);

    Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
    toolbar.setTitle(LangSet.getInstance().get("request"));

    SelectLanguagePairView selectLangPairView = (SelectLanguagePairView) getActivity().findViewById(R.id.select_lang_pair_view);
    // The language pair view belongs to the activity. It is hidden here so that it does not show
    // on this screen.
    selectLangPairView.setVisibility(View.GONE);

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    submitSubject = rx.h.b_2.m();
    // Applies the input filters that StringUtils provides to the memo.
    memoEditText.setFilters(StringUtils.getInputFilters());
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // On first creation the values from the arguments stay as they are. Only a recreated fragment
    // takes them from the saved state.
    if (savedInstanceState == null) {
      return;
    }

    contentType = savedInstanceState.getString("request_content_type");
    content = savedInstanceState.getString("request_content");
    points = savedInstanceState.getInt("request_points");
    free = savedInstanceState.getBoolean("request_free");
    freeReqType = savedInstanceState.getString("request_free_req_type");
    freeSnsType = savedInstanceState.getString("request_free_sns_type");
    twiceResend = savedInstanceState.getBoolean("request_twice_resend");
    secret = savedInstanceState.getBoolean("request_secret");
    rudId = savedInstanceState.getLong("request_rud_id");
    sttText = savedInstanceState.getString("request_stt_text");
    sttType = savedInstanceState.getString("request_stt_type");
    selectedField = savedInstanceState.getParcelable("request_selected_field");
    // After a restore, the button title shows the field that was chosen before.
    if (selectedField != null) {
      selectFieldButton.setTitle(selectedField.getFieldName());
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.next_menu, menu);
    // Kept so that setConfirmEnabled and onError can enable or disable the confirm item later.
    nextMenuItem = menu.findItem(R.id.menu_next);
    nextMenuItem.setTitle(LangSet.getInstance().get("confirm"));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Any item other than the confirm item goes to the default handling.
    if (item.getItemId() != R.id.menu_next) {
      return super.onOptionsItemSelected(item);
    }

    // The presenter observes this subject and performs the submission.
    submitSubject.a((Map<String, String>) null);

    return false;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Keys mirror those read in onCreate and onActivityCreated; the selected field is read only in
    // onActivityCreated. Rename them in all places together.
    outState.putString("request_content_type", contentType);
    outState.putString("request_content", content);
    outState.putInt("request_points", points);
    outState.putBoolean("request_free", free);
    outState.putString("request_free_req_type", freeReqType);
    outState.putString("request_free_sns_type", freeSnsType);
    outState.putBoolean("request_twice_resend", twiceResend);
    outState.putBoolean("request_secret", secret);
    outState.putLong("request_rud_id", rudId);
    outState.putString("request_stt_text", sttText);
    outState.putString("request_stt_type", sttType);
    outState.putParcelable("request_selected_field", selectedField);
  }

  @Override
  protected BaseOverviewPresenter createPresenter() {
    // Both hooks delegate to the protected factory methods below, so a subclass can replace the
    // presenter or the view.
    return newRequestOptionPresenter();
  }

  @Override
  protected BaseCallback getBaseCallback() {
    return getRequestOptionView();
  }

  /**
   * Builds the presenter from the ApiService2 that serviceFactory creates, the language settings,
   * the IO and main schedulers, a new LanguageRepository and the shared LangSet.
   */
  protected CrowdSourcingRequestOptionPresenter newRequestOptionPresenter() {
    return new CrowdSourcingRequestOptionPresenter(
      serviceFactory.create(ApiService2.class),
      dataProvider,
      AppComponent.getInstance().getIoScheduler(),
      AppComponent.getInstance().getMainScheduler(),
      new LanguageRepository(),
      LangSet.getInstance());
  }

  protected CrowdSourcingRequestOptionView getRequestOptionView() {
    return this;
  }

  @Override
  public void showProgress(boolean isActive) {
    // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
    loading.setVisibility(isActive ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onError(Throwable throwable) {
    // Logs the error, hides the progress bar and enables the confirm item again so the user can
    // retry, then shows the localized request_fail toast.
    Logger.error("CrowdSourcingRequestOptionFragment", throwable);

    showProgress(false);

    nextMenuItem.setEnabled(true);
    Toast.makeText(getActivity(), LangSet.getInstance().get("request_fail"), Toast.LENGTH_LONG).show();
  }

  @Override
  public String getContentType() {
    return contentType;
  }

  @Override
  public String getContent() {
    return content;
  }

  @Override
  public int getPoints() {
    return points;
  }

  @Override
  public String getPointsText() {
    // Formats the raw point count through PermissionUtils using this fragment's context.
    return PermissionUtils.formatPoints(getContext(), points);
  }

  @Override
  public String getMemo() {
    // An empty memo comes back as null, not as an empty string. For example, "" gives null and
    // "hi" gives "hi".
    return TextUtils.isEmpty(memoEditText.getText()) ? null : memoEditText.getText().toString();
  }

  @Override
  public String getFreeReqType() {
    return freeReqType;
  }

  @Override
  public String getFreeSnsType() {
    return freeSnsType;
  }

  @Override
  public boolean isFree() {
    return free;
  }

  @Override
  public boolean isTwiceResend() {
    return twiceResend;
  }

  @Override
  public boolean isSecret() {
    return secret;
  }

  @Override
  public String getLanguageArrow() {
    // Reads the arrow text from resources. The presenter uses it to build the language info text.
    return this.getResources().getString(R.string.lang_arrow);
  }

  @Override
  public Field getSelectedField() {
    return selectedField;
  }

  @Override
  public long getRudId() {
    return rudId;
  }

  @Override
  public void setLanguageInfoLabel(String text) {
    languageInfoLabel.setText(text);
  }

  @Override
  public void setLanguageInfoText(String text) {
    languageInfoTextView.setText(text);
  }

  @Override
  public void setPointsLabel(String text) {
    pointsLabel.setText(text);
  }

  @Override
  public void setPointsText(String text) {
    pointsTextView.setText(text);
  }

  @Override
  public void setOptionsLabel(String text) {
    optionsLabel.setText(text);
  }

  @Override
  public void setOptionsText(String text) {
    optionsTextView.setText(text);
  }

  @Override
  public void setFieldLabel(String text) {
    fieldLabel.setText(text);
  }

  @Override
  public void setFieldButtonTitle(String text) {
    selectFieldButton.setTitle(text);
  }

  @Override
  public void setFieldButtonImage(int id) {
    selectFieldButton.setImageResource(id);
  }

  @Override
  public void setMemoHint(String text) {
    memoEditText.setHint(text);
  }

  @Override
  public void setMemoLengthText(String text) {
    memoLengthTextView.setText(text);
  }

  @Override
  public String getSttText() {
    return sttText;
  }

  @Override
  public String getSttType() {
    return sttType;
  }

  @Override
  public void showFieldSelector() {
    // Opens the selector in single-choice mode with an empty starting list.
    FieldSelectFragment selectFieldDialog = FieldSelectFragment.newInstance(SelectableAdapter.SelectType.ONE_SELECT, new ArrayList<Field>());
    selectFieldDialog.setOnFieldSelectedListener(field -> {
      // A null result keeps the previous selection and button title.
      if (field == null) {
        return;
      }

      // Stored so that getSelectedField returns it and onSaveInstanceState keeps it across
      // recreation.
      selectedField = field;

      selectFieldButton.setTitle(field.getFieldName());
    });

    // Adds the selector over the main_fragment container and puts it on the back stack, so Back
    // removes it again.
    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.main_fragment, selectFieldDialog, FieldSelectFragment.TAG);
    transaction.addToBackStack(FieldSelectFragment.TAG);
    transaction.commit();
  }

  @Override
  public void finishRequest() {
    Intent data = new Intent();
    // The caller receives the request_finish extra set to true together with RESULT_OK.
    data.putExtra("request_finish", true);
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().finish();
  }

  @Override
  public void hideKeyboard() {
    // The keyboard is hidden only while the memo field has focus.
    if (!memoEditText.hasFocus()) {
      return;
    }

    DisplayUtils.hideKeyboard(getContext(), (View) memoEditText);
  }

  @Override
  public Observable<Void> fieldButtonClicks() {
    // The observable is built on selectFieldButton, so the view must be bound first.
    return com.jakewharton.a.b.a_2.a(selectFieldButton);
  }

  @Override
  public Observable<Map<String, String>> confirmClicks() {
    // Returns submitSubject, which onOptionsItemSelected is passed a null map on each confirm tap.
    return submitSubject;
  }

  @Override
  public Observable<String> memoTextChanges() {
    // The values produced by d_2::b are turned into Strings with toString before they reach the
    // presenter.
    return com.jakewharton.a.c.c_2.b(memoEditText)
      .map(d_2::b)
      .map(Object::toString);
  }

  @Override
  public void setConfirmEnabled(boolean active) {
    // Also set by onError, which turns the item back on after a failure.
    nextMenuItem.setEnabled(active);
  }
}
