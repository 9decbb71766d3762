/*
 * Holds one answer choice of a language-test question, identified by id.
 */
package com.torberex.domain.model.test

import com.torberex.domain.model.DomainModel

data class LanguageTestSelectionEntity(
    val id: Long,
    val answer: String
) : DomainModel
