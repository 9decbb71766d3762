/*
 * Lays content cards out two to a list row. Each row is a horizontal LinearLayout holding a left
 * and a right ContentView, and row p shows items 2p and 2p+1. getCount reports rows while
 * getItemCount reports items. addAll and setUpdateItems change the items and then refresh the
 * rows.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.model.Content;
import com.torberex.app.ui.content.ContentView;

import java.util.ArrayList;

public class ContentListAdapter extends BaseAdapter{

    private static final String TAG = ContentListAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<Content> contentItems;

    private boolean isRecommanded;

    public ContentListAdapter(Context context, boolean isRecommanded) {
        this.context = context;
        this.isRecommanded = isRecommanded;
        contentItems = new ArrayList<Content>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View container=null;
        ContentView leftContentView, rightContentView;

        if(convertView != null) {
            container = convertView;
        }

        if(container == null) {
            // Each row is built once and then reused. The same margin pads the row's bottom and
            // separates the two cards.
            int MARGIN = context.getResources().getDimensionPixelSize(R.dimen.card_outer_margin);
            container = new LinearLayout(context);
            ((LinearLayout) container).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Rows use AbsListView layout params because their parent is the list itself.
            container.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LinearLayout) container).setOrientation(LinearLayout.HORIZONTAL);
            container.setPadding(0, 0, 0, MARGIN);

            leftContentView = new ContentView(context,isRecommanded);
            leftContentView.setTitleLine(2);
            // Only the left card takes its pressed and selected state from the row.
            leftContentView.setDuplicateParentStateEnabled(true);
            ((LinearLayout.LayoutParams) leftContentView.getLayoutParams()).setMargins(MARGIN, 0, MARGIN, 0);
            ((LinearLayout) container).addView(leftContentView);

            rightContentView = new ContentView(context,isRecommanded);
            rightContentView.setTitleLine(2);
            ((LinearLayout.LayoutParams) rightContentView.getLayoutParams()).setMargins(0, 0, MARGIN, 0);

            // The right card is shown only when the row has a second item. With 5 items, row 2
            // checks 6 <= 5 and shows only the left card.
            ((LinearLayout) container).addView(rightContentView);
        }
        else{
            // A recycled row is taken to be one built above, with the left card at child 0 and the
            // right card at child 1.
            leftContentView = (ContentView) ((LinearLayout) container).getChildAt(0);
            rightContentView = (ContentView) ((LinearLayout) container).getChildAt(1);
        }

        // For example, row 2 shows items 4 and 5.
        leftContentView.updateViews(contentItems.get(position*2));

        if((position+1) * 2 <= contentItems.size()) {
            rightContentView.setVisibility(View.VISIBLE);
            rightContentView.updateViews(contentItems.get(position*2+1));
        } else {
            // GONE rather than INVISIBLE, so the missing card takes no space in the row.
            rightContentView.setVisibility(View.GONE);
        }

        return container;
    }

    @Override
    public int getCount() {
        // Rounds up: 5 items give 2 full rows plus a half row, so 3 rows.
        return (contentItems.size()%2==0)? contentItems.size()/2 : contentItems.size()/2+1;
    }

    public int getItemCount() {
        return contentItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the flat item list, not the rows.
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
        // Keeps the caller's list itself, so later changes to that list appear after the next
        // refresh.
        this.contentItems = contentItems;
        notifyDataSetChanged();
    }


    public Content getFirstItem() {
        // Throws when no items are loaded, and getLastItem does the same.
        return contentItems.get(0);
    }

    public Content getLastItem() {
        return contentItems.get(contentItems.size()-1);
    }

}
