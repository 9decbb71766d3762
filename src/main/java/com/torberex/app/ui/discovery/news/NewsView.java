/*
 * Builds one news card for a list: a media area with a translucent title bar over its bottom edge,
 * holding the title and a share button. The constructor builds the child views once, and
 * updateViews then binds a News item, so the same view can later be rebound to another item. A tap
 * on the card calls openDetailByType, which uses the target type saved during binding to open a
 * fragment, a web page or the browser. The share button appears only when the item has a valid
 * target URL.
 */
package com.torberex.app.ui.discovery.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.News;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaManager;
import com.torberex.app.ui.content.ContentDetailFragment;
import com.torberex.app.ui.content.GalleryDetailFragment;
import com.torberex.app.ui.social.SocialProfileFragment;
import com.torberex.app.ui.store.ProductDetailFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

public class NewsView extends FrameLayout implements iViewUpdate {
    private static final String TAG = NewsView.class.getSimpleName();

    /**
     * Cleared and refilled on every bind. It is added first, so the title bar added after it is
     * drawn on top.
     */
    private FrameLayout mediaPan;
    private ImageView shareBtn;
    private TextView titleTxt;

    private News newsItem;
    /**
     * Copied from the bound item in updateViews and read by openDetailByType.
     */
    private CodeBook.NEWSFEED targetType;

    public NewsView(Context context, News newsItem) {
        super(context);

        this.newsItem = newsItem;

        // initViews must run before updateViews, because binding writes into mediaPan, titleTxt
        // and shareBtn.
        initViews(context);
        updateViews(newsItem);
    }

    private void initViews(Context context) {
        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);


        // AbsListView layout params let the card be returned as a row of a list or grid adapter.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(0, 0, 0, INNER_PADDING);

        mediaPan = new FrameLayout(context);
        mediaPan.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mediaPan.setBackgroundResource(R.drawable.custom_view_white_rect_bottom_shadow);
        addView(mediaPan);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Bottom gravity pins the title bar to the lower edge of the media area inside this
        // FrameLayout.
        params.gravity = Gravity.BOTTOM;

        LinearLayout titlePan = new LinearLayout(context);
        titlePan.setOrientation(LinearLayout.HORIZONTAL);
        titlePan.setLayoutParams(params);
        titlePan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        titlePan.setGravity(Gravity.CENTER);
        // Alpha 0x44 on black darkens the media behind the white title text without hiding it.
        titlePan.setBackgroundColor(Color.parseColor("#44000000"));
        // Zero width with weight 1 gives the title all the row width left over after the 20dp
        // share button and the right margin.
        LinearLayout.LayoutParams tempParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        tempParams.setMargins(0, 0, INNER_PADDING, 0);

        titleTxt = new TextView(context);
        titleTxt.setLayoutParams(tempParams);
        titleTxt.setTextColor(getResources().getColor(R.color.white));
        // The dimension is already in pixels, so the size is set in px to avoid scaling it a
        // second time.
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimensionPixelSize(R.dimen.font_medium));
        titleTxt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titlePan.addView(titleTxt);

        shareBtn = new ImageView(context);
        shareBtn.setLayoutParams(
                new FrameLayout.LayoutParams(
                        UIUtil.getDpToPix(context, 20.0),
                        UIUtil.getDpToPix(context, 20.0)
                )
        );
        shareBtn.setBackgroundResource(R.drawable.ic_share_white);
        titlePan.addView(shareBtn);

        addView(titlePan);
    }

    public void openDetailByType() {
        // targetType is set only in updateViews, so this depends on a News item having been bound
        // first.
        switch (targetType) {
            case TWITTER:
                NaviUtil.addFragment(getContext(), SocialProfileFragment.newInstance(newsItem.getTargetId()));
                break;
            case CONTENT:
                NaviUtil.addFragment(getContext(), ContentDetailFragment.newInstance(newsItem.getTargetId()));
                break;
            case STORE:
                NaviUtil.addFragment(getContext(), ProductDetailFragment.newInstance(newsItem.getTargetId()));
                break;
            case EVENT:
                if (newsItem.getTargetId() < 0) {
                }
                break;
            case LINK:
            // LINK and NEWS both pass the item through DataCache and open the web detail fragment.
            case NEWS:
                DataCache.getInstance().put(newsItem);
                NaviUtil.addFragment(getContext(), new NewsWebDetailFragment());
                break;
            case GALLERY:
                NaviUtil.addFragment(getContext(), GalleryDetailFragment.newInstance(newsItem.getTargetId()));
                break;
            // browser
            case BROWSER:
                // A missing handler or a bad URL is logged and reported as a localized failure
                // toast.
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newsItem.getTargetUrl())));
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                    Toast.makeText(getContext(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public void updateViews(Object model) {
        // Anything other than a non-null News is ignored, and the previous binding stays.
        if (model != null && model instanceof News) {
            newsItem = (News) model;
            targetType = newsItem.getTargetType();

            // Removing the old children first keeps media from an earlier item from piling up when
            // the view is rebound.
            mediaPan.removeAllViews();

            if(newsItem.getMediaItem() != null){
                MediaManager.getInstance().displayMedia(
                        getContext(), mediaPan, newsItem.getMediaItem(), false);
            }

            titleTxt.setText(UIUtil.makeBold(newsItem.getTitle()));
            // bringToFront moves a view to the end of its parent's children. When the share button
            // is shown, its own later call puts it back after the title.
            titleTxt.bringToFront();

            // click listener
            setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    openDetailByType();
                }
            });

            if (!CharUtil.isValidString(newsItem.getTargetUrl())) {
                shareBtn.setVisibility(GONE);
            } else {
                shareBtn.setVisibility(VISIBLE);
                shareBtn.bringToFront();

                shareBtn.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String subjectTxt = "[" + getResources().getString(R.string.app_name) + "]";
                        // The shared text is the content when it is non-empty, otherwise the
                        // title. For example, empty content with the title "Update" shares
                        // "Update".
                        String text = newsItem.getContent().length() > 0 ? newsItem.getContent() : newsItem.getTitle();
                        String url = CharUtil.isValidString(newsItem.getTargetUrl()) ? newsItem.getTargetUrl()
                                : APIController.getDomain();
                        Util.shareWithText(getContext(), subjectTxt, text, url);
                    }
                });
            }
        }
    }
}
