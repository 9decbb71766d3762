/*
 * Error callback that only dismisses the given progress dialog; the ApiException is neither shown
 * nor logged.
 */
package com.torberex.app.legacy.ui.store

import android.app.ProgressDialog
import callback.ErrorCallback
import error.ApiException

class ErrorDismissHandler(
    private val dialog: ProgressDialog
) : ErrorCallback {
    override fun onError(e: ApiException) {
        dialog.dismiss()
    }
}
