/*
 * Serializable Gson model of the native-language edit state; lastModifyDate may be null.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NativeLanguageInfo(
    @SerializedName("last_modify_date") val lastModifyDate: String?,
    @SerializedName("editable") val editable: String
) : Serializable
