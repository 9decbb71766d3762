/*
 * Enum with two constants, UserInfo and AccountInfo, used to choose between those two cases.
 */
package com.torberex.presentation.common

enum class CountryInfoType {
    UserInfo, AccountInfo
}
