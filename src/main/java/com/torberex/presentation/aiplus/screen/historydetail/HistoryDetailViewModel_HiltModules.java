/*
 * Registers HistoryDetailViewModel with Hilt's view model multibindings: BindsModule puts the
 * instance into a map under the class name, and KeyModule adds the same name to a string set. Both
 * string literals must stay identical, or the key and the map entry no longer match.
 */
package com.torberex.presentation.aiplus.screen.historydetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryDetailViewModel_HiltModules {
  private HistoryDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.aiplus.screen.historydetail.HistoryDetailViewModel")
    public abstract ViewModel binds(HistoryDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.aiplus.screen.historydetail.HistoryDetailViewModel";
    }
  }
}
