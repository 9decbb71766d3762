/*
 * Profile tabs, each pairing a LangSet key with an integer tag from 0 to 2.
 */
package com.torberex.presentation.profile.model

enum class ProfileTab(
    val langSetKey: String,
    val tag: Int
) {
    SELF_INTRODUCTION("self_introduction", 0x0),
    WORK_EXPERIENCE("work_experience", 0x1),
    QUALIFICATION("qualification", 0x2),
}
