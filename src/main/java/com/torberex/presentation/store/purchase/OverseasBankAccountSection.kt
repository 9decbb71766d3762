/*
 * Renders the overseas bank-account form inside a Section: a bold heading marked as required, an
 * HTML caution box, a country picker, a fixed currency field, and SWIFT code and account number
 * inputs. Typed text is written into inputStateHolder, which also supplies each field's error
 * message, while hasPurchaseTried decides whether those errors are shown. Country choice is handed
 * to the caller through onCountryClick, and the chosen name comes back through state.
 */
package com.torberex.presentation.store.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.torberex.design.compose.font40
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.radius4
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space8
import com.torberex.design.system.R
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.common_compose.component.TextWithHtml
import com.torberex.presentation.common_compose.updateIfInputLengthIsValid
import com.torberex.presentation.store.component.CategoryButton

/**
 * The default inputStateHolder is created and remembered inside this composable, so a caller that
 * needs to read the entered SWIFT code or account number has to pass in its own holder.
 */
@Composable
fun OverseasBankAccountSection(
    state: BankAccountState,
    hasPurchaseTried: Boolean,
    isRtl: Boolean,
    onCountryClick: () -> Unit,
    modifier: Modifier = Modifier,
    inputStateHolder: InputStateHolder.OverseasUserInputStateHolder = rememberOverseasInputStateHolder(),
) {
    Section(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = LangSet["bank_account_info"],
                fontSize = font40,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.size(space8))
            // The parentheses around the required mark make the heading read as the title followed
            // by the required label in brackets.
            Text(text = "(", fontWeight = FontWeight.Bold)
            TextWithRequirementMark(
                text = LangSet["required"],
                color = TorberexTheme.colors.label.onBgPrimary,
                fontWeight = FontWeight.Bold
            )
            Text(text = ")", fontWeight = FontWeight.Bold)
        }

        TextWithHtml(
            text = LangSet["str_abroad_caution_txt"].fromHtml(),
            fontSize = 14f,
            styleRsrc = R.color.label_on_bg_primary,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = TorberexTheme.colors.overlay.thinBlue,
                    shape = RoundedCornerShape(radius4)
                )
                .padding(space16)
        )

        TextWithRequirementMark(text = LangSet["str_abroad_acccountry_ttl"])

        // The button shows the selected country's name once state.accountCountryInfo is set; while
        // it is null, it shows the prompt text instead.
        CategoryButton(
            text = state.accountCountryInfo?.countryName ?: LangSet["str_abroad_country_stt"],
            onClick = { onCountryClick() }
        )

        Text(text = LangSet["str_abroad_currency_ttl"])
        // The currency is fixed: the field is disabled and its onValueChange does nothing, so it
        // always shows USD. The backslash stops Kotlin from reading the dollar sign as a string
        // template.
        TextFieldWithHideKeyboardOnImeAction(
            label = LangSet["str_abroad_currency_ttl"],
            text = "\$USD",
            isRTL = isRtl,
            enabled = false,
            onValueChange = {}
        )

        TextWithRequirementMark(text = LangSet["str_abroad_swiftcode_ttl"])
        // An error shows only after a purchase attempt. Before one, isValid is true even when
        // swiftCodeErrorMessage is not empty; afterwards, any non-empty message marks the field
        // invalid.
        TextFieldWithHideKeyboardOnImeAction(
            label = LangSet["str_abroad_swiftcode_input"],
            text = inputStateHolder.swiftCode,
            isRTL = isRtl,
            isValid = inputStateHolder.swiftCodeErrorMessage.isEmpty() || !hasPurchaseTried,
            errorMessage = inputStateHolder.swiftCodeErrorMessage,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            onValueChange = {
                inputStateHolder.swiftCode = it
            }
        )

        Text(text = LangSet["str_abroad_swiftcode_txt"])

        TextWithRequirementMark(text = LangSet["bank_account_number"])
        // Validity follows the same rule as the SWIFT field. The number keyboard is requested, and
        // each edit passes the stored value, the new text and a limit of 30 to
        // updateIfInputLengthIsValid, whose result becomes the stored account number.
        TextFieldWithHideKeyboardOnImeAction(
            label = LangSet["bank_type_without"],
            text = inputStateHolder.bankAccount,
            isRTL = isRtl,
            isValid = inputStateHolder.accountNumberErrorMessage.isEmpty() || !hasPurchaseTried,
            errorMessage = inputStateHolder.accountNumberErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            onValueChange = {
                inputStateHolder.bankAccount = inputStateHolder.bankAccount.updateIfInputLengthIsValid(it, 30)
            }
        )
    }
}
