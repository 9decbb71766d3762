/*
 * Compose UI that shows the images a user has picked on an image-collection detail screen. The
 * container picks one of two headers from isCollectWithNoText, then shows a "selected / max" count
 * line and an adaptive grid with one thumbnail per MediaInfo. Each thumbnail sends its whole
 * MediaInfo to onClickRemoveImage, and sends its uri as a string to onClickAddCaption. In no-text
 * mode, a caption chip under each image shows the caption or a localized prompt. The caller owns
 * the list and captions, and these functions only read parameters and forward taps.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltVerticalDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.MediaInfo
import com.torberex.presentation.common_compose.ext.dashedBorder
import com.torberex.presentation.common_compose.ext.noRippleClickable

/**
 * Stateless entry point. maxCount is only displayed and is not enforced here, and
 * onClickAddCaption defaults to a no-op, so image and caption taps do nothing unless the caller
 * passes a handler.
 */
@Composable
fun ImageCollectDetailSelectedImagesContainer(
    modifier: Modifier = Modifier,
    selectedImagePaths: List<MediaInfo>,
    maxCount: Int,
    isCollectWithNoText: Boolean,
    country: String,
    category: String,
    categoryItemTrText: String,
    onClickRemoveImage: (MediaInfo) -> Unit,
    onClickAddCaption: (String) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No-text mode shows the country, category and item breadcrumb. The other mode shows the
        // upload warning instead, and both headers get the same upper-base background and padding.
        if (isCollectWithNoText) {
            ImageCollectHeaderWithNoText(
                modifier = Modifier
                    .background(color = TorberexTheme.colors.background.groupedUpperBase)
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                country = country,
                category = category,
                categoryItemTrText = categoryItemTrText,
            )
        } else {
            ImageCollectDetailSelectedImageHeader(
                modifier = Modifier
                    .background(color = TorberexTheme.colors.background.groupedUpperBase)
                    .padding(horizontal = 16.dp, vertical = 20.dp)
            )
        }

        // fillMaxSize lets the grouped-base background cover all the space left under the header,
        // even when the grid has few or no items.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = TorberexTheme.colors.background.groupedBase),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ImageCollectDetailSelectedImageItemCount(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
                selectedCount = selectedImagePaths.size,
                maxCount = maxCount,
            )

            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Adaptive(100.dp) fits as many columns as possible, each at least 100dp wide. For
                // example, a 360dp-wide screen leaves 328dp after the 16dp side padding, giving 3
                // columns ((328+6)/(100+6) rounds down to 3), each about 105dp wide after the two
                // 6dp gaps.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(100.dp),
                    contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Keying by uri keeps each thumbnail's composition tied to its image when
                    // removals shift positions. Lazy grids reject duplicate keys, so the list must
                    // not hold two entries with the same uri.
                    itemsIndexed(
                        items = selectedImagePaths,
                        key = { _, item -> item.uri },
                    ) { _, item ->
                        ImageCollectDetailSelectedImageItem(
                            selectedImagePath = item,
                            isCollectWithNoText = isCollectWithNoText,
                            borderColor = if (isCollectWithNoText) {
                                // borderColor is only used by the caption chip, which is drawn
                                // only when isCollectWithNoText is true, so in practice the blue
                                // branch is the one that shows.
                                TorberexTheme.colors.system.blue
                            } else {
                                TorberexTheme.colors.system.grey3
                            },
                            isTermsAgree = false,
                            onClickRemoveImage = onClickRemoveImage,
                            onClickAddCaption = onClickAddCaption,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Breadcrumb row. The two secondary-coloured regular texts are followed by the item text in
 * primary bold, with a small divider between each pair of texts.
 */
@Composable
internal fun ImageCollectHeaderWithNoText(
    modifier: Modifier,
    country: String,
    category: String,
    categoryItemTrText: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = country,
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14,
        )
        FltVerticalDivider(
            Modifier.padding(horizontal = 6.dp),
            10.dp,
            TorberexTheme.colors.system.grey3,
        )
        Text(
            text = category,
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14,
        )
        FltVerticalDivider(
            Modifier.padding(horizontal = 6.dp),
            10.dp,
            TorberexTheme.colors.system.grey3,
        )
        Text(
            text = categoryItemTrText,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font14,
        )
    }
}

