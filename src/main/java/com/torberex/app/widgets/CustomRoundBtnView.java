/*
 * Builds a pill-shaped button: an inner panel with a white round background holds an optional icon
 * and a bold label. update decides the label from two facts: whether the name is a valid string
 * and whether the number is positive. An iconResId of -1 hides the icon. The background override
 * and setEnabled act on the inner panel, not on this outer layout.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.UIUtil;

/**
 * Round버튼 뷰
 */
public class CustomRoundBtnView extends LinearLayout {

    private static final String TAG = "CommonBtnView";

    private String btnName;
    private int iconResId;

    protected boolean isPressed = false;

    /**
     * Set to selectedColor, or to -1 by every constructor that does not take a color.
     */
    protected int attendedTextColor;

    protected TextView btnTxt;
    protected ImageView iconImg;

    /**
     * Kept so update can convert dp to pixels for the label padding.
     */
    private Context context;
    private LinearLayout commonBtnPan;

    /**
     * An empty name makes the label show only the number, and only when it is positive.
     */
    public CustomRoundBtnView(Context context, int iconResId, int number) {
        super(context);
        initBtn(context, iconResId, "", number, false, -1);
    }

    public CustomRoundBtnView(Context context, int iconResId, String btnName, int number) {
        super(context);
        initBtn(context, iconResId, btnName, number, false, -1);
    }

    /**
     * An icon of -1 hides the icon, and a number of 0 shows just the name.
     */
    public CustomRoundBtnView(Context context, String btnName) {
        super(context);
        initBtn(context, -1, btnName, 0, false, -1);
    }

    public CustomRoundBtnView(Context context) {
        super(context);
        initBtn(context, -1, "", 0, false, -1);
    }

    public CustomRoundBtnView(Context context, int iconResId, int number, boolean isShowRightMargin) {
        super(context);
        initBtn(context, iconResId, "", number, isShowRightMargin, -1);
    }

    public CustomRoundBtnView(Context context, int iconResId, int number, boolean isShowRightMargin, int selectedColor) {
        super(context);
        initBtn(context, iconResId, "", number, isShowRightMargin, selectedColor);
    }

    /**
     * Stores the icon, name and color first, because update reads iconResId and btnName when it
     * builds the label.
     */
    private void initBtn(Context context, int iconResId, String btnName, int number, boolean isShowRightMargin, int selectedColor) {
        this.context = context;
        this.iconResId = iconResId;
        this.btnName = btnName;

        this.attendedTextColor = selectedColor;

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // These params belong to the inner panel. The optional 10dp right margin spaces it from
        // the next button.
        LayoutParams layout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (isShowRightMargin) layout.setMargins(0, 0, UIUtil.getDpToPix(this.context, 10), 0);

        commonBtnPan = new LinearLayout(this.context);
        commonBtnPan.setOrientation(HORIZONTAL);
        commonBtnPan.setLayoutParams(layout);
        // 10dp of horizontal and 5dp of vertical padding inside the round background.
        commonBtnPan.setPadding(UIUtil.getDpToPix(this.context, 10), UIUtil.getDpToPix(this.context, 5), UIUtil.getDpToPix(this.context, 10), UIUtil.getDpToPix(this.context, 5));
        commonBtnPan.setBackgroundResource(R.drawable.custom_btn_white_round);
        commonBtnPan.setGravity(Gravity.CENTER);

        int dimen = (int) getResources().getDimension(R.dimen.btn_icon_size);

        iconImg = new ImageView(this.context);
        iconImg.setLayoutParams(new LayoutParams(dimen, dimen));

        btnTxt = new TextView(this.context);
        btnTxt.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        btnTxt.setTypeface(null, Typeface.BOLD);
        btnTxt.setTextColor(getResources().getColor(R.color.black_level3));
        btnTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));

        commonBtnPan.addView(iconImg);
        commonBtnPan.addView(btnTxt);
        addView(commonBtnPan);

        // Runs last because it needs both btnTxt and iconImg to exist.
        update(number);
    }

    /**
     * Examples: name "Like" with 3 shows "Like (3)", and with 0 or below shows "Like". With no
     * valid name, 3 shows " 3" with a leading space, and 0 or below hides the label. The 5dp left
     * padding is applied only in the two name cases, and only when there is an icon.
     */
    public void update(int number) {

        btnTxt.setVisibility(View.VISIBLE);
        if (CharUtil.isValidString(btnName) && number > 0) {
            btnTxt.setText(btnName + " (" + String.valueOf(number) + ")");
            btnTxt.setPadding(iconResId != -1 ? UIUtil.getDpToPix(context, 5) : 0, 0, 0, 0);
        } else if (CharUtil.isValidString(btnName) && number <= 0) {
            btnTxt.setText(btnName);
            btnTxt.setPadding(iconResId != -1 ? UIUtil.getDpToPix(context, 5) : 0, 0, 0, 0);
        } else if (!CharUtil.isValidString(btnName) && number > 0) {
            btnTxt.setText(" " + String.valueOf(number));
            btnTxt.setVisibility(View.VISIBLE);
        } else if (!CharUtil.isValidString(btnName) && number <= 0) {
            btnTxt.setText(" " + String.valueOf(number));
            btnTxt.setVisibility(View.GONE);
        }

        // The icon background is set again on every call, so a new iconResId given through
        // update(int, String, int) takes effect.
        if (iconResId != -1) {
            iconImg.setVisibility(View.VISIBLE);
            iconImg.setBackgroundResource(iconResId);
        } else {
            iconImg.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces both the icon and the name before redrawing, so the label and the icon always come
     * from the same call.
     */
    public void update(int iconResId, String btnName, int number) {
        this.iconResId = iconResId;
        this.btnName = btnName;
        update(number);
    }

    /**
     * Sends the background to the inner panel, which is what draws the round shape, so the outer
     * layout keeps no background of its own.
     */
    public void setBackgroundResource(int resId) {
        commonBtnPan.setBackgroundResource(resId);
    }

    /**
     * Enables or disables the inner panel and this view together, so the panel's background can
     * reflect the state.
     */
    public void setEnabled(boolean isEnable) {
        if (isEnable) {
            commonBtnPan.setEnabled(true);
            super.setEnabled(true);
        } else {
            commonBtnPan.setEnabled(false);
            super.setEnabled(false);
        }
    }

    public void setRightMargin(boolean isShow) {
        if (isShow) {
            ((LinearLayout.LayoutParams) commonBtnPan.getLayoutParams()).setMargins(0, UIUtil.getDpToPix(context, 10), 0, 0);
        } else {
            ((LinearLayout.LayoutParams) commonBtnPan.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Goes through the setBackgroundResource override, so it changes the inner panel; 0 clears the
     * panel's background.
     */
    public void setVisibleBg(boolean isShow) {
        if (isShow) {
            this.setBackgroundResource(R.drawable.custom_btn_white_round);
        } else {
            this.setBackgroundResource(0);
        }
    }

    /**
     * The value goes straight to setTextColor, which treats it as a packed color, not as a
     * resource to look up.
     */
    public void setLabelColor(int resId) {
        btnTxt.setTextColor(resId);
    }
}
