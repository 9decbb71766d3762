/*
 * Three fixed origin values; their order sets each ordinal, 0 to 2.
 */
package com.torberex.presentation.common

enum class FromType {
    StoreUserInfo,
    StoreAccountInfo,
    SettingHome
}
