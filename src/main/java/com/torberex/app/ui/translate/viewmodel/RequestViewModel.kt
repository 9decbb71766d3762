/*
 * Shared base for translate screens that turns a translate request into one-shot Event values on
 * LiveData and derives language-selection warnings. Subclasses supply the current result, payload,
 * realtime results and language pair through the abstract methods. requestTranslate records the
 * crowd-guide date, then either posts the current result straight to result or, when the guide
 * should show, checks the remote user and posts exactly one of the no-user, phone, email,
 * same-language or payload events. warningMediator reacts to source, target and, optionally,
 * auto-detected language changes, and its value gates the payload step.
 */
package com.torberex.app.ui.translate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torberex.app.data.remote.model.ExistTranslator
import com.torberex.app.data.remote.model.RealtimeTextTranslation
import com.torberex.app.data.remote.model.checkIfEmailNotVerified
import com.torberex.app.data.remote.model.checkIfPhoneNotVerified
import com.torberex.app.domain.usecase.translate.GetExistTranslatorsUseCase
import com.torberex.app.domain.usecase.translate.UpdateIfNewCrowdGuideShownDateWeekAfterUseCase
import com.torberex.app.domain.usecase.user.GetUserInfoFromRemoteUseCase
import com.torberex.app.domain.usecase.util.GetLanguageByIdUseCase
import com.torberex.app.result.DebounceLiveData
import com.torberex.app.result.Event
import com.torberex.app.ui.widget.BaseViewModel
import com.torberex.app.util.TranslateLogger
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.payload.LanguagePair
import com.torberex.core.data.remote.model.payload.TranslateRequestPayload
import com.torberex.core.domain.model.Language
import guide.UserGuideLocalRepository
import translation.TranslateResult
import language.LanguageIds
import recent.AddRecentLanguageUseCase
import recent.GetRecentLanguageByTypeUseCase
import setting.UserSettingCache
import request.TranslateType
import kotlinx.coroutines.Job
import coroutine.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * enableAutoDetect goes to the base class and also decides whether warningMediator observes
 * autoDetectLanguage().
 */
