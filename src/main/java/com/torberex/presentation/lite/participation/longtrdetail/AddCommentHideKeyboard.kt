/*
 * Supplies a lambda returning the hide-keyboard effect, passed to setEffect after a comment is
 * added.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal val AddCommentHideKeyboard = {
    PartLongTranslationDetailEffect.HideKeyboardEffect
}
