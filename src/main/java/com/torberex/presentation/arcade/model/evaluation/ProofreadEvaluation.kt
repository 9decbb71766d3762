/*
 * Closed set of three proofreading outcomes, each tagged with a fixed code string.
 */
package com.torberex.presentation.arcade.model.evaluation

sealed class ProofreadEvaluation(val code: String) {
    object Okay : ProofreadEvaluation("Y")
    object None : ProofreadEvaluation("")
    object NeedProofread : ProofreadEvaluation("N")
}
