/*
 * Decodes permission flags, each a string that defaults to "N" when its key is missing.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * When decoding, proofread is also read from a "translate" key.
 */
@Serializable
data class PermissionsResponse(
    val report: String = "N",
    @JsonNames("translate")
    val proofread: String = "N",
    val recommend: String = "N"
) : DataModel
