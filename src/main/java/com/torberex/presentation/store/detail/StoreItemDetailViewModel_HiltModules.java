/*
 * Registers StoreItemDetailViewModel with Hilt in two ways. BindsModule puts the instance into a
 * map of ViewModel keyed by its class name, and KeyModule adds that same name to a set of strings.
 */
package com.torberex.presentation.store.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoreItemDetailViewModel_HiltModules {
  private StoreItemDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.store.detail.StoreItemDetailViewModel")
    public abstract ViewModel binds(StoreItemDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey above so the set entry and the map entry refer to the
      // same ViewModel.
      return "com.torberex.presentation.store.detail.StoreItemDetailViewModel";
    }
  }
}
