/*
 * Registers SignUpViewModel for lookup by name. BindsModule puts the instance into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same string to a set.
 * Both strings are identical, so the set entry and the map key name one view model.
 */
package com.torberex.presentation.auth.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.auth.signup.SignUpViewModel")
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.auth.signup.SignUpViewModel";
    }
  }
}
