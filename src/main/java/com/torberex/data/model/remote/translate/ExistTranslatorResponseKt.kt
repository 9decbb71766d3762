/*
 * Maps ExistTranslatorResponse to ExistTranslatorEntity, passing both language ids through
 * unchanged.
 */
@file:JvmName("ExistTranslatorResponseKt")

package com.torberex.data.model.remote.translate

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.translate.ExistTranslatorEntity

/**
 * Only the exists string is transformed, through fromYn, before reaching the entity.
 */
fun ExistTranslatorResponse.toDomain() =
    ExistTranslatorEntity(srcLangId, dstLangId, exists.fromYn())
