/*
 * Registers RelateFieldSelectorViewModel under its fully qualified class name in two places:
 * BindsModule puts the view model into a string-keyed ViewModel map, and KeyModule adds the same
 * name to a set of strings.
 */
package com.torberex.presentation.profile.edit.relatefieldselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RelateFieldSelectorViewModel_HiltModules {
  private RelateFieldSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same string that KeyModule.provide returns, so the map key and the set entry match.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.profile.edit.relatefieldselector.RelateFieldSelectorViewModel")
    public abstract ViewModel binds(RelateFieldSelectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.profile.edit.relatefieldselector.RelateFieldSelectorViewModel";
    }
  }
}
