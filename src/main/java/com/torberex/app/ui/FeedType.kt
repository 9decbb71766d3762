/*
 * Defines a fixed set of three constants that identify feed kinds.
 */
package com.torberex.app.ui

enum class FeedType {
    ARCHIVE_REQUEST, USER_PARTICIPATION, PARTICIPATE_TIMELINE
}
