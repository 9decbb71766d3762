/*
 * Holds three composable lambdas as fields of one object, so each lambda instance is created once
 * rather than on every recomposition. One draws a close icon, one lays out an empty-list
 * placeholder inside a lazy list item, and one renders the loaded bookmark list with fixed sample
 * rows.
 */
package com.torberex.presentation.translate.bookmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.TranslateBookmarkUiModel

internal object ComposableSingletons {
    /**
     * The close icon comes from a vector drawable resource, and its content description is a fixed
     * English string.
     */
    val lambda1: @Composable () -> Unit =  @Composable {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
            contentDescription = "close button"
        )
    }
    /**
     * This lambda needs a LazyItemScope receiver because fillParentMaxHeight exists only there, so
     * it can only be used as a lazy list item's content.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            Column(
                Modifier.fillParentMaxHeight(),
                Arrangement.Top,
                Alignment.Start
            ) {
                // This spacer and the one after the text both have weight 1f, so they split the
                // leftover height evenly and centre the image and text vertically; removing either
                // spacer pushes the content to one edge.
                Spacer(Modifier.weight(1f))
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_empty_box),
                    contentDescription = "empty image"
                )
                // The label is looked up by key through LangSet, not through Android string
                // resources.
                Text(
                    text = LangSet.get("no_entry"),
                    modifier = Modifier.padding(top = 24.dp),
                    color = TorberexTheme.colors.label.onBgSecondary,
                    style = TorberexTheme.typos.regular.font16
                )
                Spacer(Modifier.weight(1f))
            }
        }
    val lambda3: @Composable () -> Unit =  @Composable {
        // Five identical rows are built on each call and passed to TranslateBookmarkLoaded with
        // 16dp padding.
        val mockData = listOf(
            TranslateBookmarkUiModel("", -1, -1, "content", "translation", true),
            TranslateBookmarkUiModel("", -1, -1, "content", "translation", true),
            TranslateBookmarkUiModel("", -1, -1, "content", "translation", true),
            TranslateBookmarkUiModel("", -1, -1, "content", "translation", true),
            TranslateBookmarkUiModel("", -1, -1, "content", "translation", true),
        )
        TranslateBookmarkLoaded(
            Modifier.padding(16.dp),
            mockData,
            true
        )
    }
}
