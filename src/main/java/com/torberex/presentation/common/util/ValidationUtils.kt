/*
 * Checks user-entered strings against fixed regular expressions and turns failures into localized
 * messages looked up through LangSet. Each getInvalid...Message function returns null when there
 * is nothing to check or the input passes, and otherwise the text for the first rule that fails.
 * The isValid... predicates hold the actual rules and can be called on their own.
 */
package com.torberex.presentation.common.util

import com.torberex.presentation.common.ext.hasWhitespace
import com.torberex.presentation.common.langset.LangSet

object ValidationUtils {

    private val PATTERN_EMAIL = "^\\S+@\\S+\\.\\S{2,}+$".toRegex()
    private val PATTERN_CONTAINS_NUMBER = ".*\\d.*".toRegex()
    private val PATTERN_CONTAINS_SPECIAL_CHARACTERS = ".*[!@#\$%^&*()_+].*".toRegex()
    private val PATTERN_CONTAINS_ALPHABET = ".*[a-zA-Z].*".toRegex()
    /**
     * From 4 to 20 characters, each a letter, digit, dot, underscore or hyphen.
     */
    private val PATTERN_USER_ID = "^[0-9a-zA-Z._-]{4,20}$".toRegex()
    private val PATTERN_STARTS_WITH_NUMBER = "^[0-9].*".toRegex()
    private val PATTERN_SWIFT_CODE = "^[0-9a-zA-Z]{8,11}$".toRegex()
    /**
     * Public, unlike the other patterns, so callers can use it directly; it matches digits only.
     */
    val PATTERN_NUMBER = "^\\d+$".toRegex()
    private val PATTERN_NAME = "^[a-zA-Z ]+$".toRegex()
    private val PATTERN_ALPHABET_AND_NUMBER = "^[a-zA-Z0-9 ]+$".toRegex()
    private val PATTERN_CHINA_RESIDENT_NUMBER = "^[0-9]{18}$".toRegex()

    /**
     * The whitespace check runs before the blank check, so any input that hasWhitespace flags gets
     * a message even if it is blank. A leading digit is reported before the general format rule is
     * tried.
     */
    fun getInvalidIdMessage(id: String): String? {
        return when {
            id.hasWhitespace() -> LangSet.get("id_inc_space")
            id.isBlank() -> null
            PATTERN_STARTS_WITH_NUMBER.matches(id) -> LangSet.get("id_with_number")
            // An id that fails the user id pattern still passes here if it matches the email
            // pattern.
            !isValidUserId(id) -> LangSet.get("username_hint")
            else -> null
        }
    }

    /**
     * alphanumeric (including "_" and "-"), dot, 4~20 char
     */
    fun isValidUserId(userId: String): Boolean =
        userId.isNotBlank() && (PATTERN_USER_ID.matches(userId) || PATTERN_EMAIL.matches(userId))

    /**
     * Blank input gives null, so an empty field shows no error.
     */
    fun getInvalidEmailMessage(email: String): String? {
        return when {
            email.isBlank() -> null
            !isValidEmailFormat(email) -> LangSet.get("invalid_email_format")
            else -> null
        }
    }

    fun isValidEmailFormat(target: String): Boolean =
        target.isNotBlank() && PATTERN_EMAIL.matches(target)

    /**
     * Uses isEmpty rather than isBlank, so a password made only of spaces is still checked and
     * rejected.
     */
    fun getInvalidPasswordMessage(password: String): String? {
        return when {
            password.isEmpty() -> null

            !isValidPassword(password) -> LangSet.get("password_hint_new")

            else -> null
        }
    }

    /**
     * Needs 10 to 20 characters and at least two of three kinds: digit, one of !@#$%^&*()_+, or
     * ASCII letter. "abcdefghij1" has 11 characters and two kinds, so it passes; "abcdefghijk" has
     * one kind, so it fails.
     */
    fun isValidPassword(password: String): Boolean {
        return password.length in 10..20 &&
                (2 <= arrayOf(
                    PATTERN_CONTAINS_NUMBER.matches(password),
                    PATTERN_CONTAINS_SPECIAL_CHARACTERS.matches(password),
                    PATTERN_CONTAINS_ALPHABET.matches(password)
                ).count { it })
    }

    fun isValidSwiftCodeFormat(target: String): Boolean =
        target.isNotBlank() && PATTERN_SWIFT_CODE.matches(target)

    fun isValidNumberFormat(target: String): Boolean =
        target.isNotBlank() && PATTERN_NUMBER.matches(target)

    fun isValidNameFormat(target: String): Boolean =
        target.isNotBlank() && PATTERN_NAME.matches(target)

    fun isValidAlphabetNumberFormat(target: String): Boolean =
        target.isNotBlank() && PATTERN_ALPHABET_AND_NUMBER.matches(target)

    /**
     * Takes no blank check because the pattern needs exactly 18 digits.
     */
    fun isValidChinaResidentNumberFormat(target: String): Boolean =
        PATTERN_CHINA_RESIDENT_NUMBER.matches(target)
}
