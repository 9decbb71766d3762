/*
 * Turns a view model's three effect streams into UI: toast messages go to the context, other
 * effects go to the caller's handler, and loading flags set a remembered dialog state that decides
 * whether a loading dialog is drawn.
 */
package com.torberex.presentation.common_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.torberex.core.ext.toastS
import com.torberex.core.mvi.MVIViewModel
import com.torberex.core.mvi.ViewEffect
import com.torberex.design.compose.component.LoadingDialog
import com.torberex.presentation.common.model.DialogEvent
import kotlinx.coroutines.launch

@Composable
fun CollectEffect(
    viewModel: MVIViewModel<*, *, *>,
    processEffect: (effect: ViewEffect) -> Unit
) {
    val context = LocalContext.current
    val dialogState = remember { mutableStateOf<DialogEvent>(DialogEvent.NONE) }

    // A constant key starts collection once and never restarts it on recomposition; each flow gets
    // its own coroutine because collect suspends until its flow ends.
    LaunchedEffect(true) {
        launch {
            viewModel.toastEffect.collect { msg ->
                context.toastS(msg)
            }
        }

        launch {
            viewModel.effect.collect {
                processEffect(it)
            }
        }

        launch {
            viewModel.loadingEffect.collect {
                dialogState.value = if (it) DialogEvent.LOADING else DialogEvent.NONE
            }
        }
    }

    when (dialogState.value) {
        DialogEvent.LOADING -> LoadingDialog()
        else -> {}
    }
}
