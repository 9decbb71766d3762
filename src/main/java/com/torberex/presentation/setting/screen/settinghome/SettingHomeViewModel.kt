/*
 * Drives the settings home screen. It loads the user, the service info and the system language
 * into either a Guest or a Me state, and it turns taps into navigation effects. Each emission of
 * the load signal becomes one initialize() call, cached as a StateFlow, and the init block turns
 * only its Success results into state. Country and language changes run use-case flows that switch
 * the loading effect on and off, then update state and show a toast. A logged-in user's language
 * is saved on the server, while a guest's is saved locally.
 */
package com.torberex.presentation.setting.screen.settinghome

import androidx.lifecycle.viewModelScope

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.auth.UpdateUserCountryAtFlowUseCase
import com.torberex.domain.usecase.auth.UpdateUserSystemLangIdUseCase
import com.torberex.domain.usecase.language.GetLanguageByCodeAtFlowUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageOneShotUseCase
import com.torberex.domain.usecase.service.GetServiceInfoOneShotUseCase
import com.torberex.domain.usecase.settings.UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase
import com.torberex.domain.usecase.user.GetUserInfoOneShotUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.data
import com.torberex.presentation.common.Terms
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.util.VersionUtils

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.data.di.annotation.BuildVersion

/**
 * Hilt injects the use cases and the build version string. The type arguments tie this screen's
 * intent, state and effect types to the MVI base class, which starts from createInitialState().
 */
