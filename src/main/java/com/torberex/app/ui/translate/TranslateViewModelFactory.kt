/*
 * Builds view models for ViewModelProvider by asking the Kodein container first, passing the
 * requested class's canonical name plus the extra arg given at construction.
 */
package com.torberex.app.ui.translate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.ui.translate.viewmodel.TranslateViewModel
import ij.d_2
import ij.r_2
import org.kodein.di.o_2

public class TranslateViewModelFactory(private val kodein: o_2, private val arg: Any?):
    ViewModelProvider.NewInstanceFactory() {
    // Resolves the view model from the DI container, falling back to plain instantiation.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val k1 = modelClass.canonicalName
        // A null from the container lookup triggers super.create, which needs a public no-argument
        // constructor; a non-null result is cast to T unchecked, so a mismatched type fails only
        // at the caller.
        return kodein.d().b(
            d_2(r_2.d(TranslateViewModelTypeToken().a()), TranslateViewModel::class.java),
            d_2(r_2.d(ViewModelTypeToken().a()), ViewModel::class.java), k1, arg) as T? ?:
            super.create(modelClass)
    }
}
