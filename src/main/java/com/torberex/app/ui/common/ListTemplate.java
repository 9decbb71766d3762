/*
 * Tracks paging state for a feed list fetched with since_id and max_id cursors. getNext must run
 * first: it records the direction, creates itemsList on first use and adds the previous batch size
 * to newIndex. addParameter then builds the cursor query, and addNewsfeedObject stores each
 * received item while it moves the top and bottom cursors.
 */
package com.torberex.app.ui.common;

import com.torberex.app.api.network.APIInfo;

import java.util.ArrayList;
import java.util.List;

public class ListTemplate extends APIInfo {
    protected boolean firstLoading = true;
    protected int page = 1;
    protected long topID = -1;
    protected long bottomID = -1;
    public List<Object> itemsList;
    protected boolean newFeed;
    public int newIndex;
    public int nextIndexOffset;

    public ListTemplate() {
        page = 1;
    }

    public void getNext(boolean isNew) throws Exception {
        this.newFeed = isNew;
        if (itemsList == null) {
            itemsList = new ArrayList<Object>();
        }

        newIndex += nextIndexOffset;
        nextIndexOffset = 0;
    }

    /**
     * Example: with newFeed set and topID 42 this returns "since_id=42", and with topID still -1
     * it returns "". For older items the first call returns "" and clears firstLoading. Later
     * calls return "max_id=" plus bottomID, with a negative bottomID raised to 0.
     */
    protected String addParameter() {
        String paremeters = "";

        if (newFeed && topID >= 0) {
            paremeters += "since_id=" + topID;
        } else if (!newFeed) {
            if (firstLoading == true) {
                firstLoading = false;
            } else {
                if (bottomID < 0)
                    bottomID = 0;

                paremeters += "max_id=" + bottomID;
            }
        }

        return paremeters;
    }

    /**
     * Newer items go to the front and topID takes each id in turn. Older items are appended,
     * bottomID follows the last id, and topID can only rise, and only at index 0.
     */
    protected void addNewsfeedObject(int index, Object item, long id) {
        if (newFeed) {
            itemsList.add(0, item);
            topID = id;
        } else {
            itemsList.add(item);
            if (index == 0) {
                topID = id > topID ? id : topID;
            }

            bottomID = id;

        }

        nextIndexOffset ++;
    }
}
