/*
 * A callable object that closes the translate activity by calling finish on it.
 */
package com.torberex.app.viewv2.translate

class FinishFunction(private val activity: TranslateActivity) {

    operator fun invoke() {
        activity.finish()
    }
}