@HiltViewModel
class SettingHomeViewModel @Inject constructor(
    private val getSystemLanguageOneShotUseCase: GetSystemLanguageOneShotUseCase,
    private val getUserInfoOneShotUsCase: GetUserInfoOneShotUseCase,
    private val updateLocalDatastoreSystemLanguageCodeAtFlowUseCase: UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase,
    private val getServiceInfoOneShotUseCase: GetServiceInfoOneShotUseCase,
    private val updateUserSystemLangId: UpdateUserSystemLangIdUseCase,
    private val updateUserCountryAtFlowUseCase: UpdateUserCountryAtFlowUseCase,
    private val getLanguageByCodeAtFlowUseCase: GetLanguageByCodeAtFlowUseCase,
    @BuildVersion private val buildVersion: String
) : MVIViewModel<SettingHomeIntent, SettingHomeState, SettingHomeEffect>() {

    /**
     * Holds Loading until the first initialize() finishes. flatMapLatest cancels an initialize()
     * still running when a new load signal arrives, so only the newest signal's result is
     * published.
     */
    private val settingHomeResult: StateFlow<ApiResult<Triple<UserEntity, ServiceInfoEntity, LanguageInfoEntity>>> =
        getLoadDataSignal()
            .flatMapLatest {
                // SharingStarted.Lazily starts this upstream on the first collector, which is the
                // init block, and keeps it running for the lifetime of viewModelScope.
                flow {
                    // Each load signal yields exactly one value: the combined Success or Error
                    // result.
                    emit(initialize())
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = ApiResult.Loading
            )

    /**
     * The screen starts as a Guest with default values and keeps them until a load succeeds.
     */
    override fun createInitialState(): SettingHomeState.Guest = SettingHomeState.Guest()

    init {
        viewModelScope.launch {
            // Only Success changes state. Loading and Error leave the current state as it is, so a
            // failed reload keeps the last data on screen.
            settingHomeResult.collect { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> {
                        val data = apiResult.data

                        setState {
                            // A Guest state is written on every success. It is replaced by a Me
                            // state just below when the loaded user is logged in.
                            SettingHomeState.Guest(
                                systemLanguage = data.third,
                                version = data.second.toVersionState(buildVersion)
                            )
                        }
                        if (data.first is UserEntity.MeEntity) {
                            // User가 로그인 했다면, 서버에 저장된 정보를 가져온다.
                            val me = data.first as UserEntity.MeEntity
                            // Keeping countryId here lets OnClickCountry pass the current country
                            // to the country list later.
                            setState {
                                SettingHomeState.Me(
                                    userName = me.name,
                                    countryName = me.countryInfo.countryName,
                                    countryId = me.countryInfo.countryId,
                                    systemLanguage = data.third,
                                    version = data.second.toVersionState(buildVersion)
                                )
                            }
                            // The callee acts only while the state is Guest and the language code
                            // differs from the one shown, so here it only passes the server
                            // language on.
                            processUpdateLocalDataStoreSystemLangId(me.systemLanguage)

                        } else {
                            // User가 비로그인 상태라면 내부 DataStore & 전역 변수에 저장된 정보를 가져온다.
                            processUpdateLocalDataStoreSystemLangId(data.third)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Each intent maps to one effect or one handler. Plain clicks only emit navigation effects,
     * while the two change intents start coroutines.
     */
    override suspend fun processIntent(intent: SettingHomeIntent) {
        when (intent) {
            SettingHomeIntent.OnClickLogin -> {
                setEffect { SettingHomeEffect.NavigateToSettingLogin }
            }

            SettingHomeIntent.OnClickNotification -> {
                setEffect { SettingHomeEffect.NavigateToSettingNotification }
            }

            // Guests get no effect, because only the Me state carries a country id.
            SettingHomeIntent.OnClickCountry -> navigateToCountryList()
            SettingHomeIntent.OnClickLanguage -> setEffect { SettingHomeEffect.NavToSettingLanguage }
            // The customer-service web view opens with the language code from the current state,
            // whichever subtype it is.
            SettingHomeIntent.OnClickCs -> processCs()
            SettingHomeIntent.OnClickTerms -> {
                setEffect { SettingHomeEffect.NavigateToSettingTerms }
            }
            SettingHomeIntent.OnClickOpenSource -> setEffect { SettingHomeEffect.NavigateToSettingOpenSource }
            SettingHomeIntent.OnClickVersionCheck -> {
                setEffect { SettingHomeEffect.NavigateToSettingVersionCheck }
            }
            // Service, privacy and location terms each become a deep link carrying a localized
            // title.
            SettingHomeIntent.OnClickTermsService -> navigateToTerms(Terms.Service)
            SettingHomeIntent.OnClickTermsPrivacy -> navigateToTerms(Terms.Privacy)
            SettingHomeIntent.OnClickTermsLocation -> navigateToTerms(Terms.Location)
            is SettingHomeIntent.OnChangeSystemLanguage -> processSystemLanguageChange(intent.languageCode)
            is SettingHomeIntent.OnChangeCountry -> changeCountry(intent.country)
        }
    }

    /**
     * Trace: the user info loads first, then the service info, because each async is awaited as
     * soon as it starts. The system language request starts only after both. For a Me user that
     * result is not used, yet coroutineScope still waits for that child before returning.
     */
    private suspend fun initialize(): ApiResult<Triple<UserEntity, ServiceInfoEntity, LanguageInfoEntity>> =
        coroutineScope {
            val deferredUserInfoResult = async {
                getUserInfoOneShotUsCase(CachePolicy(CachePolicy.Type.Always))
            }
            // A null data value counts as missing and leads to the Error branch below.
            val userInfo = deferredUserInfoResult.await().data

            val serviceInfoAsync = async {
                getServiceInfoOneShotUseCase(CachePolicy(CachePolicy.Type.Always))
            }
            val serviceInfo = serviceInfoAsync.await().data

            val systemLanguageAsync = async {
                getSystemLanguageOneShotUseCase(Unit)
            }

            // 로그인 유저는 서버에 저장된 시스템 언어를 사용한다.
            val systemLanguage =
                if (userInfo is UserEntity.MeEntity) userInfo.systemLanguage
                else systemLanguageAsync.await().data

            // 가져온 데이터 중 하나라도 없다면 Error Result 처리
            if (userInfo == null
                || serviceInfo == null
                || systemLanguage == null
            ) {
                // The init block ignores Error, so a failed load leaves the screen in its earlier
                // state.
                ApiResult.Error(
                    Exception("initialize error")
                )
            } else {
                ApiResult.Success(
                    Triple(
                        userInfo,
                        serviceInfo,
                        systemLanguage
                    )
                )
            }

        }

    /**
     * Works only on a snapshot of the Me state; Guest does nothing.
     */
    private fun navigateToCountryList() {
        (state.value as? SettingHomeState.Me)?.let {
            setEffect { SettingHomeEffect.NavigateToSettingCountryList(it.countryId) }
        }
    }

    private fun processCs() {
        // Both Guest and Me expose systemLanguage, so no cast is needed here.
        val state = (state.value)
        setEffect { SettingHomeEffect.NavigateToWebView(state.systemLanguage.code) }
    }

    private fun navigateToTerms(terms: Terms) {
        val state = (state.value)
        // The title is looked up in LangSet by a fixed key for each kind of terms. The when covers
        // every Terms value, so adding a kind means adding a key.
        val title = when (terms) {
            Terms.Service -> LangSet.get("terms_service")
            Terms.Location -> LangSet.get("terms_location")
            Terms.Privacy -> LangSet.get("privacy")
            Terms.UsingPrivacy -> LangSet.get("collect_info")
            Terms.Event -> LangSet.get("flt_privacy_benefits_ttl")
        }
        // The deep link carries the language id, not the code, together with the terms' own link.
        DeepLink.Terms(
            title = title,
            systemLanguageId = state.systemLanguage.id,
            link = terms.link
        ).let {
            setEffect {
                SettingHomeEffect.NavigateTerms(
                    deepLink = it
                )
            }
        }
    }


    /**
     * The country is set to the new value while the request is still Loading. Success keeps it and
     * shows a toast, and Error shows a failure toast and writes back the country held by the Me
     * state when the change began.
     */
    private fun changeCountry(changedCountry: CountryInfoEntity) {
        // Captured before the request starts, so Error can restore the country shown at the start
        // even after Loading has overwritten it.
        val previousMe = state.value as? SettingHomeState.Me
        viewModelScope.launch {
            updateUserCountryAtFlowUseCase(
                UpdateUserCountryAtFlowUseCase.Params(countryId = changedCountry.countryId)
            ).asResult()
                .onEach {
                    // Every result passes through here before collect. Loading turns the loading
                    // indicator on, and Success or Error turns it off.
                    when (it) {
                        ApiResult.Loading -> {
                            setLoadingEffect { true }
                        }

                        else -> {
                            setLoadingEffect { false }
                        }
                    }
                }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // The success toast is shown even when the state is no longer Me. Only
                            // the state update below is skipped in that case.
                            setToastEffect { "국가정보가 변경되었습니다." }
                            (state.value as? SettingHomeState.Me)?.let {
                                setState {
                                    (this as SettingHomeState.Me).copy(countryName = changedCountry.countryName, countryId = changedCountry.countryId)
                                }
                            }
                        }

                        is ApiResult.Error -> {
                            Timber.tag("SettingHomeViewModel").w(it.exception)
                            setToastEffect { "국가정보 변경을 실패했습니다." }
                            (state.value as? SettingHomeState.Me)?.let {
                                // Example: Me shows country A and the user picks B. Loading shows
                                // B, and Error writes A back from previousMe. If the change began
                                // outside Me, the current values are kept instead.
                                setState {
                                    (this as SettingHomeState.Me).copy(
                                        countryName = previousMe?.countryName ?: it.countryName,
                                        countryId = previousMe?.countryId ?: it.countryId
                                    )
                                }
                            }
                        }

                        ApiResult.Loading -> {
                            (state.value as? SettingHomeState.Me)?.let {
                                // Optimistic update: the new country appears before the server
                                // answers. It copies from the snapshot `it`, not from the
                                // receiver.
                                setState { it.copy(countryName = changedCountry.countryName, countryId = changedCountry.countryId) }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Looks up the full language entity by code first, then decides whether to store it locally or
     * on the server, based on the current state.
     */
    private fun processSystemLanguageChange(languageCode: String) {
        viewModelScope.launch {
            getLanguageByCodeAtFlowUseCase(
                GetLanguageByCodeAtFlowUseCase.Params(code = languageCode)
            )
                .asResult()
                .onEach {
                    when (it) {
                        ApiResult.Loading -> {
                            setLoadingEffect { true }
                        }

                        else -> {
                            setLoadingEffect { false }
                        }
                    }
                }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // A Success with no entity ends quietly; the loading effect has
                            // already been switched off.
                            val changeSystemLanguage = it.data ?: return@collect
                            when (val currentState = state.value) {
                                is SettingHomeState.Guest -> {
                                    // For a guest the language is stored locally. The callee skips
                                    // the write when the code matches the one shown.
                                    processUpdateLocalDataStoreSystemLangId(changeSystemLanguage)
                                }

                                is SettingHomeState.Me -> {
                                    // For a logged-in user the same language id means no request
                                    // and no toast.
                                    if (changeSystemLanguage.id == currentState.systemLanguage.id) return@collect
                                    processUpdateUserSystemLangId(changeSystemLanguage)
                                }
                            }

                        }

                        is ApiResult.Error -> {
                            // The lookup failure is logged, and the user sees a generic English
                            // toast.
                            Timber.tag("SettingHomeViewModel").w(it.exception)
                            setToastEffect { "Failed changing system language." }
                        }

                        ApiResult.Loading -> {}
                    }
                }
        }
    }

    /**
     * Runs only while the state is Me; a Guest sends nothing to the server.
     */
    private fun processUpdateUserSystemLangId(systemLanguage: LanguageInfoEntity) {
        (state.value as? SettingHomeState.Me)?.let { state ->
            viewModelScope.launch {
                updateUserSystemLangId(
                    UpdateUserSystemLangIdUseCase.Params(
                        languageId = systemLanguage.id
                    )
                ).asResult().onEach {
                    // Switches the same loading effect on for Loading and off for any final
                    // result.
                    when (it) {
                        ApiResult.Loading -> setLoadingEffect { true }
                        else -> setLoadingEffect { false }
                    }
                }.collect {
                    when (it) {
                        is ApiResult.Success -> {

                            // The language in state changes only after the server confirms it.
                            // Error shows a toast and keeps the old language. This path does not
                            // write the local datastore.
                            setState {
                                (this as SettingHomeState.Me).copy(
                                    systemLanguage = systemLanguage
                                )
                            }
                            // The toast names the new language using its entity name.
                            setToastEffect {
                                "시스템 언어를 ${systemLanguage.name}으로 변경했습니다."
                            }
                        }

                        is ApiResult.Error ->
                            setToastEffect { "Failed changing system language." }

                        else -> {}
                    }

                }
            }
        }
    }

    /**
     * This runs only for a Guest state, and only for a language other than the one shown. The
     * language code, not the id, is stored. State changes only after the write succeeds, and a
     * failure leaves the old language in place.
     */
    private fun processUpdateLocalDataStoreSystemLangId(systemLanguage: LanguageInfoEntity) {
        (state.value as? SettingHomeState.Guest)?.takeIf { it.systemLanguage.code != systemLanguage.code }?.let { state ->
            viewModelScope.launch {
                // Stores the language code, so the guest's choice can be read back by code later.
                updateLocalDatastoreSystemLanguageCodeAtFlowUseCase(
                    UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase.Params(
                        systemLanguage.code
                    )
                )
                    .asResult()
                    .onEach {
                        when (it) {
                            // Loading switches the indicator on, and any final result switches it
                            // off.
                            ApiResult.Loading -> setLoadingEffect { true }
                            else -> setLoadingEffect { false }
                        }
                    }
                    .collect {
                        when (it) {
                            is ApiResult.Success -> {
                                setState {
                                    (this as SettingHomeState.Guest).copy(
                                        systemLanguage = systemLanguage
                                    )
                                }
                                // The toast follows the state update; Error shows a failure toast
                                // and changes no state.
                                setToastEffect { "Your language has been changed." }
                            }

                            is ApiResult.Error -> setToastEffect { "Failed changing language." }

                            else -> {}
                        }

                    }
            }
        }
    }

}

/**
 * The installed build version, and whether the service reports a newer one.
 */
private fun ServiceInfoEntity.toVersionState(buildVersion: String) = VersionState(
    versionName = buildVersion,
    updateAvailable = !VersionUtils.isLatest(buildVersion, toUiModel().versionInfo.currentVersionName)
)
