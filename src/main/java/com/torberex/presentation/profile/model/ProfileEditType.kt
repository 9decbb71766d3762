/*
 * Three edit options, each with a numeric id and a label looked up once when the enum initializes.
 */
package com.torberex.presentation.profile.model

import com.torberex.presentation.common.langset.LangSet

enum class ProfileEditType(val id: Int, val message: String) {
    Delete(0, LangSet["delete"]),
    Camera(1, LangSet["take_from_camera"]),
    Gallery(2, LangSet["choose_from_gallery"])
}
