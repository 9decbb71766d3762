/*
 * Maps a language code to a drawable flag resource id for one of four visual styles. The code is
 * first checked against the language codes loaded from the database. It is then normalised, and
 * for signed-in users it may be swapped for a country or region variant. The result is turned into
 * a resource name. Any miss falls back to a placeholder flag.
 */
package com.torberex.app.network.model

import android.content.Context
import com.torberex.app.R
import com.torberex.app.helper.RegionUtils
import com.torberex.app.helper.getResIdByName
import com.torberex.app.widgets.DatabaseHelper
import com.torberex.core.data.remote.model.language.LanguageListType

object Flags {
    private const val COUNTRY_CODE_GB = 235L // Considering en_gb flag

    enum class ResourceType {
        NORMAL, NONE, PRESS, CIRCLE
    }

    /**
     * Loaded from the database only on first access and cached for the life of the process, so
     * languages added later are not seen here.
     */
    private val languageCodes: List<String> by lazy {
        DatabaseHelper.getInstance().database().getLanguages(LanguageListType.ALL).map {
            it.getCode()
        }
    }

    private fun isSupportedLanguage(code: String): Boolean {
        // The code is checked in its raw form, before refine. "aa" is let through even if absent
        // from the database, since it is the code Language.setOriginal assigns.
        return (code in languageCodes) || (code == "aa")
    }

    private fun refine(code: String): String {
        // Resource names use underscores and lower case, e.g. "zh-TW" becomes "zh_tw".
        return code.replace("-", "_").toLowerCase()
    }

    private fun replaceIfUnusualCountry(code: String, countryId: Long, isChinaMode: Boolean): String {
        return when {
            // Expects an already refined code. For example, "zh_tw" in China mode becomes
            // "zh_tw_cn", and "en" for country 235 becomes "en_gb".
            code == "zh_tw" && isChinaMode -> "${code}_cn"
            code == "en" && countryId == COUNTRY_CODE_GB -> "${code}_gb"
            else -> code
        }
    }

    fun getResId(context: Context, code: String, type: ResourceType): Int {
        if (isSupportedLanguage(code)) {
            var refinedCode = refine(code)

            // Signed-in users may get a variant flag for their country or region mode.
            if (!UserCache.isGuest()) {
                refinedCode = replaceIfUnusualCountry(
                    code = refinedCode,
                    countryId = UserCache.getInfo().country.id,
                    isChinaMode = RegionUtils.isChinaMode(context)
                )
            }

            val resName = when (type) {
                ResourceType.NORMAL -> "flag_${refinedCode}_nor"
                ResourceType.NONE -> "flag_${refinedCode}_none"
                ResourceType.PRESS -> "flag_${refinedCode}_press"
                ResourceType.CIRCLE -> "flag_${refinedCode}_circle"
            }

            // A result of 0 is treated as no matching drawable, so control falls through to the
            // placeholder below.
            getResIdByName(resName, context).takeIf {
                it != 0
            }?.let { return it }
        }

        // Reached for unsupported codes and for missing variant drawables.
        return when (type) {
            ResourceType.CIRCLE -> R.drawable.flag_00_circle
            else -> R.drawable.flag_00_non
        }
    }
}
