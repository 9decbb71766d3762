/*
 * Builds a guide page that lists social accounts fetched from the server. Once the activity
 * exists, reqUpdateModel attaches a loading footer and asks DiscoveryController for the items. On
 * success, the response's "list" array is parsed into Twitter models, and updateViews appends them
 * to the adapter; on failure, the loader is removed and the error logged. initViews creates the
 * list, adapter and loading footer through onCreateView, so it must run before any request
 * callback touches them. Each row is a SocialAccountView with details hidden and its follow button
 * shown.
 */
package com.torberex.app.ui.guide;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.DiscoveryController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.social.SocialAccountView;
import com.torberex.app.util.LoadingFactory;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocialFollowFragment extends AbsGuideFragment implements iViewUpdate {

    private static final String TAG = SocialFollowFragment.class.getSimpleName();

    /**
     * Created once in initViews; updateViews appends to it, so a second request would add rows
     * after the first instead of replacing them.
     */
    private ListViewAdapter adapter;

    /**
     * Built once in initViews, but attached only between showLoading and hideLoading.
     */
    private LinearLayout loadingView;

    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are built in code rather than inflated, so inflater and container go unused.
        return initViews(getActivity().getApplicationContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts here and not in onCreate, so the list and loading footer already
        // exist when showLoading runs.
        reqUpdateModel();
    }

    private ListView initViews (Context context) {
        // Base spacing in pixels: the header strip uses half of it and the bottom spacer one and a
        // half, e.g. 16 px gives 8 px and 24 px.
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        listView = new ListView(context);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f));
        listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        listView.setVerticalScrollBarEnabled(false);

        LinearLayout headerView = new LinearLayout(context);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        headerView.setOrientation(LinearLayout.VERTICAL);

        // The header scrolls with the rows: a description block from the parent class filled with
        // discovery texts, then a thin white strip.
        headerView.addView(makeTopDescription(context, R.drawable.guide_discovery_bg, R.drawable.guide_discovery_icon, AppGlobalContainer.getLangSet("discovery"), AppGlobalContainer.getLangSet("guide_discovery_desc")));

        View emptyView = new View(context);
        emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, INNER_PADDING/2));
        emptyView.setBackgroundColor(Color.WHITE);

        headerView.addView(emptyView);

        listView.addHeaderView(headerView);

        View footView = new View(context);
        footView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)(INNER_PADDING*1.5)));
        listView.addFooterView(footView);

        // Uses the activity rather than the application context, and stays detached until
        // showLoading.
        loadingView = LoadingFactory.makeLoadingPanOfList(getActivity());

        adapter = new ListViewAdapter(context);
        listView.setAdapter(adapter);

        return listView;
    }

	private void showLoading () {
        listView.addFooterView(loadingView);
	}

	/**
	 * Checks only that the list has some footer; the spacer from initViews counts as one too.
	 */
	private void hideLoading () {
        if(listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(loadingView);
        }
	}

    @Override
    public void updateViews(Object model) {

        // Anything other than an ArrayList is ignored; the cast below is unchecked, so callers
        // must pass Twitter items.
        if(model == null || !(model instanceof ArrayList)) {
            return;
        }

        ArrayList<Twitter> items = (ArrayList<Twitter>) model;

        adapter.addAll(items);
    }

    @Override
    public void reqUpdateModel() {

        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // The loader is removed before parsing, so it also goes away when the body fails
                // to parse.
                hideLoading();

                try {

                    // Expects an object whose "list" field is an array of account objects. Any
                    // exception, including one from setModel, lands in the catch, so no item from
                    // this response is added, not even those parsed before the failure.
                    JSONArray userListJA = (new JSONObject(response)).getJSONArray("list");

                    ArrayList<Twitter> twitterItems = new ArrayList<Twitter>();

                    for(int i = 0; i < userListJA.length(); i++) {

                        Twitter twitterItem = new Twitter();
                        twitterItem.setModel(userListJA.getJSONObject(i));

                        twitterItems.add(twitterItem);
                    }

                    updateViews(twitterItems);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Skipped once the fragment has no activity.
                if(getActivity() != null) {
                    hideLoading();
                    LogUtil.e(TAG, error);
                }
            }
        };

        // The loader goes on before the call so that either listener can take it off.
        showLoading();
        DiscoveryController.getTwitterItemsForGuide(getActivity(), listener, errorListener);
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
		
		@SuppressWarnings("unchecked")
		public void setUpdateItems(ArrayList<Twitter> trRequestItems) {
			this.twitterItems = trRequestItems;
			notifyDataSetChanged();
		}

        public void addAll(ArrayList<Twitter> trRequestItems) {
            twitterItems.addAll(trRequestItems);
            notifyDataSetChanged();
        }

        /**
         * Replaces only the first item with the same id and stops; when none matches, nothing
         * changes, but the list is still refreshed.
         */
        public void updateTwitterItem(Twitter twitterItem) {

            for(int i = 0; i < twitterItems.size(); i++) {

                if(twitterItems.get(i).getTwitterId() == twitterItem.getTwitterId()) {
                    twitterItems.set(i, twitterItem);
                    break;
                }
            }

            notifyDataSetChanged();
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

            // A recycled row is reused and refilled with this position's item, so detail and
            // follow-button state are reset on every call instead of relying on the constructor.
            if(convertView == null) {
                convertView = new SocialAccountView(getActivity(), twitterItems.get(position));
            }

            ((SocialAccountView)convertView).setShowDetail(false);
            ((SocialAccountView)convertView).updateViews(twitterItems.get(position));
            ((SocialAccountView)convertView).setFollowBtnVisibility(View.VISIBLE);

            return convertView;
		}
	}

}
