/*
 * Supplies a lambda returning the same pop-back effect as NavigateToBackEffect.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal val NavigateToBackStateEffect = {
    PartLongTranslationDetailEffect.NavigatePopBackEffect
}
