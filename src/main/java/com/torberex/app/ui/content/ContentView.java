/*
 * Builds a card for a feed item that is either a Content or a GalleryNode: a fixed-height frame
 * with a thumbnail, an optional corner mark, and a translucent bottom strip holding a title and
 * view, comment and like counters. The constructor builds the view tree once and then calls
 * updateViews, which rebinds the children to the given model and installs a new click handler.
 * Clicking a Content caches it, opens a detail fragment and copies counts back when that fragment
 * reports a change. Clicking a GalleryNode passes it to the optional OnDetailListener. Models of
 * any other type leave the children unchanged.
 */
package com.torberex.app.ui.content;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.model.Content;
import com.torberex.app.model.GalleryNode;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.discovery.DiscoverySearchFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.ImageProgressView;

public class ContentView extends LinearLayout implements iViewUpdate<Object> {

	/**
	 * The last model passed to updateViews. The click handler reads this field when clicked
	 * instead of capturing a model, so a click always acts on whatever is stored here at that
	 * moment.
	 */
	private Object contentModel;
	private FrameLayout backPan;
	private ImageProgressView backImg;
	private TextView titleTxt;
	private AbsCustomBtn viewCntBtn, commentBtn, likeBtn;
	private OnDetailListener detailListener;
	private FrameLayout markView;
	/**
	 * Card height in pixels, three fifths of the screen width. It is also passed to the image
	 * loader as the target height.
	 */
	private int CONTENT_HEIGHT;

	private static final String TAG = ContentView.class.getSimpleName();

	public ContentView(Context context, Object contentModel) {
		this(context, contentModel, null);
	}

