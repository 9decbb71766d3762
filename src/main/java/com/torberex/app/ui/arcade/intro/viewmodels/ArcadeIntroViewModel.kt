/*
 * Handles the join button on the arcade intro screen by running a chain of gates, each of which
 * can stop the flow with its own event. A guest is stopped before any network call. Otherwise the
 * user's info is fetched for the email and phone checks. Then the arcade language lists for the
 * cached native language are fetched, and the result is turned into navigation, a message listing
 * supported languages, or a no-language event.
 */
package com.torberex.app.ui.arcade.intro.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.domain.usecase.arcade.GetArcadeAllLangListUseCase
import com.torberex.app.domain.usecase.user.GetUserInfoUseCase
import com.torberex.app.ext.executeSafely
import com.torberex.app.result.Event
import com.torberex.app.util.DateFormatter
import com.torberex.app.util.RegionPolicy
import viewmodel.BaseViewModel

class ArcadeIntroViewModel(
    private val getArcadeAllLangListUseCase: GetArcadeAllLangListUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase
) : BaseViewModel() {

    /**
     * Outcomes the screen reacts to; each is emitted at most once per click.
     */
    enum class Events {
        NavigateToJoin,
        RequireLogin,
        RequireEmailAuth,
        RequirePhoneAuth,
        NoAvailableLanguage
    }

    private val mutableEvents = MutableLiveData<Event<Events>>()
    val events: LiveData<Event<Events>> = mutableEvents

    /**
     * Carries the supported languages, joined into one text, for the case where none is available
     * yet.
     */
    private val mutableLanguageMessage = MutableLiveData<Event<String>>()
    val languageMessage: LiveData<Event<String>> = mutableLanguageMessage

    fun onJoinBtnClicked() {
        if (UserCache.isGuest()) {
            mutableEvents.value = Event(Events.RequireLogin)
            return
        }

        launch {
            val me = executeSafely { getUserInfoUseCase(Unit) }
            // The email check comes before the phone check, so a user missing both is only asked
            // for email.
            if (!me.hasValidEmail) {
                mutableEvents.value = Event(Events.RequireEmailAuth)
                return@launch
            }

            // Phone auth is required only when the phone is invalid and both region checks pass.
            if (!me.hasValidPhone && RegionPolicy.get().isPhoneAuthRegion() && DateFormatter.isKoreanRegion()) {
                mutableEvents.value = Event(Events.RequirePhoneAuth)
                return@launch
            }

            val myNativeLanguage = UserCache.info.nativeLanguage.id
            val langList = executeSafely { getArcadeAllLangListUseCase(myNativeLanguage) }
            // joinToString uses ", " by default, so origins en and ja become "en, ja".
            val supportedList = langList.supportedList.joinToString { it.origin!! }
            when {
                langList.availableList.isNotEmpty() -> {
                    mutableEvents.postValue(Event(Events.NavigateToJoin))
                }
                langList.supportedList.isNotEmpty() -> {
                    mutableLanguageMessage.postValue(Event(supportedList))
                }
                else -> {
                    mutableEvents.postValue(Event(Events.NoAvailableLanguage))
                }
            }
        }
    }

}
