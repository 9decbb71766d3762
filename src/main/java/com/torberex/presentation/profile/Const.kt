/*
 * Holds compile-time integer limits for the profile package, named by what they cap.
 */
package com.torberex.presentation.profile

object Const {
    const val MAX_EXPERIENCE: Int = 10
    const val MAX_QUALIFICATION: Int = 5
    const val MAX_RELATED_FIELD_SELECT_SIZE: Int = 3
}
