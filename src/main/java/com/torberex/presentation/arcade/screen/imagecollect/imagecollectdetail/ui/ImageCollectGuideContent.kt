/*
 * Builds the guide panel for the image-collect detail screen as one lazy list. The list has a
 * header chosen by isCollectWithNoText, a confirmation prompt, and then a green "do" section and a
 * red "don't" section whose rows come from the card detail's doLangSetValues and
 * dontLangSetValues. Each section opens with ImageCollectDetailGuideDescriptionTitleItem, which
 * takes both its label key and its colour from one boolean, and then shows one
 * ImageCollectDetailGuideDescriptionItem per string. All fixed text is read from LangSet during
 * composition, so the previews call LangSet.set before rendering.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltVerticalDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.model.imagecollect.ArcadeImageCollectCardDetail
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

/**
 * The modifier is applied to the inner LazyColumn, not to the outer Column, and currentCategory is
 * shown only when isCollectWithNoText is true.
 */
@Composable
fun ImageCollectDetailGuideDescriptionContainer(
    modifier: Modifier = Modifier,
    imageCollectDetailInfo: ArcadeImageCollectCardDetail,
    isCollectWithNoText: Boolean,
    currentCategory: String
) {
    Column {
        // The content padding lies inside the scrolling area, so the first item starts 48dp down
        // and scrolls away with the list. spacedBy adds 8dp between items on top of each item's
        // own padding; for example, the confirmation heading sits 8 + 24 = 32dp below the item
        // before it.
        LazyColumn(
            modifier = modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(start = 32.dp, top = 48.dp, end = 32.dp, bottom = 16.dp)
        ) {
            // The true branch shows a country | category line, the currentCategory headline and
            // the concept message in secondary style. The false branch instead turns the concept
            // message into the bold headline and adds the upload-count message.
            if (isCollectWithNoText) {
                item {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = imageCollectDetailInfo.country,
                            color = TorberexTheme.colors.label.onBgPrimary,
                            style = TorberexTheme.typos.regular.font14
                        )
                        // The divider is 10dp tall with 6dp on each side, so it separates country
                        // and category on one centred line.
                        FltVerticalDivider(
                            modifier = Modifier.padding(horizontal = 6.dp),
                            height = 10.dp,
                            color = TorberexTheme.colors.system.grey3
                        )
                        Text(
                            text = imageCollectDetailInfo.category,
                            color = TorberexTheme.colors.label.onBgPrimary,
                            style = TorberexTheme.typos.regular.font14
                        )
                    }
                }
                item {
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = currentCategory,
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.bold.font24
                    )
                }
                item {
                    Text(
                        modifier = Modifier.padding(top = 14.dp),
                        text = LangSet.get("ac_msg_image_upload_concept"),
                        color = TorberexTheme.colors.label.onBgSecondary,
                        style = TorberexTheme.typos.regular.font16
                    )
                }
            } else {
                item {
                    Text(
                        modifier = Modifier.padding(top = 14.dp),
                        text = LangSet.get("ac_msg_image_upload_concept"),
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.bold.font24
                    )
                }
                item {
                    // The count passes through two replaceLangSet calls: first into the
                    // ac_imgcol_upload_img_total_cnt string, and then that result into
                    // ac_b_upload_guide_msg_cnt. Both preview strings carry a %%1 marker for this
                    // step.
                    Text(
                        text = LangSet.get("ac_b_upload_guide_msg_cnt").replaceLangSet(
                            LangSet.get("ac_imgcol_upload_img_total_cnt").replaceLangSet(
                                imageCollectDetailInfo.maxImageCountPerUpload.toString()
                            )
                        ),
                        color = TorberexTheme.colors.label.onBgSecondary,
                        style = TorberexTheme.typos.regular.font16
                    )
                }
            }
            item {
                Text(
                    modifier = Modifier.padding(top = 24.dp),
                    text = LangSet.get("ac_b_upload_guide_msg_confirm"),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font18
                )
            }
            // With isPassed set to true, the title shows the ac_b_upload_guide_do label in green,
            // with 12dp above and below it.
            item {
                ImageCollectDetailGuideDescriptionTitleItem(
                    isPassed = true,
                    modifier = Modifier.padding(vertical = 12.dp),
                )
            }
            // Rows are built by index over the list size, so an empty list gives no rows but the
            // section title still shows. The items have no keys, so rows are identified by
            // position.
            items(imageCollectDetailInfo.doLangSetValues.size) {
                ImageCollectDetailGuideDescriptionItem(
                    guideIcon = R.drawable.ic_check,
                    guideIconColor = TorberexTheme.colors.system.green,
                    guideDescription = imageCollectDetailInfo.doLangSetValues[it]
                )
            }
            // This 12dp spacer, the two 8dp list gaps around it and the next title's 12dp top
            // padding together separate the "do" section from the "don't" section.
            item {
                Spacer(modifier = Modifier.height(12.dp))
            }
            item {
                ImageCollectDetailGuideDescriptionTitleItem(
                    isPassed = false,
                    modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
                )
            }
            // The "don't" rows use the close icon tinted red, matching the red title above them.
            items(imageCollectDetailInfo.dontLangSetValues.size) {
                ImageCollectDetailGuideDescriptionItem(
                    guideIcon = R.drawable.ic_close_16dp_gray_60,
                    guideIconColor = TorberexTheme.colors.system.red,
                    guideDescription = imageCollectDetailInfo.dontLangSetValues[it]
                )
            }
        }
    }
}

