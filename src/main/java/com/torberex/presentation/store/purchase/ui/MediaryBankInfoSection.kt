/*
 * Renders an optional form for up to two intermediary banks, each with a bank-name field and a
 * swift-code field, bound to an InputStateHolder.MediaryBankInfoInputStateHolder that the caller
 * passes in. Each field reads its text and error message from the holder, and each edit is written
 * straight back through the matching property setter. Errors stay hidden until hasPurchaseTried is
 * true, so a fresh form shows no red fields. rememberMediaryBankInfoInputStateHolder creates the
 * holder with rememberSaveable and its Saver, so the entered values can outlive recomposition and
 * activity recreation, as far as that Saver stores them.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.radius4
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space8
import com.torberex.design.system.ext.toPx
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.DottedLine
import com.torberex.presentation.common_compose.component.Section

/**
 * All text comes from LangSet keys. The section holds no state of its own: the holder owns the
 * input, and hasPurchaseTried only decides whether existing error messages are shown.
 */
@Composable
internal fun MediaryBankInfoSection(
    modifier: Modifier = Modifier,
    hasPurchaseTried: Boolean = false,
    inputStateHolder: InputStateHolder.MediaryBankInfoInputStateHolder,
) {
    Section(
        modifier = modifier,
        spaceSize = space8,
    ) {
        // The header is marked optional (isRequired = false). In the guide slot, a transparent
        // FltDivider acts as spacing above the tinted caution box.
        GuideSection(
            title = LangSet["str_abroad_intermediary_ttl"],
            inputType = LangSet["str_abroad_optional_txt"],
            isRequired = false,
            guide = {
                FltDivider(color = Color.Transparent)
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = TorberexTheme.colors.overlay.thinBlue,
                            shape = RoundedCornerShape(radius4)
                        )
                        .padding(space16),
                    text = LangSet["str_abroad_caution3_txt"],
                    style = TorberexTheme.typos.regular.font14,
                    color = TorberexTheme.colors.label.onBgPrimary,
                )
            }
        )

        FltDivider(color = Color.Transparent)

        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = LangSet["str_abroad_intermediary1st_ttl"],
            style = TorberexTheme.typos.bold.font14
        )

        Text(
            text = LangSet["str_abroad_bankname_input"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgSecondary
        )

        // isValid is true when the holder has no error message or no purchase has been tried. For
        // example, with a non-empty primaryBankNameErrorMessage and hasPurchaseTried = false the
        // field still looks valid; after the first purchase attempt the same message marks it
        // invalid. The bound reference inputStateHolder::primaryBankName::set passes each new
        // value directly to the holder's setter.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputStateHolder.primaryBankName,
            onValueChange = inputStateHolder::primaryBankName::set,
            placeholder = LangSet["str_abroad_bankname_txt"],
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            isValid = inputStateHolder.primaryBankNameErrorMessage.isEmpty() ||
                    !hasPurchaseTried,
            errorMessage = inputStateHolder.primaryBankNameErrorMessage
        )

        FltDivider(color = Color.Transparent)

        Text(
            text = LangSet["str_abroad_swiftcode_ttl"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgSecondary
        )

        // This field follows the same rule as the bank name, but its error comes from
        // primarySwiftCodeErrorMessage, which is named differently from the value property
        // primaryBankSwiftCode.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputStateHolder.primaryBankSwiftCode,
            onValueChange = inputStateHolder::primaryBankSwiftCode::set,
            placeholder = LangSet["str_abroad_swiftcode_input"],
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            isValid = inputStateHolder.primarySwiftCodeErrorMessage.isEmpty() ||
                    !hasPurchaseTried,
            errorMessage = inputStateHolder.primarySwiftCodeErrorMessage
        )

        // This caution text is repeated after each bank block, so it appears once under the first
        // bank and once under the second.
        Text(
            text = LangSet["str_abroad_intermediary_txt"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgSecondary
        )

        FltDivider(color = Color.Transparent)

        // The stroke, dot and gap sizes are whole units converted with toPx and then to Float, as
        // DottedLine takes pixel floats. The line separates the first bank block from the second.
        DottedLine(
            modifier = Modifier,
            strokeWidth = 1.toPx().toFloat(),
            dotWidth = 3.toPx().toFloat(),
            dotGap = 3.toPx().toFloat(),
        )

        FltDivider(color = Color.Transparent)

        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = LangSet["str_abroad_intermediary2nd_ttl"],
            style = TorberexTheme.typos.bold.font14
        )

        Text(
            text = LangSet["str_abroad_bankname_input"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgSecondary
        )

        // The second block mirrors the first but binds the secondary* properties. Each of its
        // fields is checked against its own error message, so one bank can show errors while the
        // other does not.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputStateHolder.secondaryBankName,
            onValueChange = inputStateHolder::secondaryBankName::set,
            placeholder = LangSet["str_abroad_bankname_txt"],
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            isValid = inputStateHolder.secondaryBankNameErrorMessage.isEmpty() ||
                    !hasPurchaseTried,
            errorMessage = inputStateHolder.secondaryBankNameErrorMessage
        )

        FltDivider(color = Color.Transparent)

        Text(
            text = LangSet["str_abroad_swiftcode_ttl"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgSecondary
        )

        TextFieldWithHideKeyboardOnImeAction(
            text = inputStateHolder.secondaryBankSwiftCode,
            onValueChange = inputStateHolder::secondaryBankSwiftCode::set,
            placeholder = LangSet["str_abroad_swiftcode_input"],
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            isValid = inputStateHolder.secondarySwiftCodeErrorMessage.isEmpty() ||
                    !hasPurchaseTried,
            errorMessage = inputStateHolder.secondarySwiftCodeErrorMessage
        )

        Text(
            text = LangSet["str_abroad_intermediary_txt"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgSecondary
        )
    }
}

/**
 * Callers should create the holder here and pass it to MediaryBankInfoSection, so the same
 * saveable instance backs every field.
 */
@Composable
internal fun rememberMediaryBankInfoInputStateHolder(): InputStateHolder.MediaryBankInfoInputStateHolder {
    return rememberSaveable(saver = InputStateHolder.MediaryBankInfoInputStateHolder.Saver) {
        InputStateHolder.MediaryBankInfoInputStateHolder()
    }
}

@ThemePreview
@Composable
private fun MediaryBankInfoSectionPreview() {
    // LangSet.set fills the string table that every LangSet[...] lookup in the section reads.
    // Without it, the preview would have no texts for these keys.
    LangSet.set(
        mapOf(
            "str_abroad_intermediary_ttl" to "중개 은행 정보",
            "str_abroad_optional_txt" to "선택",
            "str_abroad_caution3_txt" to "※ 중개 은행이 필요한 경우 아래 항목을 추가로 입력해주세요.",
            "str_abroad_intermediary1st_ttl" to "첫 번째",
            "str_abroad_intermediary2nd_ttl" to "두 번째",
            "str_abroad_bankname_input" to "은행 이름",
            "str_abroad_bankname_txt" to "은행 이름을 입력해주세요.",
            "str_abroad_swiftcode_ttl" to "은행식별코드",
            "str_abroad_swiftcode_input" to "8-11자만 입력 가능합니다.",
            "str_abroad_intermediary_txt" to "※ 중개 은행의 이름, 식별코드를 확인하고 정확히 입력해주세요.",
        )
    )

    TorberexTheme {
        // hasPurchaseTried keeps its default of false, so the preview never shows error styling.
        MediaryBankInfoSection(
            inputStateHolder = rememberMediaryBankInfoInputStateHolder()
        )
    }
}
