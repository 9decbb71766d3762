/*
 * A scrollable page where the user picks one of two social networks with radio buttons, types an
 * account name and asks for that account to be added. Pressing OK trims the name, hides the
 * keyboard, validates, then calls AddController.getAddRequestInfo. The reply is turned into a
 * profile map and shown in AddPreviewPop, and confirming that popup sends
 * AddController.requestAddTwitter. The radio listener keeps snsType and snsCode in step, and both
 * requests send the snsCode and snsName fields held at that moment. The progress bar is shown
 * before each request and hidden in its success and error callbacks.
 */
package com.torberex.app.ui.add;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.AddController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.TabUtil;
import com.torberex.app.util.UIUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRequestPageView extends ScrollView implements iActionBar {

    private static String TAG = AddRequestPageView.class.getSimpleName();

    private Context context;
    private String pageName;
    private NaviController navigation;

    private LinearLayout accountLL;
    private TextView accountText, snsText;
    private TextView noticeText;
    private EditText nameEditText;
    private TextView okBtn;

    private ProgressBar progress;

    private RadioGroup radioGroup;
    private RadioButton[] radioButtons = new RadioButton[2];

    private String snsName;
    /**
     * Defaults to TWITTER, so snsCode is already "t" after drawView even before any button is
     * checked; checkValidInput still demands a checked button.
     */
    private CodeBook.SNS_TYPE snsType = CodeBook.SNS_TYPE.TWITTER;
    /**
     * Single-letter network code sent with both requests; written only by setSnsCode.
     */
    private String snsCode;

    public AddRequestPageView(NaviController _navigationController, Context _context){
        super(_context);
        this.navigation = _navigationController;
        this.context = _context;
        // Resolved once from the language set and returned unchanged by getPageName.
        pageName = AppGlobalContainer.getLangSet("add_req_account");
        // drawView must run first because setContent uses the views it looks up.
        drawView();
        setContent();
    }

    private void drawView(){
        LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vi.inflate(R.layout.add_request_layout, this, true);

        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);

        accountLL = (LinearLayout)findViewById(R.id.addReqAccountPan);
        accountText = (TextView)findViewById(R.id.addReqAccount);
        snsText = (TextView)findViewById(R.id.addReqSNS);

        noticeText = (TextView)findViewById(R.id.addReqNoti);

        nameEditText = (EditText)findViewById(R.id.addReqAccountEdit);
        okBtn = (TextView)findViewById(R.id.addReqOk);

        progress = (ProgressBar)findViewById(R.id.addReqProgress);

        // radio
        radioGroup = (RadioGroup)findViewById(R.id.addReqRadioGrop);
        // The listener reads radioButtons, which are filled just below, so it relies on them being
        // set before any check change.
        radioGroup.setOnCheckedChangeListener(getRadioListener());

        radioButtons[0] = (RadioButton)findViewById(R.id.addReqRadio1);
        radioButtons[1] = (RadioButton)findViewById(R.id.addReqRadio2);
        // On API levels above 16 each button gets an 8dp left padding, converted to pixels.
        if(Build.VERSION.SDK_INT > 16) {
            for(int i=0; i<radioButtons.length; i++){
                radioButtons[i].setPadding(UIUtil.getDpToPix(context, 8.0), 0, 0, 0);
            }
        }

        // Derives the initial snsCode from the default snsType.
        setSnsCode();
    }

    private RadioGroup.OnCheckedChangeListener getRadioListener(){
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Compares the group's current checked id, not the checkedId argument. The chosen
                // button gets the torberex colour, the other black_level2, and snsCode is
                // recomputed. If neither id matches, as when the group is cleared, nothing
                // changes.
                if(radioGroup.getCheckedRadioButtonId() == radioButtons[0].getId()){
                    snsType = CodeBook.SNS_TYPE.TWITTER;
                    radioButtons[0].setTextColor(getResources().getColor(R.color.torberex));
                    radioButtons[1].setTextColor(getResources().getColor(R.color.black_level2));
                    setSnsCode();

                } else if(radioGroup.getCheckedRadioButtonId() == radioButtons[1].getId()){
                    snsType = CodeBook.SNS_TYPE.INSTAGRAM;
                    radioButtons[0].setTextColor(getResources().getColor(R.color.black_level2));
                    radioButtons[1].setTextColor(getResources().getColor(R.color.torberex));
                    setSnsCode();
                }
            }
        };
    }


    @Override
    public String getPageName() {
        return pageName;
    }


    private void setContent(){
        snsText.setText(AppGlobalContainer.getLangSet("social_media"));
        accountText.setText(AppGlobalContainer.getLangSet("account"));
        noticeText.setText(AppGlobalContainer.getLangSet("add_request_10"));

        accountLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the account panel moves the cursor to the start of the name field.
                nameEditText.setSelection(0);
            }
        });

        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed name is stored in the field, so "  abc " becomes "abc". Both later
                // requests use this stored value, not the live text.
                snsName = nameEditText.getText().toString().trim();
                // The keyboard is hidden whether or not validation then passes.
                downKeyboard();
                if(checkValidInput()){
                    getRequestInfo();
                }
            }
        });
    }


    /**
     * Returns true only when a radio button is checked and the trimmed name is non-empty.
     * Otherwise it shows one toast, with the missing selection taking priority: no selection and a
     * blank name gives only the add_request_sel_sns message.
     */
    private boolean checkValidInput(){
        boolean canAdd = false;
        boolean hasSelect = false;

        for(RadioButton b : radioButtons){
            if(b.isChecked()){
                hasSelect = true;
            }
        }

        if(!hasSelect){
            Toast.makeText(context, AppGlobalContainer.getLangSet("add_request_sel_sns"), Toast.LENGTH_SHORT).show();
        }else {
            if(snsName.length() <= 0){
                Toast.makeText(context, AppGlobalContainer.getLangSet("add_request_blank_id"), Toast.LENGTH_SHORT).show();
            }else{
                canAdd = true;
            }
        }

        return canAdd;
    }


    /**
     * Looks up the typed account before adding it, so the user can confirm the profile in a
     * preview popup.
     */
    private void getRequestInfo(){
        progress.setVisibility(View.VISIBLE);

        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e(TAG, "res = " + response);

                try {
                    progress.setVisibility(View.GONE);

                    JSONObject json = new JSONObject(response);

                    String name_on_sns = json.optString("name_on_sns");
                    String name = json.optString("name");
                    // optString yields "" for a missing key, so when name is absent or not valid
                    // by CharUtil, the on-SNS name is shown instead.
                    if(!CharUtil.isValidString(name)){
                        name = name_on_sns;
                    }
                    String profileImg = json.optString("profile_image_url");
                    String type = json.optString("type");

                    // The keys mirror the JSON keys and are read by AddPreviewPop.
                    Map<String, String> res = new HashMap<>();
                    res.put("name", name);
                    res.put("name_on_sns", name_on_sns);
                    res.put("profile_image_url", profileImg);
                    res.put("type", type);

                    showPreviewPop(res);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply is wrapped as a Volley ParseError so TorberexException can
                    // supply the toast text; the progress bar was already hidden above.
                    TorberexException ex = new TorberexException(new ParseError(e));
                    Toast.makeText(context, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progress.setVisibility(View.GONE);

                TorberexException ex = new TorberexException(error);
                Log.e(TAG, "error getRequestInfo : " + ex.getCode() + " , " + ex.getMessage());
                Toast.makeText(context, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        try {
            // Exceptions thrown while issuing the request are only printed here.
            AddController.getAddRequestInfo(context, listener, errorListener, snsCode, snsName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showPreviewPop(Map<String, String> profileMap){
        // The popup is built with this view and its profile map, and its okBtn is wired after
        // show().
        final AddPreviewPop pop = new AddPreviewPop(AddRequestPageView.this, profileMap);
        pop.show();
        pop.okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // addRequest sends the snsCode and snsName fields as they stand when the popup is
                // confirmed.
                addRequest();
                pop.dismiss();
            }
        });
    }



    /**
     * Sends the actual add request after the preview is confirmed.
     */
    private void addRequest(){
        progress.setVisibility(View.VISIBLE);

        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                progress.setVisibility(View.GONE);
                Toast.makeText(context, AppGlobalContainer.getLangSet("add_request_success"), Toast.LENGTH_SHORT).show();
                // On success this page is popped from navigation, then the SNS main tab is asked
                // to refresh, with -1 passed for both remaining arguments.
                navigation.pop();

                TabUtil.requestUpdate(context, CodeBook.MAIN_TAB.SNS.getCode(), -1, -1);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progress.setVisibility(View.GONE);

                TorberexException ex = new TorberexException(error);
                Log.e(TAG, "error addRequest : " + ex.getCode() + " , " + ex.getMessage());
                Toast.makeText(context, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        try {
            // Used for either network; snsCode tells the request which one it is.
            AddController.requestAddTwitter(context, listener, errorListener, snsCode, snsName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps TWITTER to "t" and INSTAGRAM to "i".
     */
    private void setSnsCode(){
        switch (snsType){
            case TWITTER:
                snsCode = "t";
                break;
            case INSTAGRAM:
                snsCode = "i";
                break;
        }
    }


    /**
     * 키보드 내리기
     */
    public void downKeyboard() {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the name field's window token to close the soft keyboard.
        imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
    }
}
