package com.torberex.presentation.translate.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torberex.core.mvi.MVIFragment
import com.torberex.core.mvi.ViewEffect
import com.torberex.core.mvi.ViewIntent
import com.torberex.core.mvi.ViewState

/**
 * The MVI base of the image translation screen, which names it as its Hilt base.
 */
abstract class LiteBlockBaseFragment<BINDING : ViewBinding, I : ViewIntent, S : ViewState, E : ViewEffect>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : MVIFragment<BINDING, I, S, E>(inflater)
