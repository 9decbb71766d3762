/*
 * Runs a user profile screen as an MVI view model: processIntent sends each ProfileIntent to a
 * handler that reads the current state, calls use cases and emits one-shot ProfileEffects. Profile
 * data comes from pairing the signed-in user's info with the profile for userId, and the pairing
 * restarts each time getLoadDataSignal() emits. The init block merges that result with
 * getSignalState() and passes distinct pairs to ProfileResultCollector. Most handlers do nothing
 * unless the state is ProfileState.Success. Image updates and deletes call
 * onRefresh(SignalState.REFRESH) so the loading pipeline runs again.
 */
package com.torberex.presentation.profile

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.base.BaseViewModel.SignalState
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.usecase.language.GetSystemLanguageOneShotUseCase
import com.torberex.domain.usecase.user.DeleteProfileImageUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.usecase.user.GetUserProfileUseCase
import com.torberex.domain.usecase.user.ReportUserUseCase
import com.torberex.domain.usecase.user.UpdateProfileImageUseCase
import com.torberex.domain.usecase.util.GetShortUrlAtFlowUseCase
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.data
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.model.ProfileEditType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val reportUserUseCase: ReportUserUseCase,
    private val getSystemLanguageOneShotUseCase: GetSystemLanguageOneShotUseCase,
    private val getShortUrlAtFlowUseCase: GetShortUrlAtFlowUseCase,
    private val updateProfileImageUseCase: UpdateProfileImageUseCase,
    private val deleteProfileImageUseCase: DeleteProfileImageUseCase,
) : MVIViewModel<ProfileIntent, ProfileState, ProfileEffect>() {
    companion object {
        /**
         * Key under which the navigation argument for the viewed user's id is stored in the
         * SavedStateHandle.
         */
        private const val USERID = "userId"
    }

    /**
     * When the argument is absent this falls back to -1, and that value is still passed to
     * getUserProfileUseCase.
     */
    internal val userId = savedStateHandle.get<Long>(USERID) ?: -1L

    /**
     * transformLatest cancels the running combine whenever a new load signal arrives, so a refresh
     * drops any requests still in flight. combine emits only after both use case flows have each
     * produced a value. stateIn with Lazily starts upstream on the first collector, which is the
     * init block, and exposes ApiResult.Loading until then.
     */
    private val profileResult: StateFlow<ApiResult<Pair<UserEntity, UserProfileEntity>>> =
        getLoadDataSignal().transformLatest {
            emitAll(
                combine(
                    getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always)),
                    getUserProfileUseCase(userId),
                    ::Pair,
                ).asResult()
            )
        }.stateIn(
            viewModelScope, SharingStarted.Lazily, ApiResult.Loading
        )

    init {
        viewModelScope.launch {
            profileResult.combine(getSignalState(), ::Pair)
                .distinctUntilChangedBy { (result, signalState) ->
                    val resultHashCode = when (result) {
                        is ApiResult.Success -> result.data.hashCode()
                        else -> result.hashCode()
                    }
                    Pair(resultHashCode, signalState)
                }
                .collect(ProfileResultCollector(this@ProfileViewModel))
        }
    }

    /**
     * The screen starts in Loading before any profile result has been collected.
     */
    override fun createInitialState(): ProfileState.Loading {
        return ProfileState.Loading
    }

    override suspend fun processIntent(intent: ProfileIntent) {
        when (intent) {
            ProfileIntent.ProfileImageEditClicked -> showProfileImageSourceSelector()
            ProfileIntent.ProfileReportClicked -> showReportUserConfirmDialog()
            ProfileIntent.ConfirmReportUserClicked -> reportUser()
            ProfileIntent.ProfileShareClicked -> shareProfile()
            is ProfileIntent.ProfileEditSelected -> editProfileImage(intent.value)
            is ProfileIntent.ProfileImageSelected -> updateProfileImage(intent.value)
            ProfileIntent.EditSelfIntroductionClicked -> navigateEditIntroduction()
            ProfileIntent.EditWorkExperienceClicked -> navigateWorkExperience()
            ProfileIntent.EditQualificationClicked -> navigateQualification()
            ProfileIntent.OnClickUsingLanguage -> {
                val state = state.value
                // Language settings can be opened only from the user's own loaded profile.
                if (state is ProfileState.Success && state.isMe) {
                    setEffect { ProfileEffect.NavigateToUsingLanguage }
                }
            }
            ProfileIntent.OnRefresh -> {
                onRefresh()
            }
        }
    }

    private fun showProfileImageSourceSelector() {
        // Sorting by ordinal gives the enum constants in declaration order, and the selector shows
        // them in that order.
        val types = ProfileEditType.values().sortedBy { it.ordinal }
        setEffect { ProfileEffect.ShowProfileImageSourceSelector(types) }
    }

    private fun showReportUserConfirmDialog() {
        val state = state.value
        // Reporting is offered only on a loaded profile that belongs to someone else.
        if (state is ProfileState.Success && !state.isMe) {
            setEffect { ProfileEffect.ShowReportUserConfirmDialog }
        }
    }

    private suspend fun reportUser() {
        val state = state.value
        if (state is ProfileState.Success) {
            // The report runs in its own coroutine, so processIntent returns without waiting for
            // it.
            viewModelScope.launch {
                reportUserUseCase(state.userId)
                    .asResult()
                    .onEach {
                        // The loading effect is true while the result is Loading and false once it
                        // is Success or Error, so the indicator clears either way.
                        setLoadingEffect { it is ApiResult.Loading }
                    }.collect {
                        when (it) {
                            ApiResult.Loading -> Unit
                            is ApiResult.Success -> setEffect { ProfileEffect.ReportUserComplete }
                            is ApiResult.Error -> setToastEffect { it.exception.message }
                        }
                    }
            }
        }
    }

    private suspend fun shareProfile() {
        val state = state.value
        if (state !is ProfileState.Success) {
            return
        }
        // If no system language is available, -1 is sent as lang_id.
        val languageId = getSystemLanguageOneShotUseCase(Unit).data?.id ?: -1
        // A relative path. The short-URL use case turns it into the link that is shared.
        val url = "users/${state.userName}/profile?lang_id=${languageId}"
        // The %% placeholder in the localized text is replaced with the profile's user name.
        val message = LangSet.get("resume_cover_msg")
            .replace("%%", state.userName)

        getShortUrlAtFlowUseCase(url)
            .asResult()
            .onEach {
                setLoadingEffect { it is ApiResult.Loading }
            }.collect {
                // Only a Success result emits the share effect. The onEach above has already
                // cleared the loading effect for other results.
                if (it is ApiResult.Success) {
                    setEffect { ProfileEffect.ShareProfile("$message ${it.data.url}") }
                }
            }
    }

    private suspend fun editProfileImage(type: ProfileEditType) {
        when (type) {
            ProfileEditType.Gallery -> setEffect { ProfileEffect.NavigateToGallery }
            ProfileEditType.Camera -> setEffect { ProfileEffect.NavigateToImageSelector }
            // Deleting is handled here, while Gallery and Camera only trigger navigation effects.
            ProfileEditType.Delete -> deleteProfileImage()
            else -> Unit
        }
    }

    private suspend fun updateProfileImage(uri: Uri) {
        val state = state.value
        if (state is ProfileState.Success) {
            // A Uri with no path does nothing. Otherwise the path string, not the Uri, goes to the
            // use case.
            uri.path?.run {
                updateProfileImageUseCase(this)
                    .asResult()
                    .onEach {
                        setLoadingEffect { it is ApiResult.Loading }
                    }.collect {
                        when (it) {
                            ApiResult.Loading -> Unit
                            is ApiResult.Success -> {
                                // A refresh signal makes profileResult fetch again, so the new
                                // image shows up before the completion effect.
                                onRefresh(SignalState.REFRESH)
                                setEffect { ProfileEffect.UpdateProfileImageComplete }
                            }
                            is ApiResult.Error -> {
                                setToastEffect { it.exception.message }
                            }
                        }
                    }
            }
        }
    }

    private suspend fun deleteProfileImage() {
        val state = state.value
        // Without a loaded profile the delete request is not sent.
        if (state is ProfileState.Success) {
            deleteProfileImageUseCase(Unit)
                .asResult()
                .onEach {
                    setLoadingEffect { it is ApiResult.Loading }
                }.collect {
                    when (it) {
                        ApiResult.Loading -> Unit
                        is ApiResult.Success -> {
                            // A successful delete reuses the same refresh and completion effect as
                            // an update.
                            onRefresh(SignalState.REFRESH)
                            setEffect { ProfileEffect.UpdateProfileImageComplete }
                        }
                        is ApiResult.Error -> {
                            setToastEffect { it.exception.message }
                        }
                    }
                }
        }
    }

    private fun navigateEditIntroduction() {
        (state.value as? ProfileState.Success)?.let {
            setEffect { ProfileEffect.NavigateToEditSelfIntroduction(it.userId) }
        }
    }

    private fun navigateWorkExperience() {
        (state.value as? ProfileState.Success)?.let {
            // The same guard applies to work-experience editing.
            setEffect { ProfileEffect.NavigateToEditWorkExperience(it.userId) }
        }
    }

    private fun navigateQualification() {
        (state.value as? ProfileState.Success)?.let {
            // The same guard applies to qualification editing.
            setEffect { ProfileEffect.NavigateToEditQualification(it.userId) }
        }
    }
}