	public ContentView(Context context, Object contentModel, OnDetailListener detailListener) {
		super(context);

		this.detailListener = detailListener;

		// Integer math multiplies before dividing. For example, a 1080 px wide screen gives 1080 *
		// 3 = 3240, and 3240 / 5 = 648 px.
		CONTENT_HEIGHT = UIUtil.getScreenWidth(context) * 3 / 5;
		final int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
		setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.standard_padding));

		FrameLayout rootView = new FrameLayout(context);
		rootView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, CONTENT_HEIGHT));
		rootView.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);

		backPan = new FrameLayout(context);
		backPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		backImg = new ImageProgressView(context);
		backPan.addView(backImg);

		// Added after the image, so the mark is drawn on top of it inside the FrameLayout.
		markView = createMarkView();
		backPan.addView(markView);

		rootView.addView(backPan);

		FrameLayout.LayoutParams btmParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Bottom gravity pins the title and counter strip to the lower edge of the card, where it
		// overlays the thumbnail.
		btmParams.gravity = Gravity.BOTTOM;

		LinearLayout bottomPan = new LinearLayout(context);
		bottomPan.setLayoutParams(btmParams);
		bottomPan.setOrientation(LinearLayout.VERTICAL);
		bottomPan.setPadding(INNER_PADDING, 0, INNER_PADDING, 0);
		bottomPan.setBackgroundColor(getResources().getColor(R.color.bg_transparent));

		// Added after backPan so the strip draws above the image.
		rootView.addView(bottomPan);

		titleTxt = makeTitleTxt(context);
		bottomPan.addView(titleTxt);

		LinearLayout contentInfoView = UIUtil.makeLinearLayout(context, 0);
		bottomPan.addView(contentInfoView);

		viewCntBtn = new AbsCustomBtn(context);
		viewCntBtn.setIconResId(R.drawable.ic_view);
		viewCntBtn.setTxtColor(R.color.gray_light_pressed);
		viewCntBtn.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.standard_half_padding), 0);
		viewCntBtn.build();
		contentInfoView.addView(viewCntBtn);

		commentBtn = new AbsCustomBtn(context);
		commentBtn.setIconResId(R.drawable.ic_white_comment);
		commentBtn.setTxtColor(R.color.gray_light_pressed);
		commentBtn.build();
		contentInfoView.addView(commentBtn);

		likeBtn = new AbsCustomBtn(context);
		likeBtn.setIconResId(R.drawable.ic_like);
		likeBtn.setTxtColor(R.color.gray_light_pressed);
		likeBtn.build();
		contentInfoView.addView(likeBtn);		

		addView(rootView);
		// Binds the initial model. If it is neither type, the counters keep their built state and
		// no click listener is set.
		updateViews(contentModel);
	}

	private TextView makeTitleTxt(Context context) {
		TextView titleTxt = new TextView(context);
		titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		titleTxt.setTextColor(getResources().getColor(R.color.white));
		titleTxt.setPadding(0, getResources().getDimensionPixelSize(R.dimen.standard_half_padding), 0, 0);
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_medium));
		titleTxt.setEllipsize(TextUtils.TruncateAt.END);
		// The title is capped at two lines, and any overflow ends in an ellipsis.
		titleTxt.setMaxLines(2);

		return titleTxt;
	}

	@Override
	public void reqUpdateModel() {
	}

	@Override
	public void updateViews(Object dataModel) {
		// Stored before the type check, so even an unsupported model replaces the one the existing
		// click handler will see.
		this.contentModel = dataModel;

		if (dataModel instanceof Content) {
			Content contentItem = (Content) dataModel;
			backImg.loadImage(contentItem.getThumbItem(), true, CONTENT_HEIGHT);
			titleTxt.setText(contentItem.getTitle());
			// Resets the title padding to top-only. A card first bound to a GalleryNode has extra
			// bottom padding that must be undone when it is rebound to a Content.
			titleTxt.setPadding(0, getResources().getDimensionPixelSize(R.dimen.standard_half_padding), 0, 0);
			viewCntBtn.setVisibility(View.VISIBLE);
			likeBtn.setVisibility(View.VISIBLE);
			commentBtn.setVisibility(View.VISIBLE);
			viewCntBtn.update(contentItem.getViewCnt());
			likeBtn.update(contentItem.getLikeCnt());
			commentBtn.update(contentItem.getCommentCnt());

			// Content cards never show the corner mark.
			markView.setVisibility(View.GONE);

		} else if (dataModel instanceof GalleryNode) {
			GalleryNode nodeItem = (GalleryNode) dataModel;
			backImg.loadImage(nodeItem.getThumbItem(), true, CONTENT_HEIGHT);
			// Adds bottom padding because the counter row is hidden for nodes, and the title would
			// otherwise sit against the card edge.
			titleTxt.setPadding(0, getResources().getDimensionPixelSize(R.dimen.standard_half_padding), 0, getResources().getDimensionPixelSize(R.dimen.standard_half_padding));
			viewCntBtn.setVisibility(View.GONE);
			titleTxt.setText(nodeItem.getTitle());
			// The view count is still written into the button even though it is hidden.
			viewCntBtn.update(nodeItem.getViewCnt());
			likeBtn.setVisibility(View.GONE);
			commentBtn.setVisibility(View.GONE);

			// The mark is shown only when isContent() is false.
			if (nodeItem.isContent()) {
				markView.setVisibility(View.GONE);

			} else {
				markView.setVisibility(View.VISIBLE);
			}

		} else {
			// Returns before the listener is replaced, so any handler from an earlier binding
			// stays attached.
			return;
		}

		// Each supported rebind replaces the previous listener with a new one.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				UIUtil.closeKeyBoard(getContext(), view);

				if (contentModel instanceof Content) {
					// The item is placed in the shared DataCache before the detail fragment is
					// created and shown.
					DataCache.getInstance().put(contentModel);
					
					ContentDetailFragment fragment = new ContentDetailFragment();

					fragment.setOnDataChangeListener(new OnDataChangeListener() {
						@Override
						public void onChanged(Object data) {
							// Copies only the three counters into the bound item. It then rebinds
							// to the returned object, which also makes that object the new
							// contentModel.
							if (contentModel instanceof Content && data instanceof Content) {
								Content updatedContent = (Content) data;
								Content contentItem = (Content) contentModel;
								contentItem.setCommentCnt(updatedContent.getCommentCnt());
								contentItem.setLikeCnt(updatedContent.getLikeCnt());
								contentItem.setViewCnt(updatedContent.getViewCnt());
								
								updateViews(data);
							}
						}
					});
					
					// The cast requires the view's context to be an AppBaseActivity, or it throws
					// ClassCastException. The search fragment is removed before the detail
					// fragment is added.
					NaviUtil.removeFragment((AppBaseActivity) getContext(), DiscoverySearchFragment.class.getSimpleName());
							
					NaviUtil.addFragment(getContext(), fragment);

				} else if (contentModel instanceof GalleryNode) {
					GalleryNode nodeItem = (GalleryNode) contentModel;
					// With the two-argument constructor this is null, so clicks on gallery nodes
					// do nothing.
					if (detailListener != null) {
						detailListener.onDetailed(nodeItem);
					}
				}
			}
		});
	}

	private FrameLayout createMarkView() {
		// A 36 dp square badge anchored at the top right, inset by half the standard padding,
		// holding a centred 16 dp icon.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(UIUtil.getDpToPix(getContext(), 36), UIUtil.getDpToPix(getContext(), 36));
		params.gravity = Gravity.RIGHT;
		params.rightMargin = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
		params.topMargin = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

		FrameLayout markPan = new FrameLayout(getContext());
		markPan.setBackgroundResource(R.drawable.transparent_btn_bg);
		markPan.setLayoutParams(params);

		ImageView typeImg = new ImageView(getContext());
		typeImg.setLayoutParams(new FrameLayout.LayoutParams(UIUtil.getDpToPix(getContext(), 16), UIUtil.getDpToPix(getContext(), 16)));
		((FrameLayout.LayoutParams) typeImg.getLayoutParams()).gravity = Gravity.CENTER;
		typeImg.setImageResource(R.drawable.ic_gallery_marking);
		markPan.addView(typeImg);

		return markPan;
	}

	/**
	 * Receives the GalleryNode when a node card is clicked.
	 */
	public interface OnDetailListener {
		public void onDetailed(GalleryNode node);
	}
}
