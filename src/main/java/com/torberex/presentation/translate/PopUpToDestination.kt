package com.torberex.presentation.translate

import com.torberex.presentation.common.lite.LiteRequestArgument

/**
 * The destination that a crowd request started from, up to which the back stack is popped when the
 * request guide or the request opens: back from them returns to that translation screen (text,
 * image or audio result), or to home for any other request.
 */
fun popUpToDestination(data: LiteRequestArgument): Int = when (data) {
    is LiteRequestArgument.Text -> R.id.textTranslateFragment
    is LiteRequestArgument.Image -> R.id.imageTranslation
    is LiteRequestArgument.Audio -> R.id.audioTranslationResult
    else -> com.torberex.presentation.common.R.id.home
}
