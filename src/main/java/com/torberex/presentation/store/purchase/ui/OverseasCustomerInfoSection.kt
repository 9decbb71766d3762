/*
 * Renders an overseas account-holder form for name, address, country, phone and e-mail, and writes
 * every edit straight into the caller's InputStateHolder.OverseasUserInputStateHolder. Validity
 * flags and error messages are read back from that holder. A field is drawn as invalid only once
 * hasPurchaseTried is true, so an untouched form stays neutral until the first purchase attempt.
 * The e-mail field is prefilled from userEmail until the user edits it. TextWithRequirementMark
 * labels each group with a red asterisk, and a theme preview feeds sample LangSet strings.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space2
import com.torberex.design.compose.theme.space4
import com.torberex.design.compose.theme.space8
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.store.component.CategoryButton

/**
 * The caller owns inputState. The only state this section keeps is whether the e-mail was edited.
 * Country selection is only forwarded through onCountryClick. countryName and callingCode are
 * shown exactly as passed and are never changed here.
 */
@Composable
fun OverseasCustomerInfoSection(
    hasPurchaseTried: Boolean,
    countryName: String,
    userEmail: String,
    callingCode: String,
    onCountryClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    inputState: InputStateHolder.OverseasUserInputStateHolder,
) {
    Section(
        modifier = modifier,
        spaceSize = space8
    ) {
        // rememberSaveable keeps this flag through recompositions and saved-state restoration.
        // Because of that, once the user has typed an e-mail, recreating the screen does not
        // overwrite it with userEmail again.
        val isEmailChanged = rememberSaveable { mutableStateOf(false) }

        // Prefill the e-mail field with the user's account e-mail until it has been edited
        if (!isEmailChanged.value) {
            // The constant key makes the effect run once each time it enters composition. Because
            // it sits inside the if, it leaves composition as soon as the flag turns true. A later
            // change to userEmail does not refill the field, since the key never changes.
            LaunchedEffect(key1 = true) {
                inputState.email = userEmail
            }
        }

        // The caution text sits in the guide slot under the title and the required tag.
        GuideSection(
            modifier = Modifier,
            title = LangSet["str_abroad_accholder_ttl"],
            inputType = LangSet["required"],
            isRequired = true,
            guide = {
                Text(
                    modifier = Modifier,
                    text = LangSet["str_abroad_caution_txt"],
                    color = TorberexTheme.colors.label.onBgSecondary,
                    style = TorberexTheme.typos.regular.font12
                )
            }
        )
        FltDivider(color = Color.Transparent)

        //Name
        TextWithRequirementMark(text = LangSet["name"])
        // Every validated field uses the same rule. Example: isFirstNameValid is false and
        // hasPurchaseTried is false, so false || true gives true and the field looks normal. After
        // a purchase attempt, false || false gives false and the field is shown as invalid.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputState.firstName,
            onValueChange = {
                inputState.firstName = it
            },
            isValid = (inputState.isFirstNameValid || !hasPurchaseTried),
            placeholder = LangSet["str_abroad_firstname_input"],
        )
        // No isValid is passed, so the middle name uses the field's default state and is never
        // flagged. The placeholder marks it optional.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputState.middleName,
            onValueChange = {
                inputState.middleName = it
            },
            placeholder = "${LangSet["str_abroad_middlename_input"]} (${LangSet["str_abroad_optional_txt"]})"
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextFieldWithHideKeyboardOnImeAction(
                text = inputState.lastName,
                onValueChange = {
                    inputState.lastName = it
                },
                isValid = (inputState.isLastNameValid || !hasPurchaseTried),
                placeholder = LangSet["str_abroad_lastname_input"],
            )
            // The whole name group has a single message from the holder, and it is shown only
            // under the last name. It appears only when that message is non-empty and a purchase
            // has been tried.
            if (inputState.nameErrorMessage.isNotEmpty() && hasPurchaseTried) {
                Spacer(modifier = Modifier.size(space4))
                Text(
                    text = inputState.nameErrorMessage,
                    color = TorberexTheme.colors.system.red,
                    style = TorberexTheme.typos.regular.font12,
                )
            }
        }

        FltDivider(color = Color.Transparent)

        //주소
        TextWithRequirementMark(text = LangSet["address"])
        // City and region below pass no keyboardOptions, so they use whatever default
        // TextFieldWithHideKeyboardOnImeAction applies.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputState.detailAddress,
            onValueChange = { inputState.detailAddress = it },
            placeholder = LangSet["str_abroad_detailedadd_input"],
            isValid = (inputState.isDetailAddressValid || !hasPurchaseTried),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            )
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both fields take weight(1f), so they split the row width equally around the 8dp
            // spacer. Each is limited to one line.
            TextFieldWithHideKeyboardOnImeAction(
                modifier = Modifier.weight(1f),
                text = inputState.city,
                onValueChange = {
                    inputState.city = it
                },
                placeholder = LangSet["str_abroad_city_input"],
                isValid = (inputState.isCityValid || !hasPurchaseTried),
                maxLine = 1,
            )
            Spacer(modifier = Modifier.width(8.dp))
            TextFieldWithHideKeyboardOnImeAction(
                modifier = Modifier.weight(1f),
                text = inputState.region,
                onValueChange = {
                    inputState.region = it
                },
                placeholder = LangSet["str_abroad_region_input"],
                isValid = (inputState.isRegionValid || !hasPurchaseTried),
                maxLine = 1,
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // KeyboardType.Number only chooses which keyboard is shown. It does not filter what is
            // typed, so any zip format check comes from the holder's isZipValid.
            TextFieldWithHideKeyboardOnImeAction(
                text = inputState.zip,
                onValueChange = {
                    inputState.zip = it
                },
                placeholder = LangSet["str_abroad_postal_input"],
                isValid = (inputState.isZipValid || !hasPurchaseTried),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                )
            )

            // This is the shared message for the whole address group, shown under the postal code
            // with the same gating as the name error.
            if (inputState.addressErrorMessage.isNotEmpty() && hasPurchaseTried) {
                Spacer(modifier = Modifier.size(space4))
                Text(
                    text = inputState.addressErrorMessage,
                    color = TorberexTheme.colors.system.red,
                    style = TorberexTheme.typos.regular.font12,
                )
            }
        }
        // A tap only calls onCountryClick. The label changes only when the caller passes a new
        // countryName.
        CategoryButton(
            title = countryName,
            onClick = { onCountryClick() },
        )


        FltDivider(color = Color.Transparent)

        //핸드폰번호
        TextWithRequirementMark(text = LangSet["phone_number"])
        // Validity here comes from phoneErrorMessage being empty rather than from a boolean flag.
        // The message is handed to the field itself instead of a separate Text. The leading text
        // adds a plus sign, so callingCode "971" shows "+971". That prefix is not part of
        // phoneNumber.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputState.phoneNumber,
            onValueChange = {
                inputState.phoneNumber = it
            },
            placeholder = LangSet["bank_type_without"],
            isValid = inputState.phoneErrorMessage.isEmpty() || !hasPurchaseTried,
            errorMessage = inputState.phoneErrorMessage,
            leadingIcon = {
                Text(text = "+$callingCode", color = TorberexTheme.colors.label.onBgPrimary)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        )
        FltDivider(color = Color.Transparent)

        //이메일

        TextWithRequirementMark(text = LangSet["str_abroad_email_ttl"])
        // Each edit sets isEmailChanged. This drops the LaunchedEffect branch, so the prefill
        // cannot overwrite what the user typed. Validity and the error text both come from
        // emailErrorMessage.
        TextFieldWithHideKeyboardOnImeAction(
            text = inputState.email,
            onValueChange = {
                inputState.email = it
                isEmailChanged.value = true
            },
            placeholder = "e.g) user@mail.example",
            isValid = inputState.emailErrorMessage.isEmpty() || !hasPurchaseTried,
            errorMessage = inputState.emailErrorMessage,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            )
        )
    }
}