/**
 * Info icon followed by the localized upload warning. Both are vertically centered in the row, and
 * the icon is tinted with the system blue.
 */
@Composable
private fun ImageCollectDetailSelectedImageHeader(
    modifier: Modifier,
) {
    Row(modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_info_16dp),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .align(Alignment.CenterVertically),
            tint = TorberexTheme.colors.system.blue,
        )
        Text(
            text = LangSet.get("ac_imgcol_upload_warn_msg"),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14,
        )
    }
}

/**
 * Shows a localized label followed by the counts.
 */
@Composable
internal fun ImageCollectDetailSelectedImageItemCount(
    modifier: Modifier = Modifier,
    selectedCount: Int,
    maxCount: Int,
) {
    Row(modifier = modifier) {
        Text(
            text = LangSet.get("ac_imgcol_upload_img_cnt"),
            modifier = Modifier.padding(end = 8.dp),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14,
        )
        // "selected / max", with the selected count highlighted
        Text(
            text = buildAnnotatedString {
                // Only the selected count gets the blue span. For example, selectedCount 10 and
                // maxCount 100 render "10 / 100": "10" is blue and bold, " / " is primary and
                // bold, and "100" falls back to the Text's own secondary colour and regular style,
                // because it is appended outside any withStyle.
                withStyle(
                    SpanStyle(
                        color = TorberexTheme.colors.system.blue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    append(selectedCount.toString())
                }
                withStyle(
                    SpanStyle(
                        color = TorberexTheme.colors.label.onBgPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    append(" / ")
                }
                append(maxCount.toString())
            },
            modifier = Modifier.align(Alignment.CenterVertically),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14,
        )
    }
}

/**
 * Renders the breadcrumb header with sample strings and the same background and padding the
 * container uses.
 */
@ThemePreview
@Composable
fun ImageCollectHeaderWithNoTextPreview() {
    TorberexTheme {
        ImageCollectHeaderWithNoText(
            country = "Korea, Republic of (KR)",
            category = "간식",
            categoryItemTrText = "파이",
            modifier = Modifier
                .background(color = TorberexTheme.colors.background.groupedUpperBase)
                .padding(horizontal = 16.dp, vertical = 20.dp),
        )
    }
}

/**
 * Shows the count line in an empty state (0 / 100) and a partly filled state (10 / 100).
 */
@ThemePreview
@Composable
fun ImageCollectDetailSelectedImageItemCountPreview() {
    TorberexTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ImageCollectDetailSelectedImageItemCount(
                modifier = Modifier.padding(vertical = 20.dp),
                selectedCount = 0,
                maxCount = 100,
            )
            ImageCollectDetailSelectedImageItemCount(
                modifier = Modifier.padding(vertical = 20.dp),
                selectedCount = 10,
                maxCount = 100,
            )
        }
    }
}

