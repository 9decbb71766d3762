/*
 * Decoded tutorial payload whose card list has no default, so tutorial_card_list must be present.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SttQcTutorialResponse(
    @SerialName("tutorial_card_list")
    val cards: List<SttQcCardResponse>
) : DataModel
