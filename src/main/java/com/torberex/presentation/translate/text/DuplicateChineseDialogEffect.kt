/*
 * Supplies the effect that shows the duplicate Chinese language dialog.
 */
package com.torberex.presentation.translate.text

object DuplicateChineseDialogEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect =
        TextTranslateEffect.ShowDuplicateChineseLanguageDialog
}
