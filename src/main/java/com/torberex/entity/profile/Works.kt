/*
 * Gson-mapped work type and unit, with checks for full-time and for non-empty values.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class Works(
    @SerializedName("work_type")
    val type: String,
    @SerializedName("work_unit")
    val unit: Int
) {

    fun isFullTime(): Boolean {
        // The comparison ignores case, so "f" also counts as full-time.
        return type.equals("F", true)
    }

    fun isNotDefault(): Boolean {
        // A blank type such as " " with unit 0 counts as default and returns false.
        return type.isNotBlank() || unit > 0
    }
}
