/*
 * Sealed marker for this screen's one-shot view effects, which processEffect receives.
 */
package com.torberex.presentation.lite.request.longtrdetail

import com.torberex.core.mvi.ViewEffect

sealed interface ReqLongTranslationDetailEffect: ViewEffect
