/*
 * Maps a language code to a flag drawable id. Supported codes are normalized and adjusted for the
 * signed-in user's country or the China mode setting. The result becomes a drawable name for the
 * requested style, with a generic flag as the fallback. The supported code list is read from the
 * language cache database once, blocking its first caller.
 */
package com.torberex.app.data.remote.model

import android.content.Context
import com.torberex.app.R
import com.torberex.app.ext.isChinaMode
import com.torberex.app.ext.resourceIdOf
import com.torberex.core.cache.LanguageCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object Flags {
    private const val COUNTRY_CODE_GB = 235L

    private fun getLanguageList(): List<String> {
        val languages = runBlocking(Dispatchers.IO) {
            LanguageCache.instance().database().languageDao().getLanguages()
        }

        return languages.map { it.code }
    }

    private val languageCodes: List<String> by lazy { getLanguageList() }

    /**
     * "aa" counts as supported even when the database lacks it, because it is the code used below
     * when adjustment fails.
     */
    private fun String.isSupportedLanguage() = languageCodes.contains(this) || this == "aa"

    /**
     * For example, "zh-TW" becomes "zh_tw".
     */
    private fun String.refine() = this.replace("-", "_").toLowerCase()

    private fun String.replaceIfUnusualCountry(countryId: Long, isChinaMode: Boolean): String {
        var code = this
        // "zh_tw" in China mode becomes "zh_tw_cn"; "en" with country id 235 becomes "en_gb".
        if (code == "zh_tw" && isChinaMode) {
            code += "_cn"
        } else if (code == "en" && countryId == COUNTRY_CODE_GB) {
            code += "_gb"
        }
        return code
    }

    enum class ResourceType {
        NORMAL,
        NONE,
        PRESS,
        CIRCLE
    }

    fun getResId(context: Context, code: String, type: ResourceType): Int {
        if (code.isSupportedLanguage()) {
            val supported = try {
                code.refine().let {
                    // Guests skip the country adjustment. Any exception while reading user info or
                    // the mode setting yields "aa".
                    if (UserCache.isGuest.not())
                        it.replaceIfUnusualCountry(
                            UserCache.info.country.id,
                            context.isChinaMode()
                        )
                    else
                        it
                }
            } catch (e: Exception) {
                "aa"
            }

            val filename = when (type) {
                ResourceType.NORMAL -> "flag_${supported}_nor"
                ResourceType.NONE -> "flag_${supported}_none"
                ResourceType.PRESS -> "flag_${supported}_press"
                ResourceType.CIRCLE -> "flag_${supported}_circle"
            }

            // An id of 0 means no drawable has that name, so control falls through to the generic
            // flag.
            filename.resourceIdOf(context).takeIf { it != 0 }?.let { return it }
        }

        return if (type == ResourceType.CIRCLE)
            R.drawable.flag_00_circle
        else
            R.drawable.flag_00_non

    }
}
