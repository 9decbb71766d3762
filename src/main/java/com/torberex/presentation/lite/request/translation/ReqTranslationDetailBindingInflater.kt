/*
 * Adapts FragmentReqTranslationDetailBinding.inflate into a Function3 object, so it can be passed
 * where a (LayoutInflater, ViewGroup?, Boolean) to binding factory is expected; arguments pass
 * straight through, and the object is private to this file.
 */
package com.torberex.presentation.lite.request.translation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torberex.presentation.lite.databinding.FragmentReqTranslationDetailBinding

private object ReqTranslationDetailBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentReqTranslationDetailBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentReqTranslationDetailBinding {
        return FragmentReqTranslationDetailBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }
}
