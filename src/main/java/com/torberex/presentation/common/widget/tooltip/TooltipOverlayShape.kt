/*
 * Sealed root for overlay shapes, so subclasses stay in this package.
 */
package com.torberex.presentation.common.widget.tooltip

sealed class TooltipOverlayShape
