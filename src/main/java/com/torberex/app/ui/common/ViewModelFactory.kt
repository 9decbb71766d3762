/*
 * Creates view models by looking up a DI factory binding tagged with the requested class's
 * canonical name, passing the focus as its argument; without such a binding it constructs the
 * class through its no-argument constructor.
 */
package com.torberex.app.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.ui.common.model.Focus
import org.kodein.di.DirectDI
import org.kodein.type.generic

class ViewModelFactory(private val direct: DirectDI, private val focus: Focus) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val key = modelClass.canonicalName

        return direct.directDI.InstanceOrNull(
            generic<Focus>(),
            generic<ViewModel>(),
            key,
            focus
        ) as? T ?: super.create(modelClass)
    }
}
