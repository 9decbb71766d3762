/*
 * Lists events in a pull-to-refresh list, fetching pages older than a given id through
 * EventController. Responses pass through the inherited response listener into addListItems, which
 * parses each entry into an Event, drops entries of type NONE, and hands the rest to the adapter.
 * Both the success path and the error path stop the refresh spinner and the bottom loading
 * indicator. Each kept item's join state is recorded in EventHelper, which EventJoinFragment also
 * updates after a join.
 */
package com.torberex.app.ui.event;

import android.os.Bundle;
import android.view.View;

import com.torberex.app.adapter.EventListAdapter;
import com.torberex.app.api.EventController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Event;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class EventListFragment extends AbsPullToRefreshFragment {
    public static final String TAG = EventListFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyAlertMessage(AppGlobalContainer.getLangSet("no_events"));
    }

    @Override
    protected void initAdapter() {
        adapter = new EventListAdapter(getActivity());
        setListAdapter(adapter);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void requestListItemsToServer(String beforeId) {
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException e) {
                setRefreshing(false);
                hideBottomLoading();
                // Bottom loading is disabled on error as well, so a failed page does not keep
                // triggering more-loading.
                disableBottomLoading();
                e.printError(getContext(), e.getMessage());
            }
        };

        EventController.getEventItems(getActivity(), getResponseListener(), errorListener, beforeId);
    }

    @Override
    protected void addListItems(ACTION action, JSONArray listJA) {
        setRefreshing(false);
        hideBottomLoading();
        disableBottomLoading();

        // An empty array leaves the adapter unchanged.
        if (listJA.length() > 0) {
            try {
                ArrayList<Event> eventItems = new ArrayList<Event>();
                Event eventItem;
                for (int idx = 0; idx < listJA.length(); idx++) {
                    eventItem = new Event(listJA.getJSONObject(idx));
                    if (eventItem.getType() != Event.TYPE.NONE) {
                        eventItems.add(eventItem);
                        // Any state other than POSSIBLLITY counts as joined, so YES and DENY are
                        // both recorded as true.
                        EventHelper.getInstance().setJoinEvent(eventItem.getId(), eventItem.getJoined() != Event.JOIN.POSSIBLLITY);
                    }
                }
                adapter.addItemsByAction(action, eventItems);
            } catch (JSONException e) {
                LogUtil.e(TAG, e);
            }
        }
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("event");
    }
}
