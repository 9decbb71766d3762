/*
 * Registers DuplicateDeviceViewModel with Hilt's view model lookup in two halves. BindsModule puts
 * the view model into a map of ViewModel bindings keyed by its class-name string. KeyModule adds
 * that same string to a set of keys.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DuplicateDeviceViewModel_HiltModules {
  private DuplicateDeviceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.speaking.duplicatedevice.DuplicateDeviceViewModel")
    public abstract ViewModel binds(DuplicateDeviceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must be the same text as the StringKey on binds, because the set entry and the map
      // entry are linked only by this string.
      return "com.torberex.presentation.arcade.screen.speaking.duplicatedevice.DuplicateDeviceViewModel";
    }
  }
}