@Composable
internal fun ImageCollectDetailSelectedImageItem(
    modifier: Modifier = Modifier,
    selectedImagePath: MediaInfo,
    isCollectWithNoText: Boolean,
    borderColor: Color,
    isTermsAgree: Boolean,
    onClickRemoveImage: (MediaInfo) -> Unit,
    onClickAddCaption: (String) -> Unit = {},
) {
    Column {
        Box(modifier = modifier) {
            // The 12dp top and end padding leaves a margin in the Box's top-end corner. The 24dp
            // close button placed there overlaps the thumbnail corner by 12dp each way instead of
            // covering the image.
            Surface(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(top = 12.dp, end = 12.dp),
                shape = MaterialTheme.shapes.extraSmall,
            ) {
                // aspectRatio(1f) makes the thumbnail square at the grid cell width, and Crop
                // fills that square. Tapping the image sends the same uri string as tapping the
                // caption chip.
                AsyncImage(
                    model = selectedImagePath.uri,
                    contentDescription = null,
                    modifier = Modifier
                        .aspectRatio(1f)
                        .noRippleClickable { onClickAddCaption(selectedImagePath.uri.toString()) },
                    contentScale = ContentScale.Crop,
                )
            }
            // Removal passes the whole MediaInfo rather than the uri string, so the caller can
            // match the item directly.
            IconButton(
                onClick = { onClickRemoveImage(selectedImagePath) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(24.dp),
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                )
            }
            // The -18dp x offset is the surface's 12dp end padding plus 6dp, so the icon sits 6dp
            // inside the thumbnail's right edge. Color.Unspecified keeps the drawable's own
            // colours.
            if (isTermsAgree) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_user_focus),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(x = (-18).dp, y = (-6).dp)
                        .size(20.dp),
                    tint = Color.Unspecified,
                )
            }
        }
        // The chip's border style shows whether a caption exists: an empty imageCaption picks the
        // dashed variant, and any text switches it to the rounded solid border.
        if (isCollectWithNoText) {
            // Dashed border while no caption has been entered yet, solid border afterwards
            val captionBorder = if (selectedImagePath.imageCaption.isEmpty()) {
                // Padding comes after the border in the chain, so the 6dp by 4dp inset is inside
                // the border and the text does not touch it.
                Modifier
                    .dashedBorder(borderColor, 1.dp, 2.dp, 2.dp, 4.dp)
                    .padding(horizontal = 6.dp, vertical = 4.dp)
            } else {
                Modifier
                    .border(1.dp, borderColor, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 4.dp)
            }
            // An empty caption shows the localized caption label plus " +" as a prompt in the
            // secondary colour, and a real caption uses the primary colour. Modifier order matters
            // here. The outer padding is outside the click area, and its 12dp end padding matches
            // the thumbnail's end padding. The fixed 24dp slot and wrapContentHeight centre the
            // chip vertically, so the click area and border fit the chip's own height. Captions
            // longer than 50 characters are start-aligned and cut to one line with an ellipsis,
            // and shorter ones are centred. For example, a 60-character caption shows its start
            // followed by "…".
            Text(
                text = selectedImagePath.imageCaption.takeIf { it.isNotEmpty() }
                    ?: (LangSet.get("ac_imgcol_caption") + " +"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, end = 12.dp)
                    .height(24.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .noRippleClickable { onClickAddCaption(selectedImagePath.uri.toString()) }
                    .then(captionBorder),
                color = TorberexTheme.colors.label.onBgPrimary
                    .takeIf { selectedImagePath.imageCaption.isNotEmpty() }
                    ?: TorberexTheme.colors.label.onBgSecondary,
                textAlign = if (selectedImagePath.imageCaption.length > 50) TextAlign.Start else TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TorberexTheme.typos.regular.font12,
            )
        }
    }
}

/**
 * A single item with an empty uri and empty caption, shown with isCollectWithNoText false, so only
 * the thumbnail frame and close button render.
 */
@ThemePreview
@Composable
fun ImageCollectDetailSelectedImageItemPreview() {
    val previewItems = listOf(
        MediaInfo(
            "",
            Uri.EMPTY,
            System.currentTimeMillis(),
            0,
            0,
            0,
        ),
    )

    TorberexTheme {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(100.dp),
            modifier = Modifier.background(color = TorberexTheme.colors.system.grey5),
            contentPadding = PaddingValues(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Index-based items without keys are enough for this fixed one-item list.
            items(previewItems.size) { i ->
                ImageCollectDetailSelectedImageItem(
                    selectedImagePath = previewItems[i],
                    isCollectWithNoText = false,
                    borderColor = TorberexTheme.colors.system.grey3,
                    isTermsAgree = false,
                    onClickRemoveImage = {},
                    onClickAddCaption = {},
                )
            }
        }
    }
}
