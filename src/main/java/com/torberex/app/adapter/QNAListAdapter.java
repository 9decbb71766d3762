/*
 * Lists question-and-answer items as AskItemView rows and can put a new item at the top of the
 * list.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.model.QNAItem;
import com.torberex.app.ui.store.AskItemView;

public class QNAListAdapter extends AbsAdapter<QNAItem> {

    public QNAListAdapter(Context context) {
        super(context);
    }

    @Override
    public long getLastId() {
        return getLastItem().getId();
    }

    @Override
    public long getItemId(int position) {
        return feedItems.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are taken to be AskItemView, the only view type built here.
        AskItemView askItemView = (AskItemView) convertView;

        if (convertView == null) {
            askItemView = new AskItemView(context);
        }

        askItemView.updateViews(feedItems.get(position));

        return askItemView;
    }

    /**
     * Inserting at index 0 puts the new item at the top and moves every other item down one
     * position.
     */
    public void addItemToFront(QNAItem qnaItem) {
        feedItems.add(0, qnaItem);
        notifyDataSetChanged();
    }

}
