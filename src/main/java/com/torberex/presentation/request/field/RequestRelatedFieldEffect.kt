/*
 * Marker interface for related-field effects, with no members of its own.
 */
package com.torberex.presentation.request.field

import com.torberex.core.mvi.ViewEffect

interface RequestRelatedFieldEffect : ViewEffect {
}