abstract class RequestViewModel(
    userSettingCache: UserSettingCache,
    getLanguageByIdUseCase: GetLanguageByIdUseCase,
    addRecentLanguageUseCase: AddRecentLanguageUseCase,
    getRecentLanguageByTypeUseCase: GetRecentLanguageByTypeUseCase,
    private val getExistTranslatorsUseCase: GetExistTranslatorsUseCase,
    private val userGuideLocalRepository: UserGuideLocalRepository,
    private val updateIfNewCrowdGuideShownDateWeekAfterUseCase: UpdateIfNewCrowdGuideShownDateWeekAfterUseCase,
    private val getUserInfoFromRemoteUseCase: GetUserInfoFromRemoteUseCase,
    enableAutoDetect: Boolean = false,
) : BaseViewModel(
    userSettingCache,
    getLanguageByIdUseCase,
    addRecentLanguageUseCase,
    getRecentLanguageByTypeUseCase,
    enableAutoDetect
) {
    /**
     * Each warning maps to a StringCache key through message, which is looked up again on every
     * read rather than stored.
     */
    enum class Warning {
        NotSelectedLanguage,
        FailureDetectLanguage,
        SelectedSameLanguage;

        val message: String
            get() = when (this) {
                NotSelectedLanguage -> StringCache.get("plz_sel_lang")
                FailureDetectLanguage -> StringCache.get("not_detected")
                SelectedSameLanguage -> StringCache.get("req_same_lang")
            }
    }

    /**
     * Set true by requestTranslate and never reset in this class, so after the first request every
     * later realtime results change posts the current result.
     */
    private var translateRequested = false
    private var retryEnabled = false
    /**
     * Holds only the job launched from realtimeEvent, so cancelTranslate cancels that job and not
     * the coroutine started in requestTranslate.
     */
    private var translateJob: Job? = null
    private val _pending = MutableLiveData<Boolean>()
    val pending: LiveData<Boolean> get() = _pending
    /**
     * The protected getters hand subclasses the same MutableLiveData instances, so they can emit
     * while outside callers only see the read-only LiveData.
     */
    protected val mutablePending get() = _pending
    private val _guideNotice = MutableLiveData<Boolean>()
    val guideNotice: LiveData<Boolean> get() = _guideNotice
    protected val mutableGuideNotice get() = _guideNotice
    private val _payload = MutableLiveData<Event<TranslateRequestPayload>>()
    private val _stringEvent = MutableLiveData<Event<String>>()
    private val _phoneNotVerified = MutableLiveData<Event<Unit>>()
    private val _noUserEvent = MutableLiveData<Event<Unit>>()
    private val _sameLanguageEvent = MutableLiveData<Event<Unit>>()
    private val _requestSuccess = MutableLiveData<Event<TranslateResult>>()
    private val _requestFailure = MutableLiveData<Event<TranslateResult>>()
    private val _result = MutableLiveData<Event<TranslateResult>>()
    /**
     * Built on first access; each pair emitted by languagePairSource launches a lookup and sets
     * the list when it returns.
     */
    val existTranslators by lazy {
        MediatorLiveData<List<ExistTranslator>>().apply {
            addSource(languagePairSource()) { pair ->
                launch {
                    value = getExistTranslatorsUseCase(pair)
                }
            }
        }
    }
    val payload: LiveData<Event<TranslateRequestPayload>> get() = _payload
    protected val mutablePayload get() = _payload
    val stringEvent: LiveData<Event<String>> get() = _stringEvent
    protected val mutableStringEvent get() = _stringEvent
    val phoneNotVerified: LiveData<Event<Unit>> get() = _phoneNotVerified
    protected val mutablePhoneNotVerified get() = _phoneNotVerified
    val noUserEvent: LiveData<Event<Unit>> get() = _noUserEvent
    protected val mutableNoUserEvent get() = _noUserEvent
    val sameLanguageEvent: LiveData<Event<Unit>> get() = _sameLanguageEvent
    protected val mutableSameLanguageEvent get() = _sameLanguageEvent
    val requestSuccess: LiveData<Event<TranslateResult>> get() = _requestSuccess
    val requestFailure: LiveData<Event<TranslateResult>> get() = _requestFailure
    val result: LiveData<Event<TranslateResult>> get() = _result
    protected val warningMediator: DebounceLiveData<Warning> by lazy {
        DebounceLiveData<Warning>(viewModelScope, 300).apply {
            addSource(sourceLanguage()) { langId ->
                value = when {
                    // With auto-detect as source this source clears the warning; the
                    // autoDetectLanguage source decides the warning instead.
                    langId == Language.autoDetect() -> {
                        // ignore LanguageId.detect
                        null
                    }

                    // The same-language check comes first, so with source and target both set to
                    // one language the warning is SelectedSameLanguage even when languages are
                    // required.
                    langId != null && langId == targetLanguage().value -> {
                        Warning.SelectedSameLanguage
                    }

                    // Example: isLanguageRequired true, source set, target null gives
                    // NotSelectedLanguage; with the default false, missing languages give null.
                    isLanguageRequired() && (langId == null || targetLanguage().value == null) -> {
                        Warning.NotSelectedLanguage
                    }

                    else -> {
                        null
                    }
                }
            }
            addSource(targetLanguage()) { langId ->
                value = when {
                    // A target change is compared with otherLanguage() instead of
                    // sourceLanguage().value.
                    langId != null && langId == otherLanguage() -> {
                        Warning.SelectedSameLanguage
                    }

                    isLanguageRequired() && (sourceLanguage().value == null || langId == null) -> {
                        Warning.NotSelectedLanguage
                    }

                    else -> {
                        null
                    }
                }
            }

            // Detected-language changes count only while the source is auto-detect; otherwise the
            // mediator's value stays as it was.
            if (enableAutoDetect) {
                addSource(autoDetectLanguage()) { detectedLangId ->
                    if (sourceLanguage().value == Language.autoDetect()) {
                        value = when {
                            // Example: source is auto-detect, detection yields null and languages
                            // are required gives FailureDetectLanguage; a detected language with
                            // no target gives NotSelectedLanguage.
                            detectedLangId == null && isLanguageRequired() -> {
                                Warning.FailureDetectLanguage
                            }

                            isLanguageRequired() && targetLanguage().value == null -> {
                                Warning.NotSelectedLanguage
                            }

                            else -> {
                                null
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * As a plain property initializer this reads warningMediator during construction, so the lazy
     * mediator and its sources are set up when the view model is created.
     */
    val warnings: LiveData<Warning> = warningMediator
    /**
     * The mediator never sets its own value; observing it keeps the realtimeResults source active
     * so each change re-posts the current result through result.
     */
    val realtimeEvent: LiveData<Event<Unit>> by lazy {
        MediatorLiveData<Event<Unit>>().apply {
            addSource(realtimeResults()) {
                if (translateRequested) {
                    translateJob = launch {
                        postCurrentResult()
                    }
                }
            }
        }
    }

    /**
     * Wraps a snapshot of currentResult taken at call time; it is set with value, not posted.
     */
    protected fun postRequestSuccess() {
        _requestSuccess.value = Event(currentResult())
    }

    protected fun postRequestFailure() {
        _requestFailure.value = Event(currentResult())
    }

    private fun shouldShowGuide(): Boolean {
        return userGuideLocalRepository.shouldShowCrowdGuide()
    }

    /**
     * Cancels the realtime-posting job before marking the request, then runs the guide and user
     * checks in one coroutine.
     */
    protected fun requestTranslate(type: TranslateType) {
        cancelTranslate()
        translateRequested = true
        TranslateLogger.log(type)

        launch {
            // Formats the current date as year, month and day digits and reads them as one Int,
            // falling back to 0 if that parse fails.
            val today = SimpleDateFormat(
                "yyyyMMdd",
                Locale.getDefault()
            ).format(Date()).toIntOrNull() ?: 0
            updateIfNewCrowdGuideShownDateWeekAfterUseCase(
                UpdateIfNewCrowdGuideShownDateWeekAfterUseCase.DateKey(today)
            )

            // When the guide is not needed the result is posted directly and no user checks
            // happen.
            if (!shouldShowGuide()) {
                postCurrentResult()
                return@launch
            }

            // The checks stop at the first failure, in this order: no user, unverified phone,
            // unverified email, where the event carries the user's email.
            val me = getUserInfoFromRemoteUseCase(Unit)

            if (me == null) {
                mutableNoUserEvent.value = Event(Unit)
                return@launch
            }

            if (me.checkIfPhoneNotVerified()) {
                mutablePhoneNotVerified.value = Event(Unit)
                return@launch
            }

            if (me.checkIfEmailNotVerified()) {
                mutableStringEvent.value = Event(me.email)
                return@launch
            }

            // The payload step runs only when there is no current warning; a null payload posts
            // nothing.
            if (warningMediator.value == null) {
                currentPayload()?.let {
                    // Korean to English or English to Korean posts sameLanguageEvent instead of
                    // the payload; any other pair posts the payload.
                    if ((
                        it.fromLanguageId == LanguageIds.Korean.id.value &&
                            it.toLanguageId == LanguageIds.English.id.value
                        ) ||
                        (
                            it.fromLanguageId == LanguageIds.English.id.value &&
                                it.toLanguageId == LanguageIds.Korean.id.value
                            )
                    ) {
                        mutableSameLanguageEvent.postValue(Event(Unit))
                    } else {
                        mutablePayload.postValue(Event(it))
                    }
                }
            }
        }
    }

    abstract fun realtimeResults(): MutableLiveData<List<RealtimeTextTranslation>>

    abstract fun currentResult(): TranslateResult

    abstract fun currentPayload(): TranslateRequestPayload?

    abstract fun languagePairSource(): DebounceLiveData<LanguagePair>

    /**
     * Builds a fresh Event from currentResult on each call; both the direct path in
     * requestTranslate and the realtime path use it.
     */
    private fun postCurrentResult() {
        _result.value = Event(currentResult())
    }

    companion object

    /**
     * The flag is only stored and returned here; nothing shown in this class reads it.
     */
    fun setRetryEnabled(enabled: Boolean) {
        retryEnabled = enabled
    }

    fun cancelTranslate() {
        translateJob?.cancel()
    }

    fun isRetryEnabled(): Boolean {
        return retryEnabled
    }

    /**
     * Defaults to false, so NotSelectedLanguage and FailureDetectLanguage appear only in
     * subclasses that override this to return true.
     */
    open fun isLanguageRequired() = false
}
