/*
 * Gson-mapped, Serializable native-language record: the editable flag stays a string and the
 * modify date may be null.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NativeLanguageInfo(
    @SerializedName("last_modify_date") val lastModifyDate: String?,
    @SerializedName("editable") val editable: String
): Serializable
