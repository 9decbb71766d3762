/*
 * Gson-mapped work type and unit, with checks on both.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class Works(
    @SerializedName("work_type")
    val type: String,
    @SerializedName("work_unit")
    val unit: Int
) {

    fun isFullTime(): Boolean {
        return type.equals("F", true)
    }

    fun isNotDefault(): Boolean {
        // Either field suffices: blank type with unit 3 is not default.
        return type.isNotBlank() || unit > 0
    }
}
