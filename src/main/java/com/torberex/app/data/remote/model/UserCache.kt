/*
 * Keeps the signed-in user's Me in memory and mirrors its id and mode into ServiceInfoPreferences.
 * Guest status is derived lazily from the stored id, where -1 means guest, and save and clear
 * reset it so it is recomputed. Extensions resolve the system language code and id with fallbacks
 * and switch the user mode.
 */
package com.torberex.app.data.remote.model

import com.torberex.app.ext.LocaleUtils
import com.torberex.app.result.ResettableLazy
import com.torberex.core.cache.LanguageCache
import com.torberex.core.domain.model.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import preferences.ServiceInfoPreferences
import java.util.Locale

object UserCache {
    private var me: Me? = null
    private val isGuestCached = ResettableLazy { ServiceInfoPreferences.getUserId() == -1L }

    fun getCached(): Me? { return me }

    /**
     * Throws when no Me has been saved, for example after clear.
     */
    val info: Me get() = me ?: throw Exception("Unauthorized Error")
    val isGuest: Boolean get() = isGuestCached.value

    fun clear() {
        me = null
        isGuestCached.reset()
        ServiceInfoPreferences.setUserId(-1L)
    }
    fun save(me: Me) {
        this.me = me
        isGuestCached.reset()
        ServiceInfoPreferences.setUserId(me.userId)
        ServiceInfoPreferences.setUserMode(me.userMode)
    }
}

/**
 * The fallback order is the saved user's language code, then the stored preference, then the
 * device locale.
 */
val UserCache.systemLanguageCode: String? get() = try {
    info.systemLanguage.code ?: throw IllegalArgumentException()
} catch (e: Exception) {
    ServiceInfoPreferences.getLanguageCode() ?: run {
        val locale = Locale.getDefault()
        LocaleUtils.toLanguageCode(locale)
    }
}

val UserCache.systemLanguageId: Int get() {
    val languageDao = LanguageCache.getInstance().database.languageDao()
    // Blocks the calling thread until the IO read finishes. The getter re-evaluates
    // systemLanguageCode for each compared language.
    val found = runBlocking(Dispatchers.IO) {
        languageDao.getAll().find { it.code == systemLanguageCode }
    }
    return found?.id ?: Language.defaultLanguage().id
}

fun UserCache.isMe(watcherId: Long): Boolean {
    return !isGuest && info.userId == watcherId
}

val UserCache.isRequesterMode: Boolean get() {
    return ServiceInfoPreferences.getUserMode() == "requester"
}

/**
 * Stores the user's language code so systemLanguageCode can still use it after clear; guests are
 * skipped.
 */
fun UserCache.savePrefWithPreviousUser() {
    if (isGuest) return
    ServiceInfoPreferences.setLanguageCode(info.systemLanguage.code)
}

fun UserCache.switchUserMode() {
    // Any mode other than "requester", including none, becomes "requester".
    ServiceInfoPreferences.setUserMode(if (ServiceInfoPreferences.getUserMode() == "requester") "translator" else "requester")
}
