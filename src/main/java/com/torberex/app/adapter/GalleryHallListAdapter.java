/*
 * Lists gallery nodes as ContentView rows and decides on a row click where to go. A content node
 * puts the whole list in DataCache and adds a content detail fragment; a hall node starts the
 * gallery detail activity with its ids, language and route in the extras. The title and language
 * id are read from fields when a click happens, so the setters change the behaviour of rows
 * already shown.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.model.GalleryNode;
import com.torberex.app.ui.content.ContentDetailFragment;
import com.torberex.app.ui.content.ContentView;
import com.torberex.app.ui.content.GalleryDetailActivity;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;

public class GalleryHallListAdapter extends AbsAdapter<GalleryNode> {
    private static final String TAG = GalleryHallListAdapter.class.getSimpleName();

    /**
     * Language id passed to both detail screens; read at click time, so setFlagLangId affects rows
     * already on screen.
     */
    private int flagLangId;

    /**
     * Title handed to ContentDetailFragment; null until setFacadeTitle is called.
     */
    private String facadeTitle;

    public GalleryHallListAdapter(Context context, int flagLangId) {
        super(context);
        this.flagLangId = flagLangId;
    }

    @Override
    public long getLastId() {
        return getCount() <= 0 ? -1L : getLastItem().getId();
    }

    @Override
    public long getItemId(int position) {
        return feedItems.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new ContentView is built for every row; convertView is never reused.
        ContentView contentView = new ContentView(context, feedItems.get(position), new ContentView.OnDetailListener() {
            @Override
            public void onDetailed(GalleryNode nodeItem) {
                // The content id passed on is taken from the item at this row's position, not from
                // nodeItem. The context must be an AppCompatActivity, or the cast fails on click.
                if (nodeItem.isContent() && nodeItem.getContentId() > 0) {
                    DataCache.getInstance().put(feedItems);
                    NaviUtil.addFragment((AppCompatActivity) context, ContentDetailFragment.newInstance(feedItems.get(position).getContentId(), true, facadeTitle, flagLangId));
                } else if (nodeItem.isHall()) {
                    Bundle b = new Bundle();
                    b.putLong("id", nodeItem.getGalleryId());
                    b.putLong("sub_id", nodeItem.getId());
                    b.putInt("lang_id", flagLangId);
                    b.putStringArrayList("route", nodeItem.getRoutes());

                    Intent intent = new Intent(context, GalleryDetailActivity.class);
                    intent.putExtras(b);

                    context.startActivity(intent);
                }
            }
        });

        contentView.updateViews(feedItems.get(position));

        return contentView;
    }

    public void setFacadeTitle(String facadeTitle) {
        this.facadeTitle = facadeTitle;
    }

    public void setFlagLangId(int flagLangId) {
        this.flagLangId = flagLangId;
    }
}
