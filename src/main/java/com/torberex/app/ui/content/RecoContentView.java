/*
 * Builds a card tile for one Content item in a two-column feed. The tile holds a CardView with a
 * thumbnail, a title and a row of view, comment and like counters, plus a full-size panel laid
 * over them. That top panel draws the pressed state and, on API 11 and later, takes the taps.
 * updateViews stores the bound Content and wires the tap handler. A tap removes the current
 * fragment, caches the content and opens ContentDetailFragment. setTitleLine and setHeight let the
 * caller align tiles after construction.
 */
package com.torberex.app.ui.content;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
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
import com.torberex.app.model.Content;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomBtnView;
import com.torberex.app.widgets.CustomRoundImageView;

public class RecoContentView extends AbsFeedView implements iViewUpdate {
    private static final String TAG = RecoContentView.class.getSimpleName();

    private RecoContentView _this = this;
    /**
     * Kept as a field so the click listener reads the item bound most recently when the tap
     * happens, not when the listener was made.
     */
    private Content contentItem;
    private CardView cardView;
    private CustomRoundImageView thumbImg;
    private TextView titleTxt;
    private CustomBtnView viewBtn, likeBtn, commentBtn;
    private LinearLayout pressedPan;

    public RecoContentView(Context context, boolean isRecommanded) {
        super(context, false);

        final int RADIUS = getResources().getDimensionPixelSize(R.dimen.btn_radius);
        final int IMG_OUTER_MARGIN = UIUtil.getDpToPix(context, 0.3);

        setOrientation(LinearLayout.VERTICAL);
        // Two columns share the width left after three outer margins. For example, a 1080px screen
        // with a 16px margin gives (1080 - 48) / 2 = 516px per tile.
        setLayoutParams(new LinearLayout.LayoutParams(
                new AbsListView.LayoutParams((UIUtil.getScreenWidth(context) - FEED_OUTER_MARGIN * 3) / 2, LayoutParams.WRAP_CONTENT)));
        // Resource 0 clears any background, so only the card and its shadow are drawn.
        setBackgroundResource(0);

        // card view
        cardView = new CardView(context);
        cardView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Compat padding reserves room for the shadow on every API level. Corner-overlap
        // prevention is off, so content is not inset, and the thumbnail is given its own corner
        // radius below.
        cardView.setUseCompatPadding(true);
        cardView.setPreventCornerOverlap(false);
        cardView.setRadius(getResources().getDimension(R.dimen.btn_radius));

        addView(cardView);

        // initialize main panel
        LinearLayout mainPan = UIUtil.makeLinearLayout(context);

        cardView.addView(mainPan);

        // thumbnail view (3, 4 ratio)
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ((UIUtil.getScreenWidth(context) - FEED_PADDING * 3) * 3) / 8);
        // Only non-recommended tiles get the 0.3dp inset on the image's left, right and bottom
        // edges.
        if (!isRecommanded) {
            params.setMargins(IMG_OUTER_MARGIN,
                    0,
                    IMG_OUTER_MARGIN,
                    IMG_OUTER_MARGIN);
        }

        thumbImg = new CustomRoundImageView(context);
        thumbImg.setLayoutParams(params);
        thumbImg.setScaleType(ImageView.ScaleType.FIT_XY);
        thumbImg.setCornerRadiusDP(RADIUS / 4, RADIUS / 4, 0, 0);

        mainPan.addView(thumbImg);

        final int PADDING = UIUtil.getDpToPix(context, 8);

