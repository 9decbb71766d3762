package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.R;
import com.torberex.app.model.UserDirect;
import com.torberex.app.ui.direct.translator.TranslatorView;
import com.torberex.app.util.UIUtil;

/**
 * This is used for displaying translators
 *
 */
public class TranslatorAdapter extends AbsAdapter<UserDirect> {
    private Context context;
    private static final Object BORDER_TAG = new Object();

    public TranslatorAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the translator's id, which is also what getLastId uses for paging.
        return feedItems.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The divider is added when a row view is first created, and its visibility is set
        // for the current position every time the view is bound.
        if (convertView == null) {
            convertView = new TranslatorView(context);
            // The divider is inset by profile_large plus two
            // standard paddings, e.g. 48 + 2 × 16 = 80 px.
            View border = UIUtil.makeBorder(
                    context,
                    context.getResources().getDimensionPixelSize(R.dimen.profile_large) +
                            (context.getResources().getDimensionPixelSize(R.dimen.standard_padding) * 2)
            );
            border.setTag(BORDER_TAG);
            ((TranslatorView)convertView).addView(border);
        }
        // The last row gets no divider.
        convertView.findViewWithTag(BORDER_TAG).setVisibility(
                position != getCount() - 1 ? View.VISIBLE : View.GONE);

        ((TranslatorView)convertView).updateViews(feedItems.get(position));
        return convertView;
    }

    @Override
    public long getLastId() {
        // Id of the last loaded row, used as the paging cursor. The list must not be empty.
        return feedItems.get(getCount()-1).getId();
    }
}
