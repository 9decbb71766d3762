/*
 * Extension functions on UserCache that read and change the user mode and system language. For
 * guests they use AppPreferences and the local language table, and for signed-in users the Me
 * record. savePrefWithPreviousUser copies a signed-in user's language code and mode into
 * AppPreferences, so guest-mode lookups made afterwards return those values.
 */
@file:JvmName("UserCacheKt")

package com.torberex.app.network.model

import com.torberex.app.util.LocaleUtils
import com.torberex.app.widgets.DatabaseHelper
import com.torberex.app.data.AppPreferences
import java.util.Locale

fun UserCache.switchUserMode() {
    if (this.isGuest) {
        val pref = AppPreferences
        // Toggles between "requester" and "translator"; any stored value other than "requester"
        // becomes "requester".
        pref.setUserMode(if (pref.userMode() != "requester") "requester" else "translator")
    } else {
        info.userMode = if (!info.isRequesterMode) "requester" else "translator"
    }
}

fun UserCache.getSystemLanguageCode(): String {
    return if (isGuest) {
        AppPreferences.cachedSystemLanguageCode() ?: LocaleUtils.toCode(
            Locale.getDefault()
        )
    } else {
        info.systemLanguage.code
    }
}

fun UserCache.getSystemLanguageId(): Int {
    return if (isGuest) {
        // The guest's language code, whether cached or taken from the device locale, is resolved
        // to its id through the local language repository.
        DatabaseHelper.getInstance().languageRepository.findByCode(getSystemLanguageCode()).id
    } else {
        info.systemLanguage.id
    }
}

fun UserCache.getUserMode(): String =
    if (isGuest) AppPreferences.userMode() else info.userMode

fun UserCache.savePrefWithPreviousUser() {
    if (!isGuest) {
        AppPreferences.let {
            it.setSystemLanguageCode(info.systemLanguage.code)
            it.setUserMode(info.userMode)
        }
    }
}

fun UserCache.isRequesterMode(): Boolean = getUserMode() == "requester"

fun UserCache.isMe(watcherId: Long): Boolean = !isGuest && info.userId == watcherId
