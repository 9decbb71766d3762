/*
 * Turns a verification url into a web view navigation effect, passing the url through
 * addHttpsIfNotExist first.
 */
package com.torberex.presentation.proofread

import com.torberex.presentation.common.ext.addHttpsIfNotExist

internal class ProofreadHomeNavigateToVerification(
    private val url: String
) : () -> ProofreadHomeEffect {
    override fun invoke(): ProofreadHomeEffect = ProofreadHomeEffect.NavigateToWebView(
        url = url.addHttpsIfNotExist()
    )
}
