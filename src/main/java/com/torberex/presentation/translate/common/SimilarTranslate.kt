/*
 * Renders a bordered card of similar translations: each row shows the source text above its
 * translation with a copy button, and a centered "more" link closes the card. SimilarTranslate
 * passes each model's id, content and translation to SimilarTranslateItem, which reports taps back
 * by id through callbacks handed down from the card. The header and link labels are looked up by
 * key in LangSet. Two previews fill LangSet where needed and wrap the components in TorberexTheme
 * so they render in the IDE.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.TranslationUiModel
import com.torberex.presentation.common_compose.ext.noRippleClickable
import com.torberex.presentation.translate.R

@Composable
fun SimilarTranslate(
    modifier: Modifier = Modifier,
    similarTranslates: List<TranslationUiModel>,
    onClickMoreSimilarTr: () -> Unit = {},
    onClickSimilarTranslateItem: (Long) -> Unit = {},
    onClickCopySimilarTranslate: (Long) -> Unit = {},
) {
    // This shape is used only for the border, and nothing here clips or fills with it, so only the
    // outline is rounded.
    val shape = RoundedCornerShape(8.dp)

    // The border comes before the padding, so the 16dp horizontal inset falls inside the outline
    // and the header, rows and link all sit 16dp in from it.
    Column(
        modifier = modifier
            .border(1.dp, TorberexTheme.colors.system.grey4, shape)
            .padding(horizontal = 16.dp),
    ) {
        // Its vertical padding sets the 16dp gap between the border and the header, and between
        // the header and the first row.
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = LangSet.get("cwd_similar_tr"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font14
        )
        // Only the first three similar translations are shown
        similarTranslates.take(3).forEach {
            // Each lambda forwards the id unchanged, so tapping the third row of a list with ids 0
            // to 9 calls onClickSimilarTranslateItem(2). An empty list renders no rows, but the
            // header and link still appear.
            SimilarTranslateItem(
                modifier = Modifier.padding(vertical = 8.dp),
                id = it.id,
                content = it.content,
                translation = it.translation,
                onClickSimilarTranslateItem = { id -> onClickSimilarTranslateItem(id) },
                onClickCopySimilarTranslateItem = { id -> onClickCopySimilarTranslate(id) },
            )
        }
        // The link renders whatever the list size, even with three or fewer items. The click
        // modifier comes before fillMaxWidth and padding, so the full-width padded area responds
        // to taps.
        Text(
            modifier = Modifier
                .noRippleClickable { onClickMoreSimilarTr() }
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                    bottom = 24.dp
                ),
            text = LangSet.get("more"),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun SimilarTranslateItem(
    modifier: Modifier = Modifier,
    id: Long,
    content: String,
    translation: String,
    onClickSimilarTranslateItem: (Long) -> Unit = {},
    onClickCopySimilarTranslateItem: (Long) -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column the width the icon button leaves, and only this column
        // triggers the item tap.
        Column(
            modifier = Modifier
                .weight(1f)
                .noRippleClickable { onClickSimilarTranslateItem(id) }
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = content,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font16
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                text = translation,
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font14
            )
        }
        // The copy button reports the same id as the row tap, so callers tell the two actions
        // apart only by which callback fires.
        IconButton(
            onClick = { onClickCopySimilarTranslateItem(id) },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_copy_20),
                    contentDescription = "copy",
                    tint = TorberexTheme.colors.label.onBgSecondary
                )
            })
    }
}

@ThemePreview
@Composable
private fun SimilarTranslatePreview() {
    // The header and link keys are set before composing so they resolve in the preview.
    LangSet.set(
        mapOf(
            "cwd_similar_tr" to "유사한 번역",
            "more" to "더 보기",
        )
    )
    TorberexTheme {
        // Ten models with ids 0 to 9 are built, but only the first three render, which shows the
        // cut-off.
        SimilarTranslate(similarTranslates = List(10) {
            TranslationUiModel(
                id = it.toLong(),
                content = "Es geht mir gut.",
                translation = "I am fine",
            )
        })
    }
}

@ThemePreview
@Composable
private fun SimilarTranslateItemPreview() {
    // No LangSet strings are set here because the row only displays the text it is passed.
    TorberexTheme {
        Column {
            SimilarTranslateItem(
                id = 1L,
                content = "Es geht mir gut.",
                translation = "I am fine",
            )
        }
    }
}
