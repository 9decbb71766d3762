/*
 * Registers ResetPasswordByPhoneViewModel with Hilt's view-model multibindings. BindsModule puts
 * the view model into a map under its fully qualified class name, and KeyModule adds that
 * identical name to a set of keys, so the set entry names the map entry.
 */
package com.torberex.presentation.auth.reset.phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordByPhoneViewModel_HiltModules {
  /**
   * Private and empty: the class only groups the two nested modules and is never instantiated.
   */
  private ResetPasswordByPhoneViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.auth.reset.phone.ResetPasswordByPhoneViewModel")
    public abstract ViewModel binds(ResetPasswordByPhoneViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.auth.reset.phone.ResetPasswordByPhoneViewModel";
    }
  }
}
