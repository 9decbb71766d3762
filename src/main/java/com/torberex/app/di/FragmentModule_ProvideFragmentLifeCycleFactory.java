/*
 * Turns the injected Fragment into its Lifecycle through FragmentModule.provideFragmentLifeCycle.
 * Each get() reads the fragment provider again and rejects a null result.
 */
package com.torberex.app.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideFragmentLifeCycleFactory implements Factory<Lifecycle> {
  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_ProvideFragmentLifeCycleFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Lifecycle get() {
    // The Lifecycle is looked up on demand from the current Fragment rather than stored, so it is
    // never kept past a single get().
    return provideFragmentLifeCycle(fragmentProvider.get());
  }

  public static FragmentModule_ProvideFragmentLifeCycleFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideFragmentLifeCycleFactory(fragmentProvider);
  }

  public static Lifecycle provideFragmentLifeCycle(Fragment fragment) {
    // A null Lifecycle from the module causes checkNotNullFromProvides to throw here.
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideFragmentLifeCycle(fragment));
  }
}
