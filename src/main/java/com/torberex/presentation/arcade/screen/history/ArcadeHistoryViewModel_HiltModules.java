/*
 * Holds two Dagger modules for ArcadeHistoryViewModel. BindsModule binds the ViewModel into a
 * String-keyed map of ViewModel, and KeyModule contributes the same class-name string to a set of
 * Strings.
 */
package com.torberex.presentation.arcade.screen.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArcadeHistoryViewModel_HiltModules {
  private ArcadeHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the same string KeyModule.provide returns, which ties the map entry to the set
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.history.ArcadeHistoryViewModel")
    public abstract ViewModel binds(ArcadeHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.history.ArcadeHistoryViewModel";
    }
  }
}
