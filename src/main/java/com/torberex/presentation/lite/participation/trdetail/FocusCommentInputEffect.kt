/*
 * Stateless singleton effect producer that always asks to focus the comment input.
 */
package com.torberex.presentation.lite.participation.trdetail

internal object FocusCommentInputEffect: () -> PartTranslationDetailEffect {

    override fun invoke() = PartTranslationDetailEffect.FocusCommentInputLayout
}
