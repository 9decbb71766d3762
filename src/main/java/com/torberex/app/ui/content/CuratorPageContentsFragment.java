/*
 * Lists one curator's content in a pull-to-refresh feed. The curator id comes from the arguments
 * in onCreate and is overridden by saved state in onViewCreated. requestListItemsToServer uses
 * that id with the last item id for paged requests, and addListItems turns each returned JSON
 * object into a Content and passes the batch to the adapter along with the refresh action.
 */
package com.torberex.app.ui.content;

import android.os.Bundle;
import android.view.View;

import com.torberex.app.adapter.FeedListAdapter;
import com.torberex.app.api.ContentController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Content;
import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.discovery.SearchListFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class CuratorPageContentsFragment extends AbsOverlayFragment {
	/**
	 * -1 means no curator until the arguments are read.
	 */
	private long curatorId = -1;
	private long contentId = -1;

	private static final String TAG = CuratorPageContentsFragment.class.getSimpleName();

	/**
	 * Only user_id is read back by this class; position is stored in the arguments but not used
	 * here.
	 */
	public static CuratorPageContentsFragment newInstance(int position, long userId) {
		CuratorPageContentsFragment fragment = new CuratorPageContentsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putLong("user_id", userId);

		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requires arguments as set by newInstance; a missing key yields -1.
		curatorId = getArguments().getLong("user_id", -1);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putLong("user_id", curatorId);

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (savedInstanceState != null) {
			// Runs after onCreate, so a saved id replaces the argument value.
			curatorId = savedInstanceState.getLong("user_id", -1);
		}
	}

	@Override
	protected String getScreenName() {
		return null;
	}

	@Override
	public void initAdapter() {
		adapter = new FeedListAdapter(getActivity(), TAG);
		setListAdapter(adapter);
	}

	@Override
	public void requestListItemsToServer(String lastItemId) {
		ContentController.getContentItems(getActivity(), getResponseListener(), SearchListFragment.CONTENT_CALL_TYPE.CURATOR_PAGE, curatorId, lastItemId, UserProfileModel.getMyLangId());
	}

	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("content");
	}

	@Override
	public void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray listJA) {
		// An empty page adds nothing and skips updateFillView.
		if (listJA.length() > 0) {
			ArrayList<Content> contentItems = new ArrayList<>();
			try {
				for (int i = 0; i < listJA.length(); i++) {
					Content contentItem = new Content();
					contentItem.setModel(listJA.getJSONObject(i), UserProfileModel.getMyLangId());

					contentItems.add(contentItem);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			adapter.addItemsByAction(action, contentItems);

			updateFillView();
		}
	}
}
