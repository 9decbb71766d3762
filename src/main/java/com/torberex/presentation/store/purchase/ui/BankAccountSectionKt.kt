/*
 * Builds the bank account input block of the purchase screen: a bank picker button, an account
 * number field, a resident number split into a visible front part and a masked back part, an
 * optional read-only account holder name, and an account search button. The typed text lives in
 * the passed `InputStateHolder.UserInputStateHolder`, while the selected bank and the holder name
 * are read from `BankAccountState`, so those two values change only when the caller supplies a new
 * state. Clicks are not handled here; they go to the two callbacks. `isRtl` only switches text
 * alignment inside the fields.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltButtonDefaults
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltOutlinedButton
import com.torberex.design.compose.component.FltTextField
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.outLinedButtonStroke
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.common_compose.updateIfInputLengthIsValid
import com.torberex.presentation.store.purchase.BankAccountState

/**
 * Passing a holder from outside lets the caller read what the user typed when search is pressed;
 * otherwise `rememberInputStateHolder()` supplies one and the typed values are reachable only
 * inside this composable.
 */
@Composable
fun BankAccountSection(
    state: BankAccountState,
    isRtl: Boolean,
    onBankButtonClick: () -> Unit,
    onAccountSearchButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    holder: InputStateHolder.UserInputStateHolder = rememberInputStateHolder(),
) {
    Section(
        modifier = modifier,
        title = LangSet["bank_account_info"],
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The Row aligns its children to the top, but this button overrides that with
            // `Alignment.Bottom`, so its bottom edge sits level with the bottom of the taller
            // labelled text field beside it.
            FltOutlinedButton(
                modifier = Modifier.align(Alignment.Bottom),
                onClick = onBankButtonClick,
                size = ButtonSize.S,
                border = BorderStroke(outLinedButtonStroke, TorberexTheme.colors.label.onBgSecondary),
                colors = FltButtonDefaults.fltOutlinedButtonColors(
                    contentColor = TorberexTheme.colors.label.onBgPrimary,
                ),
                text = {
                    Text(
                        text = if (state.selectedBank == null) {
                            // With no bank selected, the button shows the generic "bank" label
                            // instead of a bank name.
                            LangSet["bank"]
                        } else {
                            // `selectedBank` is read again here rather than smart-cast, so it is
                            // safe-called; a selected bank whose `bankName` is null still falls
                            // back to the "bank" label.
                            state.selectedBank?.bankName ?: LangSet["bank"]
                        },
                        style = TorberexTheme.typos.bold.font14,
                    )
                },
                trailingIcon = {
                    Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Every edit passes the previous value, the new text and the limit 30 to
            // `updateIfInputLengthIsValid`, and whatever it returns becomes the stored account
            // number.
            FltTextField(
                value = holder.bankAccount,
                onValueChange = {
                    holder.bankAccount = updateIfInputLengthIsValid(holder.bankAccount, it, 30)
                },
                modifier = Modifier.weight(1f),
                label = { Text(text = LangSet["bank_account_number"]) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                textStyle = TorberexTheme.typos.regular.font16.copy(
                    textAlign = if (isRtl) TextAlign.End else TextAlign.Start
                )
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The front part of the resident number is stored exactly as typed, with no length
            // limit, unlike the account number field.
            FltTextField(
                value = holder.firstDigitOfSocialSecurityNumber,
                onValueChange = { holder.firstDigitOfSocialSecurityNumber = it },
                modifier = Modifier.weight(1f),
                label = { Text(text = LangSet["resident_number"]) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                textStyle = TorberexTheme.typos.regular.font16.copy(
                    textAlign = if (isRtl) TextAlign.End else TextAlign.Start
                )
            )
            Text(text = "—")
            // The back part has no label, shows a numeric password keyboard and is masked with
            // `PasswordVisualTransformation`, so only the stored value holds the real digits.
            FltTextField(
                value = holder.lastDigitOfSocialSecurityNumber,
                onValueChange = { holder.lastDigitOfSocialSecurityNumber = it },
                modifier = Modifier.weight(1f),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                ),
                visualTransformation = PasswordVisualTransformation(),
                textStyle = TorberexTheme.typos.regular.font16.copy(
                    textAlign = if (isRtl) TextAlign.End else TextAlign.Start
                )
            )
        }
        // `Arrangement.End` keeps the search button at the right edge when the holder name field
        // is absent, so the button does not jump left.
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The holder name appears only once the state carries a non-empty name; the field is
            // disabled and its change handler does nothing, so the user cannot edit it.
            if (state.accountHolderName.isNotEmpty()) {
                FltTextField(
                    value = state.accountHolderName,
                    onValueChange = { },
                    enabled = false,
                    modifier = Modifier.weight(1f),
                    label = { Text(text = LangSet["bank_account_holder"]) },
                    textStyle = TorberexTheme.typos.regular.font16.copy(
                        textAlign = if (isRtl) TextAlign.End else TextAlign.Start
                    )
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            // All four conditions must hold for search to be enabled. For example, with the
            // account number "123", front part "900101", back part "1" and no bank chosen, the
            // button stays disabled until a bank is picked; whitespace-only input also counts as
            // blank.
            FltFilledButton(
                onClick = onAccountSearchButtonClick,
                size = ButtonSize.S,
                enabled = holder.bankAccount.isNotBlank()
                        && holder.firstDigitOfSocialSecurityNumber.isNotBlank()
                        && holder.lastDigitOfSocialSecurityNumber.isNotBlank()
                        && state.selectedBank != null,
                text = {
                    Text(text = LangSet["bank_account_search"])
                }
            )
        }
    }
}

@ThemePreview
@Composable
private fun BankAccountSectionPreview() {
    // Loads Korean labels into `LangSet` for every key this section looks up, so the preview does
    // not depend on loaded language data.
    LangSet.set(
        mapOf(
            "bank_account_info" to "계좌 정보",
            "bank" to "은행",
            "bank_account_number" to "계좌번호",
            "resident_number" to "주민등록번호",
            "bank_account_holder" to "예금주",
            "bank_account_search" to "계좌 조회",
        )
    )
    TorberexTheme {

    }
}
