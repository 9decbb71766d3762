/*
 * Holds two modules that register IdentityVerificationViewModel under its fully qualified class
 * name. BindsModule puts the view model into a map of ViewModel keyed by that string, and
 * KeyModule adds the same string to a set of keys. The two literals are identical, so renaming or
 * moving the class means updating both.
 */
package com.torberex.presentation.store.identity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IdentityVerificationViewModel_HiltModules {
  private IdentityVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the string key to the injected view model typed as ViewModel, with no construction code
     * of its own.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.store.identity.IdentityVerificationViewModel")
    public abstract ViewModel binds(IdentityVerificationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.store.identity.IdentityVerificationViewModel";
    }
  }
}
