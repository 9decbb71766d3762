/*
 * Supplies the effect that warns about a duplicate Chinese language selection.
 */
package com.torberex.presentation.translate.othermt

object ClickRequestDuplicateChineseEffect : () -> OtherMtEffect {
    override fun invoke(): OtherMtEffect =
        OtherMtEffect.ShowDuplicateChineseLanguage
}
