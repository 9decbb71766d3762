/*
 * Keeps the text of purchase-form inputs as Compose snapshot state and recomputes validity flags
 * and error messages from it on every read. Three holders implement the sealed InputStateHolder:
 * one with name, contact, resident-number and payout fields, one with overseas name, address and
 * bank fields, and one with two optional bank name and swift code pairs. Every writable field is
 * backed by mutableStateOf, so a composable that reads an error getter also reads the fields
 * behind it and recomposes when they change. A message is a LangSet string looked up by key, and
 * an empty string means no error. The whole-form checks pass only when every message they consult
 * is empty, and each companion Saver flattens a holder to a list of strings and rebuilds it from
 * that list.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.ValidationUtils

/**
 * Has no members of its own. Because it is sealed, a when over a value of this type can cover the
 * three nested holders exhaustively.
 */
sealed interface InputStateHolder {
    /**
     * Most checks here test only for blank input. The resident-number pair and the email also go
     * through ValidationUtils format checks. This holder has no clear(), unlike the other two.
     */
    class UserInputStateHolder(
        initialName: String = "",
        initialPhoneNumber: String = "",
        initialEmail: String = "",
        initialAddress: String = "",
        initialZip: String = "",
        initialMemo: String = "",
        initialCashOutId: String = "",
        initialChinaResidentNumber: String = "",
        initialChinaResidentNumberCheck: String = "",
        initialBankAccount: String = "",
        initialFirstDigitOfSocialSecurityNumber: String = "",
        initialLastDigitOfSocialSecurityNumber: String = ""
    ) : InputStateHolder  {

        /**
         * Each initial* argument only seeds its field. After construction the var is the source of
         * truth, and a write to it notifies any composition that read it.
         */
        var name: String by mutableStateOf(initialName)

        var address: String by mutableStateOf(initialAddress)

        var phoneNumber: String by mutableStateOf(initialPhoneNumber)

        var email: String by mutableStateOf(initialEmail)

        var zip: String by mutableStateOf(initialZip)

        var memo: String by mutableStateOf(initialMemo)

        var cashOutId: String by mutableStateOf(initialCashOutId)

        var bankAccount: String by mutableStateOf(initialBankAccount)

        var chinaResidentNumber: String by mutableStateOf(initialChinaResidentNumber)

        var chinaResidentNumberCheck: String by mutableStateOf(initialChinaResidentNumberCheck)

        var firstDigitOfSocialSecurityNumber: String by
            mutableStateOf(initialFirstDigitOfSocialSecurityNumber)

        var lastDigitOfSocialSecurityNumber: String by
            mutableStateOf(initialLastDigitOfSocialSecurityNumber)

        /**
         * Gives false for a blank number before the format check runs, so ValidationUtils never
         * sees a blank value from this getter.
         */
        val isChinaResidentNumberValid: Boolean
            get() = chinaResidentNumber.isNotBlank() && ValidationUtils.isValidChinaResidentNumberFormat(
                chinaResidentNumber
            )

        /**
         * Also requires equality with chinaResidentNumber. For example, two different numbers that
         * are each well formed give false even though each passes the format check alone.
         */
        val isChinaResidentNumberCheckValid: Boolean
            get() = chinaResidentNumberCheck.isNotBlank() && ValidationUtils.isValidChinaResidentNumberFormat(
                chinaResidentNumberCheck
            ) && (chinaResidentNumber == chinaResidentNumberCheck)

        /**
         * Relies on the format check alone with no blank test, so whether an empty email counts as
         * valid depends entirely on ValidationUtils.
         */
        val isEmailValid: Boolean get() = ValidationUtils.isValidEmailFormat(email)

        /**
         * Tests only blankness, so a whitespace-only name gets the input_fullname message and any
         * non-blank name gets "".
         */
        val nameErrorMessage: String
            get() = if (name.isBlank()) LangSet.get("input_fullname") else ""

        /**
         * The first failing check decides the result. A blank value gives the not-input key, a
         * failed format check gives the not-correct key, and otherwise the result is "".
         */
        val chinaResidentNumberErrorMessage: String
            get() = if (chinaResidentNumber.isBlank()) LangSet.get("alipay_resident_not_input_err") else if (!ValidationUtils.isValidChinaResidentNumberFormat(
                    chinaResidentNumber
                )
            ) LangSet.get("alipay_resident_not_correct_err") else ""

        /**
         * Uses the same order as chinaResidentNumberErrorMessage, then adds a third step: two
         * well-formed values that differ give the not-match key. An empty result therefore means
         * the check value is well formed and equal to chinaResidentNumber.
         */
        val chinaResidentNumberCheckErrorMessage: String
            get() = if (chinaResidentNumberCheck.isBlank()) LangSet.get("alipay_resident_not_input_err") else if (!ValidationUtils.isValidChinaResidentNumberFormat(
                    chinaResidentNumberCheck
                )
            ) LangSet.get("alipay_resident_not_correct_err") else if (chinaResidentNumber != chinaResidentNumberCheck) LangSet.get(
                "alipay_resident_not_match_err"
            ) else ""

        val alipayIdErrorMessage: String
            get() = if (cashOutId.isBlank()) LangSet.get("plz_type_alipay_id") else ""

        val phoneErrorMessage: String
            get() = if (phoneNumber.isBlank()) LangSet.get("input_phone") else ""

        /**
         * Emptiness is tested only after the format check fails. So input_email appears only for
         * an empty string, and a whitespace-only value that fails the check gets
         * invalid_email_format.
         */
        val emailErrorMessage: String
            get() = if (!ValidationUtils.isValidEmailFormat(email)) {
                if (email.isEmpty()) LangSet.get("input_email") else LangSet.get("invalid_email_format")
            } else ""

        /**
         * Combines six message getters, each recomputed on this call. Address, zip, memo,
         * bankAccount and the two social security digit fields play no part in the result.
         */
        fun isAlipayFieldValid(): Boolean {
            return nameErrorMessage.isBlank()
                    && chinaResidentNumberErrorMessage.isBlank()
                    && chinaResidentNumberCheckErrorMessage.isBlank()
                    && alipayIdErrorMessage.isBlank()
                    && phoneErrorMessage.isBlank()
                    && emailErrorMessage.isBlank()
        }

        companion object {
            /**
             * save and restore share a positional contract. The saved order (name, phoneNumber,
             * email, address, …) differs from the constructor's parameter order, so restore maps
             * each value by index. A new field must use the same index in both lambdas, or restore
             * swaps values or fails an as String cast.
             */
            val Saver = listSaver<UserInputStateHolder, Any>(
                save = {
                    listOf(
                        it.name,
                        it.phoneNumber,
                        it.email,
                        it.address,
                        it.zip,
                        it.memo,
                        it.cashOutId,
                        it.chinaResidentNumber,
                        it.chinaResidentNumberCheck,
                        it.bankAccount,
                        it.firstDigitOfSocialSecurityNumber,
                        it.lastDigitOfSocialSecurityNumber
                    )
                },
                restore = {
                    UserInputStateHolder(
                        initialName = it[0] as String,
                        initialPhoneNumber = it[1] as String,
                        initialEmail = it[2] as String,
                        initialAddress = it[3] as String,
                        initialZip = it[4] as String,
                        initialMemo = it[5] as String,
                        initialCashOutId = it[6] as String,
                        initialChinaResidentNumber = it[7] as String,
                        initialChinaResidentNumberCheck = it[8] as String,
                        initialBankAccount = it[9] as String,
                        initialFirstDigitOfSocialSecurityNumber = it[10] as String,
                        initialLastDigitOfSocialSecurityNumber = it[11] as String
                    )
                }
            )
        }
    }

