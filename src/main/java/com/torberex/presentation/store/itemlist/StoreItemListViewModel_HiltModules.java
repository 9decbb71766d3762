/*
 * Registers StoreItemListViewModel with Hilt's view model multibindings. One module binds the
 * class into a ViewModel map under its fully qualified name, and the other adds that name to a
 * string set.
 */
package com.torberex.presentation.store.itemlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoreItemListViewModel_HiltModules {
  private StoreItemListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule returns are the same literal, so changing one without
     * the other leaves them out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.store.itemlist.StoreItemListViewModel")
    public abstract ViewModel binds(StoreItemListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.store.itemlist.StoreItemListViewModel";
    }
  }
}
