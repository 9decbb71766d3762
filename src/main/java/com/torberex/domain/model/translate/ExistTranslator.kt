package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

/**
 * @param fromLanguageId From language id
 * @param toLanguageId To language id
 * @param exists Whether a translator exists
 */
data class ExistTranslator(
    val fromLanguageId: Long,
    val toLanguageId: Long,
    val exists: Boolean
) : DomainModel
