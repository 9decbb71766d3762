/*
 * Loads level info through the use case and turns each result into a LevelInfoState for the
 * screen. A flow of ApiResult values, restarted on each loadDataSignal emission, is collected once
 * from init, and every value replaces the whole state. Intents arrive through processIntent:
 * refresh goes to onRefresh, and a level change edits only the selected index of a loaded Success
 * state.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelinfo

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.SttQcLevelInfoEntity
import com.torberex.domain.usecase.arcade.GetSttQcLevelInfosUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.screen.sttqc.model.toUiModel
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
    private val getSttQcLevelInfosUseCase: GetSttQcLevelInfosUseCase
): MVIViewModel<LevelInfoIntent, LevelInfoState, LevelInfoEffect>(){

    /**
     * transformLatest cancels an unfinished load when loadDataSignal emits again. Lazily starts
     * the upstream at the first subscriber, the init collector, and the flow begins at
     * ApiResult.Loading.
     */
    private val levelInfoResult: StateFlow<ApiResult<List<SttQcLevelInfoEntity>>> =
        loadDataSignal.transformLatest {
            emitAll(
                getSttQcLevelInfosUseCase(Unit).asResult()
            )
        }
            .stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            levelInfoResult.collect {
                setState {
                    when (it) {
                        is ApiResult.Loading -> LevelInfoState.Loading
                        is ApiResult.Success -> {
                            // selectedLevel keeps its default of 0, so each new result selects the
                            // first level again.
                            LevelInfoState.Success(
                                levelInfo = it.data.map { entity ->
                                    entity.toUiModel()
                                }
                            )
                        }
                        is ApiResult.Error -> LevelInfoState.Error
                    }
                }
            }
        }
    }

    override fun createInitialState(): LevelInfoState.Loading = LevelInfoState.Loading

    override suspend fun processIntent(intent: LevelInfoIntent) {
        when (intent) {
            is LevelInfoIntent.OnChangeSelectedLevel -> changeSelectedLevel(intent.level)
            LevelInfoIntent.OnClickRefresh -> onRefresh()
        }
    }

    private fun changeSelectedLevel(level: Int) {
        state.value.let {
            // Level changes are ignored while loading or after an error, and the level is stored
            // as given.
            if (it is LevelInfoState.Success) {
                setState {
                    it.copy(selectedLevel = level)
                }
            }
        }
    }
}
