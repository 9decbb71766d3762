package com.torberex.app.init

/**
 * Android keys channel settings by id. Changing it creates a new channel and drops the user's
 * settings.
 */
const val NOTIFICATION_CHANNEL_ID = "torberex_new_noti_channel"
