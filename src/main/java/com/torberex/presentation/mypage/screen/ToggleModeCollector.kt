package com.torberex.presentation.mypage.screen

import com.torberex.domain.enums.Mode
import com.torberex.domain.model.user.UserOverviewEntity
import com.torberex.domain.util.ApiResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * Toggle mode completion collector
 * If the api is success, update mode state & emit success effect
 * Loading results are ignored
 *
 * Any exception: Provide error message to user
 */
class ToggleModeCollector(
    private val viewModel: MyPageViewModel,
    private val newMode: Mode,
) : FlowCollector<ApiResult<UserOverviewEntity>> {

    override suspend fun emit(value: ApiResult<UserOverviewEntity>) {
        when (value) {
            is ApiResult.Loading -> Unit
            is ApiResult.Success -> {
                (viewModel.state.value as? MyPageState.Success.Guest)?.run {
                    // Each cast re-reads the current state, so only the matching variant gets the
                    // new mode.
                    viewModel.setState(SetGuestModeState(this, newMode))
                }
                (viewModel.state.value as? MyPageState.Success.User)?.run {
                    viewModel.setState(SetUserModeState(this, newMode))
                }
                // Emitted on every success, even when the state was neither Guest nor User.
                viewModel.setEffect(ChangeModeCompleteEffect)
            }
            is ApiResult.Error -> {
                // Passes a () -> String built from the error rather than a ready string.
                viewModel.setToastEffect(ToggleModeErrorMessage(value))
            }
        }
    }
}
