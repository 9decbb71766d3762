/*
 * A crowd request preference read by Gson: an on/off string taken from the "all" key, plus the
 * native language and the chosen languages.
 */
package com.torberex.entity.notification

import com.torberex.entity.language.UsingLanguage
import com.torberex.entity.request.Language
import com.google.gson.annotations.SerializedName

data class CrowdRequestSetting(
    @SerializedName("all") val status: String,
    @SerializedName("native_language") val nativeLanguage: Language,
    @SerializedName("languages") val languages: List<UsingLanguage>
) {

    /**
     * Enabled when status is "Y" in either case.
     */
    val isRequestEnabled get() = status.equals("Y", true)
}
