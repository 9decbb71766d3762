package com.torberex.app.ui.translate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.ui.translate.model.TranslateRequestBundle
import org.kodein.di.DirectDI
import org.kodein.di.instanceOrNull

class WithBundleViewModelFactory(
    private val directDI: DirectDI,
    private val bundle: TranslateRequestBundle
) : ViewModelProvider.NewInstanceFactory() {

    // Looks the view model up in the DI container, tagged by its class name; falls back to the default factory.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a binding of another type under that tag fails only at the
        // caller. The fallback ignores the bundle and needs a no-arg constructor.
        return (
                directDI.instanceOrNull<TranslateRequestBundle, ViewModel>(
                    tag = modelClass.canonicalName,
                    arg = bundle
                ) ?: super.create(modelClass)
                ) as T
    }
}
