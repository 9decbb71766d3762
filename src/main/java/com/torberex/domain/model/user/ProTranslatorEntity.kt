/*
 * Models translator status as two cases: a data-less Normal singleton or a ProEntity record.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

sealed interface ProTranslatorEntity : DomainModel {
    object Normal: ProTranslatorEntity

    /**
     * removeAgreeDate is kept as a plain String and is not parsed here.
     */
    data class ProEntity(
        val id: Long,
        val pledge: String,
        val type: String,
        val removeAgreeDate: String,
    ) : ProTranslatorEntity
}
