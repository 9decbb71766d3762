/*
 * Stateless singleton producer; every call returns the ShowTimeoutDialog effect.
 */
package com.torberex.presentation.pro.participation.pfdetail

internal object TimeoutDialogEffect : () -> PartProProofreadDetailEffect {

    override fun invoke(): PartProProofreadDetailEffect {
        return PartProProofreadDetailEffect.ShowTimeoutDialog
    }
}
