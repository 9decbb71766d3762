/*
 * Registers the country settings view model with Hilt. BindsModule puts it into a string-keyed
 * ViewModel map, and KeyModule adds the same class name to a string set.
 */
package com.torberex.presentation.setting.screen.country;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingCountryViewModel_HiltModules {
  private SettingCountryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule returns so both bindings name the same
     * class.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.setting.screen.country.SettingCountryViewModel")
    public abstract ViewModel binds(SettingCountryViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.setting.screen.country.SettingCountryViewModel";
    }
  }
}
