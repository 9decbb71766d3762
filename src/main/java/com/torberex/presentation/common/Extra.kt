/*
 * Defines string keys for passed values; each key's value is its own name in lower case.
 */
package com.torberex.presentation.common

object Extra {
    const val Title = "title"
    const val Filter = "filter"
    const val Data = "data"
    const val Result = "result"


    const val SELECTED_MEDIA_PATH_FROM_IMAGE_COLLECT_WITH_NO_TEXT =
        "selected_media_path_from_image_collect_with_no_text"
    const val SELECTED_MEDIA_PATH = "selected_media_path"
}
