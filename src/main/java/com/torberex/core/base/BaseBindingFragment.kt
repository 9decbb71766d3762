package com.torberex.core.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The binding fragment base under the name that AiPlusWebViewFragment extends: [BaseFragment].
 */
abstract class BaseBindingFragment<BINDING : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BaseFragment<BINDING>(inflater)
