/*
 * Maps a decoded OCRResultResponse to OCRResultEntity, passing rudId first and then ocrText.
 */
@file:JvmName("OCRResultResponseKt")

package com.torberex.data.model.remote.translate

import com.torberex.domain.model.translate.OCRResultEntity

fun OCRResultResponse.toDomain(): OCRResultEntity {
    return OCRResultEntity(rudId, ocrText)
}
