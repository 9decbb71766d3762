package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The machine translations of one request, with the flags that say whether the user may like one
 * and use one. Missing flags decode as false.
 */
@Serializable
data class MachineTranslateResultListResponse(
    @SerialName("mt_list")
    val mtList: List<MachineTranslateResultResponse> = emptyList(),
    @SerialName("can_click_like")
    val canRecommend: Boolean = false,
    @SerialName("can_click_using_mt")
    val canUseMt: Boolean = false
) : DataModel
