/*
 * Drives a screen that collects a user's region, age and gender for a voice event, turning UI
 * intents into state updates and one-shot navigation effects. Setup reads the user's native
 * language and whether any regions exist. Region changes look the chosen id up in a re-fetched
 * region list. The navigation intents read the current state to build their effects, and the last
 * step posts the collected values and navigates only if that post succeeds.
 */
package com.torberex.presentation.event.meta

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.domain.ext.getOrThrow
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.event.GetRegionsUseCase
import com.torberex.domain.usecase.event.PostVoiceEventUserMetaUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.CountryRegionItem

@HiltViewModel
class EventMetaViewModel @Inject constructor(
    private val getRegionsUseCase: GetRegionsUseCase,
    private val postVoiceEventUserMetaUseCase: PostVoiceEventUserMetaUseCase,
    private val getMeUseCase: GetMeUseCase
) : MVIViewModel<EventMetaIntent, EventMetaState, EventMetaEffect>() {

    override fun createInitialState(): EventMetaState = EventMetaState()

    override suspend fun processIntent(intent: EventMetaIntent) {
        when (intent) {
            EventMetaIntent.Setup -> { setUp() }
            is EventMetaIntent.ChangeCountryRegion -> { changeCountryRegion(intent.regionId) }
            is EventMetaIntent.ChangeGenderAge -> { changeGenderAge(intent.age, intent.gender) }
            EventMetaIntent.ClickCountryRegion -> { navigateToCountryRegion() }
            EventMetaIntent.ClickGenderAge -> { navigateToGenderAge() }
            // Only flips isLoading each time; nothing is posted here, since the post happens on
            // NavigateToEventList.
            EventMetaIntent.ClickNext -> { setState { copy(isLoading = !isLoading) } }
            EventMetaIntent.NavigateToEventList -> { navigateToEventList() }
        }
    }

    private suspend fun setUp() {
        // The native language id is stored in state because navigateToEventList later sends it as
        // languageId.
        val nativeLanguageId = getMeUseCase(CachePolicy(CachePolicy.Type.Always)).getOrThrow()
            .nativeLanguage.id

        val regionList = getRegionsUseCase(Unit).getOrThrow().regionList

        // hasRegions is true only when the fetched list holds at least one entry; an empty list
        // leaves it false.
        setState { copy(nativeLanguageId = nativeLanguageId, hasRegions = regionList.isNotEmpty()) }
    }

    private suspend fun changeCountryRegion(regionId: Int) {
        // If no region has the given id, firstOrNull yields null and countryRegion keeps its
        // previous value.
        getRegionsUseCase(Unit).getOrThrow().regionList
            .firstOrNull { it.id == regionId }
            ?.let { entity ->
                setState {
                    copy(
                        countryRegion = CountryRegionItem(
                            id = entity.id,
                            name = entity.name,
                            icon = entity.icon,
                            isNation = entity.isNation
                        )
                    )
                }
            }
    }

    private fun changeGenderAge(age: Ages, gender: Gender) {
        setState { copy(gender = gender, age = age) }
    }

    private fun navigateToCountryRegion() {
        currentState {
            // Sends the region id currently held in state along with the effect.
            setEffect { EventMetaEffect.CountryRegionNavigation(countryRegion.id) }
        }
    }

    private fun navigateToGenderAge() {
        currentState {
            setEffect { EventMetaEffect.GenderAgeNavigation(age, gender) }
        }
    }

    private suspend fun navigateToEventList() {
        currentState {
            // Built from whatever state holds right now, so fields the user never changed go out
            // with their initial values.
            val params = PostVoiceEventUserMetaUseCase.PostVoiceEventUserMetaParams(
                languageId = nativeLanguageId,
                ages = age,
                gender = gender,
                regionId = countryRegion.id
            )

            // On failure no effect is emitted, so the screen stays where it is.
            postVoiceEventUserMetaUseCase(params).onSuccess {
                setEffect { EventMetaEffect.EventListNavigation }
            }
        }
    }
}
