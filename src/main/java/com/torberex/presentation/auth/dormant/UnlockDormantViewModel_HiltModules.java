/*
 * Registers UnlockDormantViewModel for Hilt's view model lookup. BindsModule adds it to the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package com.torberex.presentation.auth.dormant;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnlockDormantViewModel_HiltModules {
  private UnlockDormantViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.auth.dormant.UnlockDormantViewModel")
    public abstract ViewModel binds(UnlockDormantViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey above so that the set entry and the map key name the same
      // view model.
      return "com.torberex.presentation.auth.dormant.UnlockDormantViewModel";
    }
  }
}
