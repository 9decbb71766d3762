/*
 * Renders a recommendation feed as an inflated block with a title, a hidden "more" link and a
 * panel of RecommendContentView rows. The constructor inflates the layout, binds the three views
 * and then calls updateViews. updateViews can be called again with a new RecommendFeed, and it
 * rebuilds the panel from scratch each time. Only Content items become rows; other feed items are
 * skipped. A border line is inserted between consecutive rows and indented so that it starts where
 * the row titles start.
 */
package com.torberex.app.ui.discovery;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Content;
import com.torberex.app.model.RecommendFeed;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.UIUtil;

public class RecommendFeedView extends AbsFeedView implements iViewUpdate{
	private static final String TAG = RecommendFeedView.class.getSimpleName();

	private TextView titleTxt;
	private TextView rightTxt;
	private LinearLayout contentPan;

	private RecommendFeed recommendFeedItem;

	/**
	 * Shows a recommendation feed as a list of content rows.
	 * @param context
	 * @param recommendFeedItem
	 */
	public RecommendFeedView(Context context, RecommendFeed recommendFeedItem) {
		super(context, false);
		this.recommendFeedItem = recommendFeedItem;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent, so its root's layout_ attributes are dropped
		// and addView gives it default layout params.
		View rootView = inflater.inflate(R.layout.row_recommend_feed, null);
		addView(rootView);

		//Bind Views
		titleTxt = (TextView) rootView.findViewById(R.id.recommend_title);
		rightTxt = (TextView) rootView.findViewById(R.id.recommend_right);
		contentPan = (LinearLayout) rootView.findViewById(R.id.recommend_content_pan);

		updateViews(recommendFeedItem);
	}

	@Override
	public void updateViews(Object model) {
		// instanceof is false for null, so a null model also returns without changes.
		if (!(model instanceof RecommendFeed)) {
			return;
		}

		recommendFeedItem = (RecommendFeed) model;

		//Update title
		titleTxt.setText(recommendFeedItem.getTitle());

		//Update right side ("MORE" section)
		SpannableString content = new SpannableString(AppGlobalContainer.getLangSet("more"));
		// The underline spans the whole localized string, from index 0 to its length.
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		rightTxt.setVisibility(View.GONE); //The "more" link is hidden
		rightTxt.setText(content);
		rightTxt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (recommendFeedItem.getRecomFeedItems().size() > 0) {
					BaseFeedItem firstFeedItem = (BaseFeedItem) recommendFeedItem.getRecomFeedItems().get(0);
					if (firstFeedItem.getCode().equalsIgnoreCase("TW")) {

					} else if (firstFeedItem.getCode().equalsIgnoreCase("CO")) {
					}
				}
			}
		});

		//Remove all views in contents panel and add new items
		contentPan.removeAllViews();
		// rowAdded stays false until the first Content row is placed, so non-Content items before
		// it never cause a leading border.
		boolean rowAdded = false;
		for (int i = 0; i < recommendFeedItem.getRecomFeedItems().size(); i++) {
			BaseFeedItem feedItem = (BaseFeedItem) recommendFeedItem.getRecomFeedItems().get(i);

			if (feedItem instanceof Content) {
				// A border goes between two Content rows, so none follows the last row.
				if (rowAdded) {
					// The margin equals the row's left padding plus the thumbnail width plus the
					// thumbnail's right margin, which is the title's left edge. For example, 16px
					// padding and a 48px thumbnail give 16*2+48 = 80px.
					int leftMargin = getResources().getDimensionPixelSize(R.dimen.standard_padding) * 2
							+ getContext().getResources().getDimensionPixelSize(R.dimen.profile_medium);

					LinearLayout border = UIUtil.makeBorder(getContext());
					((LinearLayout.LayoutParams) border.getLayoutParams()).setMargins(leftMargin, 0, 0, 0);
					contentPan.addView(border);
				}

				// Each update creates fresh row views, because removeAllViews above discarded the
				// old ones.
				RecommendContentView cView = new RecommendContentView(getContext(), (Content) feedItem);
				contentPan.addView(cView);
				rowAdded = true;
			}
		}
	}

	@Override
	public void reqUpdateModel() {
	}
}
