/*
 * Renders the overseas bank account part of the purchase form as one Section. It has a guide
 * header, a fixed USD currency field, a country picker and four text fields. Each text field reads
 * from and writes to a shared OverseasUserInputStateHolder, so typed values live in the holder
 * rather than in this composable. The caller owns hasPurchaseTried, and field errors are
 * suppressed until it becomes true. rememberOverseasInputStateHolder supplies a holder that
 * survives recreation, and the preview fills LangSet so the string lookups resolve.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space8
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.store.component.CategoryButton
import com.torberex.presentation.store.purchase.ui.InputStateHolder.OverseasUserInputStateHolder

/**
 * Expression-bodied, so the function returns whatever Section returns. Children are stacked with
 * space8 spacing, and every label and placeholder is looked up in LangSet by key.
 */
@Composable
fun OverseasBankAccountSection(
    hasPurchaseTried: Boolean,
    countryName: String,
    onCountryClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    inputStateHolder: OverseasUserInputStateHolder
) = Section(
    modifier = modifier,
    spaceSize = space8
) {
    // The header marks the whole section as required and puts the caution text in the guide slot
    // below the title.
    GuideSection(
        title = LangSet["bank_account_info"],
        inputType = LangSet["required"],
        isRequired = true,
        guide = {
            Text(
                modifier = Modifier,
                // TODO 번역
                text = LangSet["str_abroad_caution_txt"],
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font12,
                lineHeight = 16.sp
            )
        },
        modifier = Modifier
    )

    // Drawn in a transparent color, the divider shows no line and only separates the groups.
    FltDivider(color = Color.Transparent)

    Text(
        // TODO 번역
        text = LangSet["str_abroad_currency_ttl"],
        color = TorberexTheme.colors.label.onBgSecondary,
        style = TorberexTheme.typos.regular.font14
    )
    // The currency is fixed, so the text is a constant and onValueChange ignores input. The
    // backslash stops Kotlin from reading the dollar sign as a string template.
    TextFieldWithHideKeyboardOnImeAction(
        // TODO 번역
        // 통화를 고정하여 보여주기 때문에 placeholder 로 설정
        placeholder = LangSet["str_abroad_currency_ttl"],
        text = "\$USD",
        // Set `enabled = false` to prevent keyboard pop up
        onValueChange = {},
        enabled = false
    )
    Text(
        // TODO 번역
        text = LangSet["str_abroad_currency_txt"],
        color = TorberexTheme.colors.label.onBgSecondary,
        style = TorberexTheme.typos.regular.font14
    )

    FltDivider(color = Color.Transparent)

    // TextWithRequirementMark labels each mandatory input that follows it.
    TextWithRequirementMark(
        // TODO 번역
        text = LangSet["str_abroad_acccountry_ttl"]
    )

    // This composable does not pick the country; the click goes to the caller, and the button
    // shows whatever countryName the caller passes back.
    CategoryButton(
        title = countryName,
        onClick = { onCountryClick() }
    )

    FltDivider(color = Color.Transparent)

    TextWithRequirementMark(
        // TODO 번역
        text = LangSet["str_abroad_bankname_input"]
    )
    // isValid stays true until a purchase has been tried. For example, with bankNameErrorMessage
    // non-empty and hasPurchaseTried false, isValid is true; once hasPurchaseTried is true, the
    // same message makes it false. The ImeAction.Next option asks the keyboard to show a next
    // action.
    TextFieldWithHideKeyboardOnImeAction(
        // TODO 번역
        placeholder = LangSet["str_abroad_bankname_txt"],
        text = inputStateHolder.bankName,
        onValueChange = { inputStateHolder.bankName = it },
        isValid = inputStateHolder.bankNameErrorMessage.isEmpty() || !hasPurchaseTried,
        errorMessage = inputStateHolder.bankNameErrorMessage,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )

    FltDivider(color = Color.Transparent)

    TextWithRequirementMark(
        // TODO 번역
        text = LangSet["str_abroad_bankadd_input"]
    )
    // Uses the same isValid rule as the bank name field, gated by bankAddressErrorMessage.
    TextFieldWithHideKeyboardOnImeAction(
        // TODO 번역
        placeholder = LangSet["str_abroad_bankadd_txt"],
        text = inputStateHolder.bankAddress,
        onValueChange = { inputStateHolder.bankAddress = it },
        isValid = inputStateHolder.bankAddressErrorMessage.isEmpty() || !hasPurchaseTried,
        errorMessage = inputStateHolder.bankAddressErrorMessage,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )

    FltDivider(color = Color.Transparent)

    TextWithRequirementMark(
        // TODO 번역
        text = LangSet["str_abroad_swiftcode_ttl"]
    )
    // Uses the same gating, driven by swiftCodeErrorMessage.
    TextFieldWithHideKeyboardOnImeAction(
        // TODO 번역
        placeholder = LangSet["str_abroad_swiftcode_input"],
        text = inputStateHolder.swiftCode,
        onValueChange = { inputStateHolder.swiftCode = it },
        isValid = inputStateHolder.swiftCodeErrorMessage.isEmpty() || !hasPurchaseTried,
        errorMessage = inputStateHolder.swiftCodeErrorMessage,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )

    Text(
        // TODO 번역
        text = LangSet["str_abroad_swiftcode_txt"],
        color = TorberexTheme.colors.label.onBgSecondary,
        style = TorberexTheme.typos.regular.font14
    )

    FltDivider(color = Color.Transparent)

    TextWithRequirementMark(
        // TODO 번역
        text = LangSet["bank_account_number"]
    )
    // The value is stored in bankAccount, but validity is read from accountNumberErrorMessage. The
    // Number keyboard type requests a numeric keypad.
    TextFieldWithHideKeyboardOnImeAction(
        placeholder = LangSet["bank_type_without"],
        text = inputStateHolder.bankAccount,
        onValueChange = { inputStateHolder.bankAccount = it },
        isValid = inputStateHolder.accountNumberErrorMessage.isEmpty() || !hasPurchaseTried,
        errorMessage = inputStateHolder.accountNumberErrorMessage,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        )
    )
}

