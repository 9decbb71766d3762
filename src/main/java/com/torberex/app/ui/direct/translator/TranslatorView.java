/*
 * Shows one direct translator as a list row: a round profile photo, the name, a level panel with
 * an optional satisfaction grade badge, one row per language pair with its price and two flag
 * icons, and a follow toggle button. initView builds the view tree once, and updateViews fills it
 * from a UserDirect model, clearing the language-pair panel on each call. Tapping the row caches
 * the user and opens a profile fragment. Tapping follow shows a loading dialog and sends a follow
 * request carrying the button's current state; on success it stores the server's following flag in
 * the model and toggles the button.
 */
package com.torberex.app.ui.direct.translator;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.DirectController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.DirectLangPair;
import com.torberex.app.model.DirectTranslator;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.UserDirect;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.mypage.UserProfileFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.CustomRoundImageView;
import com.torberex.app.widgets.DialogFactory;

import org.json.JSONObject;

/**
 * Row view bound through the iViewUpdate contract: updateViews takes a generic model and ignores
 * anything that is not a UserDirect.
 */
public class TranslatorView extends LinearLayout implements iViewUpdate {

    private static final String TAG = TranslatorView.class.getSimpleName();

    private ImageView profileImg;
    private TextView userNameTxt;
    private LinearLayout userGradePanel;
    private LinearLayout bottomPan;
    private AbsCustomBtn followBtn;

    /**
     * Last bound model. The click listeners read this field when clicked, not when created, so
     * they always act on the most recent binding.
     */
    private UserDirect userDirectItem;

    /**
     * Leaves the model null and the views empty. The row and follow listeners are attached only in
     * updateViews, so clicks do nothing until a model is bound.
     */
    public TranslatorView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * initView must run before updateViews, because updateViews writes into profileImg,
     * userNameTxt and the panels that initView creates.
     */
    public TranslatorView(Context context, UserDirect item) {
        super(context);
        userDirectItem = item;
        initView(context);
        updateViews(item);
    }