@ThemePreview
@Composable
fun ImageCollectDetailGuideDescriptionContainerPreview() {
    // The preview loads every LangSet key the container reads, in both branches, so any flag value
    // renders real text.
    LangSet.set(
        mapOf(
            "ac_b_upload_guide_do" to "Do",
            "ac_b_upload_guide_donot" to "Don't",
            "ac_b_upload_guide_msg_confirm" to "이미지 업로드 전에 <br>한번 더 확인해주세요!",
            "ac_b_upload_guide_msg_cnt" to "제출한 이미지는 수정 및 삭제가 불가하며, 한번에 최대 %%1까지 업로드 가능합니다.",
            "ac_imgcol_upload_img_total_cnt" to "%%1장",
            "ac_msg_image_upload_concept" to "선택한 컨셉의 이미지만 올려주세요. 다른 컨셉의 이미지를 업데이트 할 경우 포인트 지급이 되지 않습니다."
        )
    )
    // The constructor takes positional arguments; the two lists hold three entries each, so each
    // section draws three rows.
    val imageCollectDetailInfo = ArcadeImageCollectCardDetail(
        25, 100, 10, 50, 50, 5, 3, 25,
        listOf("do1", "do2", "do3"),
        listOf("dont1", "dont2", "dont3"),
        emptyList(),
        emptyList(),
        true,
        "프랑스",
        "음식"
    )

    TorberexTheme {
        ImageCollectDetailGuideDescriptionContainer(
            imageCollectDetailInfo = imageCollectDetailInfo,
            isCollectWithNoText = true,
            currentCategory = "잠봉뵈르"
        )
    }
}

/**
 * The single isPassed flag picks both the text and the colour: true gives the "do" label in green,
 * and false gives the "don't" label in red.
 */
@Composable
fun ImageCollectDetailGuideDescriptionTitleItem(
    isPassed: Boolean,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = LangSet.get(
            if (isPassed) "ac_b_upload_guide_do" else "ac_b_upload_guide_donot",
        ),
        color = if (isPassed) TorberexTheme.colors.system.green else TorberexTheme.colors.system.red,
        style = TorberexTheme.typos.bold.font18,
    )
}

@Composable
@ThemePreview
fun ImageCollectDetailGuideDescriptionTitleItemPreview() {
    // LangSet.set is called inside the theme content, so it runs again on every composition of
    // this preview before both title variants are drawn.
    TorberexTheme {
        LangSet.set(
            mapOf(
                "ac_b_upload_guide_do" to "Do",
                "ac_b_upload_guide_donot" to "Don't",
            )
        )
        ImageCollectDetailGuideDescriptionTitleItem(isPassed = true)
        ImageCollectDetailGuideDescriptionTitleItem(isPassed = false)
    }
}

/**
 * guideIcon is a drawable resource id loaded through ImageVector.vectorResource, so it must refer
 * to a vector drawable.
 */
@Composable
private fun ImageCollectDetailGuideDescriptionItem(
    guideIcon: Int,
    guideIconColor: Color,
    guideDescription: String,
    modifier: Modifier = Modifier,
) {
    // Top alignment keeps the icon beside the first line when a long description wraps onto
    // several lines.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // The size is set before the end padding, so the padding falls inside the 22dp box: the
        // glyph gets 14dp of width, and the remaining 8dp becomes the gap before the text.
        Icon(
            modifier = Modifier
                .size(22.dp)
                .padding(end = 8.dp),
            imageVector = ImageVector.vectorResource(guideIcon),
            contentDescription = null,
            tint = guideIconColor
        )
        Text(
            text = guideDescription,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16
        )
    }
}

@Composable
@ThemePreview
fun ImageCollectDetailGuideDescriptionItemPreview() {
    // The preview shows one "do" style row with the green check icon and a short sample text.
    TorberexTheme {
        ImageCollectDetailGuideDescriptionItem(
            guideIcon = R.drawable.ic_check,
            guideIconColor = TorberexTheme.colors.system.green,
            guideDescription = "test",
            modifier = Modifier,
        )
    }
}
