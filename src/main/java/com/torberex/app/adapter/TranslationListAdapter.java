/*
 * Adapts a list of Translation items for one translation request into reusable TranslationItemView
 * rows, with row ids taken from each item's getTredId. When a row reports a change, the request is
 * marked COMPLETED and the changed item moves to the top of the list. The adapter's own listener
 * then receives the whole list.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.R;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.AbsTrRequest;
import com.torberex.app.model.Translation;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.request.TranslationItemView;

public class TranslationListAdapter extends AbsAdapter<Translation> {

    private static final String TAG = TranslationListAdapter.class
            .getSimpleName();
    private AbsTrRequest trItem;

    public TranslationListAdapter(Context context) {
        super(context);
    }

    /**
     * Must be set before the first getView, because the request is handed to new row views and its
     * status is changed in the row callback.
     */
    public void setTrItem(AbsTrRequest trItem) {
        this.trItem = trItem;
    }

    @Override
    public long getItemId(int position) {
        return feedItems.get(position).getTredId();
    }

    @Override
    public long getLastId() {
        return getLastItem().getTredId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Translation responseItem = feedItems.get(position);

        TranslationItemView feedView = (TranslationItemView) convertView;
        if (feedView == null) {
            feedView = new TranslationItemView(context, responseItem,
                    trItem);
        }

        int roundMargin = context.getResources().getDimensionPixelSize(
                R.dimen.standard_half_padding);
        feedView.setPadding(0, 0, 0, roundMargin);

        // A lone row gets the full shadowed rectangle; with several rows, each gets the
        // bottom-shadow variant.
        if (getCount() == 1) {
            feedView.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
        } else {
            feedView.setBackgroundResource(R.drawable.custom_view_white_rect_bottom_shadow);
        }
        feedView.updateViews(responseItem);
        feedView.setOnDataChangeListener(new OnDataChangeListener<Translation>() {

            @Override
            public void onChanged(Translation data) {
                trItem.setReqStatus(CodeBook.TR_REQUEST_STATUS.COMPLETED);
                // Replaces the item, then moves it to the front: for [A, B, C] with position 2 and
                // data C', the list becomes [C', A, B].
                feedItems.set(position, data);
                feedItems.remove(position);
                feedItems.add(0, data);
                if (onDataChangeListener != null) {
                    onDataChangeListener.onChanged(feedItems);
                }
            }
        });
        return feedView;
    }

}
