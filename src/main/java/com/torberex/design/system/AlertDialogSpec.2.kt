package com.torberex.design.system

import java.io.Serializable

data class AlertDialogSpec(
    val illustrationImage: Int?,
    val illustrationImageAlign: DialogAlign,
    @Transient val title: CharSequence?,
    val titleAlign: DialogAlign,
    @Transient val message: CharSequence?,
    val messageAlign: DialogAlign,
    val positiveText: CharSequence?,
    val negativeText: CharSequence?,
    @Transient val positiveClicked: DialogButtonClickListener,
    @Transient val negativeClicked: DialogButtonClickListener,
    val buttonSize: DialogButtonSize,
    val buttonAlign: DialogAlign,
    val buttonLineType: DialogButtonLineType,
    val cancelable: Boolean,
    val dismissOnPositiveClicked: Boolean,
    val dismissOnNegativeClicked: Boolean
) : Serializable {
    val visibleIllustration: Boolean
        get() = illustrationImage != null
    /**
     * A deserialized copy always reports false here.
     */
    val visibleTitle: Boolean
        get() = title != null
    val visibleMessage: Boolean
        get() = message != null
    val visiblePositiveButton: Boolean
        get() = positiveText != null
    val visibleNegativeButton: Boolean
        get() = negativeText != null

}