        // title textview
        titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleTxt.setPadding(PADDING, PADDING, PADDING, 0);
        titleTxt.setTextColor(getResources().getColor(R.color.black_level2));
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
        // END ellipsize only cuts text once the line count is limited, for example through
        // setTitleLine.
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);

        mainPan.addView(titleTxt);

        // bottom panel
        final int ICON_TEXT_SIZE = context.getResources().getDimensionPixelSize(R.dimen.font_micro);
        final int ICON_TEXT_PADDING = UIUtil.getDpToPix(context, 3);
        final int ICON_IMG_SIZE = UIUtil.getDpToPix(context, 13);

        // One params object is shared by the bottom panel and all three counter buttons.
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        LinearLayout bottomPan = new LinearLayout(context);
        bottomPan.setLayoutParams(bottomParams);
        bottomPan.setPadding(PADDING, PADDING / 2, PADDING, PADDING);
        bottomPan.setGravity(Gravity.CENTER);

        mainPan.addView(bottomPan);

        // view button
        viewBtn = new CustomBtnView(context, R.drawable.ic_view, R.color.gray_light_pressed, 0);
        // Buttons appear left to right in add order: views, comments, likes.
        initBottomBtn(viewBtn, bottomParams, ICON_TEXT_PADDING, ICON_TEXT_SIZE, ICON_IMG_SIZE);

        bottomPan.addView(viewBtn);

        // comment button
        commentBtn = new CustomBtnView(context, R.drawable.ic_white_comment, R.color.gray_light_pressed, 0);
        initBottomBtn(commentBtn, bottomParams, ICON_TEXT_PADDING, ICON_TEXT_SIZE, ICON_IMG_SIZE);

        bottomPan.addView(commentBtn);

        // like button
        likeBtn = new CustomBtnView(context, R.drawable.ic_like, R.color.gray_light_pressed, 0);
        initBottomBtn(likeBtn, bottomParams, ICON_TEXT_PADDING, ICON_TEXT_SIZE, ICON_IMG_SIZE);

        bottomPan.addView(likeBtn);

        // pressed panel
        pressedPan = new LinearLayout(context);
        pressedPan.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pressedPan.setBackgroundResource(R.drawable.btn_pressed_round_rect);

        cardView.addView(pressedPan);
    }

    public void setTitleLine(int lines) {
        // setLines fixes the height to exactly this many lines, so tiles with short and long
        // titles line up. Longer text is ellipsized.
        titleTxt.setLines(lines);
    }

    public void setHeight(int height) {
        // Changes the card's existing params in place; the new height applies on the next layout
        // pass.
        cardView.getLayoutParams().height = height;
    }

    private void initBottomBtn(CustomBtnView vew, LinearLayout.LayoutParams params, int padding, int textSize, int imgSize) {
        vew.setViewLayoutParams(params);
        // The outer padding is cleared and only left text padding is set, so the 3dp is just the
        // gap between each icon and its count.
        vew.setViewPadding(0, 0, 0, 0);
        vew.setTextPadding(padding, 0, 0, 0);
        vew.setTextSize(textSize);
        vew.setImageSize(imgSize);
        vew.setRightMargin(true);
    }

    @Override
    public void updateViews(Object model) {
        if (model instanceof Content) {
            contentItem = (Content) model;

            MediaFactory.loadImage(context, thumbImg, ImageUtil.getProfilePhotoUrlByType(contentItem.getThumbItem().getMediaUrl()), false);
            titleTxt.setText(contentItem.getTitle());

            likeBtn.update(contentItem.getLikeCnt());
            commentBtn.update(contentItem.getCommentCnt());
            viewBtn.update(contentItem.getViewCnt());

            // From API 11 the top overlay receives the tap. On older versions the whole tile does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                pressedPan.setOnClickListener(getDetailClickListener());
            } else {
                this.setOnClickListener(getDetailClickListener());
            }
        }
    }

    @Override
    public void reqUpdateModel() {
    }

    private OnClickListener getDetailClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the view's context to be an Activity. The current fragment is
                // removed before the detail fragment is added.
                NaviUtil.removeFragment((Activity) getContext());

                DataCache.getInstance().put(contentItem);

                // ContentDetailFragment gets no arguments, so the content cached just above is the
                // only item this listener passes on.
                NaviUtil.addFragment(getContext(), new ContentDetailFragment());
            }
        };
    }
}
