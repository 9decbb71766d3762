/*
 * The language selector's intent type; the user sends its actions to the view model.
 */
package com.torberex.presentation.setting.screen.languageselector

import com.torberex.core.mvi.ViewIntent

sealed interface LanguageSelectorIntent : ViewIntent