/**
 * The label text always uses the secondary label color. The color parameter tints only the
 * asterisk, and modifier is applied to the asterisk Text rather than to the Row.
 */
@Composable
fun TextWithRequirementMark(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = TorberexTheme.colors.system.red,
    textStyle: TextStyle = TorberexTheme.typos.regular.font14,
){
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            text = text,
            color = TorberexTheme.colors.label.onBgSecondary,
            style = textStyle
        )
        Spacer(modifier = Modifier.size(space4))
        // Shifting the asterisk up by space2 raises it slightly above the label baseline.
        Text(text = "*", modifier = modifier.offset(y = -space2), color = color)
    }
}

@ThemePreview
@Composable
private fun OverseasCustomerInfoSectionPreview() {
    // The preview fills the global LangSet with the keys the section looks up, so the composables
    // can render text without loaded resources.
    LangSet.set(
        mapOf(
            "str_abroad_accholder_ttl" to "계좌 소유주 정보",
            "required" to "필수",

            "str_abroad_caution2_txt" to "※ 반드시 <b>계좌 소유주의 정보</b>를 입력해주세요. 정보가 불일치하면 송금이 취소될 수 있습니다.",
            "str_abroad_caution_txt" to "※ 모든 정보는 <b>영문 또는 숫자</b>로만 입력해주세요. 잘못된 정보 제출 시 송금이 지연되거나 수수료가 추가될 수 있습니다.",


            "name" to "이름",
            "str_abroad_firstname_input" to "이름",
            "str_abroad_middlename_input" to "중간 이름",
            "str_abroad_optional_txt" to "선택",
            "str_abroad_lastname_input" to "성",
            "address" to "주소",
            "str_abroad_detailedadd_input" to "상세 주소 (건물, 거리 등)",
            "str_abroad_city_input" to "구 / 동",
            "str_abroad_region_input" to "시·도 / 국가",
            "str_abroad_postal_input" to "우편번호",
            "phone_number" to "전화 번호",
            "bank_type_without" to "- 없이 입력",

            "str_abroad_email_ttl" to "이메일",
        )
    )
    TorberexTheme {
        Column {
            // hasPurchaseTried is true, so the preview shows how a default holder's fields look in
            // their error state.
            OverseasCustomerInfoSection(
                inputState = InputStateHolder.OverseasUserInputStateHolder(
                ),
                hasPurchaseTried = true,
                countryName = "USA",
                userEmail = "hello@mail.example",
                callingCode = "971"
            )
        }
    }
}
