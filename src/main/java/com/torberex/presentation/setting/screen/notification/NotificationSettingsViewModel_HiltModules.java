/*
 * Registers NotificationSettingsViewModel with Hilt. BindsModule places it into a String-keyed
 * ViewModel map, and KeyModule contributes the same name to a set of known keys.
 */
package com.torberex.presentation.setting.screen.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationSettingsViewModel_HiltModules {
  private NotificationSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule.provide, or the view model cannot
     * be found under that name.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.setting.screen.notification.NotificationSettingsViewModel")
    public abstract ViewModel binds(NotificationSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the BindsModule key above.
      return "com.torberex.presentation.setting.screen.notification.NotificationSettingsViewModel";
    }
  }
}
