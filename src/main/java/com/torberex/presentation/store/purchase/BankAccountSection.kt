/*
 * Renders the bank-account part of a store purchase form: a bank picker button, an account-number
 * field, a pair of fields for an identity number split by a dash, and a search button, with a
 * read-only account-holder field shown when one is known. Typed text is read from and written to
 * the holder, while the chosen bank and the holder name come from state. Bank selection and
 * account lookup are left to the caller through the two click callbacks. The search button turns
 * on only when all three text fields have non-blank text and a bank is selected.
 */
package com.torberex.presentation.store.purchase

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltButtonDefaults
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltOutlinedButton
import com.torberex.design.compose.component.FltTextField
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.OutLinedButtonStroke
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.common_compose.updateIfInputLengthIsValid

/**
 * The holder's default value is created inside this call, so a caller that needs the typed values
 * afterwards must create the holder itself and pass it in.
 */
@Composable
fun BankAccountSection(
    state: BankAccountState,
    isRtl: Boolean,
    onBankButtonClick: () -> Unit,
    onAccountSearchButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    holder: InputStateHolder.UserInputStateHolder = rememberInputStateHolder()
) {
    Section(
        title = LangSet["bank_account_info"],
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The label shows the selected bank's name and falls back to the localized "bank" text
            // while state.selectedBank is null. The align modifier overrides the row's top
            // alignment for this button only.
            FltOutlinedButton(
                onClick = onBankButtonClick,
                size = ButtonSize.S,
                modifier = Modifier.align(Alignment.Bottom),
                border = BorderStroke(OutLinedButtonStroke, TorberexTheme.colors.label.onBgSecondary),
                colors = FltButtonDefaults.fltOutlinedButtonColors(
                    contentColor = TorberexTheme.colors.label.onBgPrimary
                ),
                text = {
                    Text(state.selectedBank?.name ?: LangSet["bank"])
                }
            ) {
                Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
            }

            Spacer(modifier = Modifier.width(16.dp))
            // Each edit goes through updateIfInputLengthIsValid with the current value, the new
            // text and a limit of 30, and whatever it returns is stored. weight(1f) gives this
            // field the width left over after the button and the 16dp spacer.
            FltTextField(
                value = holder.bankAccount,
                onValueChange = {
                    holder.bankAccount = updateIfInputLengthIsValid(holder.bankAccount, it, 30)
                },
                placeholder = { Text(LangSet["account_number"]) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                textStyle = TextStyle(textAlign = if (isRtl) TextAlign.End else TextAlign.Start),
                modifier = Modifier.weight(1f)
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike the account field, this field stores its text as typed, with no length check.
            FltTextField(
                value = holder.firstDigitOfSocialSecurityNumber,
                onValueChange = {
                    holder.firstDigitOfSocialSecurityNumber = it
                },
                placeholder = { Text(LangSet["birth_date"]) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(textAlign = if (isRtl) TextAlign.End else TextAlign.Start)
            )

            // This is a fixed separator between the two parts of the identity number, and it takes
            // no part in the stored values.
            Text("—")

            // The number-password keyboard and PasswordVisualTransformation mask the typed digits
            // on screen, but the holder keeps the plain text.
            FltTextField(
                value = holder.lastDigitOfSocialSecurityNumber,
                onValueChange = {
                    holder.lastDigitOfSocialSecurityNumber = it
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword
                ),
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(textAlign = if (isRtl) TextAlign.End else TextAlign.Start)
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {
            // The spacer sits inside this check as well, so with no holder name the search button
            // stands alone at the right end of the row.
            if (state.accountHolderName.isNotEmpty()) {
                FltTextField(
                    value = state.accountHolderName,
                    onValueChange = {},
                    enabled = false,
                    placeholder = { Text(LangSet["account_holder"]) },
                    textStyle = TextStyle(textAlign = if (isRtl) TextAlign.End else TextAlign.Start),
                    modifier = Modifier.weight(1f)
                )

                Spacer(modifier = Modifier.width(16.dp))
            }

            // isNotBlank treats text made only of spaces as empty. For example, account "123",
            // first part "  " and last part "4" with a bank selected leave the button disabled.
            FltFilledButton(
                onClick = onAccountSearchButtonClick,
                size = ButtonSize.S,
                enabled = holder.bankAccount.isNotBlank()
                        && holder.firstDigitOfSocialSecurityNumber.isNotBlank()
                        && holder.lastDigitOfSocialSecurityNumber.isNotBlank()
                        && state.selectedBank != null
            ) {
                Text(LangSet["search"])
            }
        }
    }
}

/**
 * The preview draws only the theme wrapper with empty content, so the section itself does not
 * appear in it.
 */
@Preview
@Composable
fun BankAccountSectionPreview() {
    TorberexTheme {
    }
}
