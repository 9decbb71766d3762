/*
 * Drives a two-step phone-number check: fetch and show a captcha image, post the typed captcha,
 * then verify an SMS code against a three-minute countdown. View intents enter through
 * processIntent, which either stores typed text in state or starts a load or submit flow. Each
 * flow runs in a launched job that sets isLoading and clears it in its completion handler, and
 * entry points return early while isLoading is set. A failed captcha check or an expired countdown
 * fetches a fresh captcha, and a successful SMS check is emitted as an effect carrying the
 * verification result.
 */
package com.torberex.presentation.auth.validation.captcha

import dagger.hilt.android.lifecycle.HiltViewModel
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.design.system.Builder
import com.torberex.design.system.build
import com.torberex.domain.Result
import com.torberex.domain.usecase.auth.GetCaptchaImageUseCase
import com.torberex.domain.usecase.auth.GetSmsAuthValidateUseCase
import com.torberex.domain.usecase.auth.PostCaptchaValidateUseCase
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.VerifyResult
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.delay

@HiltViewModel
class PhoneNumberCaptchaViewModel @Inject constructor(
    private val getCaptchaImageUseCase: GetCaptchaImageUseCase,
    private val postCaptchaValidateUseCase: PostCaptchaValidateUseCase,
    private val getSmsAuthValidateUseCase: GetSmsAuthValidateUseCase
) : MVIViewModel<PhoneNumberCaptchaIntent, PhoneNumberCaptchaState, PhoneNumberCaptchaEffect>() {

    override fun createInitialState(): PhoneNumberCaptchaState = PhoneNumberCaptchaState()

    override suspend fun processIntent(intent: PhoneNumberCaptchaIntent) {
        when (intent) {
            is PhoneNumberCaptchaIntent.RequestCaptchaCode -> processSetupCaptcha(
                spec = intent.spec,
                phoneNumber = intent.phoneNumber
            )

            is PhoneNumberCaptchaIntent.CaptchaCodeChanged -> setState { copy(captchaCode = intent.value) }
            is PhoneNumberCaptchaIntent.VerifyCodeChanged -> setState { copy(verifyCode = intent.value) }
            PhoneNumberCaptchaIntent.SubmitCodeClicked -> processSubmitClick()
        }
    }

    /**
     * Public so the countdown and the captcha-failure path can restart the flow from inside their
     * own jobs; the caller must clear isLoading first or the guard below returns at once.
     */
    suspend fun processSetupCaptcha(
        spec: PhoneNumberValidationSpec,
        phoneNumber: String
    ) {
        // 이미 로딩 중이면 무시
        if (state.value.isLoading) {
            return
        }

        launch {
            // Typed codes and timer are wiped so a refetched captcha never shows text left from
            // the previous round; the step stays Loading until the image arrives.
            setState {
                copy(
                    validationSpec = spec,
                    phoneNumber = phoneNumber,
                    captchaCode = "",
                    verifyStep = VerifyPhoneNumberStep.Loading,
                    verifyCode = "",
                    timer = "",
                    isLoading = true
                )
            }

            // The calling code is a fixed string, the same one posted with the captcha answer.
            val captchaImage = getCaptchaImage(phoneNumber, "86")

            setState {
                copy(
                    verifyStep = VerifyPhoneNumberStep.Captcha(captchaImage)
                )
            }
        }.invokeOnCompletion {
            // A job completion handler runs on success, failure or cancellation, so a thrown fetch
            // error still releases the loading flag.
            setState { copy(isLoading = false) }
        }
    }

    private suspend fun getCaptchaImage(phoneNumber: String, countryCallingCode: String): Bitmap {
        val result = getCaptchaImageUseCase.invoke(
            GetCaptchaImageUseCase.Params(
                tel = phoneNumber,
                countryCallingCode = countryCallingCode
            )
        )
        // The response stream is decoded into a Bitmap; a failure is rethrown, which ends the job
        // with the step still Loading.
        return when (result) {
            is Result.Success -> BitmapFactory.decodeStream(result.data.value)
            is Result.Failure -> throw result.exception
        }
    }

    private suspend fun processSubmitClick() {
        // 이미 로딩 중이면 무시
        val state = state.value
        if (state.isLoading) {
            return
        }

        // Only the Captcha and SmsAuth steps submit anything; a click during any other step does
        // nothing.
        when (val step = state.verifyStep) {
            is VerifyPhoneNumberStep.Captcha -> processCaptchaCodeValidate()
            is VerifyPhoneNumberStep.SmsAuth -> processSmsCodeValidate(said = step.said)
            else -> {}
        }
    }

    private suspend fun processCaptchaCodeValidate() {
        // Set when the failure branch starts a new captcha load, so this job's completion handler
        // does not clear the isLoading that the new load has just raised.
        var captchaRefetched = false
        launch {
            setState { copy(isLoading = true) }

            // Values are read after isLoading is set, so they reflect the latest typed captcha.
            val phoneNumber = state.value.phoneNumber
            val captchaCode = state.value.captchaCode
            val validationSpec = state.value.validationSpec

            val result = postCaptchaValidateUseCase.invoke(
                PostCaptchaValidateUseCase.Params(
                    tel = phoneNumber,
                    countryCallingCode = "86",
                    captchaStr = captchaCode,
                    authType = validationSpec.authType
                )
            )
            when (result) {
                is Result.Success -> {
                    setState {
                        copy(
                            verifyStep = VerifyPhoneNumberStep.SmsAuth(said = result.data.saId)
                        )
                    }
                    // The countdown starts from the moment the step switches to SmsAuth.
                    processCaptchaTimer(startTimeStamp = System.currentTimeMillis())
                }
                is Result.Failure -> {
                    result.exception.asBaseExceptionOrNull()?.let { exception -> setToastEffect { exception.message } }
                    // Must come before processSetupCaptcha, whose guard returns while isLoading is
                    // true.
                    setState {
                        copy(
                            isLoading = false
                        )
                    }
                    captchaRefetched = true
                    processSetupCaptcha(validationSpec, phoneNumber)
                }
            }
        }.invokeOnCompletion {
            if (!captchaRefetched) {
                setState { copy(isLoading = false) }
            }
        }
    }

    suspend fun processCaptchaTimer(startTimeStamp: Long) {
        // Formatting the remaining milliseconds in UTC makes the date formatter print a duration,
        // e.g. 65000 ms left gives "01:05".
        val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        launchLatest("timer") {
            // With the 180000 ms limit, a start at time T ends at T + 180000.
            val endTimeStamp = startTimeStamp + CaptchaTimer
            // Polls every 100 ms and stops early once the step leaves SmsAuth, for example when a
            // new captcha load switches it to Loading.
            while (state.value.verifyStep is VerifyPhoneNumberStep.SmsAuth) {
                val nowTimestamp = System.currentTimeMillis()
                if (nowTimestamp >= endTimeStamp) {
                    break
                }

                val formattedTimer = dateFormat.format(endTimeStamp - nowTimestamp)
                setState { copy(timer = formattedTimer) }

                delay(100)
            }

            setState { copy(timer = "") }

            val currentState = state.value
            // Still being in SmsAuth here means the loop ended by running out of time, so the user
            // is alerted and a fresh captcha is fetched.
            if (currentState.verifyStep is VerifyPhoneNumberStep.SmsAuth) {
                // INPUT_TIME_EXPIRED 메시지 표시
                setEffect {
                    PhoneNumberCaptchaEffect.ShowAlert(
                        Builder().apply {
                            message = LangSet["input_time_expired"]
                            positiveText = LangSet["ok"]
                        }.build()
                    )
                }

                processSetupCaptcha(
                    spec = currentState.validationSpec,
                    phoneNumber = currentState.phoneNumber
                )
            }
        }
    }

    private suspend fun processSmsCodeValidate(said: Long) {
        launch {
            setState { copy(isLoading = true) }

            val phoneNumber = state.value.phoneNumber
            // The numeric id is sent and reported back as text.
            val smsAuthId = said.toString()
            val smsAuthCode = state.value.verifyCode
            val validationSpec = state.value.validationSpec

            val result = getSmsAuthValidateUseCase.invoke(
                GetSmsAuthValidateUseCase.Params(
                    saId = smsAuthId,
                    authCode = smsAuthCode,
                    authType = validationSpec.authType
                )
            )
            when (result) {
                is Result.Success -> {
                    setEffect {
                        // A null validation value from the server is passed on as an empty string.
                        PhoneNumberCaptchaEffect.VerifyResultEffect(
                            validationSpec = validationSpec,
                            verifyResult = VerifyResult(
                                phoneNumber = phoneNumber,
                                said = smsAuthId,
                                authCode = smsAuthCode,
                                validationKey = result.data.value.orEmpty()
                            )
                        )
                    }
                }

                is Result.Failure -> {
                    // The failure ends the job; the completion handler still clears isLoading so
                    // the user can submit again.
                    throw result.exception
                }
            }
        }.invokeOnCompletion {
            setState { copy(isLoading = false) }
        }
    }

    companion object {
        // 3 minutes in milliseconds
        private const val CaptchaTimer = 180000
    }
}
