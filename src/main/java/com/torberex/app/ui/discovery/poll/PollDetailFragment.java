/*
 * Shows one poll in detail: a PollHeaderView for the poll, then a comment-count header, with the
 * comment list and bottom bar supplied by FeedDetailFragment. The poll id comes from the
 * arguments, the cached Poll or saved state. reqUpdateModel fetches the poll by that id and passes
 * it to updateViews. feedItem holds the current poll: the header, the comment add and delete hooks
 * and sharing all read or change it, and changes are passed on through onDataChangeListener.
 */
package com.torberex.app.ui.discovery.poll;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.api.PollController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Poll;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.FeedDetailFragment;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @요구사항
 * Poll 디테일뷰를 위한 Fragment
 * 상단에 PollHeaderView가 존재함
 * 하단의 comment list view가 존재함
 * 하단의 comment list view는 FeedDetailFragment를 상속받아 구현함.
 *
 * @사용법
 * 1. 생성자 대신 newInstance() 호출
 */
public class PollDetailFragment extends
		FeedDetailFragment<Poll> implements iViewUpdate<Poll> {

	private static final String TAG = PollDetailFragment.class.getSimpleName();
	private LinearLayout commentHeaderView;
	private TextView commentCntTxt;
	private PollHeaderView pollHeaderView;

	/**
	 * @param id
	 *            : 디테일 페이지 피드 pk
	 */
	public static PollDetailFragment newInstance(long id) {
		// The id goes into the arguments so onCreate can read it back, including after the
		// fragment is recreated.
		PollDetailFragment fragment = new PollDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("id", id);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * -----------------------------------------------------------------------------------------------------
		 * 디테일 페이지에 진입하기 위한 피드 아이템 정리 1. 캐시된 feedItem 가져오기 2. feedId
		 * Parameter 정리 3. 피드 아이템별 고유 코드 입력 4. hasComment
		 * -----------------------------------------------------------------------------------------------------
		 */
		feedItem = DataCache.getInstance().get(Poll.class);

		code = "PL";

		// Id sources in priority order are the arguments, then the cached poll's id; with neither,
		// the user sees a failure toast and the fragment is popped.
		if (getArguments() != null) {
			id = getArguments().getLong("id");
        } else if (feedItem != null) {
			id = feedItem.getId();
		} else {
			Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"),
					Toast.LENGTH_SHORT).show();
			getActivity().getSupportFragmentManager().popBackStack();
		}

		hasComment = true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The saved id is read back in onViewCreated and replaces the one chosen in onCreate.
		outState.putLong("id", id);
	}

	/************************************************************************
	 * UI methods *
	 ***********************************************************************/
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final int INNER_PADDING = getActivity().getResources()
				.getDimensionPixelSize(R.dimen.standard_padding);

		if (savedInstanceState != null) {
			// Falls back to -1 when the key is absent.
			id = savedInstanceState.getLong("id", -1);
		}
		
		// Pull to refresh reloads both the poll itself and the comment list.
		setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				reqUpdateModel();
				requestListItemsToServer(null);
			}
		});

		// Built with the cached poll, which may be null; the server copy arrives later through
		// reqUpdateModel.
		pollHeaderView = new PollHeaderView(getActivity(), feedItem);
		pollHeaderView.setOnDataChangeListener(new OnDataChangeListener<Poll>() {

			@Override
			public void onChanged(Poll data) {
				// Keeps feedItem in step with changes made inside the header and forwards them to
				// this fragment's own listener.
				feedItem = data;

				if (onDataChangeListener != null) {
					onDataChangeListener.onChanged(data);
				}
			}
		});
		listView.addHeaderView(pollHeaderView);
		listView.addHeaderView(getPaddingView());

		LinearLayout commentContainerView = makeHeaderView(LinearLayout.VERTICAL);
		commentContainerView.setBackgroundColor(Color.WHITE);

		commentHeaderView = UIUtil.makeLinearLayout(getActivity(),
				LinearLayout.VERTICAL);
		// Hidden until addListItems finds at least one comment.
		commentHeaderView.setVisibility(View.GONE);

		commentCntTxt = makeHeaderTitle(false);
		commentCntTxt.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING,
				INNER_PADDING);
		commentHeaderView.addView(commentCntTxt);
		commentHeaderView.addView(UIUtil.makeBorder(getActivity()));
		commentContainerView.addView(commentHeaderView);
		listView.addHeaderView(commentContainerView);

		// Bottom View - Floating Button
		bottomControlView = new LinearLayout(getActivity());
		bottomControlView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, getResources()
						.getDimensionPixelOffset(
								R.dimen.floating_bottom_btn_height)));
		bottomControlView
				.setBackgroundResource(R.drawable.custom_view_floating_bottom);
		bottomControlView.setOrientation(LinearLayout.HORIZONTAL);
		bottomControlView.setGravity(Gravity.CENTER_VERTICAL);

		addBottomView(bottomControlView);
		showCommentInputView(false);
		setImgVisibility(View.VISIBLE);
		// Shows the cached poll at once, then asks the server for a fresh copy that replaces it
		// when it arrives.
		updateViews(feedItem);
		reqUpdateModel();
	}

	/************************************************************************
	 * override methods * 서비스별/피드별 커스터마이징 해야할 것들 *
	 ***********************************************************************/
	@Override
	protected void shareFeed() {
		String subject = "[" + getResources().getString(R.string.app_name) + "]";
		String text = feedItem.getTitle();
		// The link is the API domain plus /polls/ and the id, e.g. id 42 gives the domain followed
		// by /polls/42; it is both shared and logged as the content id.
		String callbackUrl = APIController.getDomain() + "/" + "polls" + "/" + id;

		Util.shareWithText(getActivity(), subject, text, callbackUrl);
		// Logs the share to two analytics services, tagged with the store name string.
		Util.setGoogleTrackerEvent("Poll", "Share", getContext().getResources().getString(R.string.store_name));
		Answers.getInstance().logShare(new ShareEvent()
				.putMethod("Poll")
				.putContentName(text)
				.putContentId(callbackUrl)
				.putCustomAttribute("store", getContext().getResources().getString(R.string.store_name)));
	}

	@Override
	protected int getCommentCnt() {
		// Requires feedItem to be set; a null poll would throw here.
		return feedItem.getCommentCnt();
	}

	@Override
	protected String getScreenName() {
		return null;
	}

	/************************************************************************
	 * override methods * 댓글 코멘트
	 ***********************************************************************/
	@Override
	public void onDeleteComment() {
		Poll pollItem = feedItem;
		// Adjusts the local count by one without refetching, then redraws and notifies the
		// listener; onWriterComment mirrors this with plus one.
		pollItem.setCommentCnt(pollItem.getCommentCnt() - 1);
		updateViews(pollItem);

		if (onDataChangeListener != null) {
			onDataChangeListener.onChanged(pollItem);
		}
	}

	@Override
	public void onWriterComment() {
		Poll pollItem = feedItem;
		pollItem.setCommentCnt(pollItem.getCommentCnt() + 1);
		updateViews(pollItem);

		if (listView != null) {
			// Scrolls the list back to its first row after a new comment.
			listView.setSelection(0);
		}

		if (onDataChangeListener != null) {
			onDataChangeListener.onChanged(pollItem);
		}
	}

	/************************************************************************
	 * iViewUpdate *
	 ***********************************************************************/
	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public void updateViews(Poll model) {
		// Requires onViewCreated to have run, because commentCntTxt is created there; a null model
		// keeps the current content.
		if (model == null)
			return;

		feedItem = model;
		
		if (pollHeaderView != null)
			pollHeaderView.updateViews(feedItem);

		// The "%%1" placeholder in the language string is replaced by the count, so 5 comments
		// fill it with "5".
		commentCntTxt.setText(AppGlobalContainer.getLangSet("comments_cnt").replace(
				"%%1", String.valueOf(getCommentCnt())));
	}
	
	@Override
	public void reqUpdateModel() {
		FLNetwork.ResponseListener<JSONObject> responseListener = new FLNetwork.ResponseListener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				// Each response is wrapped in a new Poll and shown through updateViews, which also
				// replaces feedItem.
				updateViews(new Poll(response));
			}
		};
		
		PollController.getPollItem(getActivity(),
				responseListener, id);
	}
	
	@Override
	protected void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray listJSONArray) {
		super.addListItems(action, listJSONArray);

		// Shows the comment header once the adapter holds comments; this method never hides it.
		if (adapter.getCount() > 0) {
			commentHeaderView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onError(TorberexException e) {
		// A failed load hides the header only when no comments are already shown.
		if (adapter.getCount() <= 0) {
			commentHeaderView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onBackPressed() {
		getActivity().getSupportFragmentManager().popBackStack();
	}
}
