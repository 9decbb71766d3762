/*
 * Shows a "see_suggest" heading above a list of recommended content. onCreate resolves the page's
 * item from DataCache by the "position" argument, and onCreateView builds the heading and the
 * ListView. updateModelViews then fills the list from the model's recommended cut items, so it
 * must run after onCreateView.
 */
package com.torberex.app.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.ContentRecoListAdapter;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Content;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.DataCache;

import java.util.ArrayList;

public class ContentRecommendFragment extends AbsFragment<Content> {

    // UI
    private ListView contentListView;

    // ADAPTER
    private ContentRecoListAdapter adapter;

    private ArrayList<Content> contentItems;

    private static final String TAG = ContentRecommendFragment.class.getSimpleName();

    private static final String POSITION ="position";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Requires a cached entry at that index, because its id and subId are read at once.
            feedItem = (BaseFeedItem) DataCache.getInstance().get(getArguments().getInt(POSITION));
            id = feedItem.getId();
            subId = feedItem.getSubId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Build the layout in code
        return initViews(getActivity());
    }

    private View initViews(Context context) {

        LinearLayout mainPan = new LinearLayout(context);
        mainPan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainPan.setOrientation(LinearLayout.VERTICAL);
        mainPan.setGravity(Gravity.CENTER);

        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        title.setTextColor(getResources().getColor(R.color.white_strong));
        title.setText(AppGlobalContainer.getLangSet("see_suggest"));
        mainPan.addView(title);

        contentListView = new ListView(context);
        contentListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Top padding only, which spaces the first row below the heading.
        contentListView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.standard_padding), 0, 0);
        contentListView.setSelector(R.color.transparent);
        // With the scrolling cache off and a cache colour hint of 0 (transparent), the list keeps
        // showing the page background while scrolling instead of a solid fill.
        contentListView.setScrollingCacheEnabled(false);
        contentListView.setCacheColorHint(0);
        mainPan.addView(contentListView);


        return mainPan;
    }

    @Override
    public void updateModelViews(Content model) {
        // A null list leaves the current adapter in place; otherwise a new adapter replaces any
        // earlier one, so repeated updates do not stack duplicate rows.
        if (model.getRecommendCutItems() != null) {
            contentItems = model.getRecommendCutItems();
            adapter = new ContentRecoListAdapter(getActivity(), true);
            adapter.addAll(contentItems);
            contentListView.setAdapter(adapter);
        }

    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("content");
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
