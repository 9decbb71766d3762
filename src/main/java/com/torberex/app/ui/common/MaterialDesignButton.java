/*
 * Button that applies a fixed app look when it is constructed: wrap-content width with a fixed
 * height from resources, normal font size, horizontal-only padding, centered text and the default
 * color style. setStyle can switch the colors afterwards.
 */
package com.torberex.app.ui.common;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.util.ColorUtil;

public class MaterialDesignButton extends Button{

    private static final String TAG = MaterialDesignButton.class.getSimpleName();

    public MaterialDesignButton(Context context) {
        this(context, null);
    }

    public MaterialDesignButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialDesignButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MaterialDesignButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initStyle();
    }

    private void initStyle(){
        // Width wraps the text while the height comes from button_default_height.
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.button_default_height)
        ));
        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        // Padding is horizontal only; vertical placement is left to the fixed height and center
        // gravity.
        setPadding(
          getResources().getDimensionPixelSize(R.dimen.button_left_right_padding),
          0,
                getResources().getDimensionPixelSize(R.dimen.button_left_right_padding),
                 0
        );
        setGravity(Gravity.CENTER);
        setStyle(0);
    }

    /**
     * Type 1 is the dark-theme look, 2 keeps whatever colors are already set, and 0 or any other
     * value restores white text on the torberex color.
     */
    public void setStyle(int type){
        switch (type){
            case 1: // THEME DARK
                setTextColor(ColorUtil.getColorStateList(getContext(), R.color.theme_dark_button_text));
                setBackgroundResource(R.drawable.custom_white_rect_low_trans);
                break;
            case 2: // leaves the current colors and background unchanged

                break;
            case 0: default:
                setTextColor(ColorUtil.getColor(getContext(), R.color.white));
                setBackgroundColor(ColorUtil.getColor(getContext(), R.color.torberex));
                break;
        }
    }
}
