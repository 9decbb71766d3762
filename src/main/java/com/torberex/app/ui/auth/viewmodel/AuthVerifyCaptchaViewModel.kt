/*
 * Runs a two-step phone check: the user first types the text from a captcha image to get an SMS
 * code, then types that code to authenticate. Phone number, captcha bitmap and the auth results
 * are shared with a VerifyViewModel. onNextClick picks the step from captchaState. In Captcha it
 * sends the SMS request, and a non-empty saId in the reply switches to Code and starts a
 * 180-second countdown. In Code it checks the code and posts the auth type as an event, and reset
 * or requestAgain go back to a fresh captcha.
 */
package com.torberex.app.ui.auth.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import base.BaseViewModel
import captcha.CaptchaParams
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.localizedString
import com.torberex.app.ext.safeCall
import com.torberex.app.ext.setIfChanged
import com.torberex.app.result.Event
import com.torberex.app.ui.auth.AuthType
import com.torberex.core.data.remote.model.payload.SendSmsPayload
import com.torberex.core.data.remote.model.profile.Phone
import error.ErrorData
import exception.ApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.json.JSONObject
import usecase.GetAuthenticationBySmsUseCase
import usecase.GetCaptchaImageUseCase
import usecase.SendSmsWithAuthCodeUseCase

