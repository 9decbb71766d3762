/*
 * Overlay shape with no parameters, so one shared object serves.
 */
package com.torberex.presentation.common.widget.tooltip

object TooltipOverlayOval: TooltipOverlayShape()
