/*
 * Gson model for a language list response, holding four Language lists read from the JSON keys
 * all, participated, available and supported.
 */
package com.torberex.app.network.model.arcade

import com.torberex.app.network.model.Language
import com.google.gson.annotations.SerializedName

data class LangList(
    @SerializedName("all")
    val allList: List<Language>,
    @SerializedName("participated")
    val participatedList: List<Language>,
    @SerializedName("available")
    val availableList: List<Language>,
    @SerializedName("supported")
    val supportedList: List<Language>
)
