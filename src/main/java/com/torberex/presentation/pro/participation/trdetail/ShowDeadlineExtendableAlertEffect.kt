/*
 * Stateless singleton that returns the ShowDeadlineExtendableAlert effect each time it is invoked,
 * taking no input.
 */
package com.torberex.presentation.pro.participation.trdetail

object ShowDeadlineExtendableAlertEffect : () -> PartProTranslationDetailEffect {

    override fun invoke(): PartProTranslationDetailEffect {
        return PartProTranslationDetailEffect.ShowDeadlineExtendableAlert
    }
}
