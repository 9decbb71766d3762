/*
 * Holds contact validity flags, and shows the email guide whenever hasValidEmail is false.
 */
package com.torberex.presentation.proofread.model

data class ProofreadGuideItem(
    val email: String? = null,
    val hasValidEmail: Boolean,
    val hasValidPhone: Boolean,
) {
    val isEmailGuideVisible: Boolean
        get() = !hasValidEmail
}
