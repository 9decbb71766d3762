/*
 * Builds, entirely in code, the closing page of a content item. The page has a heading, the item's
 * thumbnail and title, a row of share, link, comment and like buttons, and a bottom area with the
 * curator's profile and a row leading to suggestions. onCreate looks up the feed item in DataCache
 * by the "position" argument and stores it in the inherited feedItem, id and subId fields.
 * onCreateView builds the views and keeps references to the ones that updateModelViews later fills
 * from feedItem, so updateModelViews must run after onCreateView. Taps go to the listener set by
 * setOnContentDetailListener as a CLICK_MODE plus an argument; without a listener they do nothing,
 * except the link button, which copies a URL on its own.
 */
package com.torberex.app.ui.content;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomBtnView;
import com.torberex.app.widgets.CustomRoundImageView;
import com.torberex.app.widgets.TopProfileView;

public class ContentLastFragment extends AbsFragment<Content> {

    private static final String TAG = ContentLastFragment.class.getSimpleName();
    /**
     * Receives every button action except the link copy; it stays null until
     * setOnContentDetailListener is called, and each handler checks it before use.
     */
    private ContentActionListener listener;
    private CustomBtnView shareBtn, urlBtn, commentBtn, likeBtn;
    private TopProfileView curatorProfileView;

    /**
     * Argument key holding the int index of this page's item in DataCache.
     */
    private static final String POSITION ="position";

