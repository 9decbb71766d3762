/*
 * Renders the Alipay customer-info form as a Section: a guide header followed by labelled text
 * fields for legal name, resident number and its confirmation, Alipay ID, phone and email. Every
 * field reads from and writes back to one InputStateHolder.UserInputStateHolder, which is the
 * state shared with whatever later submits the form. Each field counts as valid until
 * hasPurchaseTried is true. After that, each field's own check decides whether its error message
 * shows. The phone field is seeded from CustomerInfoState and then left to the user.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space8
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.CopyDisableProvider
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.common_compose.updateIfInputLengthIsValid
import com.torberex.presentation.store.purchase.CustomerInfoState

/**
 * When inputState is not passed, the holder is created by rememberInputStateHolder inside this
 * composable, and the caller has no handle to read what the user typed.
 */
@Composable
fun AlipayCustomerInfoSection(
    hasPurchaseTried: Boolean,
    state: CustomerInfoState,
    inputState: InputStateHolder.UserInputStateHolder = rememberInputStateHolder(),
    modifier: Modifier = Modifier
) {
    Section(
        modifier = modifier, spaceSize = space8
    ) {
        // Saved with rememberSaveable, so after recreation the flag is still true and the prefill
        // below is not entered again, which would otherwise overwrite a number the user already
        // edited.
        var isPhoneNumberChanged by rememberSaveable { mutableStateOf(false) }
        // Prefill the phone number from the saved customer info until the user edits it
        if (!isPhoneNumberChanged) {
            // The key is a constant, so the copy runs once each time this branch enters
            // composition. A later change to state.userPhoneNumber does not reach the field by
            // itself.
            LaunchedEffect(key1 = true) {
                inputState.phoneNumber = state.userPhoneNumber
            }
        }
        // Section header with the customer-info title and the required label; the empty lambda
        // gives it no action here.
        GuideSection(
            LangSet["cust_info"],
            LangSet["required"],
            true,
            {},
            modifier
        )
        // The divider is transparent, so it only adds space between the label and field groups.
        FltDivider(color = Color.Transparent)
        Text(
            text = LangSet["alipay_legal_name"],
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14
        )
        // The helper gets the old name, the new text and the limit 50, and its result becomes the
        // name, so an over-long edit can be refused by returning the old value. After a purchase
        // attempt, a blank name such as "  " shows nameErrorMessage.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputState.name,
            onValueChange = {
                inputState.name = updateIfInputLengthIsValid(inputState.name, it, 50)
            },
            placeholder = LangSet["input_alipay_legal_name"],
            isValid = inputState.name.isNotBlank() || !hasPurchaseTried,
            errorMessage = inputState.nameErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            )
        )
        // Only the resident number and its confirmation field sit inside this provider; the other
        // fields are outside it.
        CopyDisableProvider {
            FltDivider(color = Color.Transparent)
            Text(
                text = LangSet["alipay_resident_number"],
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font14
            )
            // The 18-character cap applies here; whether the number is valid is decided by the
            // holder's isChinaResidentNumberValid, not by this screen.
            TextFieldWithHideKeyboardOnImeAction(
                text = inputState.chinaResidentNumber,
                onValueChange = {
                    inputState.chinaResidentNumber =
                        updateIfInputLengthIsValid(inputState.chinaResidentNumber, it, 18)
                },
                placeholder = LangSet["alipay_resident_number_ph"],
                isValid = inputState.isChinaResidentNumberValid || !hasPurchaseTried,
                errorMessage = inputState.chinaResidentNumberErrorMessage,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                )
            )
            FltDivider(color = Color.Transparent)
            Text(
                text = LangSet["alipay_resident_number_ck"],
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font14
            )
            // The confirmation field has the same 18-character cap as the first entry, so a
            // full-length number can be typed identically in both. Its validity comes from
            // isChinaResidentNumberCheckValid in the holder.
            TextFieldWithHideKeyboardOnImeAction(
                text = inputState.chinaResidentNumberCheck,
                onValueChange = {
                    inputState.chinaResidentNumberCheck =
                        updateIfInputLengthIsValid(inputState.chinaResidentNumberCheck, it, 18)
                },
                placeholder = LangSet["alipay_resident_number_ck_ph"],
                isValid = inputState.isChinaResidentNumberCheckValid || !hasPurchaseTried,
                errorMessage = inputState.chinaResidentNumberCheckErrorMessage,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                )
            )
        }
        FltDivider(color = Color.Transparent)
        Text(
            text = LangSet["alipay_id"],
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14
        )
        // The Alipay ID is stored raw with no length cap in cashOutId. It is valid whenever
        // non-blank, and its error text comes from alipayIdErrorMessage.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputState.cashOutId,
            onValueChange = {
                inputState.cashOutId = it
            },
            placeholder = LangSet["plz_type_alipay_id"],
            isValid = inputState.cashOutId.isNotBlank() || !hasPurchaseTried,
            errorMessage = inputState.alipayIdErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            )
        )
        FltDivider(color = Color.Transparent)
        Text(
            text = LangSet["tel"],
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14
        )
        // No length cap and no character filter are applied: the Number keyboard only changes
        // which keys are offered, and any text that arrives is stored.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputState.phoneNumber,
            onValueChange = {
                if (!isPhoneNumberChanged) {
                    // Flipped only on the first edit. From then on, the check above skips the
                    // prefill effect on every recomposition, so the user's value wins over the
                    // saved one.
                    isPhoneNumberChanged = true
                }
                inputState.phoneNumber = it
            },
            placeholder = LangSet["alipay_phone_number_ph"],
            isValid = inputState.phoneNumber.isNotBlank() || !hasPurchaseTried,
            errorMessage = inputState.phoneErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        )
        FltDivider(color = Color.Transparent)
        Text(
            text = LangSet["email"],
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14
        )
        // Email is capped at 48 characters and uses ImeAction.Done, since it is the last field in
        // the form. Its validity comes from the holder's isEmailValid.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputState.email,
            onValueChange = {
                inputState.email = updateIfInputLengthIsValid(inputState.email, it, 48)
            },
            placeholder = LangSet["input_email"],
            isValid = inputState.isEmailValid || !hasPurchaseTried,
            errorMessage = inputState.emailErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            )
        )
    }
}

