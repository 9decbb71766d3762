/*
 * Holds the detail screen for one long-translation request as MVI state, which is either NotLoaded
 * or Loaded. A Refresh intent fetches the request detail through the use case. It turns NotLoaded
 * into Loaded, or replaces the blocks of an existing Loaded state. The loading flag is raised
 * before the call and cleared by a completion handler. A ListTypeChanged intent changes only a
 * Loaded state.
 */
package com.torberex.presentation.lite.request.longtrdetail

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.usecase.lite.GetLongTranslateRequestDetailUseCase
import com.torberex.presentation.lite.LongTranslateListType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReqLongTranslationDetailViewModel @Inject constructor(
    private val getLongTranslateRequestDetailUseCase: GetLongTranslateRequestDetailUseCase,
) : MVIViewModel<
        ReqLongTranslationDetailIntent,
        ReqLongTranslationDetailState,
        ReqLongTranslationDetailEffect,
        >() {

    /**
     * The screen starts empty, and only a successful refresh creates Loaded.
     */
    override fun createInitialState(): ReqLongTranslationDetailState.NotLoaded {
        return ReqLongTranslationDetailState.NotLoaded
    }

    override suspend fun processIntent(intent: ReqLongTranslationDetailIntent) {
        when (intent) {
            is ReqLongTranslationDetailIntent.Refresh -> refresh(intent.id)
            is ReqLongTranslationDetailIntent.ListTypeChanged -> updateListType(intent.type)
        }
    }

    private suspend fun refresh(id: Long) {
        launchLatest(key = "refresh") {
            val loadedState = state.value
            // On the first load there is no Loaded state to flag, so loading is raised only over
            // an existing one.
            if (loadedState is ReqLongTranslationDetailState.Loaded) {
                setState { loadedState.copy(loading = true) }
            }
            // On Failure the exception is thrown inside the launched block, leaving the blocks
            // unchanged, and a NotLoaded screen stays NotLoaded.
            when (val result =
                getLongTranslateRequestDetailUseCase(GetLongTranslateRequestDetailUseCase.Params(id))) {
                is Result.Success -> {
                    // Branches on the state captured before the request was made
                    val loaded = when (loadedState) {
                        ReqLongTranslationDetailState.NotLoaded -> {
                            // The first success always starts with listType ALL, since
                            // updateListType ignores list type changes made while NotLoaded.
                            ReqLongTranslationDetailState.Loaded(
                                id = id,
                                translateBlock = result.data.list,
                                listType = LongTranslateListType.ALL,
                                loading = false
                            )
                        }

                        is ReqLongTranslationDetailState.Loaded -> {
                            // Keeps the current listType and isRefreshing = true; the completion
                            // handler resets the flag afterwards.
                            ((state.value as? ReqLongTranslationDetailState.Loaded) ?: loadedState).copy(
                                id = id,
                                translateBlock = result.data.list,
                            )
                        }
                    }
                    setState { loaded }
                }

                is Result.Failure -> throw result.exception
            }
        }.invokeOnCompletion {
            // Runs whether the job succeeds, fails or is cancelled, so loading is cleared even
            // after a thrown failure; it re-reads state so the freshly loaded blocks are kept.
            val state = state.value
            if (state is ReqLongTranslationDetailState.Loaded) {
                setState { state.copy(loading = false) }
            }
        }
    }

    /**
     * If the type changes during a refresh, the new type survives because the Loaded branch copies
     * the current state.
     */
    private fun updateListType(type: LongTranslateListType) {
        val state = state.value
        if (state is ReqLongTranslationDetailState.Loaded) {
            setState { state.copy(listType = type) }
        }
    }
}
