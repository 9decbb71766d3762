/*
 * Loads level infos for one arcade type, taken from saved state, and exposes them as Loading,
 * Success or Error screen state. Each load signal starts the matching use case, and a newer signal
 * cancels the load still running. The init collector turns every load result into state. Intents
 * can change the selected level, which only applies once data has arrived, or request a refresh.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.LevelInfoEntity
import com.torberex.domain.usecase.arcade.GetSpeakingLevelInfoUseCase
import com.torberex.domain.usecase.arcade.GetSttQcLevelInfosUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.model.level.toUiModel
import com.torberex.presentation.common.model.ArcadeType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class LevelInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getSttQcLevelInfosUseCase: GetSttQcLevelInfosUseCase,
    getSpeakingLevelInfoUseCase: GetSpeakingLevelInfoUseCase
): MVIViewModel<LevelInfoIntent, LevelInfoState, LevelInfoEffect>() {
    /**
     * A missing saved-state entry falls back to STTQC, so the screen always has a type to load.
     */
    private val arcadeType = savedStateHandle.get<ArcadeType>(KEY_ARCADE_TYPE)
        ?: ArcadeType.STTQC

    // Reloads the level infos of the current arcade type on every load signal
    private val levelInfoResult: StateFlow<ApiResult<List<LevelInfoEntity>>> = loadDataSignal
        .transformLatest {
            // The when is an expression without an else, so each ArcadeType value must have a
            // branch here.
            val result = when(arcadeType) {
                ArcadeType.STTQC -> getSttQcLevelInfosUseCase(Unit).asResult()
                ArcadeType.SPEAKING -> getSpeakingLevelInfoUseCase(Unit).asResult()
            }
            // transformLatest stops forwarding the previous result flow when a new signal arrives,
            // so only the latest load reaches the state.
            emitAll(result)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )


    /**
     * Collecting here subscribes at once, so the Lazily started flow begins loading when the view
     * model is created.
     */
    init {
        viewModelScope.launch {
            levelInfoResult.collect { result ->
                setState {
                    // Each result builds a fresh Success, so a selectedLevel chosen earlier is not
                    // kept.
                    when(result) {
                        is ApiResult.Loading -> LevelInfoState.Loading
                        is ApiResult.Success ->
                            LevelInfoState.Success(
                                levelInfo = result.data.map { it.toUiModel() }
                            )
                        is ApiResult.Error -> LevelInfoState.Error
                    }
                }
            }
        }
    }

    /**
     * This matches the flow's Loading initial value, so the screen shows no stale state before the
     * first result.
     */
    override fun createInitialState(): LevelInfoState.Loading = LevelInfoState.Loading

    override suspend fun processIntent(intent: LevelInfoIntent) {
        when(intent) {
            is LevelInfoIntent.OnChangeSelectedLevel -> changeSelectedLevel(intent.level)
            LevelInfoIntent.OnClickRefresh -> onRefresh()
        }
    }

    /**
     * Outside Success this does nothing; for example, choosing level 3 during Loading is dropped.
     */
    private fun changeSelectedLevel(level: Int) {
        (state.value as? LevelInfoState.Success)?.let {
            setState {
                it.copy(selectedLevel = level)
            }
        }
    }

    companion object {
        private const val KEY_ARCADE_TYPE = "arcade_type"
    }
}