    /**
     * Checks most fields with ValidationUtils format validators rather than blankness. Each
     * message getter chooses between an "empty" key and a "wrong characters" key.
     */
    class OverseasUserInputStateHolder(
        initialFirstName: String = "",
        initialMiddleName: String = "",
        initialLastName: String = "",
        initialDetailAddress: String = "",
        initialCity: String = "",
        initialRegion: String = "",
        initialZip: String = "",
        initialPhoneNumber: String = "",
        initialEmail: String = "",
        initialSwiftCode: String = "",
        initialBankAccount: String = "",
        initialBankName: String = "",
        initialBankAddress: String = ""
    ) : InputStateHolder {
        var phoneNumber: String by mutableStateOf(initialPhoneNumber)

        var email: String by mutableStateOf(initialEmail)

        var zip: String by mutableStateOf(initialZip)

        var bankAccount: String by mutableStateOf(initialBankAccount)

        var firstName: String by mutableStateOf(initialFirstName)

        /**
         * middleName is stored, cleared and saved, but no getter or whole-form check reads it.
         */
        var middleName: String by mutableStateOf(initialMiddleName)

        var lastName: String by mutableStateOf(initialLastName)

        var detailAddress: String by mutableStateOf(initialDetailAddress)

        var city: String by mutableStateOf(initialCity)

        var region: String by mutableStateOf(initialRegion)

        var swiftCode: String by mutableStateOf(initialSwiftCode)

        var bankName: String by mutableStateOf(initialBankName)

        var bankAddress: String by mutableStateOf(initialBankAddress)

        /**
         * Expose, one name at a time, the same checks that checkIsNameValid combines.
         */
        val isFirstNameValid: Boolean
            get() = ValidationUtils.isValidNameFormat(firstName)

        val isLastNameValid: Boolean
            get() = ValidationUtils.isValidNameFormat(lastName)

        /**
         * When validation fails and either name is empty, the result is enter_name. Otherwise both
         * names are non-empty and at least one failed the format check, so str_abroad_onlyen_txt
         * is returned.
         */
        val nameErrorMessage: String
            get() = if (!checkIsNameValid(firstName, lastName)) {
                if (firstName.isEmpty() || lastName.isEmpty()) {
                    LangSet.get("enter_name")
                } else {
                    LangSet.get("str_abroad_onlyen_txt")
                }
            } else {
                ""
            }

        /**
         * Its parameters shadow the properties of the same names. nameErrorMessage passes the
         * current firstName and lastName, and both must pass isValidNameFormat.
         */
        private fun checkIsNameValid(firstName: String, lastName: String): Boolean {
            val isFirstNameFormatValid = ValidationUtils.isValidNameFormat(firstName)
            val isLastNameFormatValid = ValidationUtils.isValidNameFormat(lastName)
            return isFirstNameFormatValid && isLastNameFormatValid
        }

        val isDetailAddressValid: Boolean
            get() = ValidationUtils.isValidAlphabetNumberFormat(detailAddress)

        val isCityValid: Boolean
            get() = ValidationUtils.isValidAlphabetNumberFormat(city)

        val isRegionValid: Boolean
            get() = ValidationUtils.isValidAlphabetNumberFormat(region)

        val isZipValid: Boolean
            get() = ValidationUtils.isValidNumberFormat(zip)

        /**
         * The validity check includes zip, but the empty test does not. With detailAddress, city
         * and region non-empty and well formed but zip failing isValidNumberFormat, the result is
         * str_abroad_onlyennum_txt rather than input_address.
         */
        val addressErrorMessage: String
            get() = if (!checkIsAddressValid(detailAddress, city, region, zip)) {
                if (detailAddress.isEmpty() || city.isEmpty() || region.isEmpty()) {
                    LangSet.get("input_address")
                } else {
                    LangSet.get("str_abroad_onlyennum_txt")
                }
            } else {
                ""
            }

        /**
         * addrA, addrB and addrC receive detailAddress, city and region in that order. Those three
         * use the letter-and-number check, zipString uses the number check, and all four must
         * pass.
         */
        private fun checkIsAddressValid(
            addrA: String,
            addrB: String,
            addrC: String,
            zipString: String
        ): Boolean {
            val isAddrAValid = ValidationUtils.isValidAlphabetNumberFormat(addrA)
            val isAddrBValid = ValidationUtils.isValidAlphabetNumberFormat(addrB)
            val isAddrCValid = ValidationUtils.isValidAlphabetNumberFormat(addrC)
            val isZipStringValid = ValidationUtils.isValidNumberFormat(zipString)
            return isAddrAValid && isAddrBValid && isAddrCValid && isZipStringValid
        }

        /**
         * An empty phone number that fails the number check gets the phonecheck key. Any other
         * failing value gets the only-numbers key.
         */
        val phoneErrorMessage: String
            get() = if (!ValidationUtils.isValidNumberFormat(phoneNumber)) {
                if (phoneNumber.isEmpty()) {
                    LangSet.get("str_abroad_phonecheck_txt")
                } else {
                    LangSet.get("str_abroad_onlynum_txt")
                }
            } else {
                ""
            }

        val emailErrorMessage: String
            get() = if (!ValidationUtils.isValidEmailFormat(email)) {
                if (email.isEmpty()) {
                    LangSet.get("input_email")
                } else {
                    LangSet.get("invalid_email_format")
                }
            } else {
                ""
            }

        /**
         * Once the format check fails, the cases run in order. An empty code gives swiftinput. A
         * code whose length is 8 to 11, such as an 8-character value with a hyphen, gives the
         * only-letters-and-numbers key. Any other length, e.g. "ABC12" with 5 characters, gives
         * swiftcode_input.
         */
        val swiftCodeErrorMessage: String
            get() = if (!ValidationUtils.isValidSwiftCodeFormat(swiftCode)) {
                if (swiftCode.isEmpty()) {
                    LangSet.get("str_abroad_swiftinput_txt")
                } else {
                    if (swiftCode.length in 8..11) {
                        LangSet.get("str_abroad_onlyennum_txt")
                    } else {
                        LangSet.get("str_abroad_swiftcode_input")
                    }
                }
            } else {
                ""
            }

        /**
         * Once checkIsAccountNumberValid fails: an empty value gives input_acc_num, a value that
         * fails PATTERN_NUMBER gives only-numbers, and a matching value shorter than 5 characters,
         * e.g. "1234", gives accdigit. The last branch covers a value that matches the pattern and
         * is long enough but still fails isValidNumberFormat.
         */
        val accountNumberErrorMessage: String
            get() = if (!checkIsAccountNumberValid(bankAccount)) {
                if (bankAccount.isEmpty()) {
                    LangSet.get("input_acc_num")
                } else {
                    if (!ValidationUtils.PATTERN_NUMBER.matches(bankAccount)) {
                        LangSet.get("str_abroad_onlynum_txt")
                    } else if (bankAccount.length < 5) {
                        LangSet.get("str_abroad_accdigit_txt")
                    } else {
                        LangSet.get("str_abroad_onlynum_txt")
                    }
                }
            } else {
                ""
            }

        /**
         * Adds a length floor of 5 on top of the number check, so "1234" fails even when it passes
         * isValidNumberFormat.
         */
        private fun checkIsAccountNumberValid(accNumber: String): Boolean {
            return ValidationUtils.isValidNumberFormat(accNumber) && (accNumber.length >= 5)
        }

        /**
         * bankName and bankAddress follow the same two-way rule. An empty value gets its own
         * prompt key, and any other value failing the letter-and-number check gets
         * str_abroad_onlyennum_txt.
         */
        val bankNameErrorMessage: String
            get() = if (!ValidationUtils.isValidAlphabetNumberFormat(bankName)) {
                if (bankName.isEmpty()) {
                    LangSet.get("str_abroad_bankname_txt")
                } else {
                    LangSet.get("str_abroad_onlyennum_txt")
                }
            } else {
                ""
            }

        val bankAddressErrorMessage: String
            get() = if (!ValidationUtils.isValidAlphabetNumberFormat(bankAddress)) {
                if (bankAddress.isEmpty()) {
                    LangSet.get("str_abroad_bankadd_txt")
                } else {
                    LangSet.get("str_abroad_onlyennum_txt")
                }
            } else {
                ""
            }

        /**
         * Checks eight message getters with isEmpty. zip is covered only through
         * addressErrorMessage, and middleName by none of them.
         */
        fun isEveryOverseasUserInputValid(): Boolean {
            return nameErrorMessage.isEmpty() &&
                    addressErrorMessage.isEmpty() &&
                    phoneErrorMessage.isEmpty() &&
                    emailErrorMessage.isEmpty() &&
                    swiftCodeErrorMessage.isEmpty() &&
                    accountNumberErrorMessage.isEmpty() &&
                    bankNameErrorMessage.isEmpty() &&
                    bankAddressErrorMessage.isEmpty()
        }

        /**
         * Resets all thirteen fields to "". Each assignment is a separate state write, and the
         * derived getters reflect the cleared values on their next read.
         */
        fun clear() {
            phoneNumber = ""
            email = ""
            zip = ""
            bankAccount = ""
            firstName = ""
            middleName = ""
            lastName = ""
            detailAddress = ""
            city = ""
            region = ""
            swiftCode = ""
            bankName = ""
            bankAddress = ""
        }

        companion object {
            /**
             * Stores thirteen entries in the same order as the constructor's parameters. restore
             * reads them back by index, so both lambdas must change together.
             */
            val Saver = listSaver<OverseasUserInputStateHolder, Any>(
                save = {
                    listOf(
                        it.firstName,
                        it.middleName,
                        it.lastName,
                        it.detailAddress,
                        it.city,
                        it.region,
                        it.zip,
                        it.phoneNumber,
                        it.email,
                        it.swiftCode,
                        it.bankAccount,
                        it.bankName,
                        it.bankAddress
                    )
                },
                restore = {
                    OverseasUserInputStateHolder(
                        initialFirstName = it[0] as String,
                        initialMiddleName = it[1] as String,
                        initialLastName = it[2] as String,
                        initialDetailAddress = it[3] as String,
                        initialCity = it[4] as String,
                        initialRegion = it[5] as String,
                        initialZip = it[6] as String,
                        initialPhoneNumber = it[7] as String,
                        initialEmail = it[8] as String,
                        initialSwiftCode = it[9] as String,
                        initialBankAccount = it[10] as String,
                        initialBankName = it[11] as String,
                        initialBankAddress = it[12] as String
                    )
                }
            )
        }
    }

