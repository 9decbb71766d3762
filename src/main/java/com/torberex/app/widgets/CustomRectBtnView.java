/*
 * Builds a rectangular button 40dp tall with weight 1, so several of these share a row equally.
 * Its icon and name sit centred in an inner panel, with an optional 1dp by 25dp divider at the
 * right end. The BTN_LOCATION value decides which outer side gets a 1-pixel margin.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.util.UIUtil;

public class CustomRectBtnView extends LinearLayout {

    private static final String TAG = "CustomRectBtnView";

    /**
     * The only constructor, which always passes the transparent rectangular background.
     */
    public CustomRectBtnView(Context context, BTN_LOCATION location, int iconId, String btnName, boolean isShowBoarder) {
        super(context);
        initViews(location, iconId, R.drawable.custom_btn_transparent_rect, btnName, isShowBoarder);
    }

    public void initViews(BTN_LOCATION location, int iconId, int bgId, String btnName, boolean isShowBoarder) {

        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtil.getDpToPix(this.getContext(), 40), 1));
        ((LayoutParams) getLayoutParams()).setMargins(location == BTN_LOCATION.LEFT ? 1 : 0, 1, location == BTN_LOCATION.RIGHT ? 1 : 0, 0);
        setGravity(Gravity.CENTER);

        // A bgId of -1 leaves the view with no background.
        if (bgId != -1) setBackgroundResource(bgId);

        LinearLayout border = new LinearLayout(getContext());
        border.setLayoutParams(new LayoutParams(UIUtil.getDpToPix(getContext(), 1), UIUtil.getDpToPix(getContext(), 25)));
        border.setBackgroundResource(R.color.border);

        LinearLayout btnPan = new LinearLayout(getContext());
        // Width 0 with weight 1 lets the panel take all the width left over, which pushes the
        // divider to the right edge.
        btnPan.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        btnPan.setOrientation(HORIZONTAL);
        btnPan.setGravity(Gravity.CENTER);

        // icon
        ImageView btnImg = new ImageView(getContext());
        // Casting getDimension truncates the size toward zero.
        int dimen = (int) getResources().getDimension(R.dimen.btn_icon_size);
        btnImg.setLayoutParams(new LayoutParams(dimen, dimen));
        btnImg.setBackgroundResource(iconId);

        // text
        TextView btnNameTxt = new TextView(getContext());
        btnNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        btnNameTxt.setTextColor(getResources().getColor(R.color.black_level3));
        btnNameTxt.setText(btnName);
        btnNameTxt.setPadding(UIUtil.getDpToPix(getContext(), 5), 0, 0, 0);

        btnPan.addView(btnImg);
        btnPan.addView(btnNameTxt);

        addView(btnPan);
        // Added after the panel so the divider sits last, on the right.
        if (isShowBoarder) {
            addView(border);
        }
    }

    public enum BTN_LOCATION {
        LEFT, MID, RIGHT
    }
}
