/*
 * Serves as the screen side of PushSettingPresenter's PushSettingView for push notification
 * settings. It hands the presenter Observables of switch changes and panel or time clicks, plus
 * two subjects carrying chosen allowed-time ranges and daily limits, and offers methods that draw
 * labels, settings and errors. Views are bound and both subjects created in onCreateView, the
 * presenter is built in onViewCreated, attached in onStart and detached in onStop, and
 * onDestroyView drops the subjects and unbinds the views. The time dialog and the settings
 * parameter map read the shared UserPreferences instance rather than the switches' own state.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.constant.PushConst;
import com.torberex.app.model.push.PushAllowTime;
import com.torberex.app.network.api.UserApi;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.UserSettings;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.preference.UserPreferences;
import com.torberex.app.presenter.setting.PushSettingPresenter;
import com.torberex.app.util.FragmentNavigator;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.PointUtil;
import com.torberex.app.widgets.TimeRangeDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.subjects.Subject;

public class PushSettingFragmentV2 extends Fragment implements PushSettingPresenter.PushSettingView {

    /**
     * Created in onViewCreated, so it is null until the view exists; onStart and onStop expect it
     * to be set.
     */
    private PushSettingPresenter presenter;
    /**
     * Both subjects live only between onCreateView and onDestroyView, and publishAllowTime and the
     * spinner listener call onNext on them, so those calls need the view to exist.
     */
    private Subject<PushAllowTime, PushAllowTime> allowTimeSubject;
    private Subject<Integer, Integer> limitSubject;
    private Unbinder unbinder;

    @BindView(R.id.pushSound)
    TextView pushSoundLabel;

    @BindView(R.id.pushSoundText)
    TextView pushSoundText;

    @BindView(R.id.pushPanel)
    LinearLayout pushSoundPanel;

    @BindView(R.id.push1Text)
    TextView snsPushLabel;

    @BindView(R.id.push1Btn)
    SwitchCompat snsPushSwitch;

    @BindView(R.id.push2Text)
    TextView trRequestPushLabel;

    @BindView(R.id.push2Btn)
    SwitchCompat trRequestPushSwitch;

    @BindView(R.id.vibrateText)
    TextView vibrateSettingLabel;

    @BindView(R.id.vibrateBtn)
    SwitchCompat vibrateSettingSwitch;

    @BindView(R.id.push3Text)
    TextView timeSettingLabel;

    @BindView(R.id.push3Btn)
    SwitchCompat timeSettingSwitch;

    @BindView(R.id.push_deny_time_pan)
    LinearLayout timePan;

    @BindView(R.id.push_deny_time_title_txt)
    TextView timeTitleText;

    @BindView(R.id.push_deny_time_txt)
    TextView timeText;

    @BindView(R.id.limitText)
    TextView limitText;

    @BindView(R.id.limitSpin)
    Spinner limitSpin;

    /**
     * The public no-argument constructor lets the framework recreate the fragment; newInstance
     * returns one carrying an empty arguments bundle.
     */
    public PushSettingFragmentV2() {
    }

    public static PushSettingFragmentV2 newInstance() {
        PushSettingFragmentV2 fragment = new PushSettingFragmentV2();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_push_setting, container, false);

        // The returned Unbinder is kept for unbindViews; the bound fields stay null until this
        // runs.
        unbinder = ButterKnife.bind(this, rootView);

        // New subjects are made for each new view, so anything holding the old ones must fetch
        // them again through allowTimeStream and limitStream.
        allowTimeSubject = rx.h.b_2.j();
        limitSubject = rx.h.b_2.j();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built from a UserApi made by the app's API client and the UserPreferences singleton;
        // each recreated view gets a new presenter.
        presenter = new PushSettingPresenter(TorberexApplication.getApiClient().create(UserApi.class),
                UserPreferences.getInstance());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attach and detach mirror onStart and onStop, so the presenter holds this view only while
        // the fragment is started.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.detachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulled before unbinding; publishAllowTime and the spinner listener must not fire after
        // this point.
        allowTimeSubject = null;
        limitSubject = null;

        unbindViews();
    }

    @Override
    public Observable<Void> pushSoundClicks() {
        return RxView.a(pushSoundPanel);
    }

    @Override
    public Observable<Void> timeTextClicks() {
        return RxView.a(timeText);
    }

    @Override
    public Observable<Boolean> snsPushChecks() {
        // RxBinding's checkedChanges emits the switch's current state on subscription and then
        // each change, including ones made by setChecked in renderSettings.
        return RxCompoundButton.checkedChanges(snsPushSwitch);
    }

    @Override
    public Observable<Boolean> trRequestPushChecks() {
        return RxCompoundButton.checkedChanges(trRequestPushSwitch);
    }

    @Override
    public Observable<Boolean> vibrateChecks() {
        return RxCompoundButton.checkedChanges(vibrateSettingSwitch);
    }

    @Override
    public Observable<Boolean> timeSettingChecks() {
        return RxCompoundButton.checkedChanges(timeSettingSwitch);
    }

    @Override
    public void renderSettings(UserSettings settings) {
        if (TorberexApplication.DEBUG)
            LogUtil.debug("RENDER: " + settings.toString());

        snsPushSwitch.setChecked(settings.getPushNewTr());
        trRequestPushSwitch.setChecked(settings.getPushNeedTr());
        vibrateSettingSwitch.setChecked(settings.isVibrateMode());
        // The stored allow-time string is parsed in ALLOW mode; the time switch is on unless that
        // range counts as always allowed, and the range text is shown either way.
        PushAllowTime allowTime = new PushAllowTime(PushConst.AllowTime.Mode.ALLOW, settings.getPushAllowTime());
        timeSettingSwitch.setChecked(!allowTime.isAlwaysAllowed());

        showAllowTime(allowTime);

        // Spinner positions follow the limit list built in initLabels()
        switch ((int) settings.getPushDayLimit()) {
            // A limit of 7 selects position 3, whose item is "7"; any value other than 3, 5, 7 or
            // 10, such as 0 or 4, falls to position 0, the no-limit entry.
            case 3:
                // Relies on the adapter from initLabels already being set; a changed selection
                // reaches the listener there, which pushes the matching limit into limitSubject.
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
    }

    @Override
    public void showLoading(boolean isLoading) {
        // The presenter must never ask this view for a loading indicator; any call throws.
        throw new IllegalStateException("PushSettingFragmentV2 Should not use loading view");
    }

    @Override
    public void showTimeRangeDialog() {
        // The dialog's start and end hours are seeded from the allow time saved in
        // UserPreferences, not from the text currently shown in timeText.
        TimeRangeDialog timeRangeDialog = new TimeRangeDialog(timeText);

        String allowTimeStr = UserPreferences.getInstance().getPushAllowTime();
        PushAllowTime allowTime = new PushAllowTime(PushConst.AllowTime.Mode.ALLOW, allowTimeStr);

        timeRangeDialog.setStartHour(allowTime.getStartHour());
        timeRangeDialog.setEndHour(allowTime.getEndHour());

        // A chosen range is sent in DO_NOT_DISTURB mode, built from start + end, through the same
        // subject the presenter reads via allowTimeStream.
        timeRangeDialog.setOnTimeSetListener((start, end) ->
                publishAllowTime(new PushAllowTime(PushConst.AllowTime.Mode.DO_NOT_DISTURB, start + end)));
        timeRangeDialog.show();
    }

    @Override
    public void publishAllowTime(PushAllowTime allowTime) {
        // Throws NullPointerException if called after onDestroyView, since the subject is nulled
        // there.
        allowTimeSubject.onNext(allowTime);
    }

    @Override
    public Subject<PushAllowTime, PushAllowTime> allowTimeStream() {
        return allowTimeSubject;
    }

    @Override
    public Subject<Integer, Integer> limitStream() {
        return limitSubject;
    }

    @Override
    public void pickRingtone() {
        RingToneSelectFragment ringToneSelectFragment = RingToneSelectFragment.newInstance();
        // The selected title goes straight to showPushSound, so a null or "null" title shows the
        // default sound text.
        ringToneSelectFragment.setOnRingtoneSelectedListener(title -> showPushSound(title));
        FragmentNavigator.open(getActivity(), ringToneSelectFragment);
    }

    @Override
    public void showError(Throwable e) {
        if (TorberexApplication.DEBUG)
            e.printStackTrace();
        // Falls back to toString when the localized message is null, so the toast always has some
        // text.
        Toast.makeText(getActivity(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAllowTime(PushAllowTime allowTime) {
        // Hours are printed as they come, with no padding: a start of 22 and an end of 7 read
        // "22:00 ~ 7:00".
        timeText.setText(allowTime.getStartHour() + ":00 ~ " + allowTime.getEndHour() + ":00");
    }

    @Override
    public void showPushSound(String sound) {
        // The literal string "null" is treated like a missing sound and replaced by the LangSet
        // entry push_sound_100.
        pushSoundText.setText(sound == null || sound.equals("null") ? LangSet.getInstance().get("push_sound_100") : sound);
    }

    @Override
    public HashMap<String, String> getSettingsParams() {
        // Values come from MyProfile and UserPreferences, not from the switches, so a change shows
        // up here only once it has been written to UserPreferences.
        HashMap<String, String> params = new HashMap<>();

        params.put("user_mode", MyProfile.getInstance().getUserModeString());
        params.put("allow_email", UserPreferences.getInstance().getAllowEmail());
        params.put("push_need_tr", UserPreferences.getInstance().getPushNeedTr());
        params.put("push_new_tr", UserPreferences.getInstance().getPushNewTr());
        // Only the day limit needs converting; a limit of 5 is sent as "5".
        params.put("push_day_limit", String.valueOf(UserPreferences.getInstance().getPushDayLimit()));
        params.put("push_allow_time", UserPreferences.getInstance().getPushAllowTime());

        return params;
    }

    @Override
    public void setTimePanVisible(boolean pan) {
        // GONE rather than INVISIBLE, so the hidden time panel takes no space in the layout.
        timePan.setVisibility(pan ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initLabels() {
        pushSoundLabel.setText(LangSet.getInstance().get("push_sound"));
        // Both transaction labels pass through PointUtil.formatPoints with the activity, unlike
        // the plain LangSet labels around them.
        snsPushLabel.setText(PointUtil.formatPoints(getActivity(), LangSet.getInstance().get("allow_new_tr")));
        trRequestPushLabel.setText(PointUtil.formatPoints(getActivity(), LangSet.getInstance().get("allow_req_tr")));
        vibrateSettingLabel.setText(LangSet.getInstance().get("noti_vibrate"));
        timeSettingLabel.setText(LangSet.getInstance().get("set_push_stop"));
        timeTitleText.setText(LangSet.getInstance().get("set_push_stop_time"));
        limitText.setText(LangSet.getInstance().get("push_day_limit"));

        // This order fixes the positions used by renderSettings: position 0 means no limit, then
        // 3, 5, 7 and 10 sit at positions 1 to 4, so changing one side means changing the other.
        List<String> limitDays = new ArrayList<>();
        limitDays.add(LangSet.getInstance().get("push_day_all"));
        limitDays.add(String.valueOf(3));
        limitDays.add(String.valueOf(5));
        limitDays.add(String.valueOf(7));
        limitDays.add(String.valueOf(10));
        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, limitDays);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        limitSpin.setAdapter(arrayAdapter);

        limitSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Other positions parse the shown item back into a number, so position 4 emits 10;
            // items at positions 1 to 4 must stay numeric text.
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 stands for no daily limit
                limitSubject.onNext(position == 0 ? 0 : Integer.valueOf(parentView.getItemAtPosition(position).toString()));
            }

            // Clearing the selection emits nothing, so subscribers keep the last limit they
            // received.
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    @Override
    public void unbindViews() {
        // Clears every bound field; a second call throws because the binding refuses to unbind
        // twice.
        unbinder.unbind();
    }
}