/**
 * Returns the same holder across recompositions and creates a new one only on first composition.
 */
@Composable
fun rememberOverseasInputStateHolder(): OverseasUserInputStateHolder {
    // The Saver lets rememberSaveable store the holder's state and rebuild it after configuration
    // changes or process recreation.
    return rememberSaveable(saver = OverseasUserInputStateHolder.Saver) {
        OverseasUserInputStateHolder()
    }
}

@ThemePreview
@Composable
private fun OverseasBankAccountSectionPreview() {
    // Preview-only setup: LangSet is loaded with a key-to-text map covering the keys this section
    // looks up.
    LangSet.set(
        mapOf(
            "bank_account_info" to "계좌 정보",
            "required" to "필수",
            "str_abroad_caution_txt" to "※ 모든 정보는 <b>영문 또는 숫자</b>로만 입력해주세요. 잘못된 정보 제출 시 송금이 지연되거나 수수료가 추가될 수 있습니다.",
            "str_abroad_currency_ttl" to "통화",
            "str_abroad_currency_txt" to "※ 수취 은행 및 중개 은행에서 위 통화를 처리할 수 있는지 반드시 확인하세요.",
            "str_abroad_acccountry_ttl" to "계좌 개설 국가",
            "str_abroad_bankname_input" to "은행 이름",
            "str_abroad_bankname_txt" to "은행 이름을 입력해주세요.",
            "str_abroad_bankadd_input" to "은행 주소",
            "str_abroad_bankadd_txt" to "은행 주소를 입력해주세요.",
            "str_abroad_swiftcode_ttl" to "은행식별코드",
            "str_abroad_swiftcode_input" to "8-11자만 입력 가능합니다.",
            "str_abroad_swiftcode_txt" to "※ 송금받을 은행의 고유 식별코드를 확인하고 정확히 입력해주세요.",
            "bank_account_number" to "계좌번호",
            "bank_type_without" to "- 없이 입력"
        )
    )

    TorberexTheme {

    }
}
