/*
 * Carries three permission values named translate, skip and report, each decoded from JSON as a
 * string.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so instances can be written with Java serialization.
 */
data class ArcadePermission(
    @SerializedName("translate")
    val translate: String,
    @SerializedName("skip")
    val skip: String,
    @SerializedName("report")
    val report: String
) : Serializable
