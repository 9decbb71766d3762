/*
 * Shows one direct request: a header with the request's details above a pull-to-refresh list of
 * its assignees. The request id comes from the fragment arguments, or else from the cached
 * DirectRequest, and is restored from saved state when the view is recreated. Each refresh fetches
 * the whole request by that id. The response listener rebuilds the DirectRequest, updates the
 * header and passes the assignee array to setItemsToAdapter. addListItems is what turns such an
 * array into DirectAssignee rows. While the screen is resumed, a direct broadcast sets
 * isChangeChat and starts a refresh; after that refresh this screen is popped and the detail is
 * opened again with the new data.
 */
package com.torberex.app.ui.direct;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.api.DirectController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.DirectAssignee;
import com.torberex.app.model.DirectRequest;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectRequestDetailFragment extends AbsPullToRefreshFragment {

    /**
     * Key under which the request id is stored, both in the fragment arguments and in the saved
     * state.
     */
    private static final String ID = "id";
    private static final String TAG = DirectRequestDetailFragment.class.getSimpleName();

    private DirectRequest directItem;
    private DirectDetailHeaderView detailHeaderView;

    /**
     * Refreshes the request when a direct broadcast arrives.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null
                    && intent.getAction().equals("com.torberex.broadcastreceiver.DIRECT")) {
                isChangeChat = true;
                refreshListView();
            }
        }
    };

    /**
     * Creates the fragment with the request id in its arguments; onCreate reads it back, using -1
     * if the key is absent.
     */
    public static DirectRequestDetailFragment newInstance(long id) {
        DirectRequestDetailFragment fragment = new DirectRequestDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    private long id;

    private boolean isChangeChat; // set by a direct broadcast; the detail screen is reopened after the refresh

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared on every create, so only a broadcast received after this point can trigger the
        // reopen.
        isChangeChat = false;

        // The cached request, if any, lets initAdapter fill the header and list before the server
        // answers.
        directItem = (DirectRequest) DataCache.getInstance().get(DirectRequest.class);

        // Arguments take priority over the cache for the id; with neither, id keeps its field
        // default of 0.
        if (getArguments() != null) {
            id = getArguments().getLong(ID, -1);
        } else if (directItem != null) {
            id = directItem.getId();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stored before super so the id survives recreation; onViewCreated reads it back.
        savedInstanceState.putLong(ID, id);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A saved id overrides the one onCreate took from arguments or cache, and becomes -1 if
        // the key is missing.
        if (savedInstanceState != null) {
            id = savedInstanceState.getLong(ID, -1);
        }

        disableBottomLoading();

        setEmptyAlertMessage(AppGlobalContainer.getLangSet("1to1_way_4"));

        detailHeaderView = new DirectDetailHeaderView(getActivity());

        // The header is added as a list header, so assignee rows scroll below it; setHeaderView
        // does nothing until this view exists.
        listView.addHeaderView(detailHeaderView);
    }

    @Override
    public void initAdapter() {
        adapter = new DirectAssingneesAdapter(getActivity());

        setListAdapter(adapter);

        // Without a cached request, the list starts empty and is filled by the first server
        // response.
        if(directItem != null) {
            setHeaderView(directItem);
            adapter.addFeedItems(directItem.getDirectAssigneeItems());
        }
    }

    @Override
    protected void requestListItemsToServer(String beforeId) {
        // beforeId is not used: every call fetches the whole request and all its assignees by id.
        DirectController.getDirectRequest(getActivity(), getResponseListener(), id);
    }

    @Override
    protected FLNetwork.ResponseListener<JSONObject> getResponseListener(final ACTION action) {
        return new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray listJA = null;

                try {
                    // A fresh DirectRequest replaces the cached one on each response; the header
                    // update and the reopen below both use it.
                    directItem = new DirectRequest(response, "DQ");
                    setHeaderView(directItem);

                    // A null assignees field ends the handler here, so neither setItemsToAdapter
                    // nor the reopen below runs for that response.
                    if (response.isNull("assignees")) {
                        return;
                    }

                    listJA = response.getJSONArray("assignees");

                } catch (JSONException e) {
                    // A parse failure is only logged; the steps after the try block still run.
                    LogUtil.e(TAG, e);
                }

                setItemsToAdapter(action, listJA);

                // After a broadcast-triggered refresh, this screen is popped off the back stack
                // and the detail is opened again with the new request and the same listener.
                if(isChangeChat) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    fm.popBackStack();

                    DirectDetailManager.openDirectDetail(getActivity(), directItem, null, onDataChangeListener);
                }
            }
        };
    }

    @Override
    protected void addListItems(ACTION action, JSONArray listJA) {
        // An empty array adds nothing, leaving the adapter's items as they were.
        if(listJA.length() > 0) {

            try {
                ArrayList<DirectAssignee> directAssigneeItems = new ArrayList<DirectAssignee>();

                // All rows are parsed before the adapter is touched, so a JSONException on any
                // element drops the whole batch.
                for (int i = 0; i < listJA.length(); i++) {
                    directAssigneeItems.add(new DirectAssignee(listJA.getJSONObject(i)));
                }

                adapter.addItemsByAction(action, directAssigneeItems);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Updates the header and reports the request to onDataChangeListener; before onViewCreated has
     * built the header, neither happens.
     */
    public void setHeaderView(DirectRequest directItem) {
        if (detailHeaderView != null) {
            detailHeaderView.updateViews(directItem);
            if(onDataChangeListener != null) {
                onDataChangeListener.onChanged(directItem);
            }
        }
    }

    private class DirectAssingneesAdapter extends AbsAdapter<DirectAssignee> {

        private Context context;

        public DirectAssingneesAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public long getItemId(int i) {
            // Row ids are the assignee ids, not list positions.
            return feedItems.get(i).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are treated as DirectAssigneesView and rebound rather than rebuilt.
            if (convertView == null) {
                convertView = new DirectAssigneesView(context, feedItems.get(position));
            } else {
                ((DirectAssigneesView) convertView).updateViews(feedItems.get(position));
            }
            return convertView;
        }

        @Override
        public long getLastId() {
            // Returns the id of the last row in feedItems.
            return feedItems.get(getCount()-1).getId();
        }
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("1to1");
    }

    @Override
    protected String getScreenName() {
        return "DTR_Request";
    }

    @Override
    public void onResume() {
        if (getActivity() != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.torberex.broadcastreceiver.DIRECT");
            // The receiver is registered only between onResume and onPause, so broadcasts sent
            // while the screen is paused do not trigger a refresh.
            getActivity().registerReceiver(broadcastReceiver, filter);
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if (getActivity() != null) {
            // Undoes the registration made in onResume.
            getActivity().unregisterReceiver(broadcastReceiver);
        }

        super.onPause();
    }
}
