/*
 * Renders the overseas customer-information form inside a Section. The form has a heading, an HTML
 * caution note, and fields for name, address, postal code, country, phone and email. Every field
 * reads from and writes to one OverseasUserInputStateHolder. Each edit passes through
 * updateIfInputLengthIsValid with a per-field length limit before it is stored. The error messages
 * held in the holder change a field's isRequired flag only after hasPurchaseTried becomes true.
 * The email field is prefilled from state.userEmail until the user types in it.
 */
package com.torberex.presentation.store.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.font40
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.radius4
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space2
import com.torberex.design.compose.theme.space4
import com.torberex.design.compose.theme.space8
import com.torberex.design.system.R
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.common_compose.component.TextWithHtml
import com.torberex.presentation.common_compose.updateIfInputLengthIsValid
import com.torberex.presentation.store.component.CategoryButton

/**
 * The caller can pass its own inputState to read the entered values from outside. Otherwise the
 * default holder is created by rememberOverseasInputStateHolder and lives only inside this
 * composable.
 */
@Composable
fun OverseasCustomerInfoSection(
    state: CustomerInfoState,
    hasPurchaseTried: Boolean,
    isRtl: Boolean,
    onCountryClick: () -> Unit,
    modifier: Modifier = Modifier,
    inputState: InputStateHolder.OverseasUserInputStateHolder = rememberOverseasInputStateHolder()
) {
    Section(modifier = modifier) {
        // This flag is saved with rememberSaveable, so it survives recreation. Once the user has
        // typed an email, the prefill below stays disabled after a rotation.
        val isEmailChanged = rememberSaveable { mutableStateOf(false) }
        //until the user edits the email, fill it with the user's email
        if (!isEmailChanged.value) {
            // With the constant key, the effect runs once each time this branch enters
            // composition, not on every recomposition. A later change to state.userEmail does not
            // re-run it while the branch stays composed. The write happens after composition, so
            // the first frame shows the holder's previous email.
            LaunchedEffect(key1 = true) {
                inputState.email = state.userEmail
            }
        }
        Row {
            Text(text = LangSet.get("cust_info"), fontSize = font40, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.size(space8))
            Text(text = "(", fontWeight = FontWeight.Bold)
            TextWithRequirementMark(
                text = LangSet.get("required"),
                color = TorberexTheme.colors.label.onBgPrimary,
                fontWeight = FontWeight.Bold
            )
            Text(text = ")", fontWeight = FontWeight.Bold)
        }
        TextWithHtml(
            htmlSrc = LangSet.get("str_abroad_caution_txt").fromHtml(),
            fontSize = 14f,
            colorRes = R.color.label_on_bg_primary,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = TorberexTheme.colors.overlay.thinBlue,
                    shape = RoundedCornerShape(radius4)
                )
                .padding(space16)
        )
        TextWithRequirementMark(text = LangSet.get("name"))
        // isRequired becomes false only when both a purchase was tried and nameErrorMessage is
        // non-empty. For example, with hasPurchaseTried true and a message present, the value is
        // false. First and last name share nameErrorMessage, and only the last-name field shows it
        // as helper text.
        TextFieldWithHideKeyboardOnImeAction(
            value = inputState.firstName,
            onValueChange = remember(inputState) {
                { firstName ->
                    inputState.firstName = updateIfInputLengthIsValid(inputState.firstName, firstName, 50)
                }
            },
            placeHolder = LangSet.get("str_abroad_firstname_input"),
            isRequired = inputState.nameErrorMessage.isEmpty() || !hasPurchaseTried,
            isLayoutRtl = isRtl
        )
        TextFieldWithHideKeyboardOnImeAction(
            value = inputState.middleName,
            onValueChange = remember(inputState) {
                { middleName ->
                    inputState.middleName = updateIfInputLengthIsValid(inputState.middleName, middleName, 30)
                }
            },
            placeHolder = "${LangSet.get("str_abroad_middlename_input")} (${
                LangSet.get(
                    "str_abroad_optional_txt"
                )
            })",
            isLayoutRtl = isRtl
        )
        TextFieldWithHideKeyboardOnImeAction(
            value = inputState.lastName,
            onValueChange = remember(inputState) {
                { lastName ->
                    inputState.lastName = updateIfInputLengthIsValid(inputState.lastName, lastName, 20)
                }
            },
            placeHolder = LangSet.get("str_abroad_lastname_input"),
            isRequired = inputState.nameErrorMessage.isEmpty() || !hasPurchaseTried,
            helperText = inputState.nameErrorMessage,
            isLayoutRtl = isRtl
        )
        TextWithRequirementMark(text = LangSet.get("address"))
        // City and region each take weight 1f, so they split the row's width equally around the
        // 8dp spacer. Both depend on addressErrorMessage, which is shown as helper text only under
        // the postal-code field.
        Row {
            TextFieldWithHideKeyboardOnImeAction(
                value = inputState.city,
                onValueChange = remember(inputState) {
                    { city ->
                        inputState.city = updateIfInputLengthIsValid(inputState.city, city, 30)
                    }
                },
                placeHolder = LangSet.get("str_abroad_city_input"),
                modifier = Modifier
                    .weight(1f),
                isRequired = inputState.addressErrorMessage.isEmpty() || !hasPurchaseTried,
                maxLines = 1,
                isLayoutRtl = isRtl
            )
            Spacer(modifier = Modifier.width(8.dp))
            TextFieldWithHideKeyboardOnImeAction(
                value = inputState.region,
                onValueChange = remember(inputState) {
                    { region ->
                        inputState.region = updateIfInputLengthIsValid(inputState.region, region, 20)
                    }
                },
                placeHolder = LangSet.get("str_abroad_region_input"),
                modifier = Modifier
                    .weight(1f),
                isRequired = inputState.addressErrorMessage.isEmpty() || !hasPurchaseTried,
                maxLines = 1,
                isLayoutRtl = isRtl
            )
        }
        // The postal code is limited to 10 characters and uses a number keyboard. Its helperText
        // carries the address error shared with city and region.
        TextFieldWithHideKeyboardOnImeAction(
            value = inputState.zip,
            onValueChange = remember(inputState) {
                { zip ->
                    inputState.zip = updateIfInputLengthIsValid(inputState.zip, zip, 10)
                }
            },
            placeHolder = LangSet.get("str_abroad_postal_input"),
            isRequired = inputState.addressErrorMessage.isEmpty() || !hasPurchaseTried,
            helperText = inputState.addressErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            isLayoutRtl = isRtl
        )
        // Shows the selected country's name, or the localized prompt when shippingCountryInfo is
        // null. The click is only forwarded to onCountryClick; the chosen country must come back
        // through state.
        CategoryButton(
            category = state.shippingCountryInfo?.countryName
                ?: LangSet.get("str_abroad_country_stt"),
            onCategoryClick = onCountryClick
        )
        TextWithRequirementMark(text = LangSet.get("phone_number"))
        // The placeholder key and the 20-character limit apply to the local number only; the
        // calling code is drawn separately as the leading icon.
        TextFieldWithHideKeyboardOnImeAction(
            value = inputState.phoneNumber,
            onValueChange = remember(inputState) {
                { phoneNumber ->
                    inputState.phoneNumber = updateIfInputLengthIsValid(inputState.phoneNumber, phoneNumber, 20)
                }
            },
            placeHolder = LangSet.get("bank_type_without"),
            isRequired = inputState.phoneErrorMessage.isEmpty() || !hasPurchaseTried,
            helperText = inputState.phoneErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            leadingIcon = {
                Text(
                    text = state.shippingCountryInfo?.callingCode?.let { "+$it" } ?: "",
                    modifier = Modifier.padding(
                        start = space8,
                    ),
                    color = TorberexTheme.colors.label.onBgTertiary
                )
            },
            isLayoutRtl = isRtl
        )
        TextWithRequirementMark(text = LangSet.get("str_abroad_email_ttl"))
        TextFieldWithHideKeyboardOnImeAction(
            value = inputState.email,
            onValueChange = remember(isEmailChanged, inputState) {
                { email ->
                    //set, if user changes the email
                    if (!isEmailChanged.value) {
                        // Setting the flag removes the LaunchedEffect branch above on the next
                        // recomposition, so the prefill cannot overwrite what the user typed.
                        isEmailChanged.value = true
                    }
                    inputState.email = updateIfInputLengthIsValid(inputState.email, email, 48)
                }
            },
            placeHolder = "e.g) user@mail.example",
            isRequired = inputState.emailErrorMessage.isEmpty() || !hasPurchaseTried,
            helperText = inputState.emailErrorMessage,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
            isLayoutRtl = isRtl
        )
    }
}

/**
 * Draws the label followed by an asterisk 4 units away, raised by space2 through a negative y
 * offset. The modifier applies to the asterisk only, not to the Row. The color defaults to the
 * system red, and the section heading overrides it with onBgPrimary.
 */
@Composable
fun TextWithRequirementMark(
    text: String,
    color: Color = TorberexTheme.colors.system.red,
    fontWeight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier
) {
    Row {
        Text(text = text, fontWeight = fontWeight)
        Spacer(modifier = Modifier.size(space4))
        Text(
            text = "*", modifier = modifier
                .offset(y = -space2), color = color
        )
    }
}

/**
 * rememberSaveable with the holder's own saver lets the entered fields be restored after
 * configuration changes or process recreation. The lambda builds an empty holder only when nothing
 * has been saved yet.
 */
@Composable
fun rememberOverseasInputStateHolder(): InputStateHolder.OverseasUserInputStateHolder {
    return rememberSaveable(saver = InputStateHolder.OverseasUserInputStateHolder.saver) {
        InputStateHolder.OverseasUserInputStateHolder()
    }
}
