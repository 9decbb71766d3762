/*
 * Holds two modules that register StoreItemsViewModel under its fully qualified class name.
 * BindsModule maps that string to the view model as a ViewModel, and KeyModule puts the same
 * string into a set; the two copies of the name must stay identical.
 */
package com.torberex.presentation.store.items;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoreItemsViewModel_HiltModules {
  private StoreItemsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry's value is the injected StoreItemsViewModel, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.store.items.StoreItemsViewModel")
    public abstract ViewModel binds(StoreItemsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.store.items.StoreItemsViewModel";
    }
  }
}
