/*
 * Converts play responses into domain entities, keeping an absent card or popup as null.
 */
@file:JvmName("SttQcPlayResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.PlayPopupInfoEntity
import com.torberex.domain.model.arcade.SttQcPlayEntity

fun SttQcPlayResponse.toDomain(): SttQcPlayEntity {
    return SttQcPlayEntity(
        sttQcCard?.toDomain(),
        playPopupInfo?.toDomain()
    )
}

/**
 * A null lottieUrl becomes an empty string, while type and restrictedHour are copied unchanged.
 */
fun PlayPopupInfoResponse.toDomain() = PlayPopupInfoEntity(type, lottieUrl.orEmpty(), restrictedHour)
