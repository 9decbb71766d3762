/*
 * Builds a card that shows a user's languages as flag-and-name tiles (or text-only tiles below API
 * 11), three counters for rate, translations and requests, and an edit button. The constructor
 * builds the whole view tree once through initView and keeps references to the value views.
 * updateViews fills them from a User, and setLangItems puts the first language in the left column
 * and up to three more in a second column. reqUpdateModel fetches the profile for userId and
 * passes the parsed User to updateViews. Only when userId equals UserProfileModel.userID does
 * updateViews reveal the edit row and make clicks open the language-setting screen for a result.
 */
package com.torberex.app.ui.mypage;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Language;
import com.torberex.app.model.User;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.AutoScaleTextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SummaryTransActivityView extends LinearLayout implements iViewUpdate {

    private static final String TAG = SummaryTransActivityView.class.getSimpleName();

    /**
     * Both paddings are read in the constructor before initView runs, because flagWith, every tile
     * size and every panel inset are derived from them.
     */
    private int INNER_PADDING;
    private int INNER_HALF_PADDING;

    /**
     * Pixel width of one flag tile, set in initView before any tile or title is created, since
     * makeTitletxt, makeLangView and makeLangTextView size themselves from it.
     */
    private int flagWith = 0;

    private LinearLayout lang1stPan;
    private LinearLayout lang2ndPan;
    /**
     * Four language slots: slot 0 sits in lang1stPan and slots 1 to 3 in lang2ndPan. On API 11 and
     * above only langView is filled, and below it only langTxt, so the other array keeps null
     * entries.
     */
    private LinearLayout[] langView;
    private TextView[] langTxt;

    private LinearLayout mainPan;
    private TextView rateTxt;
    private TextView transTxt;
    private TextView requestTxt;

    private LinearLayout bottomPan;
    private AbsCustomBtn settingBtn;

    /**
     * Stays -1 unless the constructor is given an id. updateViews compares it with
     * UserProfileModel.userID to decide whether to show the owner's edit controls.
     */
    private long userId = -1;

    public SummaryTransActivityView(Context context, long userId) {
        super(context);

        this.INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        this.INNER_HALF_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
        this.userId = userId;

        initView(context);
    }

    private void initView(Context context) {
        this.langView = new LinearLayout[4];
        this.langTxt = new TextView[langView.length];

        int MARGIN = getResources().getDimensionPixelSize(R.dimen.card_outer_margin);

        // Splits the screen width left after paddings and card margins across the four slots,
        // using integer division. For example, a 1080 px screen with 32 px padding and 16 px
        // margin gives (1080 - 128 - 48) / 4 = 226 px per flag.
        this.flagWith = (UIUtil.getScreenWidth(context) - (INNER_PADDING * 4) - (MARGIN * 3)) / (langView.length);

        // AbsListView.LayoutParams are used because the fragment's adapter returns this view as a
        // list row.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(MARGIN, 0, MARGIN, MARGIN);
        setOrientation(VERTICAL);

        CardView cardView = new CardView(context);
        cardView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Compat padding reserves room for the card shadow, so the shadow is not clipped on
        // platforms that draw it inside the bounds.
        cardView.setUseCompatPadding(true);
        cardView.setPreventCornerOverlap(true);
        cardView.setRadius(getResources().getDimension(R.dimen.btn_radius));
        addView(cardView);

        mainPan = UIUtil.makeLinearLayout(context);
        mainPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        cardView.addView(mainPan);

        LinearLayout langPan = UIUtil.makeLinearLayout(context, HORIZONTAL);
        langPan.setGravity(Gravity.CENTER);
        mainPan.addView(langPan);

        this.lang1stPan = new LinearLayout(context);
        lang1stPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        lang1stPan.setOrientation(VERTICAL);
        langPan.addView(this.lang1stPan);

        // The column title is flagWith plus a quarter padding wide, so it lines up over exactly
        // one tile.
        lang1stPan.addView(makeTitletxt(context, AppGlobalContainer.getLangSet("lang1")));
        // With flag tiles, slot 0 starts visible with a placeholder flag and an empty name, so the
        // first column has content before setLangItems runs.
        if (Build.VERSION.SDK_INT >= 11){
            LinearLayout langContainer = new LinearLayout(context);
            langContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            langContainer.setOrientation(HORIZONTAL);
            lang1stPan.addView(langContainer);
            
            langView[0] =  makeLangView(context);
            langView[0].setPadding(0, INNER_HALF_PADDING/2, INNER_HALF_PADDING, 0);
            ((ImageView) langView[0].getChildAt(0)).setImageResource(R.drawable.flag_00_non);
            ((TextView) langView[0].getChildAt(1)).setText("");
            langView[0].setVisibility(View.VISIBLE);
            langContainer.addView(langView[0]);
        } else {
            // The text-only fallback for slot 0 is never set GONE here, so it shows empty until
            // setLangItems fills it.
            langTxt[0] = makeLangTextView(context);
            langTxt[0].setPadding(0, INNER_HALF_PADDING/2, INNER_HALF_PADDING, 0);
            lang1stPan.addView(langTxt[0]);
        }

        lang2ndPan = new LinearLayout(context);
        lang2ndPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        lang2ndPan.setOrientation(VERTICAL);
        // Hidden until setLangItems receives more than one language.
        lang2ndPan.setVisibility(View.GONE);
        langPan.addView(this.lang2ndPan);

        TextView title = makeTitletxt(context, AppGlobalContainer.getLangSet("lang2"));
        ((LinearLayout.LayoutParams)title.getLayoutParams()).leftMargin = INNER_HALF_PADDING;
        lang2ndPan.addView(title);

        LinearLayout langContainer = new LinearLayout(context);
        langContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        langContainer.setOrientation(HORIZONTAL);
        lang2ndPan.addView(langContainer);

        // thin vertical divider in front of the second-language flags
        View view = new View(context);
        // A 0.5 dp line that fills the container height, with a bottom margin so it stops above
        // the bottom edge.
        view.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 0.5), LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(context.getResources().getColor(R.color.border));
        ((LinearLayout.LayoutParams)view.getLayoutParams()).setMargins(0, 0, 0, INNER_PADDING);
        langContainer.addView(view);

        if (Build.VERSION.SDK_INT >= 11) {
            // Fills slots 1 to 3. Slot 1 gets a full half padding on the left to clear the
            // divider, and the last slot drops its right padding. Slot 2 keeps the symmetric
            // padding from makeLangView.
            for(int i=1; i<langView.length; i++) {
                langView[i] = makeLangView(context);
                langContainer.addView(langView[i]);

                if (i == 1) {
                    langView[i].setPadding(INNER_HALF_PADDING, INNER_HALF_PADDING/2, INNER_HALF_PADDING/2, 0);
                } else if (i == langView.length-1) {
                    langView[i].setPadding(INNER_HALF_PADDING/2, INNER_HALF_PADDING/2, 0, 0);
                }
            }

        } else {
            // Same layout as the branch above, but with text tiles. These start GONE until
            // setLangItems shows the ones it has data for.
            for(int i=1; i<langTxt.length; i++) {
                langTxt[i] = makeLangTextView(context);
                langTxt[i].setVisibility(View.GONE);
                langContainer.addView(langTxt[i]);

                if (i == 1) {
                    langTxt[i].setPadding(INNER_HALF_PADDING, INNER_HALF_PADDING/2, INNER_HALF_PADDING/2, 0);
                } else if (i == langTxt.length-1) {
                    langTxt[i].setPadding(INNER_HALF_PADDING/2, INNER_HALF_PADDING/2, 0, 0);
                }
            }
        }


        LinearLayout infoPan = UIUtil.makeLinearLayout(context, HORIZONTAL);
        infoPan.setGravity(Gravity.CENTER);
        mainPan.addView(infoPan);

        // makeInfoLayout puts the title at child 0 and the value at child 1, so getChildAt(1) is
        // the value view. All three panels get the same weight to share the row.
        LinearLayout ratePan = makeInfoLayout(context, AppGlobalContainer.getLangSet("rate"), 0.3f);
        rateTxt = (TextView)ratePan.getChildAt(1);
        rateTxt.setText("0%");
        infoPan.addView(ratePan);

        infoPan.addView(UIUtil.makeVerticalDivider(context));

        LinearLayout transPan = makeInfoLayout(context, AppGlobalContainer.getLangSet("my_tr_cnt"), 0.3f);
        transTxt = (TextView)transPan.getChildAt(1);
        transTxt.setText("0");
        infoPan.addView(transPan);

        infoPan.addView(UIUtil.makeVerticalDivider(context));

        LinearLayout requestPan = makeInfoLayout(context, AppGlobalContainer.getLangSet("my_request_cnt"), 0.3f);
        requestTxt = (TextView)requestPan.getChildAt(1);
        requestTxt.setText("0");
        infoPan.addView(requestPan);

        bottomPan = UIUtil.makeLinearLayout(context, HORIZONTAL);
        bottomPan.setPadding(0, INNER_PADDING, 0, 0);
        bottomPan.setGravity(Gravity.RIGHT);
        // Hidden for everyone except the profile owner. updateViews makes it visible.
        bottomPan.setVisibility(View.GONE);
        mainPan.addView(bottomPan);

        settingBtn = new AbsCustomBtn(context);
        settingBtn.setBackgroundResId(R.drawable.torberex_btn_white_round);
        settingBtn.setIconResId(R.drawable.icon_tr_translate);
        settingBtn.setBtnName(AppGlobalContainer.getLangSet("edit"));
        settingBtn.enableBracketCount();
        settingBtn.create();
        bottomPan.addView(settingBtn);
    }

    /**
     * Returns a TextView carrying LinearLayout.LayoutParams, which callers rely on when they cast
     * and adjust its margins.
     */
    private TextView makeTitletxt(Context context, String title) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                flagWith + INNER_HALF_PADDING/2, LayoutParams.WRAP_CONTENT));
        textView.setTextColor(getResources().getColor(R.color.black_level2));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);

        return textView;
    }

    /**
     * Builds a tile with the ImageView at child 0 and the name at child 1; initView and
     * setLangItems reach both by these indices. The flag is 3/4 as tall as it is wide, so 226 px
     * gives 169 px. The tile starts GONE.
     */
    private LinearLayout makeLangView(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        container.setPadding(INNER_HALF_PADDING/2, INNER_HALF_PADDING/2, INNER_HALF_PADDING/2, 0);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(VERTICAL);
        container.setVisibility(View.GONE);

        ImageView img = new ImageView(context);
        img.setLayoutParams(new LayoutParams(flagWith, flagWith*3/4));
        container.addView(img);

        AutoScaleTextView tv = new AutoScaleTextView(context);
        tv.setLayoutParams(new LayoutParams(flagWith, LayoutParams.WRAP_CONTENT));
        tv.setTextColor(getResources().getColor(R.color.black_level2));
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        tv.setMaxTextSize(getResources().getDimension(R.dimen.font_small));
        tv.setMinTextSize(getResources().getDimension(R.dimen.font_micro));
        // The name keeps two lines and scales between font_small and font_micro before it is cut
        // with an ellipsis.
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setLines(2);
        container.addView(tv);
        
        return container;
    }

    /**
     * Text-only tile for the pre-API-11 path. It uses a larger size range (font_normal down to
     * font_small) because no flag shares the space.
     */
    private AutoScaleTextView makeLangTextView(Context context) {
        AutoScaleTextView tv = new AutoScaleTextView(context);
        tv.setLayoutParams(new LayoutParams(flagWith, LayoutParams.WRAP_CONTENT));
        tv.setTextColor(getResources().getColor(R.color.black_level2));
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        tv.setMaxTextSize(getResources().getDimension(R.dimen.font_normal));
        tv.setMinTextSize(getResources().getDimension(R.dimen.font_small));
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setLines(2);

        return tv;
    }

    /**
     * Returns a vertical panel with a wrappable title at child 0 and a single-line value at child
     * 1. The weight lets sibling panels split the row.
     */
    private LinearLayout makeInfoLayout(Context context, String title, float weight) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, weight));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(INNER_HALF_PADDING/2, 0, INNER_HALF_PADDING/2, 0);
        layout.setGravity(Gravity.CENTER);

        TextView titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        titleTxt.setTextColor(getResources().getColor(R.color.black_level3));
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        titleTxt.setMaxLines(2);
        titleTxt.setText(title);
        layout.addView(titleTxt);

        TextView dataTxt = new TextView(context);
        dataTxt.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        dataTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        dataTxt.setTextColor(getResources().getColor(R.color.black_level2));
        dataTxt.setEllipsize(TextUtils.TruncateAt.END);
        dataTxt.setSingleLine();
        layout.addView(dataTxt);

        return layout;
    }

    /**
     * A null list changes nothing. A non-null list shows slot i only when item i exists, so items
     * past the fourth are ignored, and an empty list hides every slot and the second column. For
     * example, two languages show slots 0 and 1, hide slots 2 and 3, and make lang2ndPan visible.
     */
    public void setLangItems(ArrayList<Language> langItems) {
        if (langItems != null) {
            if (langItems.size() > 1) {
                lang2ndPan.setVisibility(View.VISIBLE);
            } else {
                lang2ndPan.setVisibility(View.GONE);
            }

            if (Build.VERSION.SDK_INT >= 11) {
                for(int i=0; i<langView.length; i++) {
                    if (i < langItems.size()) {
                        ((ImageView)langView[i].getChildAt(0)).setImageResource(
                                FlagData.getImageResource(getContext(), langItems.get(i).getId()));
                        ((TextView)langView[i].getChildAt(1)).setText(langItems.get(i).getOrigin());
                        langView[i].setVisibility(View.VISIBLE);
                    } else {
                        langView[i].setVisibility(View.GONE);
                    }
                }
            } else {
                for (int i=0; i < langTxt.length; i++) {
                    if (i < langItems.size()) {
                        langTxt[i].setText(langItems.get(i).getOrigin());
                        langTxt[i].setVisibility(View.VISIBLE);
                    } else {
                        langTxt[i].setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Casts the view's context to Activity, so the view must be built with an Activity context.
     * The fragment passes getActivity() for this.
     */
    private OnClickListener getSettingListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startPageActivityForResult((Activity)getContext(),
                        CodeBook.ACTIVITY_REQUEST_CODE.LANGUAGE_SETTING.getCode());
            }
        };
    }

    @Override
    public void updateViews(Object model) {
        // Anything that is not a User is ignored.
        if (model != null && model instanceof User) {
            User userItem = (User)model;
            setLangItems(userItem.getLanguageItems());

            // The rate is shown with a percent sign appended. Both counts go through
            // Util.getFormattedNumber.
            rateTxt.setText(userItem.getReqTrRate()+"%");
            transTxt.setText(Util.getFormattedNumber(userItem.getReqTrResCount()));
            requestTxt.setText(Util.getFormattedNumber(userItem.getReqTrCount()));

            // user check
            if (userId == UserProfileModel.userID) {
                // On API 11 and above, the whole card also opens the language settings, not only
                // the edit button.
                if (Build.VERSION.SDK_INT >= 11) {
                    mainPan.setOnClickListener(getSettingListener());
                }

                settingBtn.setOnClickListener(getSettingListener());
                bottomPan.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void reqUpdateModel() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // If parsing fails, the stack trace is printed and the views keep their
                    // previous values. A network error is only logged.
                    JSONObject userProflieJO = new JSONObject(response);

                    User userItem = new User();
                    userItem.setModel(userProflieJO);
                    updateViews(userItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.e(TAG, error);
            }
        };

        UserController.getUserProfile(getContext(), listener, errorListener, userId);
    }

}
