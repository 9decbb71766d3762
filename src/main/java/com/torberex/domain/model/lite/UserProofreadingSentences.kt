/*
 * Groups ProofreadingSentence entries with a memo and a nullable proofreadId.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

data class UserProofreadingSentences(
    val proofreadId: Long?,
    val sentences: List<ProofreadingSentence>,
    val memo: String
): DomainModel
