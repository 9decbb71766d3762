/*
 * Groups one optional submission per kind, each slot typed to its variant.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SubmissionSetEntity(
    val source: SubmissionEntity.Source?,
    val target: SubmissionEntity.Target?,
    val final: SubmissionEntity.Final?
) : DomainModel
