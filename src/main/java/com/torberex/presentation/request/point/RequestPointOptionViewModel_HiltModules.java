/*
 * Registers RequestPointOptionViewModel with Hilt's view-model lookup. BindsModule puts the
 * instance into a ViewModel map keyed by the class's fully qualified name, and KeyModule adds the
 * same name to a string set, so the key and the map entry match.
 */
package com.torberex.presentation.request.point;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RequestPointOptionViewModel_HiltModules {
  private RequestPointOptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.request.point.RequestPointOptionViewModel")
    public abstract ViewModel binds(RequestPointOptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.request.point.RequestPointOptionViewModel";
    }
  }
}
