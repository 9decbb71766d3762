/*
 * Shows a full-screen rate-the-app prompt and saves how the user closed it in shared preferences,
 * so later prompts can stay hidden. The constructor first reads the stored close count and last
 * close time. It builds the dimmed layout only when shouldOpen allows it; show repeats that check
 * only when BaseApplication.isChinaMode is set. Each of the three buttons dismisses the popup,
 * writes new close data through setCloseData and sends a tracker event tagged with the caller's
 * source. The prompt stays hidden for the rest of any day on which it was closed, and for good
 * once the count reaches MAX_CLOSE_COUNT.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import java.util.Date;

public class RateOurAppView extends PopView {
    private static String TAG = RateOurAppView.class.getSimpleName();

    /**
     * Chooses the text, colours and margins that makeButton gives each of the three buttons.
     */
    private enum BTN_TYPE { RATE_APP, FOREVER_CLOSE, LATER_CLOSE };
    private Context context;

    /**
     * Close count at or above which shouldOpen returns false. setCloseData jumps straight to it
     * for the rate and never-again buttons and adds one for each later close, so the third later
     * close also hides the prompt for good.
     */
    private final int MAX_CLOSE_COUNT = 3;
    /**
     * Preference keys for the close count and the millisecond time of the last close; setSavedData
     * reads both and setCloseData writes them together.
     */
    private final String RATE_CLOSE_COUNT = "rate_close_count";
    private final String RATE_TODAY_CLOSE_TIME = "rate_today_close_time";

    private int outPadding;
    private int innerPadding;

    /**
     * In-memory copies of the stored values, loaded before shouldOpen runs and updated by
     * setCloseData.
     */
    private int closeCount;
    private long savedMillis;

    public RateOurAppView(Context context, View anchor, String source) {
        super(context, anchor);
        this.context = context;

        // Must run before shouldOpen, which reads closeCount and savedMillis; when nothing is
        // stored both are 0, so the prompt opens.
        setSavedData();

        // When the prompt must stay hidden the constructor ends here, with no content view and no
        // button listeners set.
        if(!shouldOpen()) {
            return;
        }

        // Both paddings are set here before makeMsgTxt and makeButton run, because those read
        // innerPadding for the text padding and the button top margins.
        innerPadding = (int) context.getResources().getDimension(R.dimen.basic_inner_padding);
        outPadding = (int) context.getResources().getDimension(R.dimen.padding_big_size);
        // The outer panel fills the window with a translucent black background and centres the
        // white card. The never-again button is later added to this panel, so it sits below the
        // card rather than inside it.
        LinearLayout rateAppPan = new LinearLayout(context);
        rateAppPan.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rateAppPan.setPadding(outPadding, outPadding*2, outPadding, outPadding);
        rateAppPan.setOrientation(LinearLayout.VERTICAL);
        rateAppPan.setGravity(Gravity.CENTER);
        rateAppPan.setBackgroundResource(R.color.black_alpha);
        setContentView(rateAppPan);

        LinearLayout rateAppContentPan = new LinearLayout(context);
        rateAppContentPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rateAppContentPan.setBackgroundResource(R.drawable.custom_view_white_round);
        rateAppContentPan.setEnabled(false);
        rateAppContentPan.setOrientation(LinearLayout.VERTICAL);
        rateAppPan.addView(rateAppContentPan);

        rateAppContentPan.addView(makeTitlePan(context));

        LinearLayout bottomPanel = UIUtil.makeLinearLayout(context);
        bottomPanel.setPadding(outPadding, outPadding, outPadding, outPadding);
        rateAppContentPan.addView(bottomPanel);

        bottomPanel.addView(makeMsgTxt(context));
        Button rateBtn = makeButton(context, BTN_TYPE.RATE_APP);

        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Rating counts as a permanent close, so the prompt is not shown again after the
                // store link opens.
                openRateApp();
                setCloseData(true);

                Util.setGoogleTrackerEvent("Plz_Review", "Accept", source);
            }
        });
        bottomPanel.addView(rateBtn);

        Button closeBtn = makeButton(context, BTN_TYPE.LATER_CLOSE);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A later close adds one to the count and stamps the current time, so the prompt
                // can return on another day until the count reaches 3.
                setCloseData(false);

                Util.setGoogleTrackerEvent("Plz_Review", "Reject", source);
            }
        });
        bottomPanel.addView(closeBtn);

        // Transparent, right-aligned text button outside the card. It closes the prompt
        // permanently but is tracked with the same Reject label as the later button.
        Button dontSeeText = makeButton(context, BTN_TYPE.FOREVER_CLOSE);
        rateAppPan.addView(dontSeeText);

        dontSeeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                setCloseData(true);

                Util.setGoogleTrackerEvent("Plz_Review", "Reject", source);
            }
        });
    }

    private RelativeLayout makeTitlePan(Context context) {
        // 124 dp converted to pixels for the square smile icon.
        int smileImgSize = UIUtil.getDpToPix(context, 124);

        RelativeLayout titlePan = new RelativeLayout(context);
        titlePan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        CustomRoundImageView bgImg = new CustomRoundImageView(context);
        // The banner spans the card width and is half the screen width tall. Only its top two
        // corners are rounded, to match the card's top edge, and CENTER_CROP fills that box.
        bgImg.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.getScreenWidth(context)/2));
        bgImg.setImageResource(R.drawable.ic_guide_popup_bg);
        bgImg.setCornerRadius(
                context.getResources().getDimensionPixelSize(R.dimen.btn_radius),
                context.getResources().getDimensionPixelSize(R.dimen.btn_radius),
                0, 0
        );
        bgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        titlePan.addView(bgImg);

        LinearLayout vertiPanel = UIUtil.makeLinearLayout(context);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The icon and title are stacked in a vertical panel that this rule centres over the
        // banner.
        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        vertiPanel.setLayoutParams(imgParams);
        vertiPanel.setGravity(Gravity.CENTER_HORIZONTAL);
        titlePan.addView(vertiPanel);

        ImageView titleImg = new ImageView(context);
        titleImg.setLayoutParams(new LinearLayout.LayoutParams(smileImgSize, smileImgSize));
        titleImg.setImageResource(R.drawable.ic_guide_rateourapp);
        vertiPanel.addView(titleImg);

        TextView titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleTxt.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("rate_app_subject")));
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleTxt.setTextColor(context.getResources().getColor(R.color.white));
        vertiPanel.addView(titleTxt);

        return titlePan;
    }

    private TextView makeMsgTxt(Context context) {
        TextView msgTxt = new TextView(context);
        msgTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        msgTxt.setText(AppGlobalContainer.getLangSet("rate_app_content"));
        msgTxt.setTextColor(context.getResources().getColor(R.color.black_level2));
        msgTxt.setPadding(0, 0, 0, innerPadding);
        return msgTxt;
    }

    private Button makeButton(Context _context, BTN_TYPE closeType) {
        Button button;
        button = new Button(_context);
        // Every button fills the width; the casts below work because these LinearLayout params
        // were just set on the button.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(params);

        // RATE_APP and LATER_CLOSE get an innerPadding top margin and 17 sp text; FOREVER_CLOSE
        // gets no margin, 14 sp white text and right gravity.
        if(closeType == BTN_TYPE.RATE_APP) {
            ((LinearLayout.LayoutParams) button.getLayoutParams()).setMargins(0, innerPadding, 0, 0);
            button.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("rate_cheer")));
            button.setTextColor(_context.getResources().getColor(R.color.white));
            button.setBackgroundResource(R.drawable.custom_btn_torberex_round);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else if(closeType == BTN_TYPE.FOREVER_CLOSE){
            button.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("dont_see_again")));
            button.setTextColor(_context.getResources().getColor(R.color.white));
            button.setBackgroundResource(R.color.transparent);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            button.setGravity(Gravity.RIGHT);
        } else if(closeType == BTN_TYPE.LATER_CLOSE) {
            ((LinearLayout.LayoutParams) button.getLayoutParams()).setMargins(0, innerPadding, 0, 0);
            button.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("rate_later")));
            button.setTextColor(_context.getResources().getColor(R.color.torberex));
            button.setBackgroundResource(R.drawable.btn_custom_torberex_round);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }

        return button;
    }

    @Override
    public void show() {
        // The open check is repeated here only when isChinaMode is set; otherwise show goes
        // straight on to preShow and the centred display.
        if(BaseApplication.isChinaMode && !shouldOpen()) {
            return;
        }

        preShow();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Shown centred in the anchor's window with no offset.
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void openRateApp() {
        try {
            // Opens the app_link string with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets the start
            // succeed when context is not an Activity.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_link)));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(browserIntent);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    private void setSavedData() {
        SharedPreferences pref = BaseApplication.oriPref;
        closeCount = pref.getInt(RATE_CLOSE_COUNT, 0);
        savedMillis = pref.getLong(RATE_TODAY_CLOSE_TIME, 0L);
    }

    /**
     * true sets the count to MAX_CLOSE_COUNT and false adds one: a stored 1 becomes 2 on a later
     * close and 3 on a permanent one. Both paths store the current time, and commit writes
     * synchronously before returning.
     */
    private void setCloseData(boolean isPermanentClosed) {
        if(isPermanentClosed) {
            closeCount = MAX_CLOSE_COUNT;
        } else {
            closeCount += 1;
        }
        BaseApplication.oriPref.edit()
                .putInt(RATE_CLOSE_COUNT, closeCount)
                .putLong(RATE_TODAY_CLOSE_TIME, System.currentTimeMillis())
                .commit();
    }

    /**
     * Compares the year, month and day of the saved and current times in the local time zone. For
     * example, count 1 with a close yesterday opens; count 1 with a close earlier today, or count
     * 3 on any day, stays hidden.
     */
    private boolean shouldOpen() {
        boolean isToday;
        Date savedDate = new Date(savedMillis);
        Date today = new Date();

        if(savedDate.getYear() == today.getYear()
                && savedDate.getMonth() == today.getMonth()
                && savedDate.getDate() == today.getDate()) {
            isToday = true;
        } else {
            isToday = false;
        }

        return (closeCount >= MAX_CLOSE_COUNT || isToday) ?false:true;
    }
}
