/*
 * Holds two Hilt modules that together register HistoryListViewModel. One binds the class into a
 * string-keyed ViewModel map inside the view model component. The other adds the same key string
 * to a set in the activity-retained component.
 */
package com.torberex.presentation.aiplus.screen.historylist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryListViewModel_HiltModules {
  private HistoryListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.aiplus.screen.historylist.HistoryListViewModel")
    public abstract ViewModel binds(HistoryListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.aiplus.screen.historylist.HistoryListViewModel";
    }
  }
}
