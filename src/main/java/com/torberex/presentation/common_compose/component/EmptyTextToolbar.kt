package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

/** A text toolbar that never shows, so selected text offers no copy, cut or paste. */
class EmptyTextToolbar private constructor() : TextToolbar {

    override val status: TextToolbarStatus = TextToolbarStatus.Hidden

    override fun hide() = Unit

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) = Unit

    companion object {
        fun newInstance(): EmptyTextToolbar = EmptyTextToolbar()
    }
}

/** The selection colours of [CopyDisableProvider]: blue handles on a light blue background. */
val defaultTextSelectionColor = TextSelectionColors(
    handleColor = Color(0xFF1E88E5),
    backgroundColor = Color(0x661E88E5)
)
