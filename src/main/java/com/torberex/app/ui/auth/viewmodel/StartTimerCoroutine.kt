/*
 * Writes formatted remaining time to the model's timer text, then posts an outcome built from the
 * model's token and phone and tells the model auth is finished.
 */
package com.torberex.app.ui.auth.viewmodel

import android.text.format.DateUtils
import com.torberex.app.result.ResultWrapper
import kotlinx.coroutines.delay
import outcome.AuthOutcomeBuilder
import outcome.AuthParams

// Counts down once per second, then publishes the expiry outcome.
internal suspend fun startTimerCoroutine(
    model: AuthVerifyCaptchaViewModel,
    second: Int
) {
    var remain = second.toLong()
    // Shows the start value first, so 90 seconds displays 01:30, then 01:29 after one second.
    model.timerText.postValue(DateUtils.formatElapsedTime(remain))
    // Zero or negative input skips the loop and publishes the outcome at once.
    while (remain > 0) {
        delay(1000)
        remain -= 1
        model.timerText.postValue(DateUtils.formatElapsedTime(remain))
    }
    // Uses postValue because this coroutine may run off the main thread.
    model.resultLiveData.postValue(
        ResultWrapper(
            value = AuthOutcomeBuilder.build(
                AuthParams().apply {
                    token = model.token()
                    phone = model.phone()
                }
            )
        )
    )
    model.onAuthFinished()
}
