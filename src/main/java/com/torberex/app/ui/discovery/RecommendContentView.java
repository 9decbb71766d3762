/*
 * Builds one horizontal row that shows a content item's rounded thumbnail next to a title of at
 * most two lines. The constructor lays out the two children and then calls updateViews, which
 * fills them from the item. updateViews also installs a click listener. The listener puts the item
 * into the DataCache singleton and then opens a ContentDetailFragment built with no arguments, so
 * the cache is the only place the item is handed over.
 */
package com.torberex.app.ui.discovery;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.Content;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.ui.content.ContentDetailFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.widgets.CustomRoundImageView;

public class RecommendContentView extends LinearLayout implements iViewUpdate {
	private static final String TAG = RecommendContentView.class
			.getSimpleName();

	private CustomRoundImageView thumbImg;
	private TextView titleTxt;

	private Content contentItem;

	public RecommendContentView(Context context, Content contentItem) {
		super(context);
		this.contentItem = contentItem;

		// One padding value is reused for the row's padding, the thumbnail's right margin and the
		// title's right padding, so the row spacing stays consistent.
		final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);

		setOrientation(HORIZONTAL);
		setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING,
				INNER_PADDING);
		setGravity(Gravity.CENTER_VERTICAL);

		// thumbnail
		final int imgSize = context.getResources().getDimensionPixelSize(
				R.dimen.profile_medium);

		// The thumbnail is a square, imgSize by imgSize, and its right margin separates it from
		// the title.
		LinearLayout.LayoutParams thumbParams = new LayoutParams(imgSize,
				imgSize);
		thumbParams.rightMargin = INNER_PADDING;

		thumbImg = new CustomRoundImageView(context);
		thumbImg.setLayoutParams(thumbParams);
		thumbImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		thumbImg.setCornerRadiusDP(6.0f);
		addView(thumbImg);

		titleTxt = new TextView(context);
		titleTxt.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		titleTxt.setPadding(0, 0, INNER_PADDING, 0);
		titleTxt.setTextColor(getResources().getColor(R.color.black_level2));
		// getDimension already returns pixels, so the PX unit applies the dimen's density scaling
		// only once.
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimension(R.dimen.font_normal));
		titleTxt.setGravity(Gravity.CENTER_VERTICAL);
		titleTxt.setEllipsize(TextUtils.TruncateAt.END);
		titleTxt.setMaxLines(2);
		addView(titleTxt);

		updateViews(contentItem);
	}

	@Override
	public void reqUpdateModel() {

	}

	@Override
	public void updateViews(Object model) {
		// A null or non-Content model returns early, leaving the views and the cached item
		// unchanged.
		if (model == null || !(model instanceof Content)) {
			return;
		}

		contentItem = (Content) model;

		// update Thumb
		MediaFactory.loadImage(getContext(), thumbImg, contentItem
				.getThumbItem().getMediaUrl(), false);

		// update title
		titleTxt.setText(contentItem.getTitle());

		// The listener reads the contentItem field when it is clicked, so it caches the model from
		// the latest updateViews call; each call also replaces the previous listener.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				DataCache.getInstance().put(contentItem);

				NaviUtil.addFragment(getContext(), new ContentDetailFragment());
			}
		});
	}
}
