/*
 * Builds the customer-information part of a store purchase form in Jetpack Compose.
 * CustomerInfoSection reads a CustomerInfoState to decide which fields and buttons appear. Every
 * edit is written into one shared UserInputStateHolder, which by default comes from
 * rememberInputStateHolder. Each text input goes through TextFieldWithHideKeyboardOnImeAction,
 * which wraps FltOutlinedTextField and hides the soft keyboard on Done, and ShippingInfo adds
 * country, zip and address inputs for shipping orders. Length and character limits live in each
 * onValueChange lambda, so a rejected edit leaves the holder unchanged and the field keeps its
 * previous text.
 */
package com.torberex.presentation.store.purchase

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.isDigitsOnly
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltOutlinedTextField
import com.torberex.design.compose.font25
import com.torberex.design.compose.font30
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.Space16
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.common_compose.updateIfInputLengthIsValid

/**
 * Renders the section from a read-only state plus a mutable input holder; the caller owns
 * navigation, reached only through the two click callbacks, while all typed values stay in
 * inputState, so passing a custom holder lets a parent read the entered data.
 */
@Composable
fun CustomerInfoSection(
    state: CustomerInfoState,
    isRtl: Boolean,
    onIdentityVerificationButtonClick: () -> Unit,
    onCountryClick: () -> Unit,
    modifier: Modifier = Modifier,
    inputState: InputStateHolder.UserInputStateHolder = rememberInputStateHolder(),
) {
    Section(modifier = modifier, title = LangSet.get("cust_info")) {
        // Order of the branches matters: when identity verification is required, its label wins
        // even if the Alipay field is also visible.
        val label = when {
            state.identityVerificationRequired -> {
                LangSet.get("verification_ph")
            }

            state.visibleAlipayField -> {
                LangSet.get("alipay_legal_name")
            }

            else -> {
                LangSet.get("name")
            }
        }
        // The name field is shown for every item type but is disabled for KoreanBank, so it is
        // display-only there.
        TextFieldWithHideKeyboardOnImeAction(
            isRtl = isRtl,
            label = label,
            text = inputState.name,
            enabled = state.itemType != StoreItemType.KoreanBank,
            onValueChange = remember(inputState) {
                {
                    // An edit that would exceed 64 characters is dropped whole, not truncated;
                    // pasting 70 characters into an empty field leaves it empty.
                    if (it.length <= 64) inputState.name = it
                }
            },
        )

        if (state.visiblePhoneNumberInput) {
            TextFieldWithHideKeyboardOnImeAction(
                isRtl = isRtl,
                label = LangSet.get("tel"),
                text = inputState.phoneNumber,
                enabled = state.itemType != StoreItemType.KoreanBank,
                onValueChange = remember(inputState) {
                    {
                        // Only digits pass, so "+", spaces and dashes are rejected even though the
                        // Phone keyboard offers them; an empty string counts as digits-only, so
                        // the field can still be cleared.
                        if (it.isDigitsOnly() && it.length <= 15) inputState.phoneNumber = it
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
            )
        }

        // isVerified is checked before identityVerificationRequired, so the completed label shows
        // whenever verification is done, regardless of the required flag.
        if (state.isKoreanBanking()) {
            FltFilledButton(
                modifier = Modifier.align(Alignment.End),
                onClick = onIdentityVerificationButtonClick,
                size = ButtonSize.S,
                content = {
                    when {
                        state.isVerified -> {
                            Text(
                                text = LangSet.get("id_verify_complete"),
                                lineHeight = 16.sp,
                                fontSize = 14.sp,
                            )
                        }

                        state.identityVerificationRequired -> {
                            Text(
                                text = LangSet.get("id_verify"),
                                lineHeight = 16.sp,
                                fontSize = 14.sp,
                            )
                        }
                    }
                }
            )
        }

        // The Alipay and PayPal inputs both read and write cashOutId, so if both flags were true
        // the two fields would mirror the same value.
        if (state.visibleAlipayField) {
            TextFieldWithHideKeyboardOnImeAction(
                isRtl = isRtl,
                label = LangSet.get("alipay_id"),
                text = inputState.cashOutId,
                onValueChange = remember(inputState) {
                    {
                        if (it.length <= 64) inputState.cashOutId = it
                    }
                }
            )
        }

        if (state.visiblePaypalField) {
            TextFieldWithHideKeyboardOnImeAction(
                isRtl = isRtl,
                label = "Paypal Address",
                text = inputState.cashOutId,
                onValueChange = remember(inputState) {
                    {
                        if (it.length <= 64) inputState.cashOutId = it
                    }
                },
                placeholder = LangSet.get("plz_type_paypal_id")
            )
        }

        // Email is always shown; 254 characters is the cap applied here.
        TextFieldWithHideKeyboardOnImeAction(
            isRtl = isRtl,
            label = LangSet.get("email"),
            onValueChange = remember(inputState) {
                {
                    if (it.length <= 254) inputState.email = it
                }
            },
            text = inputState.email,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
        )

        // Shipping inputs share the same holder, so zip and address survive alongside the other
        // fields.
        if (state.isShipping()) {
            ShippingInfo(
                onCountryClick = onCountryClick,
                inputState = inputState,
                countryInfo = state.shippingCountryInfo,
                isRtl = isRtl,
            )
        }

        // Memo is limited to 200 characters through updateIfInputLengthIsValid, which receives the
        // old value and the new one and returns what gets stored.
        if (state.visibleMemo) {
            FltOutlinedTextField(
                value = inputState.memo,
                onValueChange = remember(inputState) {
                    {
                        inputState.memo = updateIfInputLengthIsValid(inputState.memo, it, 200)
                    }
                },
                modifier = modifier.fillMaxWidth(),
                placeholder = {
                    val text = when (state.itemType) {
                        StoreItemType.Breeze -> LangSet.get("oda_privacy")
                        StoreItemType.Travelwallet -> LangSet.get("oda_privacy")
                        StoreItemType.Garena -> LangSet.get("oda_privacy")
                        StoreItemType.Paypal -> LangSet.get("type_here")
                        StoreItemType.Ycbombing -> LangSet.get("contact_info")
                        StoreItemType.Beetalk -> LangSet.get("oda_privacy")
                        else -> LangSet.get("optional")
                    }
                    Text(
                        text = text,
                        fontSize = font25,
                        color = TorberexTheme.colors.label.onBgTertiary,
                    )
                },
                label = { Text(text = LangSet.get("memo")) },
            )
        }
    }

}

/**
 * Draws a clickable country row that hands selection to onCountryClick, since the country value
 * comes from the state's shippingCountryInfo and not from typing, followed by zip and address
 * inputs that write into the same input holder as the rest of the form.
 */
@Composable
private fun ShippingInfo(
    onCountryClick: () -> Unit,
    inputState: InputStateHolder.UserInputStateHolder,
    countryInfo: CountryInfoEntity?,
    isRtl: Boolean,
) {
    // The whole row is clickable, so tapping the label, value or arrow all open the country
    // choice.
    Row(
        modifier = Modifier
            .clickable { onCountryClick() }
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label is held between 96 and 120 dp on one line, keeping the value column aligned
        // across languages.
        Text(
            modifier = Modifier.sizeIn(minWidth = 96.dp, maxWidth = 120.dp),
            text = LangSet.get("country"),
            color = TorberexTheme.colors.label.onBgTertiary,
            fontSize = font30,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1 gives the country name all remaining width; with no country chosen it shows an
        // empty string rather than a placeholder.
        Text(
            modifier = Modifier.weight(1f),
            text = countryInfo?.countryName ?: "",
            color = TorberexTheme.colors.label.onBgPrimary,
            fontSize = font30,
            textAlign = TextAlign.End,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The arrow is decorative, hence no content description.
        Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
    }

    // Zip uses a number keyboard but, unlike the phone field, does not filter non-digits, so
    // pasted letters are kept within the 50-character limit.
    TextFieldWithHideKeyboardOnImeAction(
        isRtl = isRtl,
        label = LangSet.get("zip"),
        text = inputState.zip,
        onValueChange = remember(inputState) {
            {
                inputState.zip = updateIfInputLengthIsValid(inputState.zip, it, 50)
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
    )

    // Address is capped at 128 characters through the same length helper as zip.
    TextFieldWithHideKeyboardOnImeAction(
        isRtl = isRtl,
        label = LangSet.get("address"),
        text = inputState.address,
        onValueChange = remember(inputState) {
            {
                inputState.address = updateIfInputLengthIsValid(inputState.address, it, 128)
            }
        },
    )
}


/**
 * Wraps FltOutlinedTextField with a Done action that closes the soft keyboard, optional label,
 * placeholder and an error line driven by isValid and errorMessage.
 */
@Composable
fun TextFieldWithHideKeyboardOnImeAction(
    label: String = "",
    text: String,
    isRtl: Boolean,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isValid: Boolean = true,
    errorMessage: String = "",
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    maxLine: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Done
    ),
) {
    // The controller can be null when no software keyboard is available, hence the safe call
    // below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hide the keyboard when the Done action is triggered
    val keyboardActions = KeyboardActions(
        onDone = remember(keyboardController) {
            {
                keyboardController?.hide()
            }
        }
    )
    FltOutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        enabled = enabled,
        supportingText = if (!isValid && errorMessage.isNotEmpty()) {
            {
                Text(
                    text = errorMessage,
                    color = TorberexTheme.colors.system.red,
                    modifier = modifier.offset(x = -Space16)
                )
            }
        } else null,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        label = if (label.isNotEmpty()) {
            { Text(text = label) }
        } else null,
        readOnly = readOnly,
        isError = !isValid,
        modifier = modifier.fillMaxWidth(),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = maxLine,
        placeholder = {
            Text(
                text = placeholder,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    )
}

@Composable
@Preview
fun CustomerInfoPreview() {

}

/**
 * rememberSaveable with the holder's saver restores the typed values after activity recreation;
 * createInputStateHolder runs only when nothing was restored.
 */
@Composable
fun rememberInputStateHolder(): InputStateHolder.UserInputStateHolder {
    return rememberSaveable(saver = InputStateHolder.UserInputStateHolder.saver) {
        createInputStateHolder()
    }
}
