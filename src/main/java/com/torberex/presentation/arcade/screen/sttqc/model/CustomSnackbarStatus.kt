/*
 * Two snackbar outcomes, each carrying a lowercase status string value.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

enum class CustomSnackbarStatus(val status: String) {
    SUCCESS("success"),
    FAIL("fail")
}
