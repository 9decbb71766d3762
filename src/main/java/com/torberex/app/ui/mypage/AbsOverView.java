/*
 * A reusable card for a profile page: a white shadowed panel holding a title row with an edit
 * icon, a divider, an info area that subclasses fill, and an optional bottom row. Both
 * constructors build the whole view tree first, so subclasses can call setView, setBottomView and
 * setTitleText straight away. updateViews decides editability by comparing the card's userId with
 * the logged-in user's id in UserProfileModel. When they match, it shows the edit icon and wires
 * it to the subclass's getSettingListener().
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.UIUtil;

public abstract class AbsOverView extends LinearLayout implements iViewUpdate {

    private static final String TAG = AbsOverView.class.getSimpleName();

    /**
     * Field initializers run after super(context), so getResources() already has a context here.
     */
    protected int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
    protected int INNER_HALF_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

    private LinearLayout mainPan;
    private TextView titleTxt;
    private LinearLayout infoPan;
    private LinearLayout bottomPan;

    protected OnDataChangeListener dataChangeListener;
    protected ImageView settingBtn;
    protected long userId;

    public AbsOverView(Context context) {
        super(context);
        // -1 marks a card built without an owner. It counts as the current user's card only if
        // UserProfileModel.userId is also -1.
        this.userId = -1;
        initView(context);
    }

    public AbsOverView(Context context, long userId) {
        super(context);
        this.userId = userId;
        initView(context);
    }

    private void initView(Context context) {
        int MARGIN = this.getResources().getDimensionPixelSize(R.dimen.card_outer_margin);
        int INNER_PADDING = this.getResources().getDimensionPixelSize(R.dimen.standard_padding);

        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, 0, 0, MARGIN);
        setOrientation(LinearLayout.VERTICAL);

        // base pan
        LinearLayout panel = UIUtil.makeLinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
        panel.setPadding(0, 0, 0, MARGIN);
        addView(panel);

        // main pan
        mainPan = UIUtil.makeLinearLayout(context);
        mainPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        panel.addView(mainPan);

        // title pan
        LinearLayout titlePan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
        titlePan.setGravity(Gravity.CENTER_VERTICAL);
        mainPan.addView(titlePan);

        // title txt
        titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1));
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.font_normal));
        titleTxt.setTextColor(getResources().getColor(R.color.black_level1));
        // The title sits half a padding above the divider; for example, a 16px standard padding
        // gives an 8px gap.
        titleTxt.setPadding(0, 0, 0, INNER_PADDING / 2);
        titlePan.addView(titleTxt);

        // setting btn
        int imgSize = context.getResources().getDimensionPixelSize(R.dimen.btn_icon_size);
        settingBtn = new ImageView(context);
        settingBtn.setLayoutParams(new LinearLayout.LayoutParams(imgSize, imgSize));
        settingBtn.setImageResource(R.drawable.ic_edit_gray);
        titlePan.addView(settingBtn);
        // INVISIBLE rather than GONE keeps the icon's space reserved, so the weighted title keeps
        // the same width when updateViews later reveals the icon.
        settingBtn.setVisibility(View.INVISIBLE);

        // border
        mainPan.addView(UIUtil.makeBorder(context));

        // info pan
        infoPan = UIUtil.makeLinearLayout(context);
        infoPan.setPadding(0, INNER_PADDING / 2, 0, 0);
        infoPan.setGravity(Gravity.CENTER);
        mainPan.addView(infoPan);

        // bottom view
        bottomPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
        bottomPan.setPadding(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING);
        bottomPan.setGravity(Gravity.RIGHT);
        // The bottom row takes no space until setBottomView adds a child and makes it visible.
        bottomPan.setVisibility(GONE);
        panel.addView(bottomPan);
    }

    /**
     * click event 용으로 사용
     */
    protected abstract OnClickListener getSettingListener();

    protected TextView makeInfoTxt(Context context) {
        // This local shadows the field and truncates getDimension to an int. The top padding is
        // half of the half padding, so 8px becomes 4px.
        int INNER_HALF_PADDING = (int) getResources().getDimension(R.dimen.standard_half_padding);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, INNER_HALF_PADDING / 2, 0, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.font_small));
        textView.setTextColor(getResources().getColor(R.color.black_level3));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Info lines start hidden; callers must make them visible once they have text. Long text
        // is cut to two lines ending in an ellipsis.
        textView.setVisibility(GONE);
        textView.setMaxLines(2);
        return textView;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener){
        this.dataChangeListener = onDataChangeListener;
    }

    public long getUserId() {
        return userId;
    }

    public void setTitleText(CharSequence titleStr) {
        titleTxt.setText(titleStr);
    }

    protected void setView(View view) {
        // Views are stacked in the info area in the order of the calls.
        infoPan.addView(view);
    }

    public LinearLayout getInfoPan() {
        return infoPan;
    }

    protected void setBottomView(View view) {
        // Each call appends to the row and reveals it, so several bottom views sit side by side,
        // right-aligned.
        bottomPan.addView(view);
        bottomPan.setVisibility(VISIBLE);
    }

    protected void setPanClickListener(OnClickListener onClickListener) {
        // For the current user's card, updateViews on API 11+ replaces this listener with the
        // setting listener.
        mainPan.setOnClickListener(onClickListener);
    }

    @Override
    public void updateViews(Object data) {
        // This branch is the only place the edit icon becomes visible and the setting listener is
        // attached.
        if (userId == UserProfileModel.userId) {
            // The whole main panel is made clickable only on API level 11 or higher. The edit icon
            // gets the listener on every level.
            if (Build.VERSION.SDK_INT >= 11) {
                mainPan.setOnClickListener(getSettingListener());
            }

            settingBtn.setOnClickListener(getSettingListener());
            settingBtn.setVisibility(VISIBLE);
        } else {
            // Listeners attached by an earlier call are left in place; only the icon is hidden.
            settingBtn.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void reqUpdateModel() {
    }
}
