/*
 * Builds the input area of the AI+ home screen from stateless Compose pieces: a text field with a
 * character counter and erase button, a document type selector row, a request button and its
 * loading counterpart. The caller owns all state. Input text, the selected type and enable flags
 * come in as parameters, and user actions go out through callbacks. Labels are read from LangSet
 * keys, so LangSet must hold them before these render, and the previews fill it with sample
 * strings first. Right-to-left support comes from switching text alignment on isRtl.
 */
package com.torberex.presentation.aiplus.screen.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltTextField
import com.torberex.design.compose.component.FltTextFieldDefaults
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.icon16
import com.torberex.design.compose.theme.maxHeightInputField
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space8
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

/**
 * The field shows exactly the input passed in, and onValueChange receives every edit unchanged.
 * With the default no-op callback, typing never changes what is shown. The counter only displays
 * input.length against maxInputSize (for example "12 / 1000") and does not cut input off, so any
 * limit has to be applied by the caller.
 */
@Composable
fun AiPlusInput(
    input: String,
    maxInputSize: Int,
    isRtl: Boolean,
    onValueChange: (String) -> Unit = {},
    onEraseClicked: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // TopStart content alignment lets the erase button overlay the field's top-end corner through
    // align(TopEnd), without taking space from the field.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Transparent containers in both focus states let whatever is behind the Box show through
        // the field.
        val colors = FltTextFieldDefaults.textFieldColors(unfocusedContainerColor = Color.Transparent, focusedContainerColor = Color.Transparent)
        // Empty input forces left-to-right so the placeholder lays out predictably. Once there is
        // text, the direction follows its content, so typed Arabic flows right to left.
        val textDirection = if(input.isEmpty()) TextDirection.Ltr else TextDirection.Content
        // The same style is used by the placeholder and the typed text, so both align the same
        // way: End when isRtl is true, Start otherwise.
        val style = TorberexTheme.typos.regular.font16.copy(textAlign = if(isRtl) TextAlign.End else TextAlign.Start, textDirection = textDirection)

        FltTextField(
            value = input,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = maxHeightInputField),
            placeholder = {
                Text(text = LangSet["type_text_ai"], style = style)
            },
            trailingIcon = {},
            colors = colors,
            textStyle = style,
            supportingText = {
                Text(
                    text = "${input.length} / $maxInputSize",
                    modifier = Modifier.fillMaxWidth(),
                    color = TorberexTheme.colors.label.onBgSecondary,
                    style = TorberexTheme.typos.regular.font14.copy(textDirection = TextDirection.Ltr),
                    textAlign = if (isRtl) TextAlign.End else TextAlign.Start
                )
            }
        )

        // Erase button, shown only while there is input
        if (input.isNotEmpty()) {
            // onEraseClicked only signals the tap, and clearing the text is up to the caller.
            IconButton(
                onClick = onEraseClicked,
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_erase),
                    contentDescription = "erase icon",
                    tint = Color.Unspecified
                )
            }
        }
    }
}


/**
 * With empty input, the preview shows only the placeholder and "0 / 1000", with no erase button.
 */
@Composable
@Preview(showBackground = true)
fun AiPlusInputPreview() {
    TorberexTheme {
        AiPlusInput(
            input = "",
            maxInputSize = 1000,
            isRtl = false
        )
    }
}

/**
 * Shows the current document type with a down arrow. The whole row is the tap target, and what
 * happens on tap is decided by the caller through onClick.
 */
@Composable
fun DocTypeSelector(
    selectedDocType: String,
    isRtl: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Clip comes before clickable so the ripple stays inside the rounded shape. Padding comes
    // after clickable so the vertical padding is part of the touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = TorberexTheme.colors.system.grey3, shape = RoundedCornerShape(24.dp))
            .background(TorberexTheme.colors.background.defaultBase)
            .clip(RoundedCornerShape(24.dp))
            .clickable {
                onClick()
            }
            .padding(vertical = space16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = space16, end = space8),
            text = selectedDocType,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16.copy(textDirection = TextDirection.Content),
            textAlign = if(isRtl) TextAlign.End else TextAlign.Start
        )
        // The weighted spacer takes all leftover width, pushing the arrow to the row's end
        // whatever the text length.
        Spacer(Modifier.weight(1F))
        Icon(
            modifier = Modifier
                .width(icon16)
                .heightIn(min = icon16),
            painter = painterResource(id = R.drawable.ic_arrow_down_gray),
            contentDescription = null,
            tint = Color.Unspecified
        )
        // The trailing spacer gives the arrow an end inset equal to the text's start padding,
        // space16.
        Spacer(Modifier.size(space16))
    }
}

@Composable
@Preview(showBackground = true)
fun DocTypeSelectorPreview() {
    // LangSet is filled before rendering so that get returns the sample label instead of depending
    // on loaded data.
    LangSet.set(
        mapOf(
            "ai_main_cat_drp" to "분야를 선택해주세요.",
        )
    )
    TorberexTheme {
        DocTypeSelector(
            selectedDocType = LangSet.get("ai_main_cat_drp"),
            isRtl = false
        )
    }
}

/**
 * Shows the ai_main_go_btn label and ignores taps while isEnable is false.
 */
@Composable
fun AiPlusRequestButton(
    isEnable: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    FltFilledButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(space16),
        onClick = onClick,
        size = ButtonSize.L,
        shape = RoundedCornerShape(24.dp),
        enabled = isEnable
    )
    {
        Text(text = LangSet["ai_main_go_btn"])
    }
}

@Composable
@Preview(showBackground = true)
fun AiPlusRequestButtonPreview() {
    // Both the request and loading labels are set, so one preview run makes the keys for the two
    // buttons available.
    LangSet.set(
        mapOf(
            "ai_main_go_btn" to "루미나 AI+로 번역하기",
            "ai_main_go_ind" to "번역중 입니다."
        )
    )
    TorberexTheme {
        AiPlusRequestButton(isEnable = true)
    }
}

/**
 * onClick is empty, so tapping does nothing even when enabled. The black container and the
 * ai_main_go_ind label set it apart from the request button.
 */
@Composable
fun AiPlusLoadingButton(
    isEnable: Boolean,
    modifier: Modifier = Modifier
) {
    FltFilledButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(space16),
        onClick = {},
        size = ButtonSize.L,
        shape = RoundedCornerShape(24.dp),
        enabled = isEnable,
        colors = ButtonDefaults.buttonColors(containerColor = TorberexTheme.colors.system.black)
    ) {
        Text(text = LangSet["ai_main_go_ind"])
    }
}

/**
 * This preview does not set LangSet, so the label shows whatever LangSet already holds for
 * ai_main_go_ind.
 */
@Composable
@Preview(showBackground = true)
fun AiPlusLoadingButtonPreview() {
    TorberexTheme {
        AiPlusLoadingButton(
            isEnable = false
        )
    }
}
