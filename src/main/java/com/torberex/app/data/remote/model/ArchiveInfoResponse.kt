/*
 * Gson maps the JSON key cnt onto count.
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class ArchiveInfoResponse(
    @SerializedName("cnt") val count: Int
)
