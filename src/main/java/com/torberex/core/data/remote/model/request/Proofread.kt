/*
 * Gives ProProofreadRequest and ProofreadRequest a common language property that can be read
 * through this type.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.Language

interface Proofread {
    val language: Language
}
