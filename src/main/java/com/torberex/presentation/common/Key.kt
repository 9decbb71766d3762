/*
 * String keys for notification fields; title and message read payload fields named title and body.
 */
package com.torberex.presentation.common

object Key {
    const val NOTIFICATION_TITLE = "title"
    const val NOTIFICATION_MESSAGE = "body"
    const val NOTIFICATION_LIST = "noti_list"
    const val NOTIFICATION_TYPE = "noti_type"
    const val NOTIFICATION_ID = "noti_id"
    const val NOTIFICATION_ANDROID_LINK = "android_link"
}
