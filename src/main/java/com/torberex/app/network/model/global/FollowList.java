/*
 * Collects follow objects in one static list shared across the process; isSynchronizedList is true
 * only when that list is non-null and non-empty, and getFollowList returns the live list itself.
 */
package com.torberex.app.network.model.global;

import java.util.ArrayList;
import java.util.List;

public class FollowList {
    private static List<Object> followList = new ArrayList<>();

    public static void addFollow(final Object follow) {
        followList.add(follow);
    }

    public static boolean isSynchronizedList() {
        boolean result = true;

        if (followList == null) {
            result = false;
        } else if (followList.size() <= 0) {
            result = false;
        }

        return result;
    }

    public static List<Object> getFollowList() {
        return followList;
    }
}