    /**
     * Holds two optional bank name and swift code pairs. A pair is validated only once at least
     * one of its two fields is non-empty.
     */
    class MediaryBankInfoInputStateHolder(
        initialPrimaryBankName: String = "",
        initialPrimaryBankSwiftCode: String = "",
        initialSecondaryBankName: String = "",
        initialSecondaryBankSwiftCode: String = ""
    ) : InputStateHolder {
        var primaryBankName: String by mutableStateOf(initialPrimaryBankName)

        var primaryBankSwiftCode: String by mutableStateOf(initialPrimaryBankSwiftCode)

        var secondaryBankName: String by mutableStateOf(initialSecondaryBankName)

        var secondaryBankSwiftCode: String by mutableStateOf(initialSecondaryBankSwiftCode)

        /**
         * True only when both fields are exactly empty. A single space in either field makes the
         * pair count as filled, so its checks apply.
         */
        private val isPrimaryMediaryInfoEmpty: Boolean
            get() = primaryBankName.isEmpty() && primaryBankSwiftCode.isEmpty()

        private val isSecondaryMediaryInfoEmpty: Boolean
            get() = secondaryBankName.isEmpty() && secondaryBankSwiftCode.isEmpty()

        /**
         * With primaryBankName empty and primaryBankSwiftCode non-empty, the pair counts as
         * filled. If the name then fails the check, the result is str_abroad_bankname_txt. With
         * both fields empty the result is "" whatever the validator says.
         */
        val primaryBankNameErrorMessage: String
            get() = if (!ValidationUtils.isValidAlphabetNumberFormat(primaryBankName) && !isPrimaryMediaryInfoEmpty) {
                if (primaryBankName.isEmpty()) {
                    LangSet.get("str_abroad_bankname_txt")
                } else {
                    LangSet.get("str_abroad_onlyennum_txt")
                }
            } else {
                ""
            }

        /**
         * Uses the same three-way swift code rules as the overseas holder, gated by
         * isPrimaryMediaryInfoEmpty so that an untouched pair shows no error.
         */
        val primarySwiftCodeErrorMessage: String
            get() = if (!ValidationUtils.isValidSwiftCodeFormat(primaryBankSwiftCode) && !isPrimaryMediaryInfoEmpty) {
                if (primaryBankSwiftCode.isEmpty()) {
                    LangSet.get("str_abroad_swiftinput_txt")
                } else {
                    if (primaryBankSwiftCode.length in 8..11) {
                        LangSet.get("str_abroad_onlyennum_txt")
                    } else {
                        LangSet.get("str_abroad_swiftcode_input")
                    }
                }
            } else {
                ""
            }

        /**
         * Mirrors primaryBankNameErrorMessage, but for the secondary pair, gated by
         * isSecondaryMediaryInfoEmpty.
         */
        val secondaryBankNameErrorMessage: String
            get() = if (!ValidationUtils.isValidAlphabetNumberFormat(secondaryBankName) && !isSecondaryMediaryInfoEmpty) {
                if (secondaryBankName.isEmpty()) {
                    LangSet.get("str_abroad_bankname_txt")
                } else {
                    LangSet.get("str_abroad_onlyennum_txt")
                }
            } else {
                ""
            }

        /**
         * Mirrors primarySwiftCodeErrorMessage for the secondary pair. Filling only the secondary
         * name still makes this code required.
         */
        val secondarySwiftCodeErrorMessage: String
            get() = if (!ValidationUtils.isValidSwiftCodeFormat(secondaryBankSwiftCode) && !isSecondaryMediaryInfoEmpty) {
                if (secondaryBankSwiftCode.isEmpty()) {
                    LangSet.get("str_abroad_swiftinput_txt")
                } else {
                    if (secondaryBankSwiftCode.length in 8..11) {
                        LangSet.get("str_abroad_onlyennum_txt")
                    } else {
                        LangSet.get("str_abroad_swiftcode_input")
                    }
                }
            } else {
                ""
            }

        /**
         * A holder whose four fields are all empty passes, because every message is gated off
         * while its pair is empty.
         */
        val isMediaryBankInputValid: Boolean
            get() = primaryBankNameErrorMessage.isEmpty() &&
                    primarySwiftCodeErrorMessage.isEmpty() &&
                    secondaryBankNameErrorMessage.isEmpty() &&
                    secondarySwiftCodeErrorMessage.isEmpty()


        /**
         * After this call both pairs are empty, so all four messages return "" and
         * isMediaryBankInputValid becomes true.
         */
        fun clear() {
            primaryBankName = ""
            primaryBankSwiftCode = ""
            secondaryBankName = ""
            secondaryBankSwiftCode = ""
        }

        companion object {
            /**
             * Saves four entries, each pair's name before its swift code. restore reads indices 0
             * to 3 in that same order.
             */
            val Saver = listSaver<MediaryBankInfoInputStateHolder, Any>(
                save = {
                    listOf(
                        it.primaryBankName,
                        it.primaryBankSwiftCode,
                        it.secondaryBankName,
                        it.secondaryBankSwiftCode
                    )
                },
                restore = {
                    MediaryBankInfoInputStateHolder(
                        initialPrimaryBankName = it[0] as String,
                        initialPrimaryBankSwiftCode = it[1] as String,
                        initialSecondaryBankName = it[2] as String,
                        initialSecondaryBankSwiftCode = it[3] as String
                    )
                }
            )
        }
    }
}
