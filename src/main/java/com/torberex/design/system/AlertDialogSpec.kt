/*
 * Describes an alert dialog as an immutable, serializable spec that is put together through a
 * builder DSL. The top-level build runs the caller's block on a fresh nested Builder, then
 * converts it with the internal extension. The extension properties turn alignment, button size
 * and line type enums into plain numbers or View text-alignment constants. The spec then decides
 * whether each part is visible from whether its value is non-null.
 */
package com.torberex.design.system

import android.view.View
import java.io.Serializable

fun build(
    block: AlertDialogSpec.Builder.() -> Unit
): AlertDialogSpec {
    // The nested Builder declares no member build, so this call resolves to the internal extension
    // below.
    return AlertDialogSpec.Builder().apply(block).build()
}

internal fun AlertDialogSpec.Builder.build(): AlertDialogSpec {
    // Unset click listeners become no-op listeners, so the spec's listener fields can be invoked
    // without null checks.
    return AlertDialogSpec(
        illustrationImage = illustrationImage,
        illustrationImageAlign = illustrationImageAlign,
        title = title,
        titleAlign = titleAlign,
        message = message,
        messageAlign = messageAlign,
        positiveText = positiveText,
        negativeText = negativeText,
        positiveClicked = positiveClicked ?: DialogButtonClickListener {},
        negativeClicked = negativeClicked ?: DialogButtonClickListener {},
        buttonSize = buttonSize,
        buttonAlign = buttonAlign,
        buttonLineType = buttonLineType,
        cancelable = cancelable,
        dismissOnPositiveClicked = dismissOnPositiveClicked,
        dismissOnNegativeClicked = dismissOnNegativeClicked,
    )
}

/**
 * Builds the spec from the top-level Builder, for with(Builder()) { ... showAlert(build()) }.
 */
fun Builder.build(): AlertDialogSpec {
    // Unlike the nested builder's conversion, the listeners are passed through unchanged.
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
 * A 0 to 1 fraction: START is 0, CENTER is 0.5, END is 1.
 */
val DialogAlign.value: Float
    get() = when (this) {
        DialogAlign.START -> 0f
        DialogAlign.CENTER -> 0.5f
        DialogAlign.END -> 1f
    }

val DialogAlign.textAlign: Int
    get() = when (this) {
        // VIEW_START and VIEW_END follow the layout direction, so they swap sides in right-to-left
        // layouts.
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
 * Serializable so the spec can travel in a dialog's arguments; the title, message and click
 * listeners are transient.
 */
data class AlertDialogSpec internal constructor(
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
    val dismissOnNegativeClicked: Boolean,
) : Serializable {
    /**
     * Each part shows only when its value is non-null; leaving negativeText unset, for example,
     * hides the negative button. After Java deserialization the transient title and message come
     * back null, so they then report hidden.
     */
    val visibleIllustration: Boolean
        get() = illustrationImage != null
    val visibleTitle: Boolean
        get() = title != null
    val visibleMessage: Boolean
        get() = message != null
    val visiblePositiveButton: Boolean
        get() = positiveText != null
    val visibleNegativeButton: Boolean
        get() = negativeText != null

    /**
     * The internal constructor means code outside this module gets a Builder only through the
     * top-level build function. Defaults give centered content, match-parent single-line buttons,
     * a cancelable dialog, and dismissal on either button.
     */
    class Builder internal constructor(
        var illustrationImage: Int? = null,
        var illustrationImageAlign: DialogAlign = DialogAlign.CENTER,
        var title: String? = null,
        var titleAlign: DialogAlign = DialogAlign.CENTER,
        var message: CharSequence? = null,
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
