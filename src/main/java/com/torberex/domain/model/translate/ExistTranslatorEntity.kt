/*
 * Records whether a translator exists for a given pair of language ids.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class ExistTranslatorEntity(
    val fromLanguageId: Long,
    val toLanguageId: Long,
    val exists: Boolean
) : DomainModel
