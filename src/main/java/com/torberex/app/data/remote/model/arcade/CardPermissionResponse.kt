/*
 * Gson maps the JSON keys translate, skip and report onto three String fields, and the class is
 * also Java-Serializable.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardPermissionResponse(
    @SerializedName("translate")
    val translate: String,
    @SerializedName("skip")
    val skip: String,
    @SerializedName("report")
    val report: String
) : Serializable { }
