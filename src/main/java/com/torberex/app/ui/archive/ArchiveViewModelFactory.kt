/*
 * Builds ViewModels by asking the kodein container with two type descriptors, the requested
 * class's canonical name and the stored arg.
 */
package com.torberex.app.ui.archive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d1_2

import com.torberex.app.ui.archive.model.ArchiveFilterBundle

import ij.d_2
import ij.r_2

import org.kodein.di.o_2

@Suppress("UNCHECKED_CAST")
internal class ArchiveViewModelFactory(private val kodein: o_2, private val arg: Any?): d1_2.c_2() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = kodein.d().b<ArchiveFilterBundle, ViewModel>(
            d_2(r_2.d(FilterBundleTypeToken().a()), ArchiveFilterBundle::class.java),
            d_2(r_2.d(ViewModelTypeToken().a()), ViewModel::class.java),
            modelClass.canonicalName,
            arg
        )
        // A null result from the container hands creation to the superclass's create; the
        // unchecked cast relies on the caller's modelClass.
        return (viewModel ?: super.create(modelClass)) as T
    }
}
