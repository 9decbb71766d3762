/*
 * Holds a voice event's origin data for the presentation layer and is Parcelable; only result may
 * be null.
 */
package com.torberex.presentation.event.model

import android.os.Parcelable

import com.torberex.domain.model.language.LanguageInfoEntity

import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceEventOrigin(
    val result: String?,
    val errorType: String,
    val originInfo: OriginInfo,
    val eventInfo: EventInfo,
    val userStats: UserStats,
    val languageInfo: LanguageInfoEntity
) : Parcelable
