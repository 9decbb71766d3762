/*
 * Shows the history list of one event, identified by an id and a type string, inside the shared
 * pull-to-refresh list screen with pulling turned off. The id and type travel through the
 * arguments set by newInstance and through the saved state bundle. The base class asks
 * requestListItemsToServer for pages and hands each returned JSON array to addListItems, which
 * turns it into EventOrigin rows for the adapter.
 */
package com.torberex.app.ui.event;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torberex.app.adapter.EventHistoryAdapter;
import com.torberex.app.api.EventController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.EventOrigin;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class EventHistoryFragment extends AbsPullToRefreshFragment {
    private static final String TAG = EventHistoryFragment.class.getSimpleName();

    public static final String ID = "id";
    public static final String TYPE = "type";

    private long eventId;
    private String eventType;

    public static EventHistoryFragment newInstance(long id, String type) {
        EventHistoryFragment fragment = new EventHistoryFragment();
        Bundle args = new Bundle();
        args.putLong(ID, id);
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // -1 marks a missing id, which the check below rejects along with a missing type.
            eventId = getArguments().getLong(ID, -1);
            eventType = getArguments().getString(TYPE);
        }
        // An id of zero or less, or a missing type, shows a failure toast and pops this fragment
        // off the back stack.
        if(eventId <= 0 || eventType == null) {
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(ID, eventId);
        outState.putString(TYPE, eventType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Values from a saved state replace those read from the arguments in onCreate.
        if (savedInstanceState != null) {
            eventId = savedInstanceState.getLong(ID, -1);
            eventType = savedInstanceState.getString(TYPE);
        }
        setEmptyAlertMessage(AppGlobalContainer.getLangSet("tr_empty_msg"));
        setEnablePullToRefresh(false);
    }

    @Override
    public void initAdapter() {
        adapter = new EventHistoryAdapter(getActivity());
        setListAdapter(adapter);
    }

    @Override
    protected void requestListItemsToServer(String option) {
        EventController.getEventHistoryItems(getActivity(), getResponseListener(), eventId, eventType, option);
    }

    @Override
    protected void addListItems(ACTION action, JSONArray listJA) {
        setRefreshing(false);
        try {
            // Items are collected before the adapter sees them, so one malformed entry drops the
            // whole batch rather than part of it.
            ArrayList<EventOrigin> items = new ArrayList<>();
            for (int i = 0; i < listJA.length(); i++) {
                items.add(new EventOrigin(listJA.getJSONObject(i)));
            }
            adapter.addItemsByAction(action, items);
        } catch (JSONException e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("my_translations");
    }

    @Override
    protected String getScreenName() {
        return "Event_History";
    }
}
