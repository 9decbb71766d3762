/*
 * Gson-mapped request settings for crowd notifications, holding an all-requests flag, a native
 * language and the list of languages in use.
 */
package com.torberex.core.data.remote.model.notification

import com.torberex.core.data.remote.model.Language
import com.torberex.core.data.remote.model.language.UsingLanguage
import com.google.gson.annotations.SerializedName

data class CrowdRequestSetting(
    @SerializedName("all")
    val status: String,
    @SerializedName("native_language")
    val nativeLanguage: Language,
    @SerializedName("languages")
    val languages: List<UsingLanguage>
) {
    /**
     * True only for "Y" in either case; any other string means off.
     */
    val isRequestEnabled: Boolean
        get() = status.equals("Y", true)
}
