/*
 * Holds event state in one shared instance: the last fetched event list, the ids of joined events,
 * and flags for whether an open joinable event exists and whether new events were shown. getData
 * compares the profile's event ids with the database's read ids. Only when some are unread does it
 * fetch the list from the server, swap in freshly parsed lists and notify the registered listener.
 * showNewEvents reads that cached list, so it finds nothing before a fetch has filled it, and the
 * events it looks up are marked read in the database. Join state lives both in the database and in
 * the in-memory id list, changed by separate methods.
 */
package com.torberex.app.ui.event;

import android.content.Context;

import com.torberex.app.api.EventController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Event;
import com.torberex.app.util.DatabaseHelper;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventHelper {
    private static final String TAG = EventHelper.class.getSimpleName();

    public interface DataLoadListener {
        public void onLoad();
        public void onCompleteLoad();
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private volatile static EventHelper instance;

    private DataLoadListener dataLoadListener;
    private ArrayList<Event> eventItems = new ArrayList<Event>();
    private ArrayList<Long> joinEventIds = new ArrayList<Long>();

    /**
     * Set from each fully parsed fetch; false until the first one.
     */
    private boolean isJoinPossibleEvent = false;
    /**
     * Changed only by showNewEvents when the profile has event ids; otherwise it keeps its last
     * value.
     */
    private boolean isNewEvent;

    public static EventHelper getInstance() {
        if(instance == null) {
            synchronized (EventHelper.class) {
                if(instance == null)
                    instance = new EventHelper();
            }
        }
        return instance;
    }

    private EventHelper() {
    }

    public void setDataLoadListener(DataLoadListener dataLoadListener) {
        this.dataLoadListener = dataLoadListener;
    }

    /**
     * True only when the profile lists at least one event id and the read ids do not contain all
     * of them; a null read list counts as none read. Every call first clears the database's
     * events.
     */
    private boolean isNewEvents() {
        boolean bRet = false;
        DatabaseHelper.getInstance().clearEvents();
        if (UserProfileModel.eventIds.size() > 0) {
            bRet = true;
            List<Long> readEventIds = DatabaseHelper.getInstance().getReadEventIds();
            if (readEventIds != null && readEventIds.containsAll(UserProfileModel.eventIds)) {
                bRet = false;
            }
        }
        return bRet;
    }

    /**
     * Linear search of the cached list. A match is marked read in the database at once, whether or
     * not the caller uses it; an id that is not cached gives null.
     */
    private Event getEvent(long id) {
        Event eventItem = null;
        for (int i = 0; i < eventItems.size(); i++) {
            if (eventItems.get(i).getId() == id) {
                DatabaseHelper.getInstance().readEvent(id);
                eventItem = eventItems.get(i);
                break;
            }
        }
        return eventItem;
    }

    public void getData(final Context context) {
        if (isNewEvents()) {
            FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                @Override
                public void onError(TorberexException exception) {
                    exception.printError(context, exception.getMessage());
                }
            };
            EventController.getEventItems(context, new FLNetwork.ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Returning here still runs the finally block, so the listener gets
                        // onCompleteLoad but not onLoad.
                        if (response.isNull("list")) {
                            return;
                        }
                        JSONArray itemsJA = response.getJSONArray("list");
                        ArrayList<Long> newJoinEventIds = new ArrayList<>();
                        ArrayList<Event> newEventItems = new ArrayList<>();
                        boolean joinPossible = false;
                        for (int i = 0; i < itemsJA.length(); i++) {
                            Event eventItem = new Event(itemsJA.getJSONObject(i));
                            newEventItems.add(eventItem);
                            if (eventItem.getJoined() == Event.JOIN.YES) {
                                newJoinEventIds.add(eventItem.getId());
                            } else if (eventItem.getJoined() == Event.JOIN.POSSIBLLITY && eventItem.getStatus() == Event.STATUS.OPEN) {
                                // The flag is recomputed on each fully parsed list.
                                joinPossible = true;
                            }
                        }
                        // Fields are replaced only after the whole array parses, so a parse error
                        // keeps the previous lists and flag.
                        joinEventIds = newJoinEventIds;
                        eventItems = newEventItems;
                        isJoinPossibleEvent = joinPossible;
                        if (dataLoadListener != null) {
                            dataLoadListener.onLoad();
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, e);
                    } finally {
                        // Runs after success, a parse failure or the early return; on a network
                        // error only the error listener runs and neither callback fires.
                        if (dataLoadListener != null) {
                            dataLoadListener.onCompleteLoad();
                        }
                    }
                }
            }, errorListener, null);
        } else {
            if (dataLoadListener != null) {
                dataLoadListener.onCompleteLoad();
            }
        }
    }

    public void showNewEvents(final Context context) {
        if (UserProfileModel.eventIds.size() > 0) {
            List<Long> readEventIds = DatabaseHelper.getInstance().getReadEventIds();
            ArrayList<Event> newEventItems = new ArrayList<Event>();
            for (int i = 0; i < UserProfileModel.eventIds.size(); i++) {
                // An id counts as new when there is no read list or the id is not in it. Of those
                // ids, only cached events that are joinable and open are shown.
                if (readEventIds == null || !readEventIds.contains(UserProfileModel.eventIds.get(i))) {
                    Event event = getEvent(UserProfileModel.eventIds.get(i));
                    if (event != null && event.getJoined() == Event.JOIN.POSSIBLLITY && event.getStatus() == Event.STATUS.OPEN) {
                        newEventItems.add(event);
                    }
                }
            }
            if (newEventItems.size() > 0) {
                isNewEvent = true;
                EventDialog dialogEvent = new EventDialog(context);
                dialogEvent.setData(newEventItems);
                dialogEvent.show();
            } else {
                isNewEvent = false;
            }
        }
    }

    public void setJoinEvent(long id, boolean joined) {
        DatabaseHelper.getInstance().updateJoinEvent(id, joined);
    }

    public boolean isJoinedEvent(long id) {
        return DatabaseHelper.getInstance().getJoinEvent(id);
    }

    /**
     * Returns the live list, so ids added through addJointEventId stay visible to holders until
     * the next fetch replaces the list.
     */
    public ArrayList<Long> getJoinEventIds() {
        return joinEventIds;
    }

    public void addJointEventId(long id) {
        // Appends to the current list only, with no duplicate check.
        joinEventIds.add(id);
    }

    public boolean isJoinPossibleEvent() {
        return isJoinPossibleEvent;
    }

    public boolean isNewEvent() {
        return isNewEvent;
    }

}
