/*
 * Decides whether to show an event popup and displays it over a given view. processEvent(View)
 * checks only the first event in UserProfileModel.eventList, and only once per
 * UserProfileModel.eventShown flag. It then syncs the alert and new flags with userPref and posts
 * an automatic popup. processEvent(View, long) posts a popup for a chosen event without any check.
 * The latest popup is kept so that onFinish can dismiss it.
 */
package com.torberex.app.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.torberex.app.TorberexApplication;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Event;
import com.torberex.app.ui.event.EventPopUp;

import java.util.ArrayList;

public class EventManager {
    public static final String TAG = EventManager.class.getSimpleName();

    private static EventManager instance = null;
    private Context context;
    private boolean isShowed;
    private View parentView;
    private EventPopUp eventPopUp;

    /**
     * The context given on first creation is kept; later calls return that instance and ignore
     * their argument.
     */
    public static EventManager getInstance(Context context) {
        if (instance == null) {
            synchronized (EventManager.class) {
                instance = new EventManager(context);
            }
        }
        return instance;
    }

    public EventManager(Context context) {
        this.context = context;
    }

    /**
     * Shows the first event as an automatic popup once, if it is in progress.
     */
    public void processEvent(View v) {
        parentView = v;
        // The flag is set before the list is examined, so an empty list or a non-P status still
        // counts as handled and later calls do nothing.
        if (!UserProfileModel.eventShown) {
            UserProfileModel.eventShown = true;
            final ArrayList<Event> eventList = UserProfileModel.eventList;
            if (eventList.size() > 0) {
                Event event = eventList.get(0);
                isShowed = event.getStatus().equalsIgnoreCase("P");
                if (isShowed) {
                    long eventId = event.getId();
                    SharedPreferences pref = TorberexApplication.userPref;
                    UserProfileModel.eventId = pref.getLong("eventId", 0);
                    // An id that differs from the stored one (0 when none is stored) raises both
                    // flags; the same id restores the flags saved in userPref.
                    if (eventId != UserProfileModel.eventId) {
                        UserProfileModel.eventId = eventId;
                        UserProfileModel.eventAlert = true;
                        UserProfileModel.eventNew = true;
                    } else {
                        UserProfileModel.eventAlert = pref.getBoolean(
                                "eventAlert", false);
                        UserProfileModel.eventNew = pref.getBoolean("eventNew",
                                false);
                    }
                    loadEvent(eventId, true);
                }
            }
        }
    }

    public void processEvent (View v, long eventId) {
        parentView = v;
        loadEvent(eventId, false);
    }

    private void loadEvent(final long eventId, final boolean isAutoPopUp) {
        // Posting defers the popup creation to the view's message queue, after the current work on
        // that thread.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                eventPopUp = new EventPopUp(context, parentView, eventId, isAutoPopUp);
                eventPopUp.show();
            }
        });
    }

    public void onFinish() {
        if (eventPopUp != null) {
            eventPopUp.dismiss();
        }
    }

    public boolean isShowed() {
        return isShowed;
    }
}
