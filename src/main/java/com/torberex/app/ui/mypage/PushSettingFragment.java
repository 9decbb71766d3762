/*
 * Shows and edits the signed-in user's push notification settings: two push switches kept on the
 * server, a vibrate switch kept only on the device, a deny-time switch with an hour range, and a
 * daily push limit spinner. Once the view is bound, reqUpdateModel loads the settings from the
 * server. Its reply fills the fields through setSettingData, the widgets are redrawn, and only
 * then are the change listeners attached. Each user change sets a field in togglePushBtns, the
 * time picker or the spinner, and updatePushInfo then sends the full set of values back. The reply
 * overwrites the fields again. The fields hold the state shared by loading, display and saving,
 * and setSettingData mirrors them into oriPref.
 */
package com.torberex.app.ui.mypage;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.UserController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.SelectTimeWheelPopView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PushSettingFragment extends AbsFragment {
    private static final String TAG = PushSettingFragment.class.getSimpleName();

    /**
     * Identifies which setting a user action changed; VIBRATE is the only one never sent to the
     * server.
     */
    private static enum PUSH_SETTING_TYPE {NEW_TORBEREX, REQ_TORBEREX, VIBRATE, ALLOW_TIME, DAY_LIMIT}

    /**
     * Each push flag is set to true only when the server reply holds "y" for it.
     */
    private boolean pushNewflitto = true;
    private boolean pushNeedflitto = true;
    /**
     * Kept only in oriPref under "push_vibrate".
     */
    private boolean isVibrate = true;
    /**
     * True when a deny window is set; it drives the deny switch and whether timePan is shown.
     */
    private boolean isDenyTime;
    /**
     * Four digits: the first two are the end hour and the last two the start hour, so "0723" shows
     * as 23:00 ~ 07:00. "0024" is the value the code treats as no deny window.
     */
    private String allowTime = "0024";
    /**
     * Holds the spinner item text, with "0" standing for the first entry (the push_day_all label).
     */
    private String pushDayLimit = "0";

    private SwitchCompat push1ImgBtn;
    private SwitchCompat push2ImgBtn;
    private SwitchCompat vibrateImgBtn;
    private SwitchCompat push3ImgBtn;

    private TextView push1Text;
    private TextView push2Text;
    private TextView vibrateText;
    private TextView push3Text;
    private TextView timetitleText;
    private TextView timeText;
    private TextView limitText;
    private Spinner limitSpin;
    private LinearLayout timePan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push_setting, container, false);
        push1Text = (TextView) view.findViewById(R.id.push1Text);
        push1ImgBtn = (SwitchCompat) view.findViewById(R.id.push1Btn);
        push2Text = (TextView) view.findViewById(R.id.push2Text);
        push2ImgBtn = (SwitchCompat) view.findViewById(R.id.push2Btn);
        vibrateText = (TextView) view.findViewById(R.id.vibrateText);
        vibrateImgBtn = (SwitchCompat) view.findViewById(R.id.vibrateBtn);
        push3Text = (TextView) view.findViewById(R.id.push3Text);
        push3ImgBtn = (SwitchCompat) view.findViewById(R.id.push3Btn);
        timePan = (LinearLayout) view.findViewById(R.id.push_deny_time_pan);
        timetitleText = (TextView) view.findViewById(R.id.push_deny_time_title_txt);
        timeText = (TextView) view.findViewById(R.id.push_deny_time_txt);
        limitText = (TextView) view.findViewById(R.id.limitText);
        limitSpin = (Spinner) view.findViewById(R.id.limitSpin);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        push1Text.setText(Util.getTextByTZ(getContext(), AppGlobalContainer.getLangSet("allow_new_tr")));
        push2Text.setText(Util.getTextByTZ(getContext(), AppGlobalContainer.getLangSet("allow_req_tr")));
        vibrateText.setText(AppGlobalContainer.getLangSet("noti_vibrate"));
        push3Text.setText(AppGlobalContainer.getLangSet("set_push_stop"));
        timetitleText.setText(AppGlobalContainer.getLangSet("set_push_stop_time"));
        limitText.setText(AppGlobalContainer.getLangSet("push_day_limit"));

        // Position 0 is a localized label stored as "0", while the other entries are stored as
        // their own text, which lets getDayLimit map a value back to a position.
        List<String> list = new ArrayList<>();
        list.add(AppGlobalContainer.getLangSet("push_day_all"));
        list.add("3");
        list.add("5");
        list.add("7");
        list.add("10");

        ArrayAdapter dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        limitSpin.setAdapter(dataAdapter);

        // Settings load only after the adapter is set, because updateModelViews picks the spinner
        // position by searching that adapter.
        reqUpdateModel();
    }

    /**
     * Redraws the widgets from the current fields without changing or sending anything; a null
     * type is fine because the switch is skipped.
     */
    private void initPushBtns() {
        togglePushBtns(null, false);
    }

    /**
     * Applies one user change: flips the field for type, sends the values (except for VIBRATE),
     * then redraws. With isClicked false only the redraw runs.
     */
    private void togglePushBtns(PUSH_SETTING_TYPE type, boolean isClicked) {
        if (isClicked) {
            switch (type) {
                case NEW_TORBEREX:
                    pushNewflitto = !pushNewflitto;
                    break;
                case REQ_TORBEREX:
                    pushNeedflitto = !pushNeedflitto;
                    break;
                case VIBRATE:
                    isVibrate = !isVibrate;
                    // Vibrate is saved locally right away, since updatePushInfo does not send it.
                    BaseApplication.oriPref.edit().putBoolean("push_vibrate", isVibrate).commit();
                    break;
                case ALLOW_TIME:
                    isDenyTime = !isDenyTime;
                    // Turning the deny window off resets the range to "0024", so the next save
                    // carries no window.
                    if (!isDenyTime)
                        allowTime = "0024";
                    break;
            }

            updatePushInfo(type);
        }

        updateViews(null);
    }

    private void updatePushInfo(final PUSH_SETTING_TYPE type) {
        // Vibrate has no server field, so no request is made.
        if (type == PUSH_SETTING_TYPE.VIBRATE) {
            return;
        }

        // The reply is the saved settings; setSettingData overwrites the fields with it, so the
        // server's values win over the local toggle.
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                setSettingData(response);
                // Only a REQ_TORBEREX change reports PUSH_SETTING back to the host activity, and
                // only while the fragment is still attached.
                if (type == PUSH_SETTING_TYPE.REQ_TORBEREX && getActivity() != null) {
                    getActivity().setResult(CodeBook.UPDATE_CODE.PUSH_SETTING.getCode());
                }
            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                exception.printError(getContext(), exception.getMessage());
            }
        };

        // Every value is sent, not just the changed one, so each field must already hold its
        // current value.
        UserController.updateMySettings(getActivity(), listener, errorListener, pushNewflitto, pushNeedflitto, allowTime, pushDayLimit);
    }

    /**
     * Missing keys fall back to off for both push flags, "0024" for the range and "0" for the day
     * limit. Vibrate is read from oriPref and defaults to true.
     */
    private void setSettingData(JSONObject response) {
        pushNewflitto = response.optString("push_new_tr").equals("y");
        pushNeedflitto = response.optString("push_need_tr").equals("y");
        isVibrate = BaseApplication.oriPref.getBoolean("push_vibrate", true);
        allowTime = response.optString("push_allow_time", "0024");
        isDenyTime = !allowTime.equals("0024");
        // A checked deny switch keeps isDenyTime true even when the reply still holds "0024", so
        // the field stays in step with a switch turned on before any range is picked.
        if(push3ImgBtn.isChecked()) isDenyTime = true;
        pushDayLimit = response.optString("push_day_limit", "0");

        final SharedPreferences.Editor editor = BaseApplication.oriPref.edit();
        editor.putBoolean("push_need_tr", pushNeedflitto);
        editor.putBoolean("push_new_tr", pushNewflitto);
        // Stored inverted: true means there is no deny window.
        editor.putBoolean("push_allow_time", !isDenyTime);
        editor.putString("push_day_limit", pushDayLimit);
        editor.commit();
    }

    /**
     * Shows allowTime as "start:00 ~ end:00", taking the start from the last two digits and the
     * end from the first two.
     */
    private void setDenyTime() {
        final String fromTime = allowTime.substring(2);
        final String toTime = allowTime.substring(0, 2);
        timeText.setText(fromTime + ":00 ~ " + toTime + ":00");
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("change_push_settings");
    }

    @Override
    protected String getScreenName() {
        return "Setting_Push";
    }

    @Override
    public void updateModelViews(BaseFeedItem model) {
        push1ImgBtn.setChecked(pushNewflitto);
        push2ImgBtn.setChecked(pushNeedflitto);
        vibrateImgBtn.setChecked(isVibrate);
        push3ImgBtn.setChecked(isDenyTime);
        timePan.setVisibility(isDenyTime ? View.VISIBLE : View.GONE);
        setDenyTime();

        // A value not found in the list, such as "0", maps to position 0.
        limitSpin.setSelection(getDayLimit(pushDayLimit));

        // A new listener is registered on each redraw and replaces the previous one.
        limitSpin.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A request is sent only when the picked text differs from the stored value or the
                // stored value is "0". Stored "5": picking "7" sends "7" and picking "5" sends
                // nothing. Stored "0": any pick sends, including position 0.
                if(!pushDayLimit.equals(adapterView.getItemAtPosition(i).toString())  || pushDayLimit.equals("0")) {
                    // Position 0 is stored as "0" rather than as its label text.
                    pushDayLimit = (i == 0) ? "0" : adapterView.getItemAtPosition(i).toString();
                    updatePushInfo(PUSH_SETTING_TYPE.DAY_LIMIT);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void reqUpdateModel() {
        // A loading dialog covers the screen until either the reply or an error arrives.
        final ProgressDialog dialog = DialogFactory.makeLoadingDialog(getActivity(), AppGlobalContainer.getLangSet("msg_wait"));
        dialog.show();

        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (dialog.isShowing()) dialog.dismiss();
                setSettingData(response);
                // The widgets are set before any listener exists, so giving them their initial
                // checked state is not taken as a user toggle that would send an update.
                initPushBtns();
                initCheckBoxListener();
            }
        };
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                if (dialog.isShowing()) dialog.dismiss();
                exception.printError(getContext(), exception.getMessage());
            }
        };

        UserController.getMySettings(getActivity(), listener, errorListener);
    }

    /**
     * Each switch listener ignores the new checked value and flips its own field, so field and
     * switch must already agree when the listener is attached.
     */
    private void initCheckBoxListener() {
        push1ImgBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                togglePushBtns(PUSH_SETTING_TYPE.NEW_TORBEREX, true);
            }
        });
        push2ImgBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                togglePushBtns(PUSH_SETTING_TYPE.REQ_TORBEREX, true);
            }
        });
        vibrateImgBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                togglePushBtns(PUSH_SETTING_TYPE.VIBRATE, true);
            }
        });
        push3ImgBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                togglePushBtns(PUSH_SETTING_TYPE.ALLOW_TIME, true);
            }
        });
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a wheel picker anchored to timeText; pressing OK stores the new range,
                // sends it and redraws.
                final SelectTimeWheelPopView selectTimeWheelPopView = new SelectTimeWheelPopView(timeText);
                selectTimeWheelPopView.setLanguageSelectListener(new SelectTimeWheelPopView.OnOKButtonClickListener() {
                    @Override
                    public void OnClick(String from, String to) {
                        // Stored as end hour then start hour, the same order setDenyTime and the
                        // seeding below read it in.
                        allowTime = to + from;
                        updatePushInfo(PUSH_SETTING_TYPE.ALLOW_TIME);
                        updateViews(null);
                    }
                });
                selectTimeWheelPopView.show();
                // The picker is seeded after show() with the current range: the last two digits as
                // start and the first two as end.
                final String fromTime = allowTime.substring(2);
                final String toTime = allowTime.substring(0, 2);
                selectTimeWheelPopView.setFromItem(fromTime);
                selectTimeWheelPopView.setToItem(toTime);
            }
        });
    }

    /**
     * Returns the first spinner position whose item equals value, or 0 when none does.
     */
    private int getDayLimit(String value) {
        for (int i = 0; i < limitSpin.getAdapter().getCount(); i++) {
            if (limitSpin.getAdapter().getItem(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }
}
