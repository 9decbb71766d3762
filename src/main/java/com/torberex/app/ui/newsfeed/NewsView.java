/*
 * Renders one News item as a feed card: a title and post time, optional content text, optional
 * media, and a bottom bar with a share button plus, for NEWS target types only, a comment button.
 * The constructor builds the panels in initViews. updateViews then copies the model's target type
 * and id into fields, and openDetailByType reads them to send a tap to the matching screen,
 * activity, popup or browser. Comment counts come through a TwFeedObManager observer: update()
 * shows the pushed count, then refreshData refetches the item and applies the server's count.
 * Detail screens call initDetailView after construction to swap the manager and append an event
 * view, or an image and web view, inside the media panel.
 */
package com.torberex.app.ui.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.torberex.app.R;
import com.torberex.app.api.controller.NewsController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.News;
import com.torberex.app.ui.add.SocialProfileView;
import com.torberex.app.ui.common.AbsDetailListView;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.TwFeedObManager;
import com.torberex.app.ui.common.TwFeedObserver;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaManager;
import com.torberex.app.ui.content.ContentDetailActivity;
import com.torberex.app.ui.event.EventPopUp;
import com.torberex.app.ui.store.DealsDetailView;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomRoundBtnView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsView extends AbsFeedView implements iViewUpdate, TwFeedObserver {

    private final String TAG = NewsView.class.getSimpleName();

    /**
     * Set from the current model in updateViews and read later by openDetailByType, so routing
     * follows whichever item was applied last.
     */
    private CodeBook.NEWSFEED targetType;

    private News newsItem;
    /**
     * Created in the constructor with this view registered as its observer; initDetailView can
     * replace the reference with a caller's manager.
     */
    private TwFeedObManager feedObManager;
    private Context context;
    private CustomRoundBtnView commentBtn, shareBtn;

    private long targetId = 0l;

    /**
     * Opens a NewsDetailView with the comment list closed, passing this card's manager and the
     * item current at click time.
     */
    private View.OnClickListener commentBtnLisnter = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            AbsDetailListView.OPEN_TYPE openType = AbsDetailListView.OPEN_TYPE.COMMENT_NOT_OPEN;
            navigation.push(new NewsDetailView(context, navigation, feedObManager, newsItem, openType));
        }
    };

    /**
     * getShareString runs at click time, so it uses whatever item updateViews applied most
     * recently.
     */
    private View.OnClickListener shareBtnListener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            Util.shareWithText(view.getContext(), getShareString(newsItem));
        }

    };

    private View eventView;

    /**
     *
     * @param newsItem 뉴스아이템
     * @param isDetail 상세 화면 여부
     */
    public NewsView(Context context, NaviController navigation, News newsItem, boolean isDetail){
        // newsItem must be assigned before initViews, because initViews reads its target type to
        // decide whether to build the comment button.
        super(context, isDetail);

        this.context = context;
        this.newsItem = newsItem;
        this.navigation = navigation;

        // The manager starts from the item's comment count, and registering this view is what lets
        // the manager call update(type, data) later.
        feedObManager = new TwFeedObManager(newsItem.getCommentCnt());
        feedObManager.registerObserver(this);

        initViews();

        updateViews(newsItem);
    }

    /**
     * Builds the fixed layout: topPan holds the writer row (title and post time) and then the
     * content text, midPan holds media, and bottomPan holds the buttons. pointTxt, postTimeTxt,
     * contentTxt and midPan must exist before updateViews writes to them.
     */
    private void initViews(){

        topPan = makeTopPan();

        profilePan = makeHoriPanWithBottomMargin();

        writerPan = makeWriterInfoPan(false);
        pointTxt = makeTitleTxt(18, true);
        postTimeTxt = makePostTimeTxt();
        writerPan.addView(pointTxt);
        writerPan.addView(postTimeTxt);

        profilePan.addView(writerPan);

        contentTxt = makeContentTxt(true);

        topPan.addView(profilePan);
        topPan.addView(contentTxt);
        addView(topPan);

        midPan = makeMediaPan();
        addView(midPan);

        bottomPan = makeBottomPan();
        // commentBtn is created only when the item's target type is NEWS. Otherwise
        // it stays null, and later uses must check for that.
        if(newsItem.getTargetType() == CodeBook.NEWSFEED.NEWS){
            commentBtn = new CustomRoundBtnView(context, R.drawable.com_com_nor, newsItem.getCommentCnt(), true);
            bottomPan.addView(commentBtn);
        }

        // The share button is always created, with a count of 0, so shareBtn is never null.
        shareBtn = new CustomRoundBtnView(context, R.drawable.com_share_nor, 0, false);
        bottomPan.addView(shareBtn);
        addView(bottomPan);

        updateViews(newsItem);
    }

    /**
     * Sets a white background, stores the event view, replaces the manager, and gives the comment
     * button the caller's listener when that button exists. Each call adds another content panel
     * to midPan through toggleDetailContent.
     */
    public void initDetailView(View.OnClickListener commentListener, TwFeedObManager feedObManager, View eventView){

        setBackgroundResource(R.color.white);

        this.eventView = eventView;

        this.feedObManager = feedObManager;

        if(commentBtn != null) {
            commentBtn.setOnClickListener(commentListener);
        }

        toggleDetailContent();
    }

    /**
     * Returns a fresh listener on each call; updateViews attaches it to the whole card only when
     * the card is not a detail view.
     */
    public OnClickListener getDetailListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openDetailByType();
            }
        };
    }

    /**
     * targetType must already be set by updateViews, because switching on a null enum throws
     * NullPointerException. CONTENT and DEALS cast context to Activity, so they need an Activity
     * context. EVENT and BROWSER read the item directly instead of targetId. Types that are not
     * listed do nothing.
     */
    public void openDetailByType(){
        switch (targetType) {
            case SOCIALMEDIA:
                navigation.push(new SocialProfileView(navigation, context, targetId));
                break;
            case CONTENT:
                // The content id travels as the long extra "content_id", followed by a slide-in
                // transition.
                Intent intent = new Intent(context, ContentDetailActivity.class);
                intent.putExtra("content_id", targetId);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_translate_from_right, R.anim.anim_translate_hold);
                break;
            case DEALS:
                navigation.push(new DealsDetailView((Activity) context, navigation, targetId));
                break;
            case EVENT:
                EventPopUp eventPopUp = new EventPopUp(this, newsItem.getTargetId());
                eventPopUp.show();
                break;
            case BROWSER:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newsItem.getTargetUrl())));
                break;
            case LINK:
            // LINK falls through to NEWS, so both open the same detail view in DETAIL mode.
            case NEWS:
                navigation.push(new NewsDetailView(context, navigation, feedObManager, newsItem, AbsDetailListView.OPEN_TYPE.DETAIL));
                break;
            default:
                break;
        }
    }

    /**
     * Adds a new LinearLayout to midPan. A supplied event view takes priority, and the picture and
     * web view are then skipped. Otherwise the picture comes first and the web view second, each
     * only when its URL passes isValid.
     */
    private void toggleDetailContent() {
        LinearLayout contentPan = UIUtil.makeLinearLayout(context);

        midPan.addView(contentPan);

        if (eventView != null) {
            // 이벤트 뷰
            eventView.setPadding(
                    0,
                    0,
                    0,
                    NEWSFEED_INNER_PADDING / 2
            );

            // The padding call above sets every side except the bottom to 0, replacing any padding
            // the event view already had.
            contentPan.addView(eventView);
        } else {

            if (isValid(newsItem.getPictureUrl())) {
                contentPan.addView(makeImageView(context, newsItem.getPictureUrl()));
            }

            if (isValid(newsItem.getTargetUrl())) {
                contentPan.addView(makeWebView(context, newsItem.getTargetUrl()));
            }
        }
    }

    /**
     * Rejects null, empty, and the literal text "null". A string of spaces passes, because nothing
     * is trimmed.
     */
    private boolean isValid(String txt) {
        if (txt == null || txt.length() <= 0 || txt.equals("null")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The web view takes the full width with wrapped height and a bottom margin of
     * basic_inner_padding. Overview mode and a wide viewport scale the page to fit that width, and
     * JavaScript is enabled.
     */
    private WebView makeWebView(Context context, String url) {
        WebView webView = new WebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) webView.getLayoutParams()).setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.basic_inner_padding));
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link the page navigates to is loaded in this same view, and returning true
                // tells the WebView that the app handled the navigation.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.loadUrl(url);

        return webView;
    }

    /**
     * The picture URL goes through ImageUtil.getProfilePhotoUrlByType before loading, and the view
     * is returned at once while the image loads asynchronously.
     */
    private ImageView makeImageView(Context context, String pictureURL) {
        ImageView pictureIV = new ImageView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        pictureIV.setLayoutParams(params);
        UIUtil.updateLinearMargin(context, pictureIV,
                false, false, false, true);

        ImageAware imageAware = new ImageViewAware(pictureIV, false);

        ImageLoader.getInstance().displayImage(ImageUtil.getProfilePhotoUrlByType(pictureURL), imageAware, ImageUtil.imgOptions, new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }
        });

        return pictureIV;
    }

    /**
     * Example: if app_name were "Feed" the header would be "[Feed]". An empty content string falls
     * back to the title, and a target URL that fails CharUtil.isValidString falls back to
     * APIInfo.getDomain().
     */
    public String getShareString(News newsItem){
        String header = "[" + getResources().getString(R.string.app_name) + "]";
        String textForShare = newsItem.getContent().length() <= 0 ? newsItem.getTitle() : newsItem.getContent();
        String targetUrl = CharUtil.isValidString(newsItem.getTargetUrl()) ? newsItem.getTargetUrl():APIInfo.getDomain();

        return Util.getShareString(header, textForShare, targetUrl);
    }

    /**
     * The null check is needed because commentBtn exists only when the item passed to the
     * constructor had target type NEWS.
     */
    public void updateCommentCount(int count){
        if(commentBtn != null) {
            commentBtn.update(count);
        }
    }

    /**
     * Called by the manager; type is ignored. data is shown immediately, and the refreshData reply
     * overwrites it when it arrives.
     */
    @Override
    public void update(int type, int data) {
        updateCommentCount(data);
        refreshData();
    }

    /**
     * Fetches the item again by newsId. A reply that fails JSON parsing is printed and leaves the
     * count unchanged. A good reply updates only the comment button; newsItem itself is not
     * replaced.
     */
    public void refreshData(){
        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                News item = new News();
                try {
                    item.setModel(new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                updateCommentCount(item.getCommentCnt());
            }
        };

        NewsController.getNewsItem(context, listener, newsItem.getNewsId());
    }

    /**
     * Ignores anything that is not a News. Otherwise it replaces newsItem and rewrites every part
     * of the card, so it can be called again with a newer item.
     */
    @Override
    public void updateViews(Object object) {
        if (object != null && object instanceof News) {
            newsItem = (News)object;
            targetType = newsItem.getTargetType();
            targetId = newsItem.getTargetId();

            pointTxt.setText(UIUtil.makeBold(newsItem.getTitle()));
            postTimeTxt.setText(Util.getLocalizedDateFormat(newsItem.getCreateDate()));

            // Empty content hides the text view completely (GONE), so it takes no space.
            String content = newsItem.getContent();
            if (content.length() > 0) {
                contentTxt.setVisibility(View.VISIBLE);
                contentTxt.setText(content);
            } else {
                contentTxt.setVisibility(View.GONE);
            }

            // removeMedia runs before MediaManager adds this item's media into midPan; with no
            // media item, the whole panel is hidden.
            if (newsItem.getMediaItem() != null) {
                removeMedia();

                midPan.setVisibility(View.VISIBLE);
                MediaManager.getInstance().displayMedia(context, midPan, newsItem.getMediaItem(), isDetail);
            } else {
                midPan.setVisibility(View.GONE);
            }

            if(!isDetail){
                setOnClickListener(getDetailListener());
            }

            // The button is hidden unless the new item's type is NEWS, so a card built for NEWS
            // and later given another type hides its comment button.
            if(commentBtn != null){
                commentBtn.setVisibility(View.GONE);
                if(targetType == CodeBook.NEWSFEED.NEWS){
                    commentBtn.setVisibility(View.VISIBLE);
                    commentBtn.setOnClickListener(commentBtnLisnter);
                }

            }

            shareBtn.setOnClickListener(shareBtnListener);
        }
    }

    /**
     * Intentionally does nothing in this view.
     */
    @Override
    public void reqUpdateModel() {

    }
}
