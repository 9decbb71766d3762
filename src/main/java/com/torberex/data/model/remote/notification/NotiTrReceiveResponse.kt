/*
 * Wraps the JSON object under "req_tr", decoded as NotiReqTrResponse.
 */
package com.torberex.data.model.remote.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotiTrReceiveResponse(
    @SerialName("req_tr") val reqTr: NotiReqTrResponse
)
