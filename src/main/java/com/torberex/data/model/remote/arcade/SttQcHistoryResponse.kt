/*
 * Converts a serialized history response into domain entities by splitting it into a header entity
 * (empty-state animation URL, date options converted to timestamps, period points) and a content
 * entity (beforeId plus the mapped history items). The top-level mapper calls the item mapper once
 * for each entry in histories.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.data.model.DataModel
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.arcade.SttQcHistoryContentEntity
import com.torberex.domain.model.arcade.SttQcHistoryEntity
import com.torberex.domain.model.arcade.SttQcHistoryHeaderEntity
import com.torberex.domain.model.arcade.SttQcHistoryItemEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so kotlinx.serialization rejects a payload that
 * lacks any of these keys.
 */
@Serializable
data class SttQcHistoryResponse(
    @SerialName("empty_lottie_url")
    val emptyLottieUrl: String,
    @SerialName("date_options")
    val dates: List<String>,
    @SerialName("before_id")
    val beforeId: Int,
    @SerialName("period_received_points")
    val periodReceivedPoint: Int,
    @SerialName("histories")
    val histories: List<SttQcHistoryItemResponse>
) : DataModel

fun SttQcHistoryResponse.toDomain(): SttQcHistoryEntity {
    val header = SttQcHistoryHeaderEntity(
        emptyLottieUrl = emptyLottieUrl,
        participateDates = dates.map { ResponseDateUtils.toTimestampWithoutLocale(it) },
        periodReceivedPoint = periodReceivedPoint
    )
    val contents = SttQcHistoryContentEntity(
        beforeId = beforeId,
        histories = histories.map { it.toDomain() }
    )
    return SttQcHistoryEntity(header, contents)
}

/**
 * isFeedbackReasonVisible is converted with fromYn.
 */
fun SttQcHistoryItemResponse.toDomain(): SttQcHistoryItemEntity {
    // Every field except isFeedbackReasonVisible is passed through unchanged.
    return SttQcHistoryItemEntity(
        status = status,
        originText = originText,
        myFeedback = myFeedback,
        basePoint = basePoint,
        extraPoint = extraPoint,
        exp = exp,
        targetText = targetText,
        feedbackResult = feedbackResult,
        isFeedbackReasonVisible = isFeedbackReasonVisible.fromYn()
    )
}
