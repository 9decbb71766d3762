/*
 * Renders a consent block for image collection: a bold heading, then a row with a check icon
 * beside a label and a smaller secondary message. The checked state belongs to the caller and
 * arrives as isChecked. Taps never change that state here; they only call onChangedTermsAgree, so
 * the caller can flip the flag and recompose with the new value. A preview fills LangSet with
 * sample strings, then draws the block in its checked state.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.noRippleClickable

@Composable
fun PrivacyTerms(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onChangedTermsAgree: () -> Unit = {}
) {
    // The whole column is clickable, so a tap anywhere in the block, heading included, reports a
    // toggle.
    Column(
        modifier = modifier.noRippleClickable {
            onChangedTermsAgree()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = LangSet.get("ac_imgcol_personal_info"),
            style = TorberexTheme.typos.bold.font16,
            color = TorberexTheme.colors.label.onBgPrimary
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Picks the on or off drawable from isChecked on each recomposition, so the icon
            // always follows the caller's current value.
            val checkIcon = if (isChecked) {
                painterResource(id = R.drawable.ic_btn_check_on_24dp)
            } else {
                painterResource(id = R.drawable.ic_btn_check_off_24dp)
            }
            // Color.Unspecified keeps the drawable's own colours instead of a content tint, and
            // the null contentDescription gives the icon no spoken label of its own.
            Icon(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(21.dp)
                    .noRippleClickable { onChangedTermsAgree() },
                painter = checkIcon,
                contentDescription = null,
                tint = Color.Unspecified
            )

            Column {
                Text(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .noRippleClickable {
                            onChangedTermsAgree()
                        },
                    text = LangSet.get("ac_imgcol_included_face"),
                    style = TorberexTheme.typos.regular.font16,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
                // The message has no handler of its own, so taps on it reach only the outer
                // column's handler.
                Text(
                    text = LangSet.get("ac_imgcol_included_face_msg"),
                    style = TorberexTheme.typos.regular.font12,
                    color = TorberexTheme.colors.label.onBgSecondary
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun PrivacyTermsPreview() {
    // The preview sets all three keys that PrivacyTerms reads, before the composable looks them
    // up.
    LangSet.set(
        mapOf(
            "ac_imgcol_personal_info" to "개인정보",
            "ac_imgcol_included_face" to "이미지에 나의 얼굴이 포함되어 있음",
            "ac_imgcol_included_face_msg" to "이미지에 타인의 얼굴이 포함된 경우, 포인트가 지급되지 않습니다. 반드시 본인의 얼굴만 포함된 이미지를 제출해주세요."
        )
    )
    TorberexTheme {
        // Only isChecked is passed, so the default empty callback makes taps do nothing in the
        // preview.
        PrivacyTerms(
            isChecked = true
        )
    }
}
