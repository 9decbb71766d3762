package com.torberex.app.ui.translate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DirectDI
import org.kodein.di.instanceOrNull
import response.ResponseBundle

/**
 * Looks up the view model in the DI container, tagged by its canonical class name,
 * and falls back to plain instantiation when no binding exists.
 */
internal class KodeinViewModelFactory(
    val kodein: DirectDI,
    val responseBundle: ResponseBundle
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The tag is null for classes without a canonical name. With T erased, as? only filters a
        // null lookup. The fallback needs a no-arg constructor.
        return kodein.instanceOrNull<ResponseBundle, ViewModel>(
            tag = modelClass.canonicalName,
            arg = responseBundle
        ) as? T ?: super.create(modelClass)
    }
}
