/*
 * Stacks one PollView per poll in a PollGroup, top to bottom, and rebuilds the whole column
 * whenever updateViews gets a group. reqUpdateModel does nothing, so content comes only from the
 * constructor or outside calls.
 */
package com.torberex.app.ui.discovery.poll;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.torberex.app.model.Poll;
import com.torberex.app.model.PollGroup;
import com.torberex.app.ui.common.iViewUpdate;

public class PollGroupView extends LinearLayout implements iViewUpdate<PollGroup> {
    private static final String TAG = PollGroupView.class.getSimpleName();

    public PollGroupView(Context context, PollGroup pollGroupItem) {
        super(context);
        setLayoutParams(new AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);

        updateViews(pollGroupItem);
    }

    @Override
    public void updateViews(PollGroup model) {
        if (model == null)
            return;

        // Old PollViews are dropped and new ones are made for each poll; a null group leaves the
        // current ones.
        removeAllViews();
        for (int i = 0; i < model.getPollItems().size(); i++) {
            PollView pollView = new PollView(getContext());
            pollView.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            pollView.updateViews((Poll) model.getPollItems().get(i));
            addView(pollView);
        }
    }

    @Override
    public void reqUpdateModel() {
    }
}
