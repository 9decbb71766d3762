/*
 * Models proofreader status as a closed set of two cases: a singleton without data, or a record of
 * profile fields.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

/**
 * Sealed, so a when over NormalEntity and ProEntity needs no else branch.
 */
sealed interface ProProofreaderEntity : DomainModel {
    object NormalEntity: ProProofreaderEntity

    data class ProEntity(
        val id: Long,
        val valid: String,
        val workType: String,
        val workUnit: Long,
        val skill: String,
        val following: String,
        val pledge: String
    ) : ProProofreaderEntity
}
