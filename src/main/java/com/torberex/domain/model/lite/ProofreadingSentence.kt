/*
 * Pairs one sentence's original and proofread text with its index.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

data class ProofreadingSentence(
    val index: Long,
    val origin: String,
    val proofread: String
) : DomainModel
