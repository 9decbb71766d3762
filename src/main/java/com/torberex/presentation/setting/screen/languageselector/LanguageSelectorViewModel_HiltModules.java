/*
 * Registers the language selector view model with Hilt. BindsModule binds it into a ViewModel map
 * keyed by its fully qualified class name, and KeyModule adds that name to a string set.
 */
package com.torberex.presentation.setting.screen.languageselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LanguageSelectorViewModel_HiltModules {
  private LanguageSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.setting.screen.languageselector.LanguageSelectorViewModel")
    public abstract ViewModel binds(LanguageSelectorViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string must match the StringKey on binds character for character, so both
     * bindings name the same class.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.setting.screen.languageselector.LanguageSelectorViewModel";
    }
  }
}
