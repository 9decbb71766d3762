/*
 * Shows and edits the user's push notification settings, while a PushSettingPresenter holds the
 * logic. User input goes out through Rx subjects: each switch change reaches onCheckedChanged,
 * which routes it by view id to that switch's subject. The presenter reads these subjects through
 * the *Changes, timeRangeStream and limitStream getters, and the limit spinner and time picker
 * feed limitSubject and timeRangeSubject. Results come back through view callbacks such as
 * showSettings, bindLabels, showTimeRange and the show and hide methods for the marketing panels.
 * The subjects exist only between onCreateView and onDestroyView, the presenter is built in
 * onViewCreated, and it is attached only between onStart and onStop.
 */
package com.torberex.app.ui.drawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.f.PushTimeRange;
import com.torberex.app.i.a.PushSettingPresenter;
import com.torberex.app.j.LanguageSettings;
import com.torberex.app.k.AppConfig;
import com.torberex.app.k.AppUtils;
import com.torberex.app.k.EmailValidator;
import com.torberex.app.k.LoginNavigator;
import com.torberex.app.k.Logger;
import com.torberex.app.k.ToastHelper;
import com.torberex.app.b.RecordConstants;
import com.torberex.app.network.a.ApiService;
import com.torberex.app.network.d.ApiFactory;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.UserSettings;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseView;
import com.torberex.app.widgets.TimePickerDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.Subject;

