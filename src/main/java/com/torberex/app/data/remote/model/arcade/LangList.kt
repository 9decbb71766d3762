/*
 * Gson reads four lists of Language from the keys all, participated, available and supported, and
 * exposes them under List-suffixed property names.
 */
package com.torberex.app.data.remote.model.arcade

import com.torberex.core.data.remote.model.Language
import com.google.gson.annotations.SerializedName

/**
 * Each list is declared non-null, yet Gson can leave one null if its key is missing.
 */
data class LangList (
    @SerializedName("all")
    val allList: List<Language>,
    @SerializedName("participated")
    val participatedList: List<Language>,
    @SerializedName("available")
    val availableList: List<Language>,
    @SerializedName("supported")
    val supportedList: List<Language>
)
