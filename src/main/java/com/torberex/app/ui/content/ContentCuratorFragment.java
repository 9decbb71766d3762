/*
 * Builds in code a full-screen overlay for one Content item: the title and curator profile at the
 * top, an animated slide arrow on the right, and at the bottom the original language, source,
 * translation-rate bar and translator avatars over a gradient. onCreate takes the item from
 * DataCache by the "position" argument. onCreateView builds the view tree and keeps the text views
 * and panels in fields, and updateModelViews later fills those fields from feedItem, so it depends
 * on onCreateView having run first. Taps on the arrow and on the curator profile are passed to the
 * ContentActionListener given through setOnContentDetailListenner. Any exception while filling the
 * views is logged and the activity is closed.
 */
package com.torberex.app.ui.content;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Content;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.TopProfileView;

public class ContentCuratorFragment extends AbsFragment<Content>{

    private static final String TAG = ContentCuratorFragment.class.getSimpleName();
    private static final String POSITION = "position";
    private static final String ITEM = "item";
    /**
     * Fixed id for the bottom panel, so infoPan can be placed ABOVE it with a RelativeLayout rule,
     * which needs a sibling id.
     */
    private static final int BOTTOM_PAN_ID = 1;

    /**
     * May stay null; every click handler checks it before calling.
     */
    private ContentActionListener listener;
    private TopProfileView curatorProfileView;
    private TextView sourceTxt, translatorTxt, titleTxt, langTxt, percentTxt, langOriTxt;
    private ImageView percentImg;
    private LinearLayout transPhotoPan, bottomContainPan, percentGraphPan;
    /**
     * Full width of the rate bar in pixels, set in initViews and used by makePercentView to scale
     * the filled part.
     */
    private int PERCENT_WIDTH;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments feedItem, id and subId are not set here.
        if(getArguments() != null){
            feedItem = (BaseFeedItem)DataCache.getInstance().get(getArguments().getInt(POSITION));
            id = feedItem.getId();
            subId = feedItem.getSubId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tree is built by initViews from the activity context rather than inflated from a
        // layout resource.
        return initViews(getActivity());
    }


    private View initViews(Context context) {

        int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        int INNER_HALF_PADDING =  getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
        // Screen width minus the standard padding on both sides, e.g. a 1080 px screen with 48 px
        // padding gives 984 px.
        PERCENT_WIDTH = UIUtil.getScreenWidth(context) - (INNER_PADDING * 2);

        // A RelativeLayout lets the children overlap: topPan at the top, the slide arrow on the
        // right, bottomPan pinned to the bottom and infoPan just above it.
        RelativeLayout mainPan = new RelativeLayout(context);
        mainPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // 상단영역
        LinearLayout topPan = UIUtil.makeLinearLayout(context);
        topPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);

