/*
 * Serializable filename and text pair; absent fields decode as empty strings.
 */
package com.torberex.data.model.remote.stt

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class SttData (
    val filename: String = "",
    val text: String = ""
): DataModel