public class PushSettingFragment extends Fragment
    implements CompoundButton.OnCheckedChangeListener, PushSettingPresenter.PushSettingView,
    BaseView {

  public static final String TAG = "PushSettingFragment";

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, where unbinding
   * nulls every bound view field.
   */
  private Unbinder _unbinder;

  /**
   * Built in onViewCreated, so it already exists when onStart attaches this fragment as its view.
   */
  private PushSettingPresenter _presenter;

  /**
   * Used once in onViewCreated to create the ApiService handed to the presenter.
   */
  private ApiFactory _apiService;

  /**
   * Shared with the presenter and read again by showTimePicker for the stored push allow time.
   */
  private LanguageSettings _settingsStore;

  @BindView(R.id.push_sound_label) TextView pushSoundLabel;

  @BindView(R.id.push_sound_txt) TextView pushSoundTxt;

  @BindView(R.id.push_pan) LinearLayout pushSoundPan;

  @BindView(R.id.push1_txt) TextView snsPushLabel;

  @BindView(R.id.push1_btn) SwitchCompat snsPushSwitch;

  @BindView(R.id.push2_txt) TextView trRequestPushLabel;

  @BindView(R.id.push2_btn) SwitchCompat trRequestPushSwitch;

  @BindView(R.id.vibrate_txt) TextView vibrateSettingLabel;

  @BindView(R.id.vibrate_btn) SwitchCompat vibrateSettingSwitch;

  @BindView(R.id.push3_txt) TextView timeSettingLabel;

  @BindView(R.id.push3_btn) SwitchCompat timeSettingSwitch;

  /**
   * Shown or hidden as a whole by setTimeVisible.
   */
  @BindView(R.id.push_deny_time_pan) LinearLayout timePan;

  @BindView(R.id.push_deny_time_title_txt) TextView timeTitleTxt;

  @BindView(R.id.push_deny_time_txt) TextView timeTxt;

  @BindView(R.id.limit_txt) TextView limitTxt;

  /**
   * Items are filled by bindLabels: index 0 means no limit, and indices 1 to 4 mean 3, 5, 7 and
   * 10.
   */
  @BindView(R.id.limit_spin) Spinner limitSpin;

  @BindView(R.id.crowd_alarm_setting_label) TextView crowdAlarmSettingLabel;

  @BindView(R.id.marketing_alarm_setting_label) TextView eventAlarmSettingLabel;

  @BindView(R.id.marketing_agree_layout) LinearLayout marketingAgreeLayout;

  @BindView(R.id.marketing_email_alarm_setting_layout)
  LinearLayout marketingEmailAlarmSettingLayout;

  @BindView(R.id.receive_email_txt) TextView receiveEmailTxt;

  @BindView(R.id.receive_email_btn) SwitchCompat receiveEmailSwitch;

  @BindView(R.id.receive_push_txt) TextView receivePushTxt;

  @BindView(R.id.receive_push_btn) SwitchCompat receivePushSwitch;

  /**
   * Carries ranges picked in the time picker; the presenter reaches it through timeRangeStream.
   */
  private Subject<PushTimeRange, PushTimeRange> timeRangeSubject;

  /**
   * Carries the daily limit picked in the spinner, 0 for the unlimited entry.
   */
  private Subject<Integer, Integer> limitSubject;

  /**
   * There is one subject per switch, and onCheckedChanged picks the subject by the switch's view
   * id.
   */
  private Subject<Boolean, Boolean> snsPushSubject;
  private Subject<Boolean, Boolean> trRequestPushSubject;
  private Subject<Boolean, Boolean> vibrateSubject;
  private Subject<Boolean, Boolean> timeSettingSubject;
  private Subject<Boolean, Boolean> receiveEmailSubject;
  private Subject<Boolean, Boolean> receivePushSubject;

  /**
   * Attaches an empty argument bundle; this fragment never reads its arguments.
   */
  public static PushSettingFragment newInstance() {
    PushSettingFragment fragment = new PushSettingFragment();

    Bundle args = new Bundle();
    fragment.setArguments(args);

    return fragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_push_setting, container, false);
    // Binding must happen before any code touches the @BindView fields.
    _unbinder = ButterKnife.bind(this, rootView);

    // The subject fields are filled again on every view creation, after onDestroyView has nulled
    // them, so the getters hand out the set that belongs to the current view.
    timeRangeSubject = rx.h.b_2.m();
    limitSubject = rx.h.b_2.m();
    snsPushSubject = rx.h.b_2.m();
    trRequestPushSubject = rx.h.b_2.m();
    vibrateSubject = rx.h.b_2.m();
    timeSettingSubject = rx.h.b_2.m();
    receiveEmailSubject = rx.h.b_2.m();
    receivePushSubject = rx.h.b_2.m();

    return rootView;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Dependencies come from the AppComponent singleton, not from fragment arguments.
    _apiService = AppComponent.getInstance().getApiFactory();
    _settingsStore = AppComponent.getInstance().getLanguageSettings();

    ApiService apiService = _apiService.create(ApiService.class);
    _presenter = new PushSettingPresenter(apiService, _settingsStore);
  }

  @Override public void onStart() {
    super.onStart();

    // onCreateView and onViewCreated run before onStart, so the presenter gets a view whose bound
    // fields and subjects are already set.
    _presenter.attachView(this);
  }

  @Override public void onStop() {
    super.onStop();

    // Pairs with attachView in onStart, so the presenter talks to this view only while it is
    // started.
    _presenter.detachView(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    // After this point the stream getters return null until the next onCreateView.
    timeRangeSubject = null;
    limitSubject = null;

    snsPushSubject = null;
    trRequestPushSubject = null;
    vibrateSubject = null;
    timeSettingSubject = null;
    receiveEmailSubject = null;
    receivePushSubject = null;

    // Unbinding nulls all bound views, so no view callback may run after onDestroyView.
    _unbinder.unbind();
  }

  /**
   * Observable.just takes an already computed value, so sign-in and email are checked when this
   * method is called, not when the presenter subscribes. The result is true only for a signed-in
   * user with a valid email that does not contain the fixed social-login marker.
   */
  @Override public Observable<Boolean> isEmailSettable() {
    return Observable.just(
        AppUtils.isSignedIn()
            && EmailValidator.isValid(MyProfile.getInstance().getEmail())
            && !MyProfile.getInstance().getEmail().contains("@social-login.example"));
  }

  /**
   * Evaluated eagerly like isEmailSettable: the verified flag is read at call time.
   */
  @Override public Observable<Boolean> isVerifiedObservable() {
    return Observable.just(MyProfile.getInstance().isVerified());
  }

  @Override public Observable<Void> pushSoundClicks() {
    return RxView.a(pushSoundPan);
  }

  @Override public Observable<Void> timeClicks() {
    return RxView.a(timeTxt);
  }

  @Override public Observable<Boolean> snsPushChanges() {
    return snsPushSubject;
  }

  @Override public Observable<Boolean> trRequestPushChanges() {
    return trRequestPushSubject;
  }

  @Override public Observable<Boolean> vibrateChanges() {
    return vibrateSubject;
  }

  @Override public Observable<Boolean> timeSettingChanges() {
    return timeSettingSubject;
  }

  @Override public Observable<Boolean> receiveEmailChanges() {
    return receiveEmailSubject;
  }

  @Override public Observable<Boolean> receivePushChanges() {
    return receivePushSubject;
  }

  /**
   * Only the six switches registered at the end of showSettings reach this method; any other id
   * falls through the switch and is ignored.
   */
  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.push1_btn:
        snsPushSubject.onNext(isChecked);
        break;
      case R.id.push2_btn:
        trRequestPushSubject.onNext(isChecked);
        break;
      case R.id.vibrate_btn:
        vibrateSubject.onNext(isChecked);
        break;
      case R.id.push3_btn:
        timeSettingSubject.onNext(isChecked);
        break;
      case R.id.receive_email_btn:
        receiveEmailSubject.onNext(isChecked);
        break;
      case R.id.receive_push_btn:
        receivePushSubject.onNext(isChecked);
        break;
    }
  }

  @Override public void showSettings(UserSettings userSettings) {
    if (AppConfig.getInstance().isDebugMode()) {
      Logger.log("RENDER: " + userSettings.toString());
    }

    // Listeners are attached only at the end, so these setChecked calls do not feed the subjects
    // on the first render; on later renders the listeners are already in place.
    snsPushSwitch.setChecked(userSettings.getPushNewTr());
    trRequestPushSwitch.setChecked(userSettings.getPushNeedTr());
    vibrateSettingSwitch.setChecked(userSettings.isVibrateMode());
    receiveEmailSwitch.setChecked(userSettings.getAllowEmail());
    receivePushSwitch.setChecked(userSettings.getAllowPush());

    // Parses the stored allow-time string into a range; the time switch is on whenever that range
    // is not empty.
    PushTimeRange timeRange = new PushTimeRange(RecordConstants.Push.TimeType.ALLOW, userSettings
        .getPushAllowTime());
    timeSettingSwitch.setChecked(!timeRange.isEmpty());
    showTimeRange(timeRange);

    // Maps the limit to the spinner index built in bindLabels: 3, 5, 7 and 10 go to indices 1 to
    // 4, and any other value, including 0, selects index 0, the unlimited entry. For example a
    // limit of 7 selects index 3, whose item "7" is what onItemSelected sends back.
    int dayLimit = (int) userSettings.getPushDayLimit();

    switch (dayLimit) {
      case 3:
        limitSpin.setSelection(1);
        break;
      case 5:
        limitSpin.setSelection(2);
        break;
      case 7:
        limitSpin.setSelection(3);
        break;
      case 10:
        limitSpin.setSelection(4);
        break;
      default:
        limitSpin.setSelection(0);
        break;
    }

    snsPushSwitch.setOnCheckedChangeListener(this);
    trRequestPushSwitch.setOnCheckedChangeListener(this);
    vibrateSettingSwitch.setOnCheckedChangeListener(this);
    timeSettingSwitch.setOnCheckedChangeListener(this);
    receiveEmailSwitch.setOnCheckedChangeListener(this);
    receivePushSwitch.setOnCheckedChangeListener(this);
  }

  /**
   * Seeds the dialog with the range parsed from the stored allow time; the picked start and end go
   * out as a DO_NOT_DISTURB range through onTimeRangeChanged.
   */
  @Override public void showTimePicker() {
    TimePickerDialog timePickerDialog = new TimePickerDialog(timeTxt);
    String time = _settingsStore.getPushAllowTime();
    PushTimeRange timeRange = new PushTimeRange(RecordConstants.Push.TimeType.ALLOW, time);
    timePickerDialog.setStart(timeRange.getStart());
    timePickerDialog.setEnd(timeRange.getEnd());
    timePickerDialog.setOnTimeSelectedListener((start, end) -> {
      onTimeRangeChanged(
          new PushTimeRange(RecordConstants.Push.TimeType.DO_NOT_DISTURB, start + end));
    });
    timePickerDialog.show();
  }

  /**
   * Called from the time picker callback; it only forwards the range to the presenter's stream.
   */
  @Override public void onTimeRangeChanged(PushTimeRange timeRange) {
    timeRangeSubject.onNext(timeRange);
  }

  @Override public Subject<PushTimeRange, PushTimeRange> timeRangeStream() {
    return timeRangeSubject;
  }

  @Override public Subject<Integer, Integer> limitStream() {
    return limitSubject;
  }

  /**
   * The listener must be set before the fragment is shown, because RingToneSelectFragment copies
   * it into its Dagger module when its view is created. The picked URL only updates pushSoundTxt
   * here.
   */
  @Override public void openRingtoneSelect() {
    RingToneSelectFragment ringToneFragment = RingToneSelectFragment.newInstance();
    ringToneFragment.setOnRingtoneSelectedListener(url -> {
      showPushSound(url);
    });
    LoginNavigator.showFragment(getActivity(), ringToneFragment);
  }

  /**
   * Shows whole hours only, so a range with start 22 and end 7 appears as "22:00 ~ 7:00".
   */
  @Override public void showTimeRange(PushTimeRange timeRange) {
    String timeRangeTxt = timeRange.getStart() + ":00 ~ " + timeRange.getEnd() + ":00";
    timeTxt.setText(timeRangeTxt);
  }

  public void showPushSound(String url) {
    // Both a null URL and the literal text "null" fall back to the localized default sound label.
    if (url == null || url.equals("null")) {
      pushSoundTxt.setText(LangSet.getInstance().get("push_sound_100"));
    } else {
      pushSoundTxt.setText(url);
    }
  }

  @Override public void setTimeVisible(boolean isVisible) {
    timePan.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Sets every label from LangSet and builds the limit spinner; the item order must match the
   * index mapping in showSettings.
   */
  @Override public void bindLabels() {
    pushSoundLabel.setText(LangSet.getInstance().get("push_sound"));

    snsPushLabel.setText(LangSet.getInstance().get("allow_new_tr"));
    trRequestPushLabel.setText(LangSet.getInstance().get("allow_req_tr"));
    vibrateSettingLabel.setText(LangSet.getInstance().get("noti_vibrate"));
    timeSettingLabel.setText(LangSet.getInstance().get("set_push_stop"));
    timeTitleTxt.setText(LangSet.getInstance().get("set_push_stop_time"));
    limitTxt.setText(LangSet.getInstance().get("push_day_limit"));
    crowdAlarmSettingLabel.setText(LangSet.getInstance().get("cwd_noti"));
    eventAlarmSettingLabel.setText(LangSet.getInstance().get("mkt_info_noti"));
    receiveEmailTxt.setText(LangSet.getInstance().get("email"));
    receivePushTxt.setText(LangSet.getInstance().get("push"));

    List<String> spinnerItems = new ArrayList<>();
    spinnerItems.add(LangSet.getInstance().get("push_day_all"));
    spinnerItems.add(String.valueOf(3));
    spinnerItems.add(String.valueOf(5));
    spinnerItems.add(String.valueOf(7));
    spinnerItems.add(String.valueOf(10));

    ArrayAdapter<String> spinnerAdapter =
        new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, spinnerItems);
    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    limitSpin.setAdapter(spinnerAdapter);

    limitSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Entries other than index 0 are parsed back from their text, so the items at indices 1 to 4
      // must stay plain integers.
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the "all" entry and maps to no daily limit
        limitSubject.onNext(position == 0 ? 0 : Integer.valueOf(parent.getItemAtPosition(position)
            .toString()));
      }

      // With nothing selected, nothing is emitted.
      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  @Override public void showMarketingAgree() {
    marketingAgreeLayout.setVisibility(View.VISIBLE);
  }

  @Override public void hideMarketingAgree() {
    marketingAgreeLayout.setVisibility(View.GONE);
  }

  @Override public void showMarketingEmail() {
    marketingEmailAlarmSettingLayout.setVisibility(View.VISIBLE);
  }

  @Override public void hideMarketingEmail() {
    marketingEmailAlarmSettingLayout.setVisibility(View.GONE);
  }

  @Override public void showMessage(String message) {
    ToastHelper.show(getContext(), message);
  }

  @Override public void setLoading(boolean isLoading) {
    // Every call throws IllegalStateException, so the presenter must never drive a loading state
    // for this view.
    throw new IllegalStateException("PushSettingFragment Should not use loading view");
  }

  /**
   * Errors are printed only in debug mode; their message is shown in every build.
   */
  @Override public void onError(Throwable throwable) {
    if (AppConfig.getInstance().isDebugMode()) {
      throwable.printStackTrace();
    }
    // Falls back to toString when the localized message is null, so the toast always has text.
    showMessage(throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.toString());
  }

  /**
   * The title is looked up in LangSet each time, so it follows the current language.
   */
  @Override public String getTitle() {
    return LangSet.getInstance().get("noti_setting");
  }
}
