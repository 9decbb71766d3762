/*
 * Runs the arcade user metadata screen. Intents from the UI either edit the held state (terms
 * checkbox, gender and age, study language) or emit navigation effects that carry the current
 * selections. On completion it checks that a language, gender and age are set. It then fetches the
 * current user once and registers gender, age, native and learning language ids, sending loading,
 * toast or completion effects back to the screen.
 */
package com.torberex.presentation.arcade.screen.usermetadata

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.arcade.RegisterArcadeUserInfoUseCase
import com.torberex.domain.usecase.user.GetUserInfoOneShotUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.data
import com.torberex.presentation.arcade.screen.usermetadata.languageSelector.toLanguageInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class ArcadeUserMetadataViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoOneShotUseCase,
    private val registerArcadeUserInfoUseCase: RegisterArcadeUserInfoUseCase
) : MVIViewModel<ArcadeUserMetadataIntent, ArcadeUserMetadataState, ArcadeUserMetadataEffect>() {

    override fun createInitialState(): ArcadeUserMetadataState {
        return ArcadeUserMetadataState()
    }

    /**
     * Edits go through setState with copy, so fields not named in an intent keep their values.
     */
    override suspend fun processIntent(intent: ArcadeUserMetadataIntent) {
        when (intent) {
            ArcadeUserMetadataIntent.OnClickComplete -> registerAndMoveToArcadePlay()
            ArcadeUserMetadataIntent.OnClickGenderAge -> moveToUserGenderAge()
            ArcadeUserMetadataIntent.OnClickStudyLanguage -> moveToUserStudyLanguage()
            // Flips the current value, so two toggles in a row restore the original state.
            ArcadeUserMetadataIntent.OnToggledTermsCheckbox -> {
                setState {
                    copy(
                        isTermsChecked = !isTermsChecked
                    )
                }
            }
            is ArcadeUserMetadataIntent.OnChangedGenderAge -> {
                setState {
                    copy(
                        gender = intent.gender,
                        age = intent.age
                    )
                }
            }
            is ArcadeUserMetadataIntent.OnChangedStudyLanguage -> {
                setState {
                    copy(
                        participateLanguageInfo = intent.language.toLanguageInfo()
                    )
                }
            }
        }
    }

    private fun moveToUserGenderAge() {
        val state = this.state.value
        setEffect {
            ArcadeUserMetadataEffect.NavigateToUserGenderAge(state.gender, state.age)
        }
    }

    private fun moveToUserStudyLanguage() {
        val state = this.state.value
        setEffect {
            // With no language chosen yet, -1 is sent as the language id.
            ArcadeUserMetadataEffect.NavigateToUserStudyLanguage(
                state.participateLanguageInfo?.id ?: -1
            )
        }
    }

    /**
     * Fails with IllegalStateException before launching anything when no language is chosen, or
     * when gender is NONE or age is None. Otherwise it returns the launched job.
     */
    private fun registerAndMoveToArcadePlay(): Job {
        // The state is read once here, so edits made while the request runs do not change what is
        // sent.
        val state = this.state.value

        if (state.participateLanguageInfo == null) {
            error("Check failed.")
        }

        if (state.gender == Gender.NONE || state.age == Ages.None) {
            error("Check failed.")
        }

        return viewModelScope.launch {
            val userInfo = getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always))
            // The safe cast gives null when the result has no data or holds another entity type;
            // then nothing is registered and no effect is sent.
            val userEntity = userInfo.data as? UserEntity.MeEntity

            if (userEntity is UserEntity.MeEntity) {
                registerArcadeUserInfoUseCase(
                    RegisterArcadeUserInfoUseCase.Params(
                        gender = state.gender.gender,
                        age = state.age.age,
                        nativeLanguageId = userEntity.nativeLanguage.id,
                        learningLanguageId = state.participateLanguageInfo.id
                    )
                ).asResult()
                    .onEach { result ->
                        setLoadingEffect {
                            // True only while the result is Loading, so the indicator goes off
                            // once an error or success arrives.
                            result is ApiResult.Loading
                        }
                    }.collect { result ->
                        when (result) {
                            is ApiResult.Error -> {
                                // An exception without a message shows an empty toast.
                                setToastEffect { result.exception.message ?: "" }
                            }
                            is ApiResult.Success -> {
                                // The completion effect pairs the native language id from the
                                // fetched user with the learning language id from the state
                                // snapshot.
                                setEffect {
                                    ArcadeUserMetadataEffect.Complete(
                                        userEntity.nativeLanguage.id,
                                        state.participateLanguageInfo.id
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
            }
        }
    }
}
