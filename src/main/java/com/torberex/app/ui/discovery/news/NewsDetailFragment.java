/*
 * Shows one News item's detail media as list headers above its comment rows, with a floating
 * bottom bar for writing a comment and for opening the item's target. onCreate takes the item from
 * DataCache or the ids from the arguments. onViewCreated builds the headers and the bar, draws the
 * cached item and then requests a fresh copy by id; each reply redraws through updateViews.
 * Writing or deleting a comment changes the count on the shared feedItem, redraws, and passes the
 * same object to onDataChangeListener. The comment header row is shown only while the adapter
 * holds comment rows.
 */
package com.torberex.app.ui.discovery.news;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.NewsController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.News;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.FeedDetailFragment;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.ImageProgressView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 뉴스 상세 화면
 */
public class NewsDetailFragment extends FeedDetailFragment<News> implements iViewUpdate<News> {

    private static final String TAG = NewsDetailFragment.class.getSimpleName();

    private AbsCustomBtn commentBtn;
    private AbsCustomBtn goTargetBtn;

    private LinearLayout commentContainerView;
    private LinearLayout commentHeaderView;
    private LinearLayout contentPan;

    private TextView commentCntTxt;

    private android.view.View divider;


    // ------------------------------------------------------------------
    // - Fragment LifeCycle
    // ------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The news banner puts the tapped item into DataCache just before opening this fragment,
        // so a cached News can be drawn before any network reply arrives.
        feedItem = DataCache.getInstance().get(News.class);
        code = "NW";
        // Three cases apply. With no cached item, the ids come from the arguments. A cached item
        // with at least one detail image gives its own ids. Anything else, including a cached item
        // without detail images, shows a failure toast and pops the back stack. hasComment is set
        // in every case.
        if (feedItem == null && getArguments() != null) {
            id = getArguments().getLong("id");
            subId = getArguments().getLong("sub_id");
        } else if (feedItem != null && ((News) feedItem).getDetailImages().size() > 0) {
            id = feedItem.getId();
            subId = feedItem.getSubId();
        } else {
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
            getActivity().getSupportFragmentManager().popBackStack();
        }
        hasComment = true;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int PADDING = getActivity().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        // contentPan is added as the first list header and commentContainerView as the second, so
        // the media sits above the comment count row, which sits above the comment rows.
        // AbsListView.LayoutParams are used because these views live inside the ListView.
        contentPan = new LinearLayout(getContext());
        contentPan.setLayoutParams(new AbsListView.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        contentPan.setOrientation(LinearLayout.VERTICAL);
        contentPan.setGravity(Gravity.CENTER_HORIZONTAL);
        listView.addHeaderView(contentPan);

        commentContainerView = makeHeaderView(LinearLayout.VERTICAL);
        commentContainerView.setBackgroundColor(Color.WHITE);

        commentHeaderView = UIUtil.makeLinearLayout(getActivity(), LinearLayout.VERTICAL);
        // Stays hidden until updateViews, addListItems or onError sees at least one comment row in
        // the adapter.
        commentHeaderView.setVisibility(View.GONE);
        commentCntTxt = makeHeaderTitle(false);
        commentCntTxt.setPadding(PADDING, PADDING, PADDING, PADDING);

        commentHeaderView.addView(commentCntTxt);
        commentHeaderView.addView(UIUtil.makeBorder(getActivity()));
        commentContainerView.addView(commentHeaderView);
        listView.addHeaderView(commentContainerView);

        bottomControlView = new LinearLayout(getActivity());
        bottomControlView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.floating_bottom_btn_height)));
        bottomControlView.setBackgroundResource(R.drawable.custom_view_floating_bottom);
        bottomControlView.setOrientation(LinearLayout.HORIZONTAL);
        bottomControlView.setGravity(Gravity.CENTER_VERTICAL);

        commentBtn = new AbsCustomBtn(getActivity());
        // Weights 2 and 3 split the bar width between the comment button and the target button,
        // with the divider between them.
        commentBtn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
        commentBtn.setIconResId(R.drawable.ic_comment);
        commentBtn.setBtnName(AppGlobalContainer.getLangSet("comments"));
        commentBtn.build();
        commentBtn.setImageRightMargin(8);
        commentBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                showCommentInputView(true);
            }
        });
        bottomControlView.addView(commentBtn);
        divider = UIUtil.makeDivider(getActivity());
        final int TOP_BOTTOM_MARGIN = UIUtil.getDpToPix(getActivity(), 10);
        ((LinearLayout.LayoutParams) divider.getLayoutParams()).setMargins(0, TOP_BOTTOM_MARGIN, 0, TOP_BOTTOM_MARGIN);
        bottomControlView.addView(divider);
        goTargetBtn = new AbsCustomBtn(getActivity());
        goTargetBtn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
        goTargetBtn.setBtnName(AppGlobalContainer.getLangSet("short_cut"));
        goTargetBtn.build();
        bottomControlView.addView(goTargetBtn);
        addBottomView(bottomControlView);

        // Draws the cached item at once. updateViews ignores null, so when only ids came from the
        // arguments the screen stays empty until the reply to reqUpdateModel arrives.
        updateViews(feedItem);
        reqUpdateModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears whatever super added, so this screen shows no option menu items.
        menu.clear();
    }

    /**
     * Adds one view per media item in list order. Video items get half the standard padding above
     * and below, other items none, and image views have zoom turned off.
     */
    private void setContenPan(final ArrayList<MediaItem> mediaItems) {
        final int INNER_HALF_PADDING = getContext().getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

        android.view.View img;
        for (int i = 0; i < mediaItems.size(); i++) {
            img = MediaFactory.createView(getContext(), mediaItems.get(i), true, false);
            img.setPadding(0, mediaItems.get(i).getMediaType() == MediaItem.MEDIA_TYPE.VIDEO ? INNER_HALF_PADDING : 0, 0, mediaItems.get(i).getMediaType() == MediaItem.MEDIA_TYPE.VIDEO ? INNER_HALF_PADDING : 0);
            if (img instanceof ImageProgressView) {
                ((ImageProgressView) img).setZoom(false);
            }
            contentPan.addView(img);
        }
    }

    // ------------------------------------------------------------------
    // - Views
    // ------------------------------------------------------------------
    @Override
    public void updateViews(final News newsItem) {
        if (newsItem != null) {
            feedItem = newsItem;

            // Removing the old views first keeps repeated calls, one per reply, from stacking
            // duplicate media.
            contentPan.removeAllViews();
            setContenPan(newsItem.getDetailImages());
            // The bar starts hidden and is shown again only if the target button or the comment
            // button ends up visible.
            bottomControlView.setVisibility(View.GONE);

            // The target button is hidden only for a NEWS target type with no valid URL; any other
            // type is shown even without a URL. The listener captures this newsItem, so a later
            // call replaces it with the newest item.
            if (newsItem.getTargetType() == CodeBook.NEWSFEED.NEWS && !CharUtil.isValidString(newsItem.getTargetUrl())) {
                goTargetBtn.setVisibility(View.GONE);
            } else {
                bottomControlView.setVisibility(View.VISIBLE);
                goTargetBtn.setVisibility(View.VISIBLE);
                goTargetBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsHelper.getInstance().openDetail(getActivity(), newsItem, goTargetBtn);
                        Util.setGoogleTrackerEvent("News", "Click", "Detail_Target");
                    }
                });
            }

            if (newsItem.isUseComment()) {
                bottomControlView.setVisibility(android.view.View.VISIBLE);
                commentBtn.setVisibility(View.VISIBLE);
                // getCommentCnt reads feedItem, which was set to newsItem above. The "%%1" token
                // in the localized text is replaced with that count.
                commentCntTxt.setText(AppGlobalContainer.getLangSet("comments_cnt").replace("%%1", String.valueOf(getCommentCnt())));

                // With comments, the button shows only the count, e.g. 5, and drops its name; with
                // zero comments it shows the localized name instead.
                if (newsItem.getCommentCount() > 0) {
                    commentBtn.setBtnName(null);
                    commentBtn.update(newsItem.getCommentCount());
                } else {
                    commentBtn.setBtnName(AppGlobalContainer.getLangSet("comments"));
                    commentBtn.update();
                }

                if (adapter != null && adapter.getCount() > 0) {
                    commentHeaderView.setVisibility(View.VISIBLE);
                } else {
                    commentHeaderView.setVisibility(View.GONE);
                }
            } else
                commentBtn.setVisibility(android.view.View.GONE);
            // The divider shows only when both buttons are visible. For example, with comments off
            // and target type NEWS without a URL, both buttons, the divider and the whole bar are
            // hidden.
            if (commentBtn.getVisibility() == android.view.View.VISIBLE && goTargetBtn.getVisibility() == View.VISIBLE)
                divider.setVisibility(View.VISIBLE);
            else
                divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void reqUpdateModel() {
        // The item is fetched by id in the user's language. Each response that arrives while the
        // fragment is attached builds a new News that replaces feedItem in updateViews.
        NewsController.getNewsItem(getContext(), new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (getContext() == null) return;
                News newsItem = new News();
                newsItem.setModel(response);
                updateViews(newsItem);
            }
        }, id, UserProfileModel.getMyLangId());
    }

    @Override
    protected void shareFeed() {
        //do nothing.
    }

    @Override
    protected int getCommentCnt() {
        // Dereferences feedItem, so it must only be called once an item is set, as updateViews
        // does.
        return feedItem.getCommentCount();
    }

    @Override
    protected void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray listJA) {
        super.addListItems(action, listJA);
        // Only reveals the header; a load that brings no rows leaves its visibility as it was.
        if (adapter.getCount() > 0) {
            commentHeaderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(TorberexException e) {
        // Keeps the header while earlier comment rows are still in the adapter.
        if (adapter.getCount() <= 0) {
            commentHeaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteComment() {
        News newsItem = (News) feedItem;
        // The count is changed locally by one rather than refetched, e.g. 3 becomes 2. The same
        // News object is then redrawn and handed to the listener, so the screen that opened this
        // one sees the new count.
        int cnt = newsItem.getCommentCount();
        cnt--;
        newsItem.setCommentCount(cnt);
        updateViews(newsItem);
        if (onDataChangeListener != null) {
            onDataChangeListener.onChanged(newsItem);
        }
        Util.setGoogleTrackerEvent("Comment", "Delete", "News");
    }

    @Override
    public void onWriterComment() {
        News newsItem = (News) feedItem;
        // Mirrors onDeleteComment with the count one higher, e.g. 3 becomes 4.
        int cnt = newsItem.getCommentCount();
        cnt++;
        newsItem.setCommentCount(cnt);
        updateViews(newsItem);
        if (onDataChangeListener != null) {
            onDataChangeListener.onChanged(newsItem);
        }
        Util.setGoogleTrackerEvent("Comment", "Write", "News");
    }

    @Override
    public String getTitle() {
        // Returns an empty string when no News is set or its title is not a valid string.
        String value = "";
        if (feedItem != null && feedItem instanceof News) {
            News newsItem = (News) feedItem;
            if (CharUtil.isValidString(newsItem.getTitle())) {
                value = newsItem.getTitle();
            }
        }
        return value;
    }

    @Override
    protected String getScreenName() {
        return "NW_Detail";
    }
}