    // UI
    private CustomRoundImageView contentImg;
    private TextView contentTitleTxt;
    /**
     * Pixel value of basic_inner_padding, read at the start of initView; all spacing in the layout
     * is a multiple or fraction of it, e.g. 10 px gives topPan 20 px of top padding and puts the
     * button row 30 px below the thumbnail row.
     */
    private int INNER_PADDING;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cached object is cast to BaseFeedItem and must exist at that index, since its id
            // and subId are read right away; with no arguments, feedItem is left as it was.
            feedItem = (BaseFeedItem) DataCache.getInstance().get(getArguments().getInt(POSITION));
            id = feedItem.getId();
            subId = feedItem.getSubId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Build the layout in code
        return initView(getActivity());
    }

    private View initView(Context context) {

        // getDimension returns a float in pixels and the cast truncates it, so 10.5 px becomes 10.
        INNER_PADDING = (int) getResources().getDimension(R.dimen.basic_inner_padding);

        RelativeLayout mainPan = new RelativeLayout(context);
        mainPan.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // gradient
        LinearLayout gradientPan = new LinearLayout(context);
        // A 75 dp strip pinned to the bottom edge; it is added first, so it is drawn beneath the
        // panels added after it.
        gradientPan.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.getDpToPix(context, 75)));
        gradientPan.setOrientation(LinearLayout.VERTICAL);
        gradientPan.setGravity(Gravity.CENTER);
        ((RelativeLayout.LayoutParams) gradientPan.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainPan.addView(gradientPan);

        // BOTTOM_TOP runs from gradient_strong at the bottom edge to transparent at the top,
        // darkening only the lowest 75 dp of the page.
        GradientDrawable bottomGradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{getResources().getColor(R.color.gradient_strong), getResources().getColor(R.color.transparent)});
        bottomGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bottomGradient.setGradientCenter(0f, 0.5f);
        gradientPan.setBackgroundDrawable(bottomGradient);

        LinearLayout topPan = UIUtil.makeLinearLayout(context);
        topPan.setGravity(Gravity.CENTER);
        topPan.setPadding(INNER_PADDING, INNER_PADDING * 2, INNER_PADDING, INNER_PADDING);

        TextView topTxt = makeTitleTextView(context);
        topPan.addView(topTxt);
        topTxt.setText(AppGlobalContainer.getLangSet("add_request_invite"));

        // Holds the thumbnail and the title, set two paddings below the heading.
        LinearLayout contentPan = UIUtil.makeLinearLayout(context, 0);
        ((LinearLayout.LayoutParams) contentPan.getLayoutParams()).topMargin = INNER_PADDING * 2;
        contentPan.setGravity(Gravity.CENTER_VERTICAL);
        topPan.addView(contentPan);

        // image
        contentImg = new CustomRoundImageView(context);
        // Fixed 100 by 70 dp thumbnail; FIT_XY stretches the image to fill that box whatever its
        // aspect ratio.
        LinearLayout.LayoutParams snsImgParams = new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 100), UIUtil.getDpToPix(context, 70));
        snsImgParams.gravity = Gravity.CENTER;
        contentImg.setLayoutParams(snsImgParams);
        contentImg.setScaleType(ImageView.ScaleType.FIT_XY);
        contentImg.setBorderWidthDP(UIUtil.getDpToPix(context, 1.5));
        contentImg.setBorderColor(getResources().getColor(R.color.white_strong));

        contentPan.addView(contentImg);

        contentTitleTxt = makeTitleTextView(context);
        // Reuses the heading style but overrides it to 18 sp at normal weight, with left padding
        // that separates it from the thumbnail.
        contentTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        contentTitleTxt.setTypeface(null, Typeface.NORMAL);
        contentTitleTxt.setPadding(INNER_PADDING, 0, 0, 0);
        contentPan.addView(contentTitleTxt);

        LinearLayout buttonPan = UIUtil.makeLinearLayout(context, 0);
        ((LinearLayout.LayoutParams) buttonPan.getLayoutParams()).topMargin = INNER_PADDING * 3;
        buttonPan.setGravity(Gravity.CENTER);
        topPan.addView(buttonPan);

        // The three small buttons pass 0 as the pressed icon and -1 as the count, unlike the like
        // button built below.
        shareBtn = makeImageBtn(context, R.drawable.ic_contents_share, 0, R.color.white_strong, -1);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener)
                {
                    listener.buttonClick(ContentActionListener.CLICK_MODE.SHARE,0);
                }
            }
        });
        buttonPan.addView(shareBtn);
        // Gets its click handler in updateModelViews rather than here.
        urlBtn = makeImageBtn(context, R.drawable.ic_link, 0, R.color.white_strong, -1);
        buttonPan.addView(urlBtn);
        commentBtn = makeImageBtn(context, R.drawable.ic_white_comment, 0, R.color.white_strong, -1);
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener)
                {
                    listener.buttonClick(ContentActionListener.CLICK_MODE.COMMENT,0);
                }
            }
        });
        buttonPan.addView(commentBtn);
        // Built directly rather than through makeImageBtn, so it gets a pressed icon, full width,
        // wider padding, a 25 dp icon and 20 sp text; updateModelViews later feeds it the item's
        // like history and count.
        likeBtn = new CustomBtnView(context, R.drawable.ic_like, R.drawable.ic_like_pressed, R.color.white_strong, 0);
        likeBtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        likeBtn.setBackgroundResource(R.drawable.torberex_btn_white_circle_low_trans);
        likeBtn.setPadding(INNER_PADDING * 2, (int) (INNER_PADDING * 1.2), INNER_PADDING *2 , (int) (INNER_PADDING * 1.2));
        likeBtn.setImageSize(UIUtil.getDpToPix(context, 25));
        likeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener)
                {
                    // The button's own state changes only when a listener is set, and it changes
                    // before the listener hears LIKE.
                    likeBtnClick();
                    listener.buttonClick(ContentActionListener.CLICK_MODE.LIKE,0);
                }
            }
        });
        buttonPan.addView(likeBtn);

        mainPan.addView(topPan);

        // bottomPan sits on the bottom edge over the gradient strip and is added after topPan, so
        // it is drawn on top wherever they overlap.
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        LinearLayout bottomPan = new LinearLayout(context);
        bottomPan.setOrientation(LinearLayout.VERTICAL);
        // RIGHT gravity pushes the wrap-content suggestion row to the right edge, while the
        // full-width curator badge is unaffected.
        bottomPan.setGravity(Gravity.RIGHT);
        bottomPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING * 3);

        // curator badge
        LinearLayout curatorContainer = new LinearLayout(context);
        curatorContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        curatorContainer.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        curatorContainer.setBackgroundResource(R.drawable.btn_white_fill_round);
        curatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        curatorContainer.setGravity(Gravity.CENTER_VERTICAL);
        bottomPan.addView(curatorContainer);

        curatorProfileView = new TopProfileView(context);
        curatorProfileView.setWhiteTextColor();
        curatorContainer.addView(curatorProfileView);

        ImageView img = new ImageView(context);
        img.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 14), UIUtil.getDpToPix(context, 21)));
        img.setImageResource(R.drawable.btn_arrow_right_gray);
        curatorContainer.addView(img);

        LinearLayout recommendContainer = new LinearLayout(context);
        recommendContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) recommendContainer.getLayoutParams()).topMargin = INNER_PADDING * 2;
        recommendContainer.setOrientation(LinearLayout.HORIZONTAL);
        recommendContainer.setGravity(Gravity.CENTER_VERTICAL);
        // Tapping the suggestion row asks the listener for the NEXT page.
        recommendContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != listener)
                {
                    listener.buttonClick(ContentActionListener.CLICK_MODE.NEXT,0);
                }
            }
        });
        bottomPan.addView(recommendContainer);

        TextView recommendTxt = new TextView(context);
        recommendTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recommendTxt.setPadding(0, 0, INNER_PADDING / 2, 0);
        recommendTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        recommendTxt.setTextColor(getResources().getColor(R.color.gray_pressed));
        recommendContainer.addView(recommendTxt);
        recommendTxt.setText(AppGlobalContainer.getLangSet("see_suggest"));

        ImageView recommendImg = new ImageView(context);
        recommendImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 20),
                UIUtil.getDpToPix(context, 20)));
        recommendImg.setImageResource(R.drawable.ic_slide);
        recommendContainer.addView(recommendImg);

        mainPan.addView(bottomPan, bottomParams);

        return mainPan;
    }

    /**
     * Shared heading style of wrap-content size with bold white 20 sp text; callers override size
     * and weight where needed.
     */
    private TextView makeTitleTextView(Context context) {
        TextView titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleTxt.setTypeface(null, Typeface.BOLD);
        titleTxt.setTextColor(getResources().getColor(R.color.white));

        return titleTxt;
    }

    /**
     * Builds a round, semi-transparent icon button with even INNER_PADDING and a 28 dp icon; the
     * count is passed to CustomBtnView unchanged.
     */
    private CustomBtnView makeImageBtn(Context context, int iconResId, int iconPressedResId, int btnTextColor, int count) {
        CustomBtnView customBtnView = new CustomBtnView(context, iconResId, iconPressedResId, btnTextColor, count);
        customBtnView.setBackgroundResource(R.drawable.torberex_btn_white_circle_low_trans);
        customBtnView.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        customBtnView.setImageSize(UIUtil.getDpToPix(context, 28));

        return customBtnView;
    }
    /**
     * Forwards to the like button's own clicked(); does nothing before initView has created it.
     */
    public void likeBtnClick(){
        if(null != likeBtn)
        {
            likeBtn.clicked();
        }
    }
    public void setOnContentDetailListener(ContentActionListener listener)
    {
        this.listener = listener;
    }




    @Override
    public void updateModelViews(Content model) {
        // Reads the cached feedItem rather than the model argument; every view used here is
        // created in initView, so this must not run before onCreateView.
        curatorProfileView.updateToViews(feedItem.getCuratorItem(), feedItem.getCreateDate());
        curatorProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener)
                {
                    // The cast requires feedItem to be a Content; the curator item goes to the
                    // listener as the argument of CURATOR_PAGE.
                    listener.buttonClick(ContentActionListener.CLICK_MODE.CURATOR_PAGE, ((Content)feedItem).getCuratorItem());
                }
            }
        });

        // Loads the thumbnail only while the image has no drawable, so repeated updates keep the
        // first image instead of loading it again.
        if (null == contentImg.getDrawable())
            MediaFactory.loadImage(getActivity(), contentImg, ImageUtil.getProfilePhotoUrlByType(feedItem.getThumbItem().getMediaUrl()), false);


        contentTitleTxt.setText(feedItem.getTitle());

        urlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the link from the API domain and the item id, e.g. id 42 gives the domain
                // followed by /content/42, and copies it; this works with or without a listener.
                String url = APIController.getDomain() + "/content/" + feedItem.getId();
                UIUtil.copyText(getActivity(), url);
            }
        });

        // Refreshes the like icon and count from the item on each update.
        likeBtn.update(feedItem.getLikeHistory(), feedItem.getLikeCnt());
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
