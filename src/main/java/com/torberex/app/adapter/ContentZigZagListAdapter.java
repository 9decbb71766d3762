/*
 * Shows content as a plain list with one ContentView per row. Any recycled ContentView is reused
 * and refilled through updateViews. addAll appends items and setUpdateItems swaps in a whole list,
 * and each refreshes the list.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torberex.app.model.Content;
import com.torberex.app.ui.content.ContentView;

import java.util.ArrayList;

public class ContentZigZagListAdapter extends BaseAdapter{

    private static final String TAG = ContentZigZagListAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<Content> contentItems;

    private boolean isRecommanded;

    public ContentZigZagListAdapter(Context context, boolean isRecommanded) {
        this.context = context;
        this.isRecommanded = isRecommanded;
        contentItems = new ArrayList<Content>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ContentView contentView;

        // A recycled view of any other class is discarded, and a new card is built instead.
        if(convertView != null && convertView instanceof  ContentView) {
            contentView = (ContentView) convertView;
        }
        else {
            contentView = new ContentView(context, isRecommanded);
        }

        contentView.updateViews(contentItems.get(position));

        return contentView;
    }

    @Override
    public int getCount() {
        return contentItems.size();
    }

    public int getItemCount() {
        // Equals getCount here, since each row holds exactly one item.
        return contentItems.size();
    }

    @Override
    public Object getItem(int position) {
        return contentItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return contentItems.get(position).getId();
    }

    public void addAll(ArrayList<Content> newFunItems) {
        contentItems.addAll(newFunItems);
        notifyDataSetChanged();
    }

    public void setUpdateItems(ArrayList<Content> contentItems) {
        // Adopts the caller's list rather than copying it.
        this.contentItems = contentItems;
        notifyDataSetChanged();
    }

    public Content getFirstItem() {
        // With an empty list, this and getLastItem throw.
        return contentItems.get(0);
    }

    public Content getLastItem() {
        return contentItems.get(contentItems.size()-1);
    }

}
