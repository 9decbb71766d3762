/*
 * Error callback for coupon requests that closes the wait dialog and ignores the throwable.
 */
package com.torberex.app.legacy.ui.drawer

import android.app.ProgressDialog

internal class CouponDismissErrorHandler(private val dialog: ProgressDialog) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        dialog.dismiss()
    }

}
