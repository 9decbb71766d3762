/*
 * Builds one list row per feed item by choosing a view class from the item's runtime type, reusing
 * a recycled view when its class already fits and rebinding it through iViewUpdate. The rows share
 * the inherited feedItems list with the adapter. Received-item and direct-request rows get
 * callbacks, tied to the row's position, that edit that list and refresh the adapter: replacing an
 * item with changed data, removing a hidden or rejected item, or just redrawing after an accept.
 * getItemId and getLastId both read item ids from the same list.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Content;
import com.torberex.app.model.DirectRequest;
import com.torberex.app.model.News;
import com.torberex.app.model.PollGroup;
import com.torberex.app.model.ProductCut;
import com.torberex.app.model.RecommendFeed;
import com.torberex.app.model.RequestTwitter;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Tweet;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.content.ContentView;
import com.torberex.app.ui.direct.DirectReceiveDetailFragment;
import com.torberex.app.ui.direct.DirectView;
import com.torberex.app.ui.discovery.RecommendFeedView;
import com.torberex.app.ui.discovery.news.NewsView;
import com.torberex.app.ui.discovery.poll.PollGroupView;
import com.torberex.app.ui.request.ReceiveView;
import com.torberex.app.ui.request.RequestView;
import com.torberex.app.ui.social.SocialAccountView;
import com.torberex.app.ui.social.TweetView;
import com.torberex.app.ui.store.ProductCutItemView;
import com.torberex.app.util.LogUtil;

public class FeedListAdapter extends AbsAdapter<BaseFeedItem> {
    /**
     * Tag supplied by the owning screen; it is passed into every DirectView built here and used
     * when logging exceptions from the removal callbacks.
     */
    private String TAG;

    public FeedListAdapter(Context context, String TAG) {
        super(context);
        this.TAG = TAG;
    }

    @Override
    public long getItemId(int position) {
        return feedItems.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BaseFeedItem feedItem = feedItems.get(position);

        // RecommendFeed items always get a freshly built view, so a recycled view is never reused
        // for them; because convertView is then non-null, control continues into the recycling
        // branch below, where the new view is rebound with updateViews unless one of the other
        // type tests there also matches.
        if (feedItem instanceof RecommendFeed) {
            convertView = new RecommendFeedView(context, (RecommendFeed) feedItem);
        }

        if (convertView == null) {
            // Types are tested in order and the first match wins, so an item that passes two tests
            // gets the earlier view; an item of none of these types leaves convertView null.
            if (feedItem instanceof Tweet) {
                convertView = new TweetView(context, (Tweet) feedItem, false);
            } else if (feedItem instanceof News) {
                convertView = new NewsView(context, (News) feedItem);
            } else if (feedItem instanceof TrReceive) {
                convertView = new ReceiveView(context, (TrReceive) feedItem, false);
            } else if (feedItem instanceof TrRequest) {
                convertView = new RequestView(context, (TrRequest) feedItem, false);
            } else if (feedItem instanceof ProductCut) {
                convertView = new ProductCutItemView(context, (ProductCut) feedItem);
            } else if (feedItem instanceof Content) {
                convertView = new ContentView(context, feedItem);
            } else if (feedItem instanceof DirectRequest) {
                convertView = new DirectView(context, (DirectRequest) feedItem, false, TAG);
            } else if (feedItem instanceof Twitter) {
                convertView = new SocialAccountView(context, (Twitter) feedItem);
            } else if (feedItem instanceof RequestTwitter) {
                convertView = new SocialAccountView(context, (RequestTwitter) feedItem);
            } else if (feedItem instanceof PollGroup) {
                convertView = new PollGroupView(context, (PollGroup) feedItem);
            }
        } else {
            // A recycled view is replaced only when it is not already the class for this item's
            // type; Twitter and RequestTwitter share SocialAccountView, so a recycled
            // SocialAccountView is rebound for either.
            if (feedItem instanceof Tweet && !(convertView instanceof TweetView)) {
                convertView = new TweetView(context, (Tweet) feedItem, false);
            } else if (feedItem instanceof News && !(convertView instanceof NewsView)) {
                convertView = new NewsView(context, (News) feedItem);
            } else if (feedItem instanceof TrReceive && !(convertView instanceof ReceiveView)) {
                convertView = new ReceiveView(context, (TrReceive) feedItem, false);
            } else if (feedItem instanceof TrRequest && !(convertView instanceof RequestView)) {
                convertView = new RequestView(context, (TrRequest) feedItem, false);
            } else if (feedItem instanceof ProductCut && !(convertView instanceof ProductCutItemView)) {
                convertView = new ProductCutItemView(context, (ProductCut) feedItem);
            } else if (feedItem instanceof Content && !(convertView instanceof ContentView)) {
                convertView = new ContentView(context, feedItem);
            } else if (feedItem instanceof DirectRequest && !(convertView instanceof DirectView)) {
                convertView = new DirectView(context, (DirectRequest) feedItem, false, TAG);
            } else if (feedItem instanceof Twitter && !(convertView instanceof SocialAccountView)) {
                convertView = new SocialAccountView(context, (Twitter) feedItem);
            } else if (feedItem instanceof RequestTwitter && !(convertView instanceof SocialAccountView)) {
                convertView = new SocialAccountView(context, (RequestTwitter) feedItem);
            } else if (feedItem instanceof PollGroup && !(convertView instanceof PollGroupView)) {
                convertView = new PollGroupView(context, (PollGroup) feedItem);
            } else {
                ((iViewUpdate) convertView).updateViews(feedItem);
            }
        }

        // Listeners are attached on every bind, not only on creation, so a recycled view drops
        // callbacks tied to the position it showed before.
        if (convertView instanceof ReceiveView) {
            ((ReceiveView) convertView).setOnHideListener(getHideListener(position));
        } else if (convertView instanceof DirectView) {
            ((DirectView) convertView).setOnDataChangeListener(getDataListener(position));
            ((DirectView) convertView).setAnswerListener(getAnswerListener(position));
        }
        return convertView;
    }

    @Override
    public long getLastId() {
        // Returns -1 for an empty list, otherwise the id of the last item; e.g. items with ids 9,
        // 7, 4 give 4.
        return getCount() <= 0 ? -1L : getLastItem().getId();
    }

    /**
     * The callback replaces the item at the captured position with the changed data and refreshes;
     * a null result is ignored, so the row keeps its old item.
     */
    private OnDataChangeListener<BaseFeedItem> getDataListener(final int position) {
        return new OnDataChangeListener<BaseFeedItem>() {
            @Override
            public void onChanged(BaseFeedItem data) {
                if (data != null) {
                    feedItems.set(position, data);
                    notifyDataSetChanged();
                }
            }
        };
    }

    private ReceiveView.OnHideListener getHideListener(final int position) {
        return new ReceiveView.OnHideListener() {
            @Override
            public void onHide() {
                // Removes the item at the position captured when the row was bound; if the list
                // has shrunk since, remove can throw, and the exception is logged instead of
                // propagating.
                try {
                    feedItems.remove(position);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
        };
    }

    private DirectReceiveDetailFragment.AnswerListener getAnswerListener(final int position) {
        return new DirectReceiveDetailFragment.AnswerListener() {
            @Override
            public void Accept() {
                // Accepting keeps the item in place and only redraws the rows.
                notifyDataSetChanged();
            }

            @Override
            public void Reject() {
                // Rejecting drops the row the same way hiding a received item does.
                try {
                    feedItems.remove(position);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
        };
    }

}
