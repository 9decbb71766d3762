/*
 * Gson maps the JSON key cnt to count, the only field.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class ArchiveInfo(
    @SerializedName("cnt")
    val count: Int,
)
