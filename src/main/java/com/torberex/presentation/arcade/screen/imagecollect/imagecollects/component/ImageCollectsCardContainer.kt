/*
 * Shows image-collection cards in a vertically scrolling list, turning each card model into
 * display values before handing them to ImageCollectsCard. For each card, the status picks a
 * localized label and a color pair, and the point and count values are placed into LangSet
 * templates through replaceLangSet. The preview calls LangSet.set before composing the container,
 * so its key lookups have entries. The tapped card is passed back out through
 * onClickImageCollectCard.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.blue05
import com.torberex.design.compose.theme.blue60
import com.torberex.design.compose.theme.green05
import com.torberex.design.compose.theme.green60
import com.torberex.design.compose.theme.red05
import com.torberex.design.compose.theme.red60
import com.torberex.presentation.arcade.model.imagecollect.ArcadeImageCollectCard
import com.torberex.presentation.arcade.model.imagecollect.ImageCollectStatus
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

/**
 * The upload-complete template is looked up and split once per composition and shared by every
 * card; a template "A %%1 B" splits into "A " and " B".
 */
@Composable
fun ImageCollectsCardContainer(
    modifier: Modifier = Modifier,
    imageCollectCards: List<ArcadeImageCollectCard>,
    onClickImageCollectCard: (ArcadeImageCollectCard) -> Unit
) {
    // Text before and after the count placeholder
    val imageCollectUploadCompleteTitle =
        LangSet.get("ac_imgcol_upload_complete").split("%%1")
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(TorberexTheme.colors.background.groupedBase),
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 16.dp,
            end = 0.dp,
            bottom = 32.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // map is used only to register one item per card, in list order; the items have no keys,
        // so the list identifies them by position.
        imageCollectCards.map {
            // Each card's title comes from a LangSet lookup on its own categoryLangSetKey rather
            // than from a text field on the model.
            item {
                // getOrNull with orEmpty keeps a template without "%%1" from crashing: the whole
                // string becomes the leading text and the trailing text is empty.
                ImageCollectsCard(
                    imageUrl = it.imageUrl,
                    title = LangSet.get(it.categoryLangSetKey),
                    participatingState = when (it.status) {
                        // The status is matched in three separate whens for label, background and
                        // text color; a CLOSED card gets the end label with red05 behind red60
                        // text, and isClosed is set to true.
                        ImageCollectStatus.AVAILABLE -> LangSet.get("ac_imgcol_participate_possible")
                        ImageCollectStatus.ONGOING -> LangSet.get("ac_imgcol_participate_progress")
                        ImageCollectStatus.CLOSED -> LangSet.get("ac_imgcol_participate_end")
                    },
                    participatingStateBgColor = when (it.status) {
                        ImageCollectStatus.AVAILABLE -> blue05
                        ImageCollectStatus.ONGOING -> green05
                        ImageCollectStatus.CLOSED -> red05
                    },
                    participatingStateTextColor = when (it.status) {
                        ImageCollectStatus.AVAILABLE -> blue60
                        ImageCollectStatus.ONGOING -> green60
                        ImageCollectStatus.CLOSED -> red60
                    },
                    maxPoint = LangSet.get("ac_imgcol_max_point")
                        .replaceLangSet(it.maxPoint.toString()),
                    totalCount = it.totalCount,
                    totalCountText = imageCollectUploadCompleteTitle.getOrNull(0).orEmpty(),
                    totalCountValueText = LangSet.get("ac_imgcol_upload_img_total_cnt")
                        .replaceLangSet(it.totalCount.toString()),
                    totalCountCompletedText = imageCollectUploadCompleteTitle.getOrNull(1).orEmpty(),
                    isClosed = (it.status == ImageCollectStatus.CLOSED),
                    langText = it.langText,
                    onClickImageCollectCard = {
                        onClickImageCollectCard(it)
                    }
                )
            }
        }
    }
}

/**
 * Builds one card per status, so all three label and color branches appear in one preview.
 */
@ThemePreview
@Composable
fun ImageCollectsCardContainerPreview() {
    // Must run before composition so the status, point and title keys resolve;
    // ac_imgcol_upload_complete is not set here, so the preview shows whatever LangSet.get returns
    // for it.
    LangSet.set(
        mapOf(
            "ac_imgcol_participate_possible" to "참여 가능",
            "ac_imgcol_participate_progress" to "참여중",
            "ac_imgcol_participate_end" to "참여 마감",
            "ac_imgcol_max_point" to "최대 %%1P",
            "ac_imgcol_upload_img_total_cnt" to "%%1장",
            "temp_title" to "광고 포스터 전단지 등"
        )
    )
    // The theme wrapper is needed because the container reads TorberexTheme.colors for its
    // background.
    TorberexTheme {
        ImageCollectsCardContainer(
            imageCollectCards =
                listOf(
                    ArcadeImageCollectCard(
                        eventId = -1,
                        categoryLangSetKey = "temp_title",
                        totalCount = -1,
                        imageUrl = "",
                        status = ImageCollectStatus.CLOSED,
                        maxPoint = -1,
                        langText = ""
                    ),
                    ArcadeImageCollectCard(
                        eventId = -1,
                        categoryLangSetKey = "temp_title",
                        totalCount = -1,
                        imageUrl = "",
                        status = ImageCollectStatus.ONGOING,
                        maxPoint = -1,
                        langText = ""
                    ),
                    ArcadeImageCollectCard(
                        eventId = -1,
                        categoryLangSetKey = "temp_title",
                        totalCount = -1,
                        imageUrl = "",
                        status = ImageCollectStatus.AVAILABLE,
                        maxPoint = -1,
                        langText = ""
                    )
                ),
            onClickImageCollectCard = {}
        )
    }
}
