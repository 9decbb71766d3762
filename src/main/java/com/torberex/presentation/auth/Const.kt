/*
 * Holds the China calling code as the bare digits "86", with no plus sign.
 */
package com.torberex.presentation.auth

object Const {
    const val CN_CALLING_CODE = "86"
}
