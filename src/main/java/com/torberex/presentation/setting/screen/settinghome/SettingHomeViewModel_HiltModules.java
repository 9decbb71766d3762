/*
 * Two Dagger modules register SettingHomeViewModel with Hilt's view model lookup. KeyModule
 * contributes the class's fully qualified name to a set of strings, and BindsModule maps that same
 * string to the view model instance.
 */
package com.torberex.presentation.setting.screen.settinghome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingHomeViewModel_HiltModules {
  private SettingHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.setting.screen.settinghome.SettingHomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match KeyModule's string exactly, or the set and map entries diverge.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.setting.screen.settinghome.SettingHomeViewModel")
    public abstract ViewModel binds(SettingHomeViewModel vm);
  }
}