/**
 * Preview that fills LangSet with Korean strings for the keys this form reads. It then renders the
 * form with hasPurchaseTried false, so no error states appear, and a default CustomerInfoState.
 */
@ThemePreview
@Composable
private fun AlipayCustomerInfoSectionPreview() {
    // LangSet is filled before the form composes so that every LangSet lookup finds its string.
    LangSet.set(
        mapOf(
            "name" to "이름",
            "tel" to "전화번호",
            "email" to "이메일",
            "alipay_legal_name" to "실명",
            "alipay_id" to "알리페이 계정",
            "alipay_resident_number" to "주민 신분증 번호",
            "alipay_resident_number_ck" to "주민 신분증 번호 확인",
            "alipay_phone_number" to "휴대전화 번호",
            "cust_info" to "고객 정보",
            "required" to "필수",
            "input_alipay_legal_name" to "Alipay 계정에 등록한 이름을 입력하세요.",
            "alipay_resident_number_ph" to "당신의 주민 신분증 번호를 입력하세요.",
            "alipay_resident_number_ck_ph" to "당신의 주민 신분증 번호를 다시 한 번 입력하세요.",
            "plz_type_alipay_id" to "Alipay 계정을 입력하세요.",
            "alipay_phone_number_ph" to "당신의 휴대전화 번호를 입력하세요.",
            "input_email" to "이메일 주소를 입력하세요."
        )
    )
    TorberexTheme {
        AlipayCustomerInfoSection(hasPurchaseTried = false, state = CustomerInfoState())
    }
}
