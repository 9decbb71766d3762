/*
 * Creates view models from a DI binding tagged with the class's canonical name, passing the
 * ReportBundle as its argument. The default no-argument construction is used only when that lookup
 * returns null.
 */
package com.torberex.app.ui.arcade.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import org.kodein.di.DirectDI
import org.kodein.di.instance

import report.ReportBundle

class ViewModelFactory(private val kodein: DirectDI, private val bundle: ReportBundle) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val name = modelClass.canonicalName
        return kodein.instance<ReportBundle, ViewModel>(
            tag = name,
            arg = bundle,
        ) as T? ?: super.create(modelClass)
    }
}
