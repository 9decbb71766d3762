/*
 * Registers ResetPasswordByEmailViewModel with Hilt. BindsModule adds it to the ViewModel map,
 * keyed by its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.torberex.presentation.auth.reset.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordByEmailViewModel_HiltModules {
  private ResetPasswordByEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.auth.reset.email.ResetPasswordByEmailViewModel")
    public abstract ViewModel binds(ResetPasswordByEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey above so that the set entry and the map key refer to the
      // same view model.
      return "com.torberex.presentation.auth.reset.email.ResetPasswordByEmailViewModel";
    }
  }
}
