/*
 * Open base that holds the level for the translate and proofread statistics.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

open class CrowdStatistics(
    @SerializedName("level") val level: Int
) {
}
