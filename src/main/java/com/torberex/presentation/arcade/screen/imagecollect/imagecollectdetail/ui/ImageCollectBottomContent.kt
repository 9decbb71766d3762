/*
 * Renders the bottom action card for the image-collect detail screen. It has a row of two
 * equal-width buttons for camera and gallery, with a full-width submit button below them. Both
 * upload buttons share the single isImageUploadEnable flag, while submit follows isSubmitEnable on
 * its own, so a caller can allow uploading without allowing submission or the reverse. Every label
 * is read from LangSet during composition, so the three keys must already be loaded, as the
 * preview does with LangSet.set. The composable keeps no state and only forwards taps to the
 * caller's lambdas.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

/**
 * The three click callbacks default to empty lambdas, so a caller that leaves one out still gets a
 * button that draws and enables normally but does nothing when tapped; the two enable flags have
 * no defaults and must always be passed.
 */
@Composable
internal fun ImageCollectDetailBottom(
    modifier: Modifier = Modifier,
    isSubmitEnable: Boolean,
    isImageUploadEnable: Boolean,
    onClickCamera: () -> Unit = {},
    onClickGallery: () -> Unit = {},
    onClickSubmit: () -> Unit = {}
) {
    // The caller's modifier is applied only to the Card; every inner element starts from a fresh
    // Modifier, so outer sizing or padding never leaks into the buttons.
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        elevation = CardDefaults.cardElevation(24.dp)
    ) {
        // The background is applied before the padding, so the colour also fills the 16dp inset;
        // swapping the order would leave the inset showing the card's own colour.
        Column(
            modifier = Modifier
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .padding(16.dp)
        ) {
            Row {
                // Both upload buttons use weight(1f) around a fixed 8dp spacer, so they split the
                // remaining width evenly; for example, a 328dp row gives each button (328 - 8) / 2
                // = 160dp.
                FltFilledButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.L,
                    onClick = { onClickCamera() },
                    enabled = isImageUploadEnable,
                    colors = ButtonDefaults.buttonColors(containerColor = TorberexTheme.colors.overlay.thin),
                    text = {
                        Text(
                            text = LangSet["ac_imgcol_camera_btn"],
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TorberexTheme.typos.bold.font16
                        )
                    },
                    leadingIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_camera_20dp),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .size(20.dp),
                            tint = TorberexTheme.colors.label.onBgPrimary
                        )
                    }
                )
                // This fixed gap is subtracted before the weights are applied, so the two buttons
                // stay equal whatever their labels say.
                Spacer(modifier = Modifier.width(8.dp))
                // It mirrors the camera button and reads the same enable flag. A single-line label
                // with an ellipsis keeps a long translation from growing the button's height, and
                // the icon has a null contentDescription because the text already carries its
                // meaning.
                FltFilledButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.L,
                    onClick = { onClickGallery() },
                    enabled = isImageUploadEnable,
                    colors = ButtonDefaults.buttonColors(containerColor = TorberexTheme.colors.overlay.thin),
                    text = {
                        Text(
                            text = LangSet["ac_imgcol_album_btn"],
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TorberexTheme.typos.bold.font16
                        )
                    },
                    leadingIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_img_set),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .size(20.dp),
                            tint = TorberexTheme.colors.label.onBgPrimary
                        )
                    }
                )
            }
            // The submit button passes its label as trailing content instead of the text and
            // leadingIcon slots, so it has no icon, and it keeps the default button colours
            // instead of the thin overlay.
            FltFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                size = ButtonSize.L,
                onClick = { onClickSubmit() },
                enabled = isSubmitEnable
            ) {
                Text(
                    text = LangSet["ac_imgcol_submit_btn"],
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TorberexTheme.typos.bold.font16
                )
            }
        }
    }
}

/**
 * The preview loads the three label keys into LangSet before composing, because the buttons look
 * their labels up as they are drawn.
 */
@ThemePreview
@Composable
private fun ImageCollectDetailBottomPreview() {
    LangSet.set(
        mapOf(
            "ac_imgcol_camera_btn" to "카메라",
            "ac_imgcol_album_btn" to "이미지",
            "ac_imgcol_submit_btn" to "제출",
        )
    )

    TorberexTheme {
        ImageCollectDetailBottom(
            isSubmitEnable = true,
            isImageUploadEnable = true
        )
    }
}
