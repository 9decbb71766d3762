/*
 * Collects the settings for one dialog: an optional illustration, title and message with their
 * alignments, two button labels with click listeners, and the buttons' size, alignment and line
 * type. By default all content is null, listeners do nothing, and the dialog is cancelable and
 * dismissed by either button.
 */
package com.torberex.design.system

/**
 * Being a data class with var fields, copy() gives a separate settings object whose fields can
 * change without altering the source's.
 */
data class Builder(
    var illustrationImage: Int? = null,
    var illustrationImageAlign: DialogAlign = DialogAlign.CENTER,

    var title: CharSequence? = null,
    var titleAlign: DialogAlign = DialogAlign.START,

    var message: CharSequence? = null,
    var messageAlign: DialogAlign = DialogAlign.START,

    var positiveText: CharSequence? = null,
    var negativeText: CharSequence? = null,

    var positiveClicked: DialogButtonClickListener = DialogButtonClickListener {},
    var negativeClicked: DialogButtonClickListener = DialogButtonClickListener {},

    var buttonSize: DialogButtonSize = DialogButtonSize.WRAP_CONTENT,
    var buttonAlign: DialogAlign = DialogAlign.END,
    var buttonLineType: DialogButtonLineType = DialogButtonLineType.SINGLE_LINE,

    var cancelable: Boolean = true,
    var dismissOnPositiveClicked: Boolean = true,
    var dismissOnNegativeClicked: Boolean = true
)
