/*
 * Renders a store item's content cuts as a vertical list in which each cut is either an embedded
 * web page or a full-width image with a translation area below it. DetailCuts walks the list in
 * order and hands each entry to Cut, which picks the renderer by subtype. Image cuts also get
 * DetailCutTranslation, which shows the first available translation and, when translating is
 * allowed, a translate button. That button reports the whole Image back up through the callback
 * chain. The two preview functions fill the global LangSet with sample strings so the text lookups
 * resolve.
 */
package com.torberex.presentation.store.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltOutlinedButton
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.store.model.StoreItemCut
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

@Composable
internal fun DetailCuts(
    cuts: List<StoreItemCut>,
    onTranslateButtonClick: (StoreItemCut.Image) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Cuts are emitted in list order, with no lazy list, so every cut is composed at once; an
        // empty list yields an empty Column.
        cuts.forEach {
            // The wrapper lambda forwards the Image that Cut supplies, so the caller always learns
            // which cut's button was pressed.
            Cut(it, { cut -> onTranslateButtonClick(cut) })
        }
    }
}

@Composable
private fun Cut(
    cut: StoreItemCut,
    onTranslateButtonClick: (StoreItemCut.Image) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only Web and Image have renderers; any other subtype falls to the empty branch and takes
        // up no space.
        when (cut) {
            is StoreItemCut.Web -> {
                DetailWebCut(cut.url)
            }
            is StoreItemCut.Image -> {
                DetailImageCut(cut.imageUrl)
                // The inner button callback takes no arguments, so this lambda captures the
                // current cut and passes it upward as the Image.
                DetailCutTranslation(cut, onTranslateButtonClick = { onTranslateButtonClick(cut) })
            }
            else -> {}
        }
    }
}

@Composable
private fun DetailWebCut(
    url: String,
    modifier: Modifier = Modifier
) {
    // The state object supplies the isLoading flag read below, so the spinner follows the page's
    // load progress.
    val state = rememberWebViewState(url)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.alpha goes through a graphics layer, and any alpha below 1 makes that layer
        // composite the WebView rather than draw it fully opaque.
        WebView(
            state = state,
            modifier = Modifier.alpha(0.99f),
            onCreated = { webView ->
                isDebugInspectorInfoEnabled = true
                webView.setHorizontalScrollBarEnabled(false)
                webView.setVerticalScrollBarEnabled(false)
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
                webView.settings.javaScriptEnabled = true
            }
        )
        // The spinner sits in the same Box after the WebView, so while loading it is drawn on top
        // of the page, padded and centred.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = TorberexTheme.colors.system.blue)
            }
        }
    }
}

@Composable
private fun DetailImageCut(
    imageUrl: String,
    modifier: Modifier = Modifier
) {
    // With FillWidth scaling, the image's height follows its aspect ratio at the full available
    // width.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun DetailCutTranslation(
    image: StoreItemCut.Image,
    onTranslateButtonClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first translation is shown; getOrNull returns null on an empty list, which
        // skips TranslationItem instead of throwing.
        val translation = image.translations.getOrNull(0)
        translation?.let {
            TranslationItem(
                translatorPhotoUrl = translation.user.photoUrl,
                translatorUserName = translation.user.userName,
                translateResult = translation.content
            )
        }
        // canTranslate alone decides whether the button row appears, even when a translation is
        // already shown above.
        if (image.canTranslate) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // hasTranslation is read separately from the translations list, so the alert and
                // its text depend only on that flag.
                if (!image.hasTranslation) {
                    Icon(
                        painter = painterResource(R.drawable.ic_alert),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        text = LangSet.get("no_tr").replaceLangSet(image.systemLanguage.origin),
                        color = TorberexTheme.colors.system.grey3,
                        maxLines = 2,
                        style = TorberexTheme.typos.regular.font14
                    )
                }
                // The weighted spacer fills the leftover width, so the button always sits at the
                // row's end, with or without the alert.
                Spacer(modifier = Modifier.weight(1f))
                FltOutlinedButton(
                    onClick = onTranslateButtonClick,
                    size = ButtonSize.S
                ) {
                    Text(text = LangSet.get("translate"))
                }
            }
        }
    }
}

@ThemePreview
@Composable
private fun DetailCutTranslationPreview() {
    val translations = mapOf(
        "no_tr" to "%%1 번역을 달아보세요.",
        "translate" to "번역하기"
    )
    // LangSet is set globally here so that the two lookups in DetailCutTranslation find these keys
    // during the preview.
    LangSet.set(translations)
    // Arguments are positional; the third is the language model, whose origin supplies the name
    // shown in the alert text.
    val item = StoreItemCut.Image(
        -1,
        -1,
        EMPTY_LANGUAGE.copy(origin = "한국어").toUiModel(),
        emptyList(),
        true,
        "",
        emptyList()
    )
    TorberexTheme {
        // No callback is passed, so the default no-op handler is used for the button.
        DetailCutTranslation(item)
    }
}

@Composable
private fun TranslationItem(
    modifier: Modifier = Modifier,
    translatorPhotoUrl: String,
    translatorUserName: String,
    translateResult: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The photo is cropped to a 48 dp circle, and the padded text column starts to its right.
        AsyncImage(
            model = translatorPhotoUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(48.dp)
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = translatorUserName,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font14
            )
            // A 4 dp gap separates the name line from the translated text.
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = translateResult,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font14
            )
        }
    }
}

@ThemePreview
@Composable
private fun TranslationItemPreview() {
    TorberexTheme {
        TranslationItem(
            translatorPhotoUrl = "",
            translatorUserName = "홍길동",
            translateResult = "내 이름은 홍길동"
        )
    }
}
