/*
 * Builds the customer-information form of the store purchase screen in Jetpack Compose.
 * CustomerInfoSection reads every field value from a UserInputStateHolder and writes each edit
 * straight back into it. CustomerInfoState flags decide which extra rows appear: the verification
 * button label, shipping details and the memo. The item type decides whether the
 * identity-verification button or the PayPal field is shown. Every text input goes through
 * TextFieldWithHideKeyboardOnImeAction, which hides the soft keyboard on the Done action.
 * rememberInputStateHolder keeps the holder alive across recomposition and saved-state
 * restoration.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltOutlinedTextField
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.common_compose.updateIfInputLengthIsValid
import com.torberex.presentation.store.purchase.CustomerInfoState

/**
 * The default inputState comes from rememberInputStateHolder, so a caller that needs to read the
 * typed values must pass its own holder in. Otherwise the values live only inside this composable.
 */
@Composable
fun CustomerInfoSection(
    itemType: StoreItemType,
    state: CustomerInfoState,
    onIdentityVerificationButtonClick: () -> Unit = {},
    onCountryClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    inputState: InputStateHolder.UserInputStateHolder = rememberInputStateHolder(),
) = Section(modifier = modifier, title = LangSet.get("cust_info")) {
    // For KoreanBank the name label switches to the verification text, and both the name and phone
    // fields below are disabled, so users cannot type into them for that item type.
    val nameLabel = when (itemType) {
        StoreItemType.KoreanBank -> LangSet.get("verification_ph")
        else -> LangSet.get("name")
    }
    TextFieldWithHideKeyboardOnImeAction(
        label = nameLabel,
        text = inputState.name,
        onValueChange = { inputState.name = it },
        enabled = itemType != StoreItemType.KoreanBank
    )

    TextFieldWithHideKeyboardOnImeAction(
        label = LangSet.get("tel"),
        text = inputState.phoneNumber,
        onValueChange = { inputState.phoneNumber = it },
        enabled = itemType != StoreItemType.KoreanBank,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next
        )
    )

    // Shown only for KoreanBank. Both labels fire the same onIdentityVerificationButtonClick, so
    // the caller must check state.isIdentified to tell a reset from a first verification.
    if (itemType == StoreItemType.KoreanBank) {
        FltFilledButton(
            size = ButtonSize.S,
            onClick = onIdentityVerificationButtonClick,
            modifier = Modifier.align(Alignment.End),
            content = {
                if (state.isIdentified) {
                    Text(text = LangSet.get("reset"))
                } else {
                    Text(text = LangSet.get("id_verification"))
                }
            }
        )
    }

    // The PayPal field writes into cashOutId. Its label is a literal string, while its placeholder
    // is looked up through LangSet.
    if (itemType == StoreItemType.Paypal) {
        TextFieldWithHideKeyboardOnImeAction(
            label = "Paypal Address",
            text = inputState.cashOutId,
            onValueChange = { inputState.cashOutId = it },
            placeholder = LangSet.get("plz_type_paypal_id")
        )
    }

    // The email field uses ImeAction.Done, so pressing the action key triggers the keyboard-hiding
    // handler in TextFieldWithHideKeyboardOnImeAction.
    TextFieldWithHideKeyboardOnImeAction(
        label = LangSet.get("email"),
        text = inputState.email,
        onValueChange = { inputState.email = it },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done
        ),
    )

    // When shippingCountryInfo is null, the country row still renders, with an empty value instead
    // of a name.
    if (state.isShipping) {
        ShippingInfo(
            inputState = inputState,
            countryName = state.shippingCountryInfo?.countryName ?: "",
            onCountryClick = onCountryClick,
        )
    }

    // The memo field passes an empty placeholder, so its placeholder slot renders an empty Text.
    if (state.visibleMemo) {
        TextFieldWithHideKeyboardOnImeAction(
            label = LangSet.get("memo"),
            text = inputState.memo,
            placeholder = "",
            onValueChange = { inputState.memo = it },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@ThemePreview
@Composable
private fun CustomerInfoSectionPreview() {
    // Seeds LangSet with a fixed key-to-text map so that the LangSet.get lookups in the preview
    // resolve to display strings.
    LangSet.set(
        langSet = mapOf(
            "name" to "이름",
            "cust_info" to "고객 정보",
            "tel" to "전화번호",
            "plz_type_paypal_id" to "PayPal 이메일을 입력해주세요.",
            "email" to "이메일",
            "memo" to "메모",
            "country" to "국가 / 지역",
            "zip" to "우편번호",
            "address" to "주소",
            "alipay_legal_name" to "실명",
            "alipay_id" to "알리페이 계정",
            "alipay_resident_number" to "주민 신분증 번호(18자리 숫자)",
            "alipay_resident_number_ck" to "주민 신분증 번호 확인",
            "alipay_phone_number" to "휴대전화 번호",
        )
    )
    TorberexTheme {
    }
}

@Composable
fun ShippingInfo(
    inputState: InputStateHolder.UserInputStateHolder,
    countryName: String,
    onCountryClick: () -> Unit = {}
) {
    // The whole row is clickable and only reports the tap through onCountryClick. The displayed
    // countryName must come back from the caller after a country is chosen.
    Row(
        modifier = Modifier
            .clickable { onCountryClick() }
            .padding(vertical = 4.dp),
    ) {
        // The label width is clamped to 96–120dp and one line, so a long translation cannot crowd
        // out the country value.
        Text(
            text = LangSet.get("country"),
            modifier = Modifier.sizeIn(minWidth = 96.dp, maxWidth = 120.dp),
            style = TorberexTheme.typos.regular.font16,
            color = TorberexTheme.colors.label.onBgTertiary,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the value all the width left after the label, the spacers and the icon,
        // and TextAlign.End pushes the name against the arrow.
        Text(
            text = countryName,
            modifier = Modifier.weight(1f),
            style = TorberexTheme.typos.regular.font16,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.End
        )
        Spacer(modifier = Modifier.width(16.dp))
        Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
    }

    // The helper receives the current zip, the proposed text and the limit 50, and whatever it
    // returns becomes the new zip. The address field below follows the same pattern with 128.
    TextFieldWithHideKeyboardOnImeAction(
        label = LangSet.get("zip"),
        text = inputState.zip,
        onValueChange = {
            inputState.zip = updateIfInputLengthIsValid(inputState.zip, it, 50)
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )
    )

    TextFieldWithHideKeyboardOnImeAction(
        label = LangSet.get("address"),
        text = inputState.address,
        onValueChange = {
            inputState.address = updateIfInputLengthIsValid(inputState.address, it, 128)
        }
    )
}

/**
 * Wraps FltOutlinedTextField with the theme's 16sp style. fillMaxWidth is always appended to the
 * given modifier, so a caller cannot make the field narrower through modifier alone.
 */
@Composable
fun TextFieldWithHideKeyboardOnImeAction(
    label: String = "",
    text: String,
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
    // LocalSoftwareKeyboardController can be null, which is why the onDone handler hides the
    // keyboard through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    FltOutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        readOnly = readOnly,
        label = label.takeIf { it.isNotEmpty() }?.let {
            {
                // This lambda exists only for a non-empty label. An empty label maps to null, so
                // the field is drawn with no label slot at all.
                Text(
                    text = it,
                    style = TorberexTheme.typos.regular.font16
                )
            }
        },
        placeholder = {
            Text(
                text = placeholder,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TorberexTheme.typos.regular.font16
            )
        },
        maxLines = maxLine,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        textStyle = TorberexTheme.typos.regular.font16,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
        }),
        isError = isValid.not(),
        supportingText =
            if (isValid.not() && errorMessage.isNotEmpty()) {
                {
                    // Supporting text appears only when isValid is false and errorMessage is
                    // non-empty. An invalid field with an empty message still gets the error
                    // styling through isError. The negative space16 offset shifts the message left
                    // by that amount.
                    Text(
                        modifier = Modifier.offset(x = -space16),
                        text = errorMessage,
                        color = TorberexTheme.colors.system.red,
                        style = TorberexTheme.typos.regular.font12
                    )
                }
            } else null
    )
}

@ThemePreview
@Composable
private fun ShippingInfoPreview() = TorberexTheme {
}

/**
 * rememberSaveable builds a new holder only on first composition. After a configuration change or
 * restored state, the Saver rebuilds the holder with the typed values.
 */
@Composable
fun rememberInputStateHolder(): InputStateHolder.UserInputStateHolder =
    rememberSaveable(saver = InputStateHolder.UserInputStateHolder.Saver) {
        InputStateHolder.UserInputStateHolder()
    }
