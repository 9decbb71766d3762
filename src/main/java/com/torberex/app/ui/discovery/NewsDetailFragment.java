/*
 * Detail screen for one news item. Its media form a list header, a comment section sits below
 * them, and a floating bottom bar holds a comment button and a target button. onCreate takes the
 * item from DataCache or the id from arguments. onViewCreated builds the views, renders whatever
 * item it has, then asks the server for a fresh copy by id and language. updateViews is the single
 * render path: it rebuilds the media, chooses which bottom buttons and the divider show, and
 * refreshes the comment texts. Writing or deleting a comment changes the stored count locally,
 * re-renders, and notifies any data change listener.
 */
package com.torberex.app.ui.discovery;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.NewsController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.AbsFeedItem;
import com.torberex.app.model.News;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.FeedDetailFragment;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.ImageProgressView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsDetailFragment 	extends FeedDetailFragment
		implements 	iViewUpdate<News> {
	
	@SuppressWarnings("unused")
	private static final String TAG = NewsDetailFragment.class.getSimpleName();

	private LinearLayout commentContainerView;
	/**
	 * Holds the comment count line; it stays hidden until the adapter has at least one comment.
	 */
	private LinearLayout commentHeaderView;
	private LinearLayout contentPan;
	private AbsCustomBtn commentBtn;
	private TextView commentCntTxt;
	private AbsCustomBtn goTargetBtn;
	/**
	 * Separates the two bottom buttons; it is shown only while both are visible.
	 */
	private View divider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		feedItem = (AbsFeedItem) DataCache.getInstance().get(News.class);
		code = "NW";

		// With no cached item, only the ids come from arguments. feedItem stays null, so the first
		// updateViews call draws nothing until the server responds.
		if(feedItem == null && getArguments() != null) {
			id = getArguments().getLong("id");
			subId = getArguments().getLong("sub_id");
		}
		else if(feedItem != null && ((News)feedItem).getDetailImages().size() > 0) {
			id = feedItem.getId();
			subId = feedItem.getSubId();
		}
		else {
			Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
			getActivity().getSupportFragmentManager().popBackStack();
		}
		hasComment = true;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final int PADDING = getActivity().getResources().getDimensionPixelSize(R.dimen.standard_padding);

		contentPan = new LinearLayout(getContext());
		contentPan.setLayoutParams(new AbsListView.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		contentPan.setOrientation(LinearLayout.VERTICAL);
		contentPan.setGravity(Gravity.CENTER_HORIZONTAL);
		// Added first, so the media sit above the comment header in the list.
		listView.addHeaderView(contentPan);


		commentContainerView = makeHeaderView(LinearLayout.VERTICAL);
		commentContainerView.setBackgroundColor(Color.WHITE);
		commentHeaderView = UIUtil.makeLinearLayout(getActivity(), LinearLayout.VERTICAL);
		commentHeaderView.setVisibility(View.GONE);

		commentCntTxt = makeHeaderTitle(false);
		commentCntTxt.setPadding(PADDING, PADDING, PADDING, PADDING);

		commentHeaderView.addView(commentCntTxt);
		commentHeaderView.addView(UIUtil.makeBoarder(getActivity()));
		commentContainerView.addView(commentHeaderView);
		listView.addHeaderView(commentContainerView);

		// bottom layout
		bottomControlView = new LinearLayout(getActivity());
		bottomControlView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.floating_bottom_btn_height)));
		bottomControlView.setBackgroundResource(R.drawable.custom_view_floating_bottom);
		bottomControlView.setOrientation(LinearLayout.HORIZONTAL);
		bottomControlView.setGravity(Gravity.CENTER_VERTICAL);

		commentBtn = new AbsCustomBtn(getActivity());
		// Zero width with weights 2 and 3 splits the bar's spare width 2:3 between the comment
		// button and the target button.
		commentBtn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
		commentBtn.setIconResId(R.drawable.ic_comment);
		commentBtn.setBtnName(AppGlobalContainer.getLangSet("comments"));
		commentBtn.build();
		commentBtn.setImageRightMargin(8);
		commentBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCommentInputView(true);
			}
		});
		bottomControlView.addView(commentBtn);

		divider = UIUtil.makeDivider(getActivity());
		// The next line casts the divider's params to LinearLayout.LayoutParams, so makeDivider
		// must supply that type.
		final int TOP_BOTTOM_MARGIN = (int)UIUtil.getDpToPix(getActivity(), 10);
		((LinearLayout.LayoutParams)divider.getLayoutParams()).setMargins(0, TOP_BOTTOM_MARGIN, 0, TOP_BOTTOM_MARGIN);
		bottomControlView.addView(divider);

		goTargetBtn = new AbsCustomBtn(getActivity());
		goTargetBtn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
        goTargetBtn.setBtnName(AppGlobalContainer.getLangSet("short_cut"));
		goTargetBtn.build();

		bottomControlView.addView(goTargetBtn);
		addBottomView(bottomControlView);

		// Renders the cached item right away; reqUpdateModel later replaces it with the server
		// copy.
		updateViews((News)feedItem);
		reqUpdateModel();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Removes every menu item, including those added by the superclass.
		menu.clear();
	}

	/**
	 * Adds one view per media item; videos get half padding above and below, and image views have
	 * zoom turned off.
	 */
	private void setContenPan(ArrayList<MediaItem> mediaItems) {

		int INNER_HALF_PADDING = getContext().getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

		for(int i = 0; i < mediaItems.size(); i++) {
			View img = MediaFactory.createView(getContext(), mediaItems.get(i), true, false);
			img.setPadding(0, mediaItems.get(i).getMediaType() == MediaItem.MEDIA_TYPE.VIDEO ? INNER_HALF_PADDING : 0,
					0, mediaItems.get(i).getMediaType() == MediaItem.MEDIA_TYPE.VIDEO ? INNER_HALF_PADDING : 0);
			if(img instanceof ImageProgressView) {
				((ImageProgressView)img).setZoom(false);
			}
			contentPan.addView(img);
		}
	}


	@Override
	public void updateViews(News newsItem) {

		// A null item changes nothing, which covers the first render when nothing was cached.
		if(newsItem != null) {

			// Stored first, so getCommentCnt and the comment handlers see this newest item.
			feedItem = newsItem;
			// Cleared before refilling, so re-rendering does not stack a second copy of the media.
			contentPan.removeAllViews();
			setContenPan(newsItem.getDetailImages());

			// 버튼 있으면 표시
			bottomControlView.setVisibility(View.GONE);
			// The target button is hidden only for a NEWS target with no valid URL; any other
			// target type shows it.
			if(newsItem.getTargetType() == CodeBook.NEWSFEED.NEWS && !CharUtil.isValidString(newsItem.getTargetUrl())) {
				goTargetBtn.setVisibility(View.GONE);
			}
			else {
				bottomControlView.setVisibility(View.VISIBLE);
				goTargetBtn.setVisibility(View.VISIBLE);
                goTargetBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsHelper.getInstance().openDetail(getActivity(), newsItem, goTargetBtn);
                        Util.setGoogleTrakerEvent("News", "Click", "Detail_Target");
                    }
                });
            }

            if(newsItem.isUseComment()) {
				bottomControlView.setVisibility(View.VISIBLE);
				commentBtn.setVisibility(View.VISIBLE);
				// The "%%1" placeholder is replaced by the count, so 3 comments puts "3" into the
				// localized text.
				commentCntTxt.setText(AppGlobalContainer.getLangSet("comments_cnt").replace("%%1", String.valueOf(getCommentCnt())));

				// With comments, the button shows the number instead of the label; with none, it
				// shows the "comments" label.
				if(newsItem.getCommentCount() > 0) {
					commentBtn.setBtnName(null);
                    commentBtn.update(newsItem.getCommentCount());
				}
				else {
					commentBtn.setBtnName(AppGlobalContainer.getLangSet("comments"));
					commentBtn.update();
				}

				// The header shows only once the adapter holds comments; addListItems and onError
				// keep this in step later.
				if(adapter == null || adapter.getCount() <= 0) {
					commentHeaderView.setVisibility(View.GONE);
				}
				else {
					commentHeaderView.setVisibility(View.VISIBLE);
				}
			}
			else {
				// With comments off, the bar's visibility is set only by the target-button branch
				// above.
				commentBtn.setVisibility(View.GONE);
			}

			if(commentBtn.getVisibility() == View.VISIBLE && goTargetBtn.getVisibility() == View.VISIBLE) {
				divider.setVisibility(View.VISIBLE);
			}
			else {
				divider.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void reqUpdateModel() {

		NewsController.getNewsItem(getContext(), new FLNetwork.ResponseListener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The response may arrive after the fragment is detached; a null context means
				// there is nothing to update.
				if(getContext() == null) return;

				// A new News object is built from the response, so the server's comment count
				// replaces any local count.
				News todayHero = new News();
				todayHero.setModel(response);
				updateViews(todayHero);
			}
		}, id, UserProfileModel.getMyLangId());
	}

	@Override
	protected void shareFeed() {
		// Sharing does nothing on this screen.
		return;
	}
	
	@Override
	protected int getCommentCnt() {
		return ((News)feedItem).getCommentCount();
	}
	
	@Override
	protected void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray listJA) {
		super.addListItems(action, listJA);
		
		// Needs the adapter to exist; the header appears as soon as any comment is loaded.
		if(adapter.getCount() > 0) {
			commentHeaderView.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onError(TorberexException exception) {
		// A failed load hides the header only when no comments are already shown.
		if(adapter.getCount() <= 0) {
			commentHeaderView.setVisibility(View.GONE);
		}
	}


	@Override
	public void onDeleteComment() {
		News newsItem = (News)feedItem;
		int cnt = newsItem.getCommentCount();
		// The count is changed on the same item the listener receives, then re-rendered so the
		// button and header text update.
		newsItem.setCommentCount(--cnt);
		updateViews(newsItem);

		if(onDataChangeListener != null) {
			onDataChangeListener.onChanged(newsItem);
		}

		Util.setGoogleTrakerEvent("Comment", "Delete", "News");
	}


	@Override
	public void onWriterComment() {
		News newsItem = (News)feedItem;
		int cnt = newsItem.getCommentCount();
		// Mirrors onDeleteComment: adds one to the stored count, re-renders, notifies, and logs a
		// write event.
		newsItem.setCommentCount(++cnt);
		updateViews(newsItem);

		if(onDataChangeListener != null) {
			onDataChangeListener.onChanged(newsItem);
		}

		Util.setGoogleTrakerEvent("Comment", "Write", "News");
	}

	@Override
	public String getTitle() {
		String title = "";
		// Returns "" when there is no News item or its title is not a valid string.
		if(feedItem != null && feedItem instanceof News) {
			News newsItem = (News)feedItem;
			if(CharUtil.isValidString(newsItem.getTitle())) {
				title = newsItem.getTitle();
			}
		}
		return title;
	}

	@Override
	protected String getScreenName() {
		// Fixed name reported for this screen.
		return "NW_Detail";
	}
}
