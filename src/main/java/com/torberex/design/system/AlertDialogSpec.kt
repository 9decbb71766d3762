package com.torberex.design.system

import android.net.Uri
import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize

/**
 * Builder's constructor is internal, so callers outside the module build specs here; unset fields
 * keep the Builder defaults.
 */
fun alertDialogSpec(
    block: AlertDialogSpec.Builder.() -> Unit
): AlertDialogSpec {
    return AlertDialogSpec.Builder().apply(block).build()
}

/**
 * Copies every Builder field, so a field added to either class must be added to the other and
 * passed here.
 */
internal fun AlertDialogSpec.Builder.build(): AlertDialogSpec {
    return AlertDialogSpec(
        illustrationImage = illustrationImage,
        illustrationImageAlign = illustrationImageAlign,
        title = title,
        titleAlign = titleAlign,
        message = message,
        messageAlign = messageAlign,
        positiveText = positiveText,
        negativeText = negativeText,
        positiveClicked = positiveClicked,
        negativeClicked = negativeClicked,
        buttonSize = buttonSize,
        buttonAlign = buttonAlign,
        buttonLineType = buttonLineType,
        cancelable = cancelable,
        dismissOnPositiveClicked = dismissOnPositiveClicked,
        dismissOnNegativeClicked = dismissOnNegativeClicked,
    )
}

/**
 * Position as a fraction: start 0, centre 0.5, end 1.
 */
val DialogAlign.value: Float
    get() = when (this) {
        DialogAlign.START -> 0f
        DialogAlign.CENTER -> 0.5f
        DialogAlign.END -> 1f
    }

/**
 * VIEW_START and VIEW_END follow layout direction, so right-to-left layouts mirror START and END.
 */
val DialogAlign.textAlign: Int
    get() = when (this) {
        DialogAlign.START -> View.TEXT_ALIGNMENT_VIEW_START
        DialogAlign.CENTER -> View.TEXT_ALIGNMENT_CENTER
        DialogAlign.END -> View.TEXT_ALIGNMENT_VIEW_END
    }

val DialogButtonSize.value: Int
    get() = when (this) {
        DialogButtonSize.WRAP_CONTENT -> 1
        DialogButtonSize.MATCH_PARENT -> 0
    }

val DialogButtonLineType.wrapSize: Int
    get() = when (this) {
        DialogButtonLineType.SINGLE_LINE -> 2
        DialogButtonLineType.MULTI_LINE -> 1
    }

/**
 * Parcelable so the spec can be stored in a Parcel; the click listeners are written as
 * Serializable values.
 */
@Parcelize
data class AlertDialogSpec internal constructor(
    val illustrationImage: Uri?,
    val illustrationImageAlign: DialogAlign,
    val title: String?,
    val titleAlign: DialogAlign,
    val message: String?,
    val messageAlign: DialogAlign,
    val positiveText: String?,
    val negativeText: String?,
    val positiveClicked: DialogButtonClickListener?,
    val negativeClicked: DialogButtonClickListener?,
    val buttonSize: DialogButtonSize,
    val buttonAlign: DialogAlign,
    val buttonLineType: DialogButtonLineType,
    val cancelable: Boolean,
    val dismissOnPositiveClicked: Boolean,
    val dismissOnNegativeClicked: Boolean,
) : Parcelable {

    /**
     * Defaults are everything centred, full-width single-line buttons, cancelable, and dismissal
     * on either button.
     */
    class Builder internal constructor(
        var illustrationImage: Uri? = null,
        var illustrationImageAlign: DialogAlign = DialogAlign.CENTER,
        var title: String? = null,
        var titleAlign: DialogAlign = DialogAlign.CENTER,
        var message: String? = null,
        var messageAlign: DialogAlign = DialogAlign.CENTER,
        var positiveText: String? = null,
        var negativeText: String? = null,
        var positiveClicked: DialogButtonClickListener? = null,
        var negativeClicked: DialogButtonClickListener? = null,
        var buttonSize: DialogButtonSize = DialogButtonSize.MATCH_PARENT,
        var buttonAlign: DialogAlign = DialogAlign.CENTER,
        var buttonLineType: DialogButtonLineType = DialogButtonLineType.SINGLE_LINE,
        var cancelable: Boolean = true,
        var dismissOnPositiveClicked: Boolean = true,
        var dismissOnNegativeClicked: Boolean = true,
    )
}
