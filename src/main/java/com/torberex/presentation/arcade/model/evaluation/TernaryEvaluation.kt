/*
 * Closed set of four evaluation outcomes, three graded ones plus None, each tagged with a code
 * string.
 */
package com.torberex.presentation.arcade.model.evaluation

sealed class TernaryEvaluation(val code: String) {
    object Good : TernaryEvaluation("Y")
    object NotBad : TernaryEvaluation("E")
    object Bad : TernaryEvaluation("N")
    object None: TernaryEvaluation("")
}
