/*
 * Turns each emitted pair of profile load result and SignalState into the view model's next
 * ProfileState through setState. Loading picks a loading state by signal, Success is mapped field
 * by field into UI models, and Error becomes ProfileState.Error.
 */
package com.torberex.presentation.profile

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.user.toUiModel
import com.torberex.presentation.profile.model.toUiModel

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileResultCollector(
    private val viewModel: ProfileViewModel
) : FlowCollector<Pair<ApiResult<Pair<UserEntity, UserProfileEntity>>, BaseViewModel.SignalState>> {
    override suspend fun emit(
        value: Pair<ApiResult<Pair<UserEntity, UserProfileEntity>>, BaseViewModel.SignalState>
    ) {
        val (result, signalState) = value
        viewModel.setState {
            when (result) {
                is ApiResult.Loading -> {
                    // Separates a refresh reload from a first load: REFRESH with Loading gives
                    // LoadingToRefresh, and any other signal gives Loading.
                    return@setState when (signalState) {
                        BaseViewModel.SignalState.REFRESH -> ProfileState.LoadingToRefresh
                        else -> ProfileState.Loading
                    }
                }

                is ApiResult.Success -> {
                    val userAuth = result.data.first
                    val userProfileEntity = result.data.second
                    // The viewer owns the profile only when signed in with a matching id; for
                    // example, Me id 7 with profile id 7 gives true, and profile id 8 gives false.
                    val isMyProfile = when (userAuth) {
                        is UserEntity.MeEntity -> userAuth.id == userProfileEntity.id
                        // A guest never owns the profile being shown.
                        UserEntity.GuestEntity -> false
                    }

                    // userId comes from the view model, not the entity; career entries are sorted
                    // by ascending id, and a null list stays null.
                    ProfileState.Success(
                        isMe = isMyProfile,
                        userId = viewModel.userId,
                        profileImageUrl = userProfileEntity.profileImageUrl,
                        userName = userProfileEntity.name,
                        badgeList = userProfileEntity.badgeList.map { it.toUiModel() },
                        country = userProfileEntity.countryName,
                        nativeLanguage = userProfileEntity.nativeLanguage.origin,
                        usingLanguageList = userProfileEntity.validLanguageList.map { it.toUiModel() },
                        proLanguageList = userProfileEntity.proLanguageList.map { it.toUiModel() },
                        selfDescription = userProfileEntity.selfDescription,
                        careerEntityList = userProfileEntity.careerEntityList?.sortedBy { it.id },
                        qualificationEntity = userProfileEntity.qualificationEntity
                    )
                }

                is ApiResult.Error -> {
                    // The exception itself is not carried into the state.
                    ProfileState.Error
                }
            }
        }
    }
}
