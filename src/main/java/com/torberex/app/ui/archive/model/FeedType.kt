/*
 * Lists three feed kinds as plain constants with no attached data.
 */
package com.torberex.app.ui.archive.model

enum class FeedType {
    ARCHIVE_REQUEST,
    ARCHIVE_PARTICIPATE,
    PARTICIPATE_TIMELINE
}
