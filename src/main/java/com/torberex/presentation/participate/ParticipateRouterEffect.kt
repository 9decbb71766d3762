/*
 * Empty marker interface; any effect implementing it is also a ViewEffect.
 */
package com.torberex.presentation.participate

import com.torberex.core.mvi.ViewEffect

interface ParticipateRouterEffect : ViewEffect