        titleTxt = new TextView(context);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_large));
        titleTxt.setTypeface(null, Typeface.BOLD);
        // The title gets twice the standard padding above and below.
        titleTxt.setPadding(0, INNER_PADDING * 2, 0, INNER_PADDING * 2);
        titleTxt.setTextColor(getResources().getColor(R.color.white));

        topPan.addView(titleTxt);

        curatorProfileView = new TopProfileView(context);
        curatorProfileView.setWhiteTextColor();
        topPan.addView(curatorProfileView);

        mainPan.addView(topPan);

        // slide 애니메이션 효과
        mainPan.addView(initSlideView(context));

        // 하단 영역
        RelativeLayout.LayoutParams transParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the bottom panel to the bottom edge of mainPan.
        transParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        LinearLayout bottomPan = new LinearLayout(context);
        bottomPan.setId(BOTTOM_PAN_ID);
        bottomPan.setOrientation(LinearLayout.VERTICAL);
        bottomPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) bottomPan.getLayoutParams()).gravity = Gravity.BOTTOM;
        bottomPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        mainPan.addView(bottomPan, transParams);

        // Runs from gradient_strong at the bottom to transparent at the top, behind the white text
        // of the bottom panel.
        GradientDrawable bottomGradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{getResources().getColor(R.color.gradient_strong), getResources().getColor(R.color.transparent)});
        bottomGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bottomGradient.setGradientCenter(0f,0.5f);
        bottomPan.setBackgroundDrawable(bottomGradient);

        // Holds the rate row, the rate bar and the translators, so updateModelViews can hide or
        // show them as one unit.
        bottomContainPan = new LinearLayout(context);
        bottomContainPan.setOrientation(LinearLayout.VERTICAL);
        bottomContainPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        bottomPan.addView(bottomContainPan);


        // 원문 언어 및 출처 정보
        LinearLayout infoPan = new LinearLayout(context);
        infoPan.setOrientation(LinearLayout.VERTICAL);
        infoPan.setPadding(INNER_PADDING, 0, INNER_PADDING, 0);
        infoPan.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        ((RelativeLayout.LayoutParams) infoPan.getLayoutParams()).addRule(RelativeLayout.ABOVE, bottomPan.getId());
        mainPan.addView(infoPan);

        LinearLayout langOriContainer = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
        langOriContainer.setGravity(Gravity.CENTER_VERTICAL);
        langOriContainer.setPadding(0, 0, 0, INNER_HALF_PADDING);

        ImageView langOriImg = new ImageView(context);
        langOriImg.setLayoutParams(new RelativeLayout.LayoutParams((int) UIUtil.getDpToPix(context, 14), (int) UIUtil.getDpToPix(context, 14)));
        langOriImg.setImageResource(R.drawable.ic_globe_ff);
        langOriContainer.addView(langOriImg);

        langOriTxt = makeSmallTextView(context);
        langOriTxt.setGravity(Gravity.CENTER_VERTICAL);
        langOriContainer.addView(langOriTxt);

        infoPan.addView(langOriContainer);

        sourceTxt = makeSmallTextView(context);
        infoPan.addView(sourceTxt);

        // 번역률
        LinearLayout percentInfoPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
        percentInfoPan.setPadding(0, 0, 0, INNER_HALF_PADDING);

        langTxt = makeTextView(context);
        percentInfoPan.addView(langTxt);

        // A spacer from UIUtil between the language name and the percentage.
        LinearLayout empty = UIUtil.makeEmptyLayout(context, 0);
        percentInfoPan.addView(empty);

        percentTxt = makeTextView(context);
        percentInfoPan.addView(percentTxt);

        bottomContainPan.addView(percentInfoPan);

        percentGraphPan = new LinearLayout(context);
        // The track is PERCENT_WIDTH wide and 5dp tall; its white background shows through
        // wherever the filled part does not reach.
        percentGraphPan.setLayoutParams(new LinearLayout.LayoutParams(PERCENT_WIDTH, (int) UIUtil.getDpToPix(context, 5)));
        percentGraphPan.setBackgroundColor(Color.WHITE);

        bottomContainPan.addView(percentGraphPan);

        LinearLayout translatorInfoPan = UIUtil.makeLinearLayout(context, LinearLayout.VERTICAL);
        translatorInfoPan.setPadding(0, INNER_HALF_PADDING, 0, INNER_HALF_PADDING);

        translatorTxt = makeTextView(context);
        translatorTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        translatorTxt.setPadding(0, 0, 0, INNER_HALF_PADDING);

        translatorInfoPan.addView(translatorTxt);

        int PROFILE_SIZE = (int)context.getResources().getDimension(R.dimen.profile_micro);
        // A row one micro profile tall that holds the translator avatars, or the no-translator
        // message.
        transPhotoPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PROFILE_SIZE), Gravity.NO_GRAVITY);
        transPhotoPan.setGravity(Gravity.CENTER_VERTICAL);
        translatorInfoPan.addView(transPhotoPan);

        bottomContainPan.addView(translatorInfoPan);

        return mainPan;
    }

    /**
     * Creates a 40dp arrow on the right edge, 200dp from the top, that sends NEXT with 0 when
     * tapped, and starts a repeating fade-and-slide animation on it.
     */
    private View initSlideView(Context context) {

        ImageView slideImg = new ImageView(context);
        slideImg.setLayoutParams(new RelativeLayout.LayoutParams((int) UIUtil.getDpToPix(context, 40), (int) UIUtil.getDpToPix(context, 40)));
        ((RelativeLayout.LayoutParams) slideImg.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ((RelativeLayout.LayoutParams) slideImg.getLayoutParams()).topMargin = (int) UIUtil.getDpToPix(context, 200);
        slideImg.setImageResource(R.drawable.ic_slide);

        slideImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null)
                    listener.buttonClick(ContentActionListener.CLICK_MODE.NEXT, 0);
            }
        });


        // Fades from fully visible to invisible.
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(700);

        // Slides 150 px to the left; this constructor takes absolute pixel deltas.
        TranslateAnimation move = new TranslateAnimation(0.0f, -150.0f, 0.0f, 0.0f);
        move.setDuration(700);

        // Create animation set to execute multiple animations
        AnimationSet moveSet = new AnimationSet(true);
        // The set is built with a shared interpolator, so both parts ease in the same way.
        moveSet.addAnimation(alpha);
        moveSet.addAnimation(move);
        // This is required to make the translation permanent
        moveSet.setFillAfter(true);
        // The duration set on the AnimationSet is pushed down to its children, so the fade and the
        // slide each take 2200 ms instead of the 700 ms set above.
        moveSet.setDuration(2200);
        moveSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // loop
                animation.setStartOffset(2200);
                // Restarting from onAnimationEnd makes the animation loop. The 2200 ms start
                // offset adds a pause, so after the first run each cycle is a 2200 ms wait
                // followed by 2200 ms of motion.
                slideImg.startAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Finally start the animation
        slideImg.startAnimation(moveSet);

        return slideImg;
    }

    /**
     * Until this is called, taps on the arrow and on the curator profile do nothing.
     */
    public void setOnContentDetailListenner(ContentActionListener listnner){
        listener = listnner;
    }


    /**
     * Width is PERCENT_WIDTH scaled by trRate with integer arithmetic, multiplying before
     * dividing: 984 px at 37% gives 984*37/100 = 364 px. The new view is also stored in percentImg
     * so the next update can remove it.
     */
    public ImageView makePercentView(Context context, Content contentItem){

        percentImg = new ImageView(context);
        percentImg.setLayoutParams(new LinearLayout.LayoutParams(PERCENT_WIDTH * contentItem.getTrRate() / 100, LinearLayout.LayoutParams.MATCH_PARENT));
        percentImg.setBackgroundColor(getResources().getColor(R.color.torberex));


        return percentImg;
    }

    /**
     * Brighter text with no line limit, used for the language, percentage and translator labels.
     */
    private TextView makeTextView(Context context){
        TextView tv = new TextView(context);
        tv.setTextColor(getResources().getColor(R.color.white_strong));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_micro));

        return tv;
    }

    /**
     * Dimmer text on a single line, cut with an ellipsis at the end, used for the original
     * language and source lines.
     */
    private TextView makeSmallTextView(Context context){
        TextView tv = new TextView(context);
        tv.setTextColor(getResources().getColor(R.color.white_low_alpha));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_micro));
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine();

        return tv;
    }

    /**
     * Square micro-profile avatar with a half-padding right margin between neighbouring avatars.
     */
    private ImageView makeProfileImg(Context context){
        ImageView iv = new ImageView(context);
        int PROFILE_SIZE = (int)context.getResources().getDimension(R.dimen.profile_micro);
        iv.setLayoutParams(new LinearLayout.LayoutParams(PROFILE_SIZE, PROFILE_SIZE));
        ((LinearLayout.LayoutParams) iv.getLayoutParams()).setMargins(0, 0, (int)getResources().getDimension(R.dimen.standard_half_padding), 0);

        return iv;
    }


    /**
     * Fills every view from feedItem, not from the model argument, and needs the fields created in
     * initViews.
     */
    @Override
    public void updateModelViews(Content model) {
        try {
            // The profile click sends CURATOR_PAGE with the curator item as payload.
            curatorProfileView.updateToViews(feedItem.getCuratorItem(), feedItem.getCreateDate());
            curatorProfileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.buttonClick(ContentActionListener.CLICK_MODE.CURATOR_PAGE, ((Content) feedItem).getCuratorItem());
                }
            });
            titleTxt.setText(feedItem.getTitle());
            // Uses the original language of the first content cut, so the cut list must have at
            // least one entry; an empty list ends in the catch below.
            langOriTxt.setText(AppGlobalContainer.getLangSet("language") + "  : "+ (((Content) feedItem).getContentCutItems().get(0)).getOrilangItem().getOrigin());
            // An empty ref falls back to the API domain as the source text.
            sourceTxt.setText(AppGlobalContainer.getLangSet("source") + " : " + (feedItem.getRef().length() > 0 ? feedItem.getRef() : APIController.getDomain()));

            // 원문 언어와 같은 언어인 경우 안보이게
            if(feedItem.getLangItem().getId() == ((Content)feedItem).getContentCutItems().get(0).getOrilangItem().getId()){
                bottomContainPan.setVisibility(View.GONE);
            }else{
                // Shown only when the item's language differs from the first cut's original
                // language, since only then is a translation rate meaningful.
                bottomContainPan.setVisibility(View.VISIBLE);

                // 번역률 표시
                langTxt.setText(feedItem.getLangItem().getOrigin());
                // Plain integer percentage, e.g. "37%".
                percentTxt.setText(feedItem.getTrRate() + "%");

                // 번역한 translators photo cnt
                translatorTxt.setText(AppGlobalContainer.getLangSet("translators"));
                // Clears the avatars from an earlier update so repeated calls do not stack them.
                transPhotoPan.removeAllViews();

                ImageView profileImg;
                TextView transTxt;
                if(feedItem.getTranslatorCnt() > 0){
                    int li = feedItem.getTranslatorCnt();
                    for(int i=0; i<li; i++){
                        // Shows at most five avatars. At index 5 it adds a " +N" label with the
                        // rest and stops, e.g. 8 translators give 5 avatars and " +3".
                        // getTranslatorsItems must hold at least min(count, 5) entries.
                        if(i < 5){
                            profileImg = makeProfileImg(getActivity());
                            profileImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            transPhotoPan.addView(profileImg);
                            ImageLoader.cropCircle(getActivity(), profileImg, ((Content) feedItem).getTranslatorsItems().get(i).getPhotoUrl());
                        }else{
                            transTxt = makeTextView(getActivity());
                            transTxt.setText(" +" + (li - 5));
                            transTxt.setTextColor(getResources().getColor(R.color.gray_pressed));
                            transTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
                            transPhotoPan.addView(transTxt);
                            break;
                        }
                    }

                }else{
                    // With no translators, the "no_tr" text is shown with its %%1 placeholder
                    // replaced by the language name.
                    transTxt = makeTextView(getActivity());
                    transTxt.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    transTxt.setTextColor(getResources().getColor(R.color.gray_pressed));
                    transTxt.setText(AppGlobalContainer.getLangSet("no_tr").replace("%%1", feedItem.getLangItem().getOrigin()));
                    transPhotoPan.addView(transTxt);
                }


                // Removes the fill added by the previous update, which percentImg still
                // references, before a new one is added.
                if(percentGraphPan.getChildCount() > 0)
                    percentGraphPan.removeView(percentImg);

                percentImg = makePercentView(getActivity(), (Content) feedItem);
                percentGraphPan.addView(percentImg);
            }

        } catch (Exception e) {
            // Any failure while filling the views, such as a missing cut, is logged and the whole
            // activity is finished rather than left half-filled.
            LogUtil.e(TAG, e);
            getActivity().finish();
        }
    }

    /**
     * Left empty, so this fragment adds no options menu items and does not call the superclass.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("content");
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
