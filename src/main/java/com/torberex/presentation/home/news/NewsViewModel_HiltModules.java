/*
 * Registers NewsViewModel with the dependency graph under its fully qualified class name, once as
 * a map entry and once as a set element.
 */
package com.torberex.presentation.home.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsViewModel_HiltModules {
  private NewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by KeyModule are identical text, so keep them equal
     * if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.home.news.NewsViewModel")
    public abstract ViewModel binds(NewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class-name string to a set of strings, separately from the map binding.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.home.news.NewsViewModel";
    }
  }
}
