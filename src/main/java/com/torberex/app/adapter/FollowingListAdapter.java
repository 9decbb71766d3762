/*
 * Shows a user's followed accounts, translators and curators, one view class per item type,
 * rebuilding a recycled view only when its class does not fit the item. On every bind the row's
 * follow button is made visible only when the list belongs to the signed-in user, compared through
 * the static UserProfileModel.userId. updateTwitterItem lets callers swap in a changed item by id
 * and redraw.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Curator;
import com.torberex.app.model.Twitter;
import com.torberex.app.model.UserDirect;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.content.CuratorView;
import com.torberex.app.ui.direct.translator.TranslatorView;
import com.torberex.app.ui.social.SocialAccountView;

public class FollowingListAdapter extends AbsAdapter<BaseFeedItem> {

    /**
     * Id of the user whose following list is shown; compared with the signed-in user's id to
     * decide follow button visibility.
     */
    private long userId;

    public FollowingListAdapter(Context context, long userId) {
        super(context);
        this.userId = userId;
    }

    /**
     * Replaces only the first item whose id matches, then refreshes; if none matches the list is
     * unchanged but still redrawn. Any BaseFeedItem works, not only Twitter ones.
     */
    public void updateTwitterItem(BaseFeedItem feedItem) {
        for (int i = 0; i < feedItems.size(); i++) {
            if (feedItems.get(i).getId() == feedItem.getId()) {
                feedItems.set(i, feedItem);
                break;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return feedItems.get(i).getId();
    }

    @Override
    public long getLastId() {
        // -1 when the list is empty, otherwise the id of the last item.
        return getCount() <= 0 ? -1L : getLastItem().getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaseFeedItem feedItem = feedItems.get(position);

        // An item of a type other than these three leaves convertView null.
        if (convertView == null) {
            if (feedItem instanceof Twitter) {
                convertView = new SocialAccountView(context, (Twitter) feedItem);
            } else if (feedItem instanceof UserDirect) {
                convertView = new TranslatorView(context, (UserDirect) feedItem);
            } else if (feedItem instanceof Curator) {
                convertView = new CuratorView(context, (Curator) feedItem);
            }
        } else {
            // A recycled view of the wrong class is rebuilt; one of the right class is rebound
            // through iViewUpdate.
            if (feedItem instanceof Twitter && !(convertView instanceof SocialAccountView)) {
                convertView = new SocialAccountView(context, (Twitter) feedItem);
            } else if (feedItem instanceof UserDirect && !(convertView instanceof TranslatorView)) {
                convertView = new TranslatorView(context, (UserDirect) feedItem);
            } else if (feedItem instanceof Curator && !(convertView instanceof CuratorView)) {
                convertView = new CuratorView(context, (Curator) feedItem);
            } else {
                ((iViewUpdate) convertView).updateViews(feedItem);
            }
        }

        // The button is set on each bind because a recycled view keeps its previous visibility;
        // INVISIBLE rather than GONE keeps the row layout the same either way.
        if (convertView instanceof SocialAccountView) {
            if (userId == UserProfileModel.userId) {
                ((SocialAccountView) convertView).setFollowBtnVisibility(View.VISIBLE);
            } else {
                ((SocialAccountView) convertView).setFollowBtnVisibility(View.INVISIBLE);
            }
        } else if (convertView instanceof TranslatorView) {
            if (userId == UserProfileModel.userId) {
                ((TranslatorView) convertView).setFollowBtnVisibility(View.VISIBLE);
            } else {
                ((TranslatorView) convertView).setFollowBtnVisibility(View.INVISIBLE);
            }
        } else if (convertView instanceof CuratorView) {
            if (userId == UserProfileModel.userId) {
                ((CuratorView) convertView).setFollowBtnVisibility(View.VISIBLE);
            } else {
                ((CuratorView) convertView).setFollowBtnVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }
}