class AuthVerifyCaptchaViewModel(
    private val verifyViewModel: VerifyViewModel,
    private val getCaptchaImageUseCase: GetCaptchaImageUseCase,
    private val sendSmsWithAuthCodeUseCase: SendSmsWithAuthCodeUseCase,
    private val getAuthenticationBySmsUseCase: GetAuthenticationBySmsUseCase
) : BaseViewModel() {

    /**
     * Current step. It selects the input hint, the isCaptchaState and isCodeState flags, and which
     * request onNextClick sends.
     */
    enum class State {
        Captcha, Code
    }

    /**
     * Kept so that startTimer and resetInputs can cancel a running countdown first; without this,
     * two loops would post interleaved values to captchaNotice.
     */
    private var timerJob: Job? = null

    val captchaRequiredMessage by localizedString("plz_insert_captcha")
    val certifyNumMessage by localizedString("certify_num_plz")
    val requestAuthCodeLabel by localizedString("req_auth_code")
    val nextLabel by localizedString("next")
    val requestAgainLabel by localizedString("request_again")
    val timeExpiredMessage by localizedString("input_time_expired")
    val okLabel by localizedString("ok")

    private val captchaState = MutableLiveData(State.Captcha)
    /**
     * Session id from the send-SMS reply. requestAuthBySms does nothing while it is empty.
     */
    private val saId = MutableLiveData<String>()
    private val captchaError = MediatorLiveData<String>()
    private val codeError = MediatorLiveData<String>()
    private val codeInput = MutableLiveData<String>()
    private val captchaInput = MutableLiveData<String>()
    private val captchaNotice = MutableLiveData<String>()

    private val errorEvent = MutableLiveData<Event<ErrorData>>()
    private val authTypeEvent = MutableLiveData<Event<AuthType>>()

    private val isLoading = MutableLiveData(false)
    /**
     * Whichever source fired last decides the value. Typing non-empty text enables the button, and
     * any state change disables it, so after moving to Code the button stays off until a code is
     * typed.
     */
    private val isNextEnabled = MediatorLiveData<Boolean>().apply {
        addSource(captchaInput) { value = !it.isNullOrEmpty() }
        addSource(codeInput) { value = !it.isNullOrEmpty() }
        // switching between captcha and code input resets the flag
        addSource(captchaState) { value = false }
    }

    /**
     * Fixed country code, sent with the captcha and SMS requests and stored with the cached phone.
     */
    private val countryCode = "86"

    val viewState: ViewState = object : ViewState {
        override val isLoading = this@AuthVerifyCaptchaViewModel.isLoading
        override val isNextEnabled = this@AuthVerifyCaptchaViewModel.isNextEnabled
        override val authTypeEvent = this@AuthVerifyCaptchaViewModel.authTypeEvent
        override val errorEvent = this@AuthVerifyCaptchaViewModel.errorEvent
        override val phoneNumber = verifyViewModel.phoneNumber
        override val codeInput = this@AuthVerifyCaptchaViewModel.codeInput
        override val captchaImage = verifyViewModel.captchaImage

        // Shows the captcha prompt in Captcha and the certification-number prompt in Code.
        override val inputHint = captchaState.map {
            if (it == State.Captcha) captchaRequiredMessage else certifyNumMessage
        }
        override val isCaptchaState = captchaState.map { it == State.Captcha }
        // apply adds the source to the private MediatorLiveData once, when viewState is built. Any
        // edit to the captcha input then clears a shown error to an empty string.
        override val captchaError = this@AuthVerifyCaptchaViewModel.captchaError.apply {
            addSource(this@AuthVerifyCaptchaViewModel.captchaInput) {
                this@AuthVerifyCaptchaViewModel.captchaError.value = ""
            }
        }
        override val isCodeState = captchaState.map { it == State.Code }
        // Same pattern for the code step: editing the code clears its error.
        override val codeError = this@AuthVerifyCaptchaViewModel.codeError.apply {
            addSource(this@AuthVerifyCaptchaViewModel.codeInput) { value = "" }
        }
        // captcha입력
        override val captchaInput = this@AuthVerifyCaptchaViewModel.captchaInput
        override val captchaNotice = this@AuthVerifyCaptchaViewModel.captchaNotice
    }

    /**
     * Only SignUp fetches a captcha at once; other auth types wait until reset or requestAgain.
     */
    init {
        if (verifyViewModel.authType == AuthType.SignUp) {
            requestCaptchaImage()
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }

    /**
     * Counts down from timeSec to 1 and posts mm:ss each second. With 180 it posts "03:00", then
     * "02:59", down to "00:01", and one second later it posts the expiry message.
     */
    private fun startTimer(timeSec: Int) {
        cancelTimer()
        timerJob = launch {
            for (remain in timeSec downTo 1) {
                captchaNotice.postValue(String.format("%02d:%02d", remain / 60, remain % 60))
                delay(1000)
            }
            captchaNotice.postValue(timeExpiredMessage)
        }
    }

    /**
     * The inputs are cleared with postValue, so the change lands later. requestCaptchaImage moves
     * the state back to Captcha and loads a new image.
     */
    private fun resetInputs() {
        cancelTimer()

        codeInput.postValue("")
        captchaInput.postValue("")

        requestCaptchaImage()
    }

    /**
     * Returns silently if the code or saId is empty. On success it copies saId and authCode into
     * verifyViewModel. For ResetPassword it keeps validation_key only if it is non-empty, and for
     * VerifyPhone it caches the phone with countryCode. Then it posts the auth type.
     */
    private fun requestAuthBySms() {
        val authCode = codeInput.value.orEmpty()
        val saId = this.saId.value.orEmpty()

        if (authCode.isEmpty() || saId.isEmpty()) return

        launch {
            isLoading.postValue(true)

            try {
                val json: JSONObject = safeCall {
                    getAuthenticationBySmsUseCase.getResult(GetAuthenticationBySmsUseCase.Params(saId, authCode))
                }

                with(verifyViewModel) {
                    this.saId = saId
                    this.authCode = authCode

                    when (authType) {
                        AuthType.ResetPassword -> {
                            val validationKey = json.getString("validation_key")
                            if (validationKey.isNotEmpty()) {
                                this@with.validationKey = validationKey
                            }
                        }
                        AuthType.VerifyPhone -> {
                            val phone = this@with.phoneNumber.value.orEmpty()
                            UserCache.info.phone = Phone(phone, countryCode)
                        }
                        else -> Unit
                    }

                }

                authTypeEvent.postValue(Event(verifyViewModel.authType))
            } catch (e: ApiException) {
                // An API failure shows its message under the code input. isLoading is cleared on
                // completion whatever the outcome.
                codeError.postValue(e.message)
            }
        }.invokeOnCompletion { isLoading.postValue(false) }
    }

    /**
     * Does nothing while the phone number is null. The response body is decoded into a Bitmap for
     * verifyViewModel, and use closes the stream after decoding.
     */
    private fun requestCaptchaImage() {
        val phoneNumber = verifyViewModel.phoneNumber.value
        phoneNumber?.let { phone ->
            captchaState.setIfChanged(State.Captcha)

            launch {
                isLoading.postValue(true)

                val response = getCaptchaImageUseCase.getResult(CaptchaParams(
                    phone,
                    countryCode,
                    verifyViewModel.authType.isForce
                ))

                verifyViewModel.captchaImage.postValue(response.byteStream().use { BitmapFactory.decodeStream(it) })
            }.invokeOnCompletion { isLoading.postValue(false) }
        }
    }

    /**
     * An empty captcha sets the error right away and sends nothing.
     */
    private fun requestSendSms() {
        val phoneNumber = verifyViewModel.phoneNumber.value.orEmpty()
        val captchaCode = captchaInput.value.orEmpty()

        if (captchaCode.isEmpty()) {
            captchaError.value = captchaRequiredMessage
            return
        }

        launch {
            isLoading.postValue(true)

            val params = SendSmsPayload(
                phoneNumber, countryCode, captchaCode, verifyViewModel.authType.toTypeString()
            )

            val response = sendSmsWithAuthCodeUseCase.getResult(params)

            // An empty saId leaves the screen in Captcha with no timer running.
            if (response.saId.isNotEmpty()) {
                saId.postValue(response.saId)
                captchaState.postValue(State.Code)

                startTimer(180)
            }
        }.invokeOnCompletion {
            if (it is ApiException) {
                captchaError.postValue(it.message)
            }
            isLoading.postValue(false)
        }
    }

    /**
     * Single entry point for the Next button; the current state chooses the request.
     */
    fun onNextClick() {
        if (captchaState.value == State.Captcha) {
            requestSendSms()
        } else {
            requestAuthBySms()
        }
    }

    /**
     * Both reset and requestAgain cancel the timer, clear both inputs and fetch a new captcha.
     */
    fun reset() {
        resetInputs()
    }

    fun requestAgain() {
        resetInputs()
    }

    /**
     * Both inputs are exposed as MutableLiveData so the view can write typed text into them. Those
     * writes feed isNextEnabled and clear the matching error.
     */
    interface ViewState {
        val isLoading: LiveData<Boolean>
        val isNextEnabled: LiveData<Boolean>

        val authTypeEvent: LiveData<Event<AuthType>>
        val errorEvent: LiveData<Event<ErrorData>>

        val phoneNumber: LiveData<String>
        val codeInput: MutableLiveData<String>
        val captchaImage: LiveData<Bitmap>

        val inputHint: LiveData<String>
        val isCaptchaState: LiveData<Boolean>
        val captchaError: LiveData<String>
        val isCodeState: LiveData<Boolean>
        val codeError: LiveData<String>

        val captchaInput: MutableLiveData<String>
        val captchaNotice: LiveData<String>
    }

}
