/*
 * Shows direct messages and marks each message that begins a new calendar day, so its view can
 * draw a date header. getView works out that flag by comparing the message's send date with the
 * previous one, and writes it onto the message before updating the view.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.model.DirectMessage;
import com.torberex.app.ui.direct.DirectMessageView;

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
    public long getItemId(int i) {
        return feedItems.get(i).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DirectMessage messageItem = feedItems.get(position);
        // Recomputed on every bind, so the flag follows the current order; messages sent on the
        // 3rd, 3rd and 4th get true, false and true.
        messageItem.setTitle(isNewGroupTitle(position, (ArrayList) feedItems));
        if (convertView == null || !(convertView instanceof DirectMessageView)) {
            convertView = new DirectMessageView(context);
        }
        ((DirectMessageView) convertView).updateViews(messageItem);
        return convertView;
    }


    @Override
    public long getLastId() {
        // Both last-item accessors throw when the list is empty.
        return feedItems.get(getCount() - 1).getId();
    }

    public String getLastMsgId() {
        return feedItems.get(getCount() - 1).getMessageId();
    }

    /**
     * Position 0 always starts a group. Later items start one when the calendar date of their send
     * date differs from the previous item's.
     */
    private boolean isNewGroupTitle(int position, ArrayList<DirectMessage> feedItems) {
        boolean isTime = false;
        if (position == 0) {
            isTime = true;
        } else {
            Date now = feedItems.get(position).getSendDate();
            Date pre = feedItems.get(position - 1).getSendDate();
            // These deprecated Date getters use the default time zone, so the day boundary falls
            // at local midnight.
            isTime = now.getYear() != pre.getYear() || now.getMonth() != pre.getMonth()
                    || now.getDate() != pre.getDate();
        }
        return isTime;
    }
}
