/*
 * Adapts a three-argument span function to the (scope, index) form, fetching each item from the
 * held list before calling it.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.torberex.presentation.common.model.MediaInfo

internal class ImageCollectDetailSpanAt(
    private val span: (LazyGridItemSpanScope, Int, MediaInfo) -> GridItemSpan,
    private val items: List<MediaInfo>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    /**
     * An index past the end of items throws.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) =
        span(scope, index, items[index])
}
