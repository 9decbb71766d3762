/*
 * One answer choice, identified by id, listed in a question's selectionList.
 */
package com.torberex.domain.model.test

import com.torberex.domain.model.DomainModel

data class LanguageTestSelection(
    val id: Long,
    val answer: String
) : DomainModel
