/*
 * Collects the user's gender, age and study language plus an agreement flag for arcade setup, then
 * registers them against the current user's id. processIntent routes each intent to a handler:
 * selection and toggle handlers replace state through setState copies, while move handlers read
 * state.value and emit navigation events carrying the current selections. Registration requires a
 * language and non-NONE gender and age to be selected first, otherwise it throws before any use
 * case runs.
 */
package com.torberex.presentation.arcade.usermetadata

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.arcade.RegisterArcadeUserInfoUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import com.torberex.presentation.arcade.usermetadata.languageSelector.LanguageSelectorItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import result.Result

@HiltViewModel
class ArcadeUserMetadataViewModel @Inject constructor(
    private val getMeUseCase: GetMeUseCase,
    private val registerArcadeUserInfoUseCase: RegisterArcadeUserInfoUseCase,
) : MVIViewModel<ArcadeUserMetadataIntent, ArcadeUserMetadataState, ArcadeUserMetadataNavigation>() {
    override fun initialState(): ArcadeUserMetadataState = ArcadeUserMetadataState()

    override suspend fun processIntent(intent: ArcadeUserMetadataIntent) {
        when (intent) {
            is ArcadeUserMetadataIntent.SelectGenderAge -> selectGenderAge(intent.gender, intent.age)
            is ArcadeUserMetadataIntent.SelectLanguage -> selectLanguage(intent)
            ArcadeUserMetadataIntent.MoveToUserGenderAge -> moveToUserGenderAge()
            ArcadeUserMetadataIntent.MoveToUserStudyLanguage -> moveToUserStudyLanguage()
            ArcadeUserMetadataIntent.Register -> registerAndMoveToArcadePlay()
            ArcadeUserMetadataIntent.ToggleAgreement -> toggleAgreement()
        }
    }

    private fun selectGenderAge(gender: Gender, age: Ages) {
        setState { copy(gender = gender, age = age) }
    }

    private fun selectLanguage(intent: ArcadeUserMetadataIntent.SelectLanguage) {
        setState { copy(language = LanguageSelectorItem.from(intent.language)) }
    }

    private fun moveToUserGenderAge() {
        // The selections are read once here, so the event carries whatever was in state at the
        // moment the intent was processed.
        val currentState = state.value
        sendNavEvent { ArcadeUserMetadataNavigation.SelectGenderAge(currentState.gender, currentState.age) }
    }

    private fun moveToUserStudyLanguage() {
        val currentState = state.value
        // With no language selected, the screen receives an empty name instead of null.
        sendNavEvent { ArcadeUserMetadataNavigation.StudyLanguage(currentState.language?.name ?: "") }
    }

    private suspend fun registerAndMoveToArcadePlay() {
        // Uses one state snapshot across the suspending calls
        val currentState = state.value
        val arcadeLanguage = currentState.language
        // check throws IllegalStateException, so SelectLanguage and SelectGenderAge must be
        // processed before Register.
        check(arcadeLanguage != null)
        check(currentState.gender != Gender.NONE && currentState.age != Ages.None)
        val policy = CachePolicy(CachePolicy.Type.Always)
        val me = getMeUseCase(policy)
        val user = when(me) {
            is Result.Success -> me.value
            is Result.Failure -> throw me.throwable
        }
        val params = RegisterArcadeUserInfoUseCase.Params(
            gender = currentState.gender.gender,
            age = currentState.age.age,
            userId = user.userInfo.id,
            langId = arcadeLanguage.id
        )
        // MoveToArcadePlay is emitted from the block passed to handle, carrying the same user id
        // and language id that were just registered.
        registerArcadeUserInfoUseCase(params).handle {
            sendNavEvent { ArcadeUserMetadataNavigation.MoveToArcadePlay(user.userInfo.id, arcadeLanguage.id) }
        }
    }

    private fun toggleAgreement() {
        // Each toggle flips the flag, so two toggles restore the previous value.
        setState { copy(agreed = !agreed) }
    }
}
