/*
 * Stateless singleton producer; every call returns the same ShowDeadlineExtendableAlert effect and
 * takes no input.
 */
package com.torberex.presentation.pro.participation.pfdetail

internal object DeadlineExtendableAlertEffect : () -> PartProProofreadDetailEffect {

    override fun invoke(): PartProProofreadDetailEffect {
        return PartProProofreadDetailEffect.ShowDeadlineExtendableAlert
    }
}
