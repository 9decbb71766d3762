/*
 * One banner label as a text and color pair; decoding requires both fields.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeDashboardBannerText(
    val text: String,
    val color: String
) : DataModel
