/*
 * Sends the SMS sign-in request through the view model's auth API and returns the response
 * converted to JSON.
 */
package com.torberex.app.ui.auth.viewmodel

import com.torberex.app.ext.toJsonObject
import request.AuthBySmsRequest
import org.json.JSONObject

internal suspend fun requestAuthBySmsCoroutine(
    model: AuthVerifyCaptchaViewModel,
    saId: String,
    code: String
): JSONObject {
    // The request token is read from the model at call time, so it must be set before this runs.
    return model.authApi.send(
        AuthBySmsRequest(
            saId = saId,
            smsCode = code,
            requestToken = model.requestToken
        )
    ).toJsonObject()
}
