/*
 * Exposes a Fragment binding by passing the Fragment taken from the injected provider through
 * FragmentModule.provideFragment. It then checks that the result is not null.
 */
package com.torberex.app.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideFragmentFactory implements Factory<Fragment> {
  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_ProvideFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Fragment get() {
    // The provider is read again on each get(), so the returned Fragment follows whatever that
    // binding yields at call time.
    return provideFragment(fragmentProvider.get());
  }

  public static FragmentModule_ProvideFragmentFactory create(Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideFragmentFactory(fragmentProvider);
  }

  public static Fragment provideFragment(Fragment fragment) {
    // checkNotNullFromProvides throws if the module returns null for the given fragment.
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideFragment(fragment));
  }
}
