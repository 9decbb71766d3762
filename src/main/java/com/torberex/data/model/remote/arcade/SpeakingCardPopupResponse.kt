/*
 * Holds a popup payload decoded with kotlinx.serialization from JSON keys written in snake_case,
 * exposed as a DataModel; only type must be present.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent string keys decode to empty strings and absent integer keys to -1, so -1 can mean either
 * a missing key or a sent value.
 */
@Serializable
data class SpeakingCardPopupResponse(
  val type: String,
  @SerialName("lottie_url") val lottieUrl: String = "",
  @SerialName("image_url") val imageUrl: String = "",
  @SerialName("background_color") val backgroundColor: String = "",
  @SerialName("total_points") val totalPoints: Int = -1,
  @SerialName("expected_points") val expectedPoints: Int = -1,
  @SerialName("bonus_points") val bonusPoints: Int = -1,
  @SerialName("bonus_exp") val bonusExp: Int = -1,
  @SerialName("restricted_hour") val restrictedHour: Int = -1
) : DataModel