    private void initView(Context c) {

        // One padding value is reused for the outer padding, the photo margin, the content margin
        // and the follow button's padding.
        final int INNER_PADDING = c.getResources().getDimensionPixelSize(R.dimen.standard_padding);

        setOrientation(VERTICAL);
        // AbsListView.LayoutParams sizes this view as an item of a list-type parent: full width,
        // height wrapping its content.
        setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT)
        );
        setBackgroundColor(Color.WHITE);

        RelativeLayout rootView = new RelativeLayout(c);
        rootView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT)
        );
        rootView.setBackgroundColor(getResources().getColor(R.color.white));
        rootView.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);

        //Profile
        final int PROFILE_SIZE = c.getResources().getDimensionPixelSize(R.dimen.profile_large);
        RelativeLayout.LayoutParams profileParams = new RelativeLayout.LayoutParams(PROFILE_SIZE, PROFILE_SIZE);
        profileParams.rightMargin = INNER_PADDING;
        profileParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        profileImg = new ImageView(c);
        // The id lets the RIGHT_OF rule below place the content to the right of the photo; without
        // it the two would overlap.
        profileImg.setId(R.id.translator_profile_img);
        profileImg.setLayoutParams(profileParams);
        profileImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rootView.addView(profileImg);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.translator_profile_img);

        LinearLayout linearLayout = new LinearLayout(c);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(HORIZONTAL);
        rootView.addView(linearLayout);

        // Weight 1 lets contentPan take the width left over in the horizontal row, which pushes
        // followBtn to the right edge.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        contentParams.rightMargin = INNER_PADDING;

        LinearLayout contentPan = new LinearLayout(c);
        contentPan.setLayoutParams(contentParams);
        contentPan.setId(R.id.translator_content_pan);
        contentPan.setGravity(Gravity.CENTER_VERTICAL);
        contentPan.setOrientation(VERTICAL);
        linearLayout.addView(contentPan);

        userNameTxt = new TextView(c);
        userNameTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        userNameTxt.setTextColor(c.getResources().getColor(R.color.black_level2));
        userNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getResources().getDimensionPixelSize(R.dimen.font_normal));
        userNameTxt.setTypeface(null, Typeface.BOLD);
        contentPan.addView(userNameTxt);

        // The cast relies on makeLinearLayout having already given the panel
        // LinearLayout.LayoutParams; otherwise setting topMargin would fail.
        userGradePanel = UIUtil.makeLinearLayout(c, LinearLayout.HORIZONTAL);
        ((LinearLayout.LayoutParams)userGradePanel.getLayoutParams()).topMargin = UIUtil.getDpToPix(c, 4.0);
        contentPan.addView(userGradePanel);

        // Holds one row per language pair; updateViews empties and refills it.
        bottomPan = new LinearLayout(c);
        bottomPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomPan.setOrientation(VERTICAL);
        contentPan.addView(bottomPan);

        followBtn = new AbsCustomBtn(c);
        ((LinearLayout.LayoutParams) followBtn.getLayoutParams()).topMargin = INNER_PADDING;
        // The button shows "follow" in its normal state and "following" in its pressed state, with
        // the labels taken from the language set.
        followBtn.setBtnName(AppGlobalContainer.getLangSet("follow"));
        followBtn.setBtnPressedName(AppGlobalContainer.getLangSet("following"));
        followBtn.setBackgroundResId(R.drawable.custom_btn_torberex_round_stroke);
        followBtn.setBackgroundPressedResId(R.drawable.custom_btn_torberex_round);
        // Vertical padding is half the horizontal padding: with 16px, the button gets 16px left
        // and right and 8px top and bottom.
        followBtn.setPadding(INNER_PADDING, INNER_PADDING/2, INNER_PADDING, INNER_PADDING/2);
        followBtn.setTxtColor(R.color.torberex);
        followBtn.setTxtPressedColor(R.color.white);
        followBtn.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_micro));
        // build() is called only after every label, background, color and size setter above has
        // run.
        followBtn.build();
        linearLayout.addView(followBtn);

        addView(rootView);

    }

    /**
     * Returns a horizontal, bottom-aligned row with the price text, then the source-language flag,
     * then the target-language flag.
     */
    private LinearLayout makeLangPairView(int fromLangId, int toLangId, CharSequence price){
        Context c = getContext();
        final int INNER_HALF_PADDING = c.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

        final int LANG_IMG_SIZE = c.getResources().getDimensionPixelSize(R.dimen.sns_icon_size);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A quarter of the standard padding is used both as top margin and as top padding: with a
        // half padding of 8px, that is 4px each.
        rootParams.topMargin = INNER_HALF_PADDING / 2;

        LinearLayout rootPan = new LinearLayout(c);
        rootPan.setLayoutParams(rootParams);
        rootPan.setPadding(0, INNER_HALF_PADDING / 2, 0, 0);
        rootPan.setGravity(Gravity.BOTTOM);
        rootPan.setOrientation(LinearLayout.HORIZONTAL);

        TextView priceTxt = new TextView(c);
        priceTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        priceTxt.setTextColor(c.getResources().getColor(R.color.black_level4));
        priceTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getResources().getDimensionPixelSize(R.dimen.font_small));
        priceTxt.setPadding(0, 0, INNER_HALF_PADDING, 0);
        priceTxt.setText(price);
        rootPan.addView(priceTxt);

        LinearLayout.LayoutParams langImgParams = new LinearLayout.LayoutParams(LANG_IMG_SIZE, LANG_IMG_SIZE);
        // One params object is shared by both flags, so each gets the same size and a
        // quarter-padding right margin.
        langImgParams.setMargins(0, 0, INNER_HALF_PADDING / 2, 0);
        CustomRoundImageView fromlangImg = new CustomRoundImageView(c);
        fromlangImg.setLayoutParams(langImgParams);
        fromlangImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        fromlangImg.setImageResource(FlagData.getCircleImageResource(getContext().getApplicationContext(), fromLangId));
        fromlangImg.setCornerRadiusDP(LANG_IMG_SIZE);
        rootPan.addView(fromlangImg);

        CustomRoundImageView tolangImg = new CustomRoundImageView(c);
        tolangImg.setLayoutParams(langImgParams);
        tolangImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tolangImg.setImageResource(FlagData.getCircleImageResource(getContext().getApplicationContext(), toLangId));
        tolangImg.setCornerRadiusDP(LANG_IMG_SIZE);
        rootPan.addView(tolangImg);

        return rootPan;

    }

    /**
     * Builds a dot separator followed by a badge showing the grade to one decimal place.
     */
    private LinearLayout makeGradePan(Context context, double item){
        final int INNER_MICRO_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_micro_padding);

        LinearLayout rootPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
        rootPan.setGravity(Gravity.CENTER_VERTICAL);

        TextView dotTxt = new TextView(context);
        dotTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        dotTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        dotTxt.setTextColor(context.getResources().getColor(R.color.black_level4));
        dotTxt.setText(" \u2219 ");

        rootPan.addView(dotTxt);

        TextView gradeTxt = new TextView(context);
        gradeTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        gradeTxt.setPadding(INNER_MICRO_PADDING, 0, INNER_MICRO_PADDING, 0);
        gradeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_micro));
        gradeTxt.setTextColor(context.getResources().getColor(R.color.white));
        gradeTxt.setBackgroundResource(R.drawable.grade_text);
        // String.format rounds half up and uses the default locale: 4.25 gives "4.3", and a locale
        // with a decimal comma gives "4,3".
        gradeTxt.setText(String.format("%.1f", item));
        rootPan.addView(gradeTxt);

        return rootPan;
    }

    @Override
    public void updateViews(Object model) {
        // A null or non-UserDirect model returns early and leaves the current views and listeners
        // unchanged.
        if (model == null || !(model instanceof UserDirect)){
            return;
        }

        userDirectItem = (UserDirect) model;

        // Assumes the model always carries a user, since its photo, name and level are read
        // without a null check.
        ImageLoader.cropCircle(getContext(),profileImg, userDirectItem.getUser().getPhotoUrl());
        userNameTxt.setText(userDirectItem.getUser().getName());
        UIUtil.makeLevelPanel(getContext(), userGradePanel, userDirectItem.getUser().getLevel(), 10, R.dimen.font_micro);
        // The badge is appended after the level panel only when a translator item exists and its
        // satisfaction average is above zero; an average of 0 shows no badge.
        if(userDirectItem.getDirectTranslatorItem() != null
                && userDirectItem.getDirectTranslatorItem().getDirectGrade().getSatisfactionAvg() > 0){
            userGradePanel.addView(makeGradePan(getContext(), userDirectItem.getDirectTranslatorItem().getDirectGrade().getSatisfactionAvg()));
        }

        DirectTranslator directTranslator = userDirectItem.getDirectTranslatorItem();
        // Clearing first keeps a rebound row from piling its old language pairs on top of the new
        // ones.
        bottomPan.removeAllViews();
        // The null check sits in the loop condition, so a missing translator item simply produces
        // no pair rows.
        for(int i = 0 ; directTranslator != null && i < directTranslator.getLangPairListItems().size() ; i++){
            DirectLangPair directLangPair = directTranslator.getLangPairListItems().get(i);
            bottomPan.addView(makeLangPairView(
                    directLangPair.getFromLangId(),
                    directLangPair.getToLangId(),
                    "$" + directLangPair.getUnitPrice()));
        }

        // The button's followed state comes from the translator's follow flag, and is false when
        // there is no translator item.
        followBtn.updateState(-1, directTranslator != null && directTranslator.isFollow());
        // A new follow listener replaces the old one on each bind.
        followBtn.setOnClickListener(getFollowListener());

        requestLayout();
        invalidate();

        // The row click sets the cached user first, since the profile fragment is created with no
        // arguments and is handed the user only through the cache here.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCache.getInstance().put(userDirectItem.getUser());
                NaviUtil.addFragment(getContext(), new UserProfileFragment());
            }
        });

    }

    private OnClickListener getFollowListener(){
        return new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is shown before the request and is dismissed in both the success and
                // error listeners.
                final ProgressDialog dialog = DialogFactory.makeLoadingDialog(getContext(), AppGlobalContainer.getLangSet("msg_wait"));
                dialog.show();

                FLNetwork.ResponseListener<JSONObject> respListener = new FLNetwork.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Assumes the bound model has a translator item. optBoolean gives false if
                        // the response has no "following" field. followBtn.clicked() then flips
                        // the button's shown state.
                        userDirectItem.getDirectTranslatorItem().setIsFollow(response.optBoolean("following"));
                        dialog.dismiss();
                        followBtn.clicked();
                    }
                };

                FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                    @Override
                    public void onError(TorberexException error) {
                        // On error the dialog closes, but neither the model nor the button state
                        // changes.
                        dialog.dismiss();
                    }
                };

                // Sends the user id together with the button's isAttended() state at the time of
                // the click.
                DirectController.followTranslator(getContext(), respListener, errorListener, userDirectItem.getUser().getId(), followBtn.isAttended());

            }
        };
    }

    @Override
    public void reqUpdateModel() {

    }

    /**
     * Passes a View visibility constant (VISIBLE, INVISIBLE or GONE) straight to the follow
     * button.
     */
    public void setFollowBtnVisibility(final int seeIt) {
        followBtn.setVisibility(seeIt);
    }

}
