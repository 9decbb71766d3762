/*
 * Registers SettingVersionCheckViewModel with Hilt through two Dagger modules. BindsModule puts
 * the view model into a String-keyed ViewModel map. KeyModule adds the same fully qualified class
 * name to a String set, so the set entry names the map key.
 */
package com.torberex.presentation.setting.screen.versioncheck;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingVersionCheckViewModel_HiltModules {
  /**
   * The private constructor leaves the class as a holder for the nested modules only.
   */
  private SettingVersionCheckViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.setting.screen.versioncheck.SettingVersionCheckViewModel")
    public abstract ViewModel binds(SettingVersionCheckViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.setting.screen.versioncheck.SettingVersionCheckViewModel";
    }
  }
}
