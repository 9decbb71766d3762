/*
 * Gson-mapped translate, skip and report values that each ArcadePlayCard carries. They are kept as
 * raw strings, and the class is Serializable like ArcadeContent.
 */
package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ArcadePermission (
        @SerializedName("translate")
        val translate: String,
        @SerializedName("skip")
        val skip: String,
        @SerializedName("report")
        val report: String
) : Serializable
