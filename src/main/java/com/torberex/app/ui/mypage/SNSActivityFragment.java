/*
 * Shows a paged list of Twitter items for one user, fetched with
 * UserController.getUserSNSFollowList and drawn as AddFollowView rows. onCreate reads the user id
 * from the arguments, and onActivityCreated may replace it from saved state, creates the adapter
 * and starts the first request. Each response is parsed into Twitter objects and passed to
 * updateViews, which either replaces or appends to the adapter's list depending on the inherited
 * isRefresh flag. A result from the SNS screen swaps in the edited item with the same twitter id.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.add.AddFollowView;
import com.torberex.app.ui.common.AbsActionBarFragmentActivity;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * user activity tab fragment
 */
public class SNSActivityFragment extends AbsMyPagePagerFragment {
	/**
	 * Bundle key shared by the creation arguments and the saved instance state, so both hold the
	 * viewed user's id under the same name.
	 */
	private static final String USER_ID = "user_id";

	private static final String TAG = SNSActivityFragment.class.getSimpleName();

	/**
	 * onCreate reads USER_ID from these arguments, so the fragment is meant to be built through
	 * this factory.
	 */
	public static SNSActivityFragment newInstance(int position, long userId) {

		SNSActivityFragment fragment = new SNSActivityFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putLong(USER_ID, userId);
		fragment.setArguments(args);
		return fragment;
	}

	private long userId;

	private ListViewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -1 when the key is absent.
        userId = getArguments().getLong(USER_ID, -1);
    }

    @Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putLong(USER_ID, userId);
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A saved id overrides the argument value after recreation; with no saved state the value
		// from onCreate stays.
		if(savedInstanceState != null){
			userId = savedInstanceState.getLong(USER_ID, -1);
		}

		// The adapter is created before reqUpdateModel so that the response path, which goes
		// through updateViews, finds an adapter to fill.
		adapter = new ListViewAdapter(getActivity());
		setListAdapter(adapter);

		reqUpdateModel();
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data and match the SNS request code are handled; the returned
        // item replaces the row whose twitter id matches.
        if (data != null
                && requestCode ==  CodeBook.ACTIVITY_REQUEST_CODE.SNS.getCode()) {
            Twitter twiiter = data.getParcelableExtra("result_data");
            adapter.updateTwitterItem(twiiter);
        }
    }

    @Override
	public void adjustScroll(boolean changeHeader, int scrollHeight) {
		// The header height is scrollHeight minus the card margin, e.g. 300 - 16 = 284 px;
		// otherwise the list is scrolled only when there is an offset or the list is still at
		// position 0.
		if(changeHeader){
			getHeaderView().setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, scrollHeight - getResources().getDimensionPixelSize(R.dimen.card_outer_margin)));
		} else if(mainList != null && (scrollHeight != 0 || mainList.getFirstVisiblePosition() < 1)){
			// Puts position 1 at scrollHeight minus the card margin from the top, matching the
			// header height set above.
			mainList.setSelectionFromTop(1, (scrollHeight
					- getResources().getDimensionPixelSize(R.dimen.card_outer_margin)));
			setHeaderScroll();
		}
	}

	@Override
	public void updateViews(Object model) {
		if(model != null && model instanceof ArrayList<?>){
			if(adapter == null){
				adapter = new ListViewAdapter(getActivity());
				setListAdapter(adapter);
			} else {
				ArrayList<Twitter> items = (ArrayList<Twitter>) model;
				// On refresh the new items replace the list and the flag is cleared; otherwise
				// they are appended after the rows already shown.
				if(isRefresh){
					adapter.setUpdateItems(items);
					isRefresh = false;
				} else {
					adapter.addAll(items);
				}
			}
		}
	}

	@Override
	public void reqUpdateModel() {
		// Hides the loading indicator, turns each JSON object into a Twitter through setModel and
		// hands the whole list to updateViews. Any parse exception is printed and the list is left
		// unchanged.
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				hideLoading();
				try {
					JSONArray userListJA = new JSONArray(response);
					ArrayList<Twitter> twitterItems = new ArrayList<>();
					for (int i = 0; i < userListJA.length(); i++) {
						Twitter twitterItem = new Twitter();
						twitterItem.setModel(userListJA.getJSONObject(i));

						twitterItems.add(twitterItem);
					}

					updateViews(twitterItems);

					// An empty response still goes through updateViews (adding nothing) and then
					// shows the "following_none" text offset by the card margin.
					if(userListJA.length() == 0){
						setEmptyView(AppGlobalContainer.getLangSet("following_none"),
								getResources().getDimensionPixelOffset(R.dimen.card_outer_margin));
					}
					updateFillView();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// The UI is touched only while the fragment is still attached to an activity.
				if (getActivity() != null) {
					hideLoading();
					LogUtil.e(TAG, error);
				}
			}
		};

		showLoading();
		// Sends the inherited prevId along with userId, so the value set by the base class decides
		// which page is requested.
		UserController.getUserSNSFollowList(getActivity(), listener,
                errorListener, userId, prevId);
	}

	private class ListViewAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<Twitter> twitterItems;

		public ListViewAdapter(Context context) {
			this.context = context;
			twitterItems = new ArrayList<Twitter>();
		}

		@Override
		public int getCount() {
			return twitterItems.size();
		}

		/**
		 * Keeps the caller's list itself as the backing list rather than copying it.
		 */
		public void setUpdateItems(ArrayList<Twitter> trRequestItems) {
			this.twitterItems = trRequestItems;
			this.notifyDataSetChanged();
		}

		public void addAll(ArrayList<Twitter> trRequestItems) {
			this.twitterItems.addAll(trRequestItems);
			this.notifyDataSetChanged();
		}

        /**
         * Linear search by twitter id that replaces only the first match; when nothing matches,
         * the list is unchanged but the view is still notified.
         */
        public void updateTwitterItem(Twitter twitterItem) {

            for (int i = 0; i < twitterItems.size(); i ++) {
                if (twitterItems.get(i).getTwitterId() == twitterItem.getTwitterId()) {
                    twitterItems.set(i, twitterItem);
                    break;
                }
            }
            this.notifyDataSetChanged();
        }

		@Override
		public Object getItem(int i) {
			return twitterItems.get(i);
		}

		@Override
		public long getItemId(int i) {
			return twitterItems.get(i).getTwitterId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses convertView only if it is already an AddFollowView; new rows take the host's
			// navigation field, so the host activity must be an AbsActionBarFragmentActivity.
			if (convertView == null || convertView instanceof AddFollowView == false) {
				convertView = new AddFollowView(getActivity(),  ((AbsActionBarFragmentActivity)getActivity()).navigation);
			}

			((AddFollowView) convertView).updateViews(twitterItems.get(position));

			// The follow button shows only when this list belongs to the id held in
			// UserProfileModel; INVISIBLE keeps the button's space so rows line up.
			if (userId == UserProfileModel.userID) {
				((AddFollowView) convertView).setFollowBtnVisibility(View.VISIBLE);
            } else {
                ((AddFollowView) convertView).setFollowBtnVisibility(View.INVISIBLE);
			}

			return convertView;
		}
	}

	@Override
	public String getPageName() {
		return AppGlobalContainer.getLangSet("gnb_social");
	}
}
