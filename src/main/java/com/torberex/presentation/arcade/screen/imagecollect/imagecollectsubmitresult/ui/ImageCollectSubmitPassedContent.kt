/*
 * Renders the result screen for a passed image-collection submission as one lazy grid. The grid
 * has a full-width header row, then one tile per image, then a full-width note row. The container
 * reads localized templates from LangSet and splits them around the "%%1" marker. It passes the
 * pieces to the header, which puts the bolded value back between them. Each tile shows a cropped
 * square image with a check badge, an optional icon when terms were agreed, and an optional
 * one-line caption. Each preview fills LangSet with sample strings before it draws its part inside
 * TorberexTheme.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toPointNoSpace
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.ImageCaptionInfo

@Composable
fun ImageCollectSubmitPassedContainer(
    modifier: Modifier,
    screenWidth: Dp,
    maxPoint: Int,
    imageInfos: List<ImageCaptionInfo>,
    isCollectWithNoText: Boolean
) {
    // Splits the template at "%%1" into the text before and after the placeholder. Missing halves
    // become empty strings, so a template without the marker gives the whole text as the start and
    // "" as the end. For example, "A %%1 B" gives "A " and " B", and the header then adds its own
    // spaces around the value.
    val (totalDescriptionStartValue, totalDescriptionEndValue) = LangSet.get("ac_imgcol_upload_complete").split("%%1").let {
        it.getOrNull(0).orEmpty() to it.getOrNull(1).orEmpty()
    }
    // Passes the image count as text (for example "10" for ten images) to replaceLangSet on the
    // total-count template. The result is what the header shows bolded between the two halves
    // split above.
    val totalPassedSizeValue = LangSet.get("ac_imgcol_upload_img_total_cnt").replaceLangSet(imageInfos.size.toString())
    val (
        maxPointDescriptionStartValue,
        maxPointDescriptionEndValue
    ) = LangSet.get("ac_imgcol_upload_max_point").split("%%1").let {
        it.getOrNull(0).orEmpty() to it.getOrNull(1).orEmpty()
    }
    // Formatted by toPointNoSpace. The header wraps this value with spaces itself, so no spacing
    // is added here.
    val maxPointValue = maxPoint.toPointNoSpace()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Adaptive columns fit as many cells of at least 100dp as the width allows after the 32dp
        // of side padding and the 6dp gaps. Example: on a 360dp-wide grid, 328dp is usable. Three
        // columns need 312dp and fit, while four need 418dp and do not, so each of the three cells
        // gets about 105dp.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 100.dp),
            modifier = Modifier
                .fillMaxSize()
                .background(TorberexTheme.colors.background.groupedBase),
            contentPadding = PaddingValues(
                top = 0.dp,
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ){
            // Spanning maxLineSpan puts the header on a row of its own, whatever the adaptive
            // column count is.
            item(
                span = {
                    GridItemSpan(maxLineSpan)
                }
            ) {
                // requiredWidth ignores the cell's narrower constraint, and the oversized header
                // is centered. With the symmetric 16dp padding, its background therefore reaches
                // past the grid padding to both screen edges.
                ImageCollectSubmitPassedHeader(
                    modifier = Modifier
                        .background(TorberexTheme.colors.background.groupedUpperBase)
                        .requiredWidth(screenWidth),
                    totalDescriptionStartValue = totalDescriptionStartValue,
                    totalDescriptionEndValue = totalDescriptionEndValue,
                    totalDescriptionValue = totalPassedSizeValue,
                    maxPointDescriptionStartValue = maxPointDescriptionStartValue,
                    maxPointDescriptionEndValue = maxPointDescriptionEndValue,
                    maxPointValue = maxPointValue
                )
            }

            // Items are addressed only by index, so imageInfos must not change between composition
            // and item lookup. No key is given, so items are identified by position.
            items(
                count = imageInfos.size
            ) {
                ImageCollectSubmitPassedImageItem(
                    passedImagePath = imageInfos[it].imageUrl,
                    imageCaption = imageInfos[it].caption,
                    isCollectWithNoText = isCollectWithNoText,
                    isTermsAgree = imageInfos[it].isTermsAgrees
                )
            }

            // Final full-width row holding the duplicate-filter note under the last image tile.
            item(
                span = {
                    GridItemSpan(maxLineSpan)
                }
            ) {
                ImageCollectSubmitPassedImagePathFilterDescription()
            }
        }
    }
}

@Composable
private fun ImageCollectSubmitPassedHeader(
    modifier: Modifier = Modifier,
    totalDescriptionStartValue: String,
    totalDescriptionEndValue: String,
    totalDescriptionValue: String,
    maxPointDescriptionStartValue: String,
    maxPointDescriptionEndValue: String,
    maxPointValue: String,
) {
    // fillMaxWidth is applied on top of the caller's modifier, so the header's own content centers
    // within whatever width the caller forced.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 총 제출수 가이드
        Text(
            modifier = Modifier.padding(top = 20.dp),
            text = buildAnnotatedString {
                // Start text, bolded value and end text are joined in this order. With the preview
                // values the value "10" is appended as " 10 ", bold at 16sp, between the two
                // localized halves.
                append(totalDescriptionStartValue)
                withStyle(
                    style = SpanStyle(
                        color = TorberexTheme.colors.label.onBgPrimary,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )
                ) {
                    // Spaces around the value keep it apart from the template halves, which come
                    // from the split without trimming.
                    append(" $totalDescriptionValue ")
                }
                append(totalDescriptionEndValue)
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16,
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The background is applied before the padding, so the rounded tinted pill covers the
        // 6dp/16dp inner padding around the text.
        Text(
            modifier = Modifier
                .background(
                    color = TorberexTheme.colors.overlay.thinBlue,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(
                    vertical = 6.dp,
                    horizontal = 16.dp,
                ),
            text = buildAnnotatedString {
                append(maxPointDescriptionStartValue)
                withStyle(
                    style = SpanStyle(
                        color = TorberexTheme.colors.system.blue,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )
                ) {
                    // Same join as the count line, but the point value is drawn in the system blue
                    // color inside the pill.
                    append(" $maxPointValue ")
                }
                append(maxPointDescriptionEndValue)
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16,
        )

        // Secondary note read directly from LangSet, centered across the full header width.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                    bottom = 20.dp
                ),
            text = LangSet["ac_imgcol_upload_change_point"],
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14,
        )
    }
}

@ThemePreview
@Composable
private fun ImageCollectSubmitPassedHeaderPreview() {
    // The header reads only the change-point key from LangSet. The count and point strings are
    // passed in as arguments, so only that key matters here.
    LangSet.set(
        mapOf(
            "ac_imgcol_upload_duplicate" to "중복된 이미지는 자동으로 제외됩니다.",
            "ac_imgcol_upload_change_point" to "포인트는 검수 결과에 따라 변동될 수 있습니다.",
        )
    )

    TorberexTheme {
        ImageCollectSubmitPassedHeader(
            totalDescriptionStartValue = "총",
            totalDescriptionEndValue = "장의 사진을 제출하셨습니다.",
            totalDescriptionValue = "10",
            maxPointDescriptionStartValue = "최대",
            maxPointDescriptionEndValue = "를 획득할 수 있습니다. ",
            maxPointValue = "3.3 P"
        )
    }
}

@Composable
private fun ImageCollectSubmitPassedImageItem(
    modifier: Modifier = Modifier,
    passedImagePath: String,
    imageCaption: String,
    isCollectWithNoText: Boolean,
    isTermsAgree: Boolean
) {
    Column {
        // The Box stacks the image, the check badge and the optional terms icon in one
        // corner-aligned layer.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Top and end padding of 12dp insets the image, so the 24dp check badge at TopEnd
            // overlaps the image's top-right corner by half.
            Surface(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        top = 12.dp,
                        end = 12.dp,
                    ),
                shape = MaterialTheme.shapes.extraSmall
            ) {
                // aspectRatio(1f) with Crop makes every tile square regardless of the source
                // image's shape. The placeholder drawable is shown in place of the remote image.
                AsyncImage(
                    model = passedImagePath,
                    contentDescription = null,
                    modifier = Modifier.aspectRatio(1f),
                    placeholder = painterResource(R.drawable.img_placeholder),
                    contentScale = ContentScale.Crop
                )
            }
            // Color.Unspecified keeps the drawable's own colors instead of tinting the badge.
            Icon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(24.dp),
                imageVector = ImageVector.vectorResource(R.drawable.ic_checked_circle),
                contentDescription = null,
                tint = Color.Unspecified
            )

            if (isTermsAgree) {
                // The image ends 12dp from the Box's right edge and sits flush with its bottom. An
                // offset of -18dp by -6dp therefore places this icon 6dp inside the image's
                // bottom-right corner.
                Icon(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(
                            x = (-18).dp,
                            y = (-6).dp
                        )
                        .size(20.dp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_user_focus),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

        }

        // The caption row is drawn only when isCollectWithNoText is true. An empty caption falls
        // back to the no-caption string in the secondary color.
        if (isCollectWithNoText) {
            // height(24dp) reserves a fixed slot and wrapContentHeight centers the text in it.
            // Because background comes after that, the rounded background hugs only the text plus
            // its 4dp/6dp inner padding. Captions over 50 characters are start-aligned, and
            // shorter ones are centered. With a single line and ellipsis, a 60-character caption
            // that overflows starts at the left and ends in "…".
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 4.dp,
                        end = 12.dp
                    )
                    .height(24.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .background(
                        color = TorberexTheme.colors.overlay.thin,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(
                        vertical = 4.dp,
                        horizontal = 6.dp
                    ),
                text = imageCaption.ifEmpty { LangSet["ac_imgcol_no_caption"] },
                color =
                    if (imageCaption.isEmpty()) TorberexTheme.colors.label.onBgSecondary
                    else TorberexTheme.colors.label.onBgPrimary,
                textAlign =
                    if (imageCaption.length > 50) TextAlign.Start
                    else TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TorberexTheme.typos.regular.font12
            )
        }
    }
}

@ThemePreview
@Composable
private fun ImageCollectSubmitPassedImageItemPreview() {
    LangSet.set(
        mapOf(
            "ac_imgcol_no_caption" to "캡션 없음",
        )
    )

    TorberexTheme {
        // Empty path and caption exercise the image placeholder, the no-caption fallback and the
        // terms icon in one tile.
        ImageCollectSubmitPassedImageItem(
            passedImagePath = "",
            imageCaption = "",
            isCollectWithNoText = true,
            isTermsAgree = true
        )
    }
}

@Composable
private fun ImageCollectSubmitPassedImagePathFilterDescription(modifier: Modifier = Modifier) {
    // The footer row puts a 16dp info icon before the duplicate notice. Both use the secondary
    // label color.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.padding(end = 8.dp),
            painter = painterResource(R.drawable.ic_info_16dp),
            contentDescription = null,
            tint = TorberexTheme.colors.label.onBgSecondary
        )
        Text(
            text = LangSet["ac_imgcol_upload_duplicate"],
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14
        )
    }
}

@ThemePreview
@Composable
private fun ImageCollectSubmitPassedImagePathFilterDescriptionPreview() {
    // Only the duplicate key is needed, because this row reads nothing else from LangSet.
    LangSet.set(
        mapOf(
            "ac_imgcol_upload_duplicate" to "중복된 이미지는 자동으로 제외됩니다.",
        )
    )

    TorberexTheme {
        ImageCollectSubmitPassedImagePathFilterDescription()
    }
}
