/*
 * Models a quality-check grade, with an Undefined value plus three graded ones, each holding a
 * one-letter code and mapping to a small icon.
 */
package com.torberex.presentation.arcade.model

import com.torberex.design.resource.R

sealed class Evaluation {

    /**
     * Undefined falls to the else branch and shows the Good icon.
     */
    fun getMiniDrawableRes(): Int = when (this) {
        Good -> R.drawable.ic_arcade_qc_good_24dp
        NotBad -> R.drawable.ic_arcade_qc_notbad_24dp
        Bad -> R.drawable.ic_arcade_qc_bad_24dp
        else -> R.drawable.ic_arcade_qc_good_24dp // 기본 GOOD 아이콘
    }

    data object Undefined : Evaluation() {
        override val code: String = ""
    }
    data object Good : Evaluation() {
        override val code: String = "Y"
    }
    data object NotBad : Evaluation() {
        override val code: String = "E"
    }
    data object Bad : Evaluation() {
        override val code: String = "N"
    }

    abstract val code: String
}
