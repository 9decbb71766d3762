/*
 * Holds one speech-to-text QC card decoded by kotlinx.serialization from snake_case JSON keys, so
 * "stt_qc_card_id" fills cardId. Fields with defaults may be missing from the JSON and then fall
 * back to empty strings or empty lists; missing fields without defaults make decoding fail.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isTextSpacing and isOriginArabic are typed String, not Boolean, so callers must interpret their
 * text values themselves.
 */
@Serializable
data class SttQcCardResponse(
    @SerialName("stt_qc_card_id")
    val cardId: String = "",
    @SerialName("profile_image_url")
    val profileUrl: String,
    @SerialName("voice_url")
    val voiceFileUrl: String,
    @SerialName("text_list")
    val texts: List<String>,
    @SerialName("has_spacing")
    val isTextSpacing: String,
    @SerialName("correct_submission_type")
    val answerType: String = "",
    @SerialName("label_list")
    val purposes: List<PurposeResponse> = listOf(),
    @SerialName("base_points")
    val basePoint: Int,
    @SerialName("max_points")
    val maxPoint: Int,
    @SerialName("report_points")
    val reportPoint: Int,
    @SerialName("correct_text_list")
    val answers: List<String> = listOf(),
    @SerialName("report_reason_list")
    val reports: List<ReportInfoResponse> = listOf(),
    @SerialName("is_rtl")
    val isOriginArabic: String
): DataModel
