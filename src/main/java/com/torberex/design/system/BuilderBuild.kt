package com.torberex.design.system

/**
 * Builds the dialog spec from a [Builder] filled field by field; its texts are passed on as
 * strings.
 */
fun build(builder: Builder): AlertDialogSpec = build {
    illustrationImage = builder.illustrationImage
    illustrationImageAlign = builder.illustrationImageAlign
    title = builder.title?.toString()
    titleAlign = builder.titleAlign
    message = builder.message?.toString()
    messageAlign = builder.messageAlign
    positiveText = builder.positiveText?.toString()
    negativeText = builder.negativeText?.toString()
    positiveClicked = builder.positiveClicked
    negativeClicked = builder.negativeClicked
    buttonSize = builder.buttonSize
    buttonAlign = builder.buttonAlign
    buttonLineType = builder.buttonLineType
    cancelable = builder.cancelable
    dismissOnPositiveClicked = builder.dismissOnPositiveClicked
    dismissOnNegativeClicked = builder.dismissOnNegativeClicked
}
