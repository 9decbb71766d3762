/*
 * Exposes the injecting Fragment's Lifecycle, and the Fragment itself under the RequireFragment
 * qualifier, both resolved within the fragment component.
 */
package com.torberex.app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import com.torberex.presentation.common.di.RequireFragment

@InstallIn(FragmentComponent::class)
@Module
object FragmentModule {

    @Provides
    fun provideFragmentLifeCycle(fragment: Fragment): Lifecycle = fragment.lifecycle

    @Provides
    @RequireFragment
    fun provideFragment(fragment: Fragment): Fragment = fragment
}
