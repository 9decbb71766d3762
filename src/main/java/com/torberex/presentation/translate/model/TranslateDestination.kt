/*
 * Names four distinct translation destinations as a closed set of constants.
 */
package com.torberex.presentation.translate.model

enum class TranslateDestination {
    LITE_REQUEST_GUIDE,
    SIMILAR_TR,
    OTHER_MT,
    REQUEST,
}
