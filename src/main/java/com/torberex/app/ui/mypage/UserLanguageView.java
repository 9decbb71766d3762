/*
 * Shows a user's languages as four equal columns, each with a title, a round flag and the
 * language's origin name. initView first computes flagWith from the screen width, then builds the
 * columns with makeLangView, putting a thin vertical border after the first one. setLangItems
 * fills the columns from a Language list by child index and hides unused ones, showing the border
 * only when there are two or more languages. The settings listener opens LanguageSettingFragment
 * and relays changes to a listener stored in this class's own field through its
 * setOnDataChangeListener override.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Language;
import com.torberex.app.model.UserDetail;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.CustomRoundImageView;

import java.util.ArrayList;

public class UserLanguageView extends AbsOverView {

    private static final String TAG = UserLanguageView.class.getSimpleName();
    private LinearLayout[] langView;
    /**
     * Set through the setOnDataChangeListener override below and read only by the settings
     * fragment callback.
     */
    private OnDataChangeListener dataChangeListener;
    /**
     * Pixel width of each flag; it must be computed before makeLangView runs, because every
     * column's sizes come from it.
     */
    private int flagWith = 0;
    private View border;

    public UserLanguageView(Context context, long userId) {
        super(context, userId);
        initView(context);

    }

    private void initView(Context context) {

        langView = new LinearLayout[4];
        int MARGIN = getResources().getDimensionPixelSize(R.dimen.card_outer_margin);
        // The screen width minus five inner paddings and four outer margins is split into four;
        // e.g. 1080 px with 20 px padding and 10 px margin gives (1080 - 100 - 40) / 4 = 235 using
        // integer division.
        flagWith = (UIUtil.getScreenWidth(context) - INNER_PADDING * 5 - MARGIN * 4) / langView.length;

        setTitleText(AppGlobalContainer.getLangSet("language"));

        LinearLayout langPan = getInfoPan();
        langPan.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity lines columns up along their lower edge even when title heights differ.
        langPan.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // The first column is titled lang1 and starts with a placeholder flag and an empty name.
        langView[0] = makeLangView(context, AppGlobalContainer.getLangSet("lang1"));
        ((ImageView) langView[0].getChildAt(1)).setImageResource(R.drawable.flag_00_non);
        ((TextView) langView[0].getChildAt(2)).setText("");
        langView[0].setVisibility(View.VISIBLE);
        langPan.addView(langView[0]);
        border = new View(context);
        // The border is 0.5 dp wide, spans the panel height, has a bottom margin of INNER_PADDING
        // and stays GONE until there are two languages.
        border.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 0.5), ViewGroup.LayoutParams.MATCH_PARENT));
        border.setBackgroundColor(context.getResources().getColor(R.color.tab_bg));
        border.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) border.getLayoutParams()).setMargins(0, 0, 0, INNER_PADDING);
        langPan.addView(border);
        for (int i = 1; i < langView.length; i++) {
            // Only the second column gets the lang2 title; the third and fourth have empty titles.
            langView[i] = makeLangView(context, i == 1 ? AppGlobalContainer.getLangSet("lang2") : "");
            langPan.addView(langView[i]);
        }
    }

    // children: 0 = title, 1 = flag image, 2 = language name
    private LinearLayout makeLangView(Context context, String title) {

        // Weight 1 gives each column an equal share of the panel's leftover width.
        LinearLayout langItem = new LinearLayout(context);
        langItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        langItem.setPadding(INNER_HALF_PADDING, INNER_HALF_PADDING / 2, INNER_HALF_PADDING, 0);
        langItem.setGravity(Gravity.CENTER_HORIZONTAL);
        langItem.setOrientation(LinearLayout.VERTICAL);

        // The title is slightly wider than the flag, by a quarter padding.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(flagWith + INNER_HALF_PADDING / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = INNER_HALF_PADDING;

        TextView langTxt = new TextView(context);
        langTxt.setLayoutParams(lp);
        langTxt.setTextColor(getResources().getColor(R.color.black_level3));
        langTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        langTxt.setGravity(Gravity.CENTER);
        langTxt.setText(title);

        langItem.addView(langTxt);

        CustomRoundImageView flagImg = new CustomRoundImageView(context);
        flagImg.setLayoutParams(new LinearLayout.LayoutParams(flagWith, flagWith));
        flagImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        flagImg.setBorderColor(getResources().getColor(R.color.black_level4));
        // Passing flagWith as the corner radius is meant to make the square flag image round.
        flagImg.setCornerRadiusDP(flagWith);
        flagImg.setBorderWidthDP(0);

        langItem.addView(flagImg);

        AutoScaleTextView langOriginTxt = new AutoScaleTextView(context);
        langOriginTxt.setLayoutParams(new LinearLayout.LayoutParams(flagWith, ViewGroup.LayoutParams.WRAP_CONTENT));
        langOriginTxt.setTextColor(getResources().getColor(R.color.black_level3));
        langOriginTxt.setGravity(Gravity.CENTER_HORIZONTAL);
        langOriginTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        // The name shrinks between font_small and font_micro to fit flagWith, and is cut to two
        // lines with an ellipsis at the end.
        langOriginTxt.setMaxTextSize(getResources().getDimension(R.dimen.font_small));
        langOriginTxt.setMinTextSize(getResources().getDimension(R.dimen.font_micro));
        langOriginTxt.setEllipsize(TextUtils.TruncateAt.END);
        langOriginTxt.setLines(2);

        langItem.addView(langOriginTxt);

        return langItem;
    }

    public void setLangItems(ArrayList<Language> items) {
        // A null list leaves the columns as they are; an empty list hides all four.
        if (items == null)
            return;

        // getChildAt(1) and getChildAt(2) depend on the child order set in makeLangView;
        // reordering it there breaks this lookup.
        for (int i = 0; i < langView.length; i++) {
            if (i < items.size()) {
                ((ImageView) langView[i].getChildAt(1)).setImageResource(FlagData.getCircleImageResource(getContext(), items.get(i).getId()));
                ((TextView) langView[i].getChildAt(2)).setText(items.get(i).getOrigin());
                langView[i].setVisibility(View.VISIBLE);
            } else {
                langView[i].setVisibility(View.GONE);
            }
        }
        // One language hides the border; two or more show it.
        if (items.size() < 2) {
            border.setVisibility(View.GONE);
        } else {
            border.setVisibility(View.VISIBLE);
        }
        // Visibility changes alter column widths, so a fresh layout pass is requested.
        requestLayout();
    }

    @Override
    public void setOnDataChangeListener(OnDataChangeListener l) {
        dataChangeListener = l;
    }

    @Override
    protected OnClickListener getSettingListener() {
        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                LanguageSettingFragment fragment = new LanguageSettingFragment();
                fragment.setOnDataChangeListener(new OnDataChangeListener() {

                    @Override
                    public void onChanged(Object data) {
                        if (dataChangeListener != null) {
                            dataChangeListener.onChanged(data);
                        }

                    }


                });
                NaviUtil.addFragment((AppBaseActivity) getContext(), fragment);
            }
        };

    }

    @Override
    public void updateViews(Object model) {
        // Any model other than a UserDetail is ignored.
        if (model == null || !(model instanceof UserDetail))
            return;
        UserDetail userDetailItem = (UserDetail) model;
        setLangItems(userDetailItem.getLanguageItems());

        super.updateViews(model);
    }

}
