/*
 * Supplies a lambda returning the pop-back navigation effect, for use with setEffect.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal val NavigateToBackEffect = {
    PartLongTranslationDetailEffect.NavigatePopBackEffect
}
