/*
 * List adapter that shows DirectMessage items as DirectMessageView rows and marks each item with
 * whether it starts a new date group. The items live in the inherited feedItems list. setFeedItems
 * replaces that list and addFeedItems appends to it, and both refresh the list. getView sets the
 * group flag from the item and the one before it just before binding, so the flags follow the
 * current list order.
 */
package com.torberex.app.ui.direct;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.model.DirectMessage;

import java.util.ArrayList;
import java.util.Date;

public class DirectMessageAdapter extends AbsAdapter<DirectMessage> {
    private static final String TAG = DirectMessageAdapter.class.getSimpleName();

    private Context context;

    public DirectMessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return feedItems.get(position).getId();
    }

    @Override
    public void setFeedItems(ArrayList mFeedItems) {
        this.feedItems = mFeedItems;
        notifyDataSetChanged();
    }

    @Override
    public void addFeedItems(ArrayList aFeedItems) {
        this.feedItems.addAll(aFeedItems);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DirectMessage messageItem = feedItems.get(position);
        // Recomputed on every bind, so the flag stays correct after inserts or appends; it is
        // written into the model item that the view reads.
        messageItem.setTitle(isNewGroupTitle(position, (ArrayList)feedItems));

        // A recycled view of any other type is dropped, because the cast below needs a
        // DirectMessageView.
        if (convertView == null || !(convertView instanceof DirectMessageView)) {
            convertView = new DirectMessageView(context);
        }

        ((DirectMessageView)convertView).updateViews(messageItem);

        return convertView;
    }

    @Override
    public long getLastId() {
        // Needs at least one item: on an empty list the index is -1 and get throws.
        return feedItems.get(getCount() - 1).getId();
    }

    public String getLastMsgId() {
        return feedItems.get(getCount() - 1).getMessageId();
    }

    /**
     * The first item always starts a group; after that, a group starts when the calendar date of
     * the send date differs from the previous item's.
     */
    private boolean isNewGroupTitle(int position, ArrayList<DirectMessage> feedItems) {
        boolean isNew = false;

        if(position == 0) {
            isNew = true;
        } else {
            Date now = feedItems.get(position).getSendDate();
            Date pre = feedItems.get(position - 1).getSendDate();

            // Compares year, month and day of month in the default time zone. For example, 23:59
            // and 00:01 on the next day differ in getDate, so the second message opens a new
            // group.
            isNew = now.getYear() != pre.getYear() || now.getMonth() != pre.getMonth()
                    || now.getDate() != pre.getDate();
        }

        return isNew;
    }
}
