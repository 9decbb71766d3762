/*
 * Builds a horizontal button in code from an icon, a text label and a thin vertical divider that
 * stays hidden until setBorder(true). The label shows a formatted count, or the stored name when
 * the count is -1, or nothing when neither applies. clicked flips a pressed flag, swaps the icon
 * between the normal and pressed resources and moves the count up or down by one. On a press it
 * can also pop the icon and show a toast in which a copy of the icon grows and then shrinks.
 * update(boolean, int) sets the state and count directly, with no toggle and no animation.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

public class CustomBtnView extends LinearLayout {
    private static final String TAG = CustomBtnView.class.getSimpleName();

    private String btnName;
    /**
     * The value the label shows, and the base that clicked adds to or subtracts from; -1 means "no
     * count".
     */
    private int count;
    /**
     * Toggled by clicked and set by update(boolean, int); the isPressed override returns this flag
     * instead of the touch-driven pressed state.
     */
    private boolean isPressed = false;

    private int iconResId;
    /**
     * Only the five-argument constructor assigns this, so with the other constructors it stays 0
     * when the button is pressed.
     */
    private int iconPressedResId;

    private ImageView iconImg;
    private View border;
    private TextView btnTxt;

    /**
     * card_outer_margin in whole pixels, shared by the outer padding, the right margin and the
     * divider's left margin.
     */
    private int MARGIN;

    /**
     * A count of -1 makes update fall back to btnName for the label.
     */
    public CustomBtnView(Context context, int iconResId, int txtColorResId, String btnName) {
        super(context);
        initBtn(iconResId, btnName, txtColorResId, -1);
    }

    /**
     * With no name, the label shows the count, or is hidden when the count is -1.
     */
    public CustomBtnView(Context context, int iconResId, int txtColorResId, int count) {
        super(context);
        initBtn(iconResId, null, txtColorResId, count);
    }

    public CustomBtnView(Context context, int iconResId, int iconPressedResId, int txtColorResId, int count) {
        super(context);
        this.iconPressedResId = iconPressedResId;
        initBtn(iconResId, null, txtColorResId, count);
    }

    private void initBtn(int iconResId, String btnName, int txtColorResId, int count) {
        this.iconResId = iconResId;
        this.btnName = btnName;

        // getDimensionPixelSize rounds to whole pixels, so every padding and margin built from
        // MARGIN is an integer.
        MARGIN = getContext().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.card_outer_margin);

        setOrientation(HORIZONTAL);
        // Layout params must exist before the next statement casts getLayoutParams() to set the
        // right margin; setRightMargin and setMargin rely on the same cast later.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setPadding(MARGIN, MARGIN, MARGIN, MARGIN);
        setGravity(Gravity.CENTER);
        ((LayoutParams) this.getLayoutParams()).setMargins(0, 0, MARGIN, 0);

        int dimen = getResources().getDimensionPixelSize(R.dimen.btn_icon_size);

        // icon
        iconImg = new ImageView(getContext());
        // The icon is a square of btn_icon_size pixels; setImageSize can replace it with a
        // different square.
        iconImg.setLayoutParams(new LayoutParams(dimen, dimen));
        iconImg.setBackgroundResource(iconResId);

        // text
        btnTxt = makeTextView(txtColorResId);

        // border
        border = new View(getContext());
        // One dp wide and as tall as the row, with 3dp cut from the top and bottom and MARGIN of
        // space on the left separating it from the text.
        border.setLayoutParams(new LayoutParams(UIUtil.getDpToPix(getContext(), 1), LayoutParams.MATCH_PARENT));
        ((LayoutParams) border.getLayoutParams()).setMargins(MARGIN, UIUtil.getDpToPix(getContext(), 3), 0, UIUtil.getDpToPix(getContext(), 3));
        border.setBackgroundColor(getResources().getColor(txtColorResId));
        // The divider takes no space while GONE, so only setBorder(true) makes it affect the
        // layout.
        border.setVisibility(GONE);

        addView(iconImg);
        addView(btnTxt);
        addView(border);

        // Must run after btnTxt exists, because update writes the label text and sets its
        // visibility.
        update(count);
    }

    /**
     * Showing the divider removes the right margin and the right padding so the line sits at the
     * button's edge, and hiding it restores both. requestLayout is needed because editing margins
     * and padding alone does not measure the view again.
     */
    public void setBorder(boolean isShow) {
        if (isShow) {
            setRightMargin(false);
            setPadding(MARGIN, MARGIN, 0, MARGIN);
            border.setVisibility(VISIBLE);
        } else {
            setRightMargin(true);
            setPadding(MARGIN, MARGIN, MARGIN, MARGIN);
            border.setVisibility(GONE);
        }
        requestLayout();
    }

    /**
     * Any count other than -1 is shown formatted, including 0 and negative values. For example,
     * count 12 shows the result of getFormattedNumberString(12), while -1 with a name of "Share"
     * shows "Share", and -1 with no valid name hides the label.
     */
    public void update(int count) {
        this.count = count;
        btnTxt.setVisibility(VISIBLE);
        if (count != -1) {
            btnTxt.setText(Util.getFormattedNumberString(count));
        } else if (CharUtil.isValidString(btnName)) {
            btnTxt.setText(btnName);
        } else {
            btnTxt.setVisibility(GONE);
        }
    }

    /**
     * Shows any text without changing count or btnName, so the next update or clicked call
     * overwrites it.
     */
    public void setText(String msg) {
        btnTxt.setVisibility(VISIBLE);
        btnTxt.setText(msg);
    }

    @Override
    public boolean isPressed() {
        return isPressed;
    }

    public void clicked() {
        clicked(false, false);
    }

    public void clicked(boolean showAnimation) {
        clicked(showAnimation, false);
    }

    /**
     * Example: with count 4, the first call sets pressed, shows the pressed icon and displays 5,
     * and a second call restores the normal icon and displays 4. Both animations play only on the
     * press, never on the release.
     */
    public void clicked(boolean showAnimation, boolean showBotwView) {
        isPressed = !isPressed;
        if (isPressed) {
            iconImg.setBackgroundResource(iconPressedResId);
            update(count + 1);

            if (showBotwView) {
                // Scales from 1 to 1.25 around the icon's centre over 150 ms; the listener then
                // runs the reverse, so the icon pops for about 300 ms in total.
                ScaleAnimation scale = new ScaleAnimation(1, 1.25f, 1, 1.25f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scale.setInterpolator(new DecelerateInterpolator());
                scale.setDuration(150);
                scale.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // Starts from 1.25 so the shrink continues from where the first animation
                        // ended, with no jump in size.
                        ScaleAnimation scale = new ScaleAnimation(1.25f, 1, 1.25f, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                        scale.setInterpolator(new AccelerateInterpolator());
                        scale.setDuration(150);
                        iconImg.startAnimation(scale);
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }
                });
                iconImg.startAnimation(scale);
            }

            if (showAnimation) {
                // The toast is built from the application context and shows an AnimationView as
                // its content, centred on screen for Toast.LENGTH_SHORT.
                Toast anim = new Toast(getContext().getApplicationContext());
                anim.setGravity(Gravity.CENTER, 0, 0);
                anim.setDuration(Toast.LENGTH_SHORT);
                AnimationView view = new AnimationView(getContext());
                anim.setView(view);
                anim.show();
            }
        } else {
            iconImg.setBackgroundResource(iconResId);
            update(count - 1);
        }
    }

    /**
     * Sets the pressed state and count directly. Use this to sync the button with outside data,
     * because clicked would toggle the state and add or subtract one.
     */
    public void update(boolean isPressed, int count) {
        this.isPressed = isPressed;
        if (this.isPressed) {
            iconImg.setBackgroundResource(iconPressedResId);
        } else {
            iconImg.setBackgroundResource(iconResId);
        }
        update(count);
    }

    /**
     * The text size is taken in raw pixels from font_small, and the 5dp left padding separates the
     * label from the icon.
     */
    private TextView makeTextView(int colorResId) {
        TextView txtView = new TextView(getContext());
        txtView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        txtView.setTextColor(getResources().getColor(colorResId));
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        txtView.setPadding(UIUtil.getDpToPix(getContext(), 5), 0, 0, 0);
        return txtView;
    }

    public void setViewLayoutParams(LinearLayout.LayoutParams params) {
        setLayoutParams(params);
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /**
     * Replaces all four margins, so any left, top or bottom margin set through setMargin is reset
     * to 0.
     */
    public void setRightMargin(boolean visible) {
        ((LayoutParams) this.getLayoutParams()).setMargins(0, 0, visible ? MARGIN : 0, 0);
        requestLayout();
    }

    public void setMargin(int left, int top, int right, int bottom) {
        ((LayoutParams) this.getLayoutParams()).setMargins(left, top, right, bottom);
        requestLayout();
    }

    public void setTextSize(int size) {
        btnTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextSize(int unit, float size) {
        btnTxt.setTextSize(unit, size);
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        btnTxt.setPadding(left, top, right, bottom);
    }

    /**
     * Replaces the icon's layout params with new square ones, dropping any margins the old params
     * held.
     */
    public void setImageSize(int size) {
        iconImg.setLayoutParams(new LayoutParams(size, size));
    }

    /**
     * Toast content: a 100dp square panel holding a copy of the normal icon. The copy uses the
     * outer button's iconResId, not the pressed icon.
     */
    private class AnimationView extends LinearLayout {

        public AnimationView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setOrientation(LinearLayout.VERTICAL);
            setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            LinearLayout panel = new LinearLayout(context);
            panel.setLayoutParams(new LayoutParams(UIUtil.getDpToPix(context, 100), UIUtil.getDpToPix(context, 100)));
            panel.setGravity(Gravity.CENTER);
            panel.setOrientation(LinearLayout.VERTICAL);

            final ImageView img = new ImageView(getContext());
            img.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            img.setImageResource(iconResId);
            panel.addView(img);

            // The first phase grows the icon from 0.5 to 1.5 over 300 ms, and setFillAfter keeps
            // it at 1.5 after the phase ends.
            ScaleAnimation scale = new ScaleAnimation(0.5f, 1.5f, 0.5f, 1.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scale.setInterpolator(new DecelerateInterpolator());
            scale.setDuration(300);
            scale.setFillAfter(true);
            scale.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    // After a 300 ms pause the icon shrinks from 1.5 to 0 over 300 ms, and
                    // setFillAfter keeps it invisible, so both phases take about 900 ms.
                    ScaleAnimation scale = new ScaleAnimation(1.5f, 0f, 1.5f, 0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                    scale.setInterpolator(new AccelerateInterpolator());
                    scale.setDuration(300);
                    scale.setStartOffset(300);
                    scale.setFillAfter(true);
                    img.startAnimation(scale);
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

            });

            // setAnimation, not startAnimation, because the view is not attached yet; the
            // animation runs once the toast first draws it.
            img.setAnimation(scale);
            addView(panel);
        }
    }
}
