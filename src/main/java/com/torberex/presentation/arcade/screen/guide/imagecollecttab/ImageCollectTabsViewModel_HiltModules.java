/*
 * Holds two Dagger modules for ImageCollectTabsViewModel. BindsModule puts the ViewModel into a
 * String-keyed map of ViewModel, and KeyModule adds the same class-name string to a set of
 * Strings.
 */
package com.torberex.presentation.arcade.screen.guide.imagecollecttab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageCollectTabsViewModel_HiltModules {
  private ImageCollectTabsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string that KeyModule.provide returns, so the set entry and the map
     * entry refer to one binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.guide.imagecollecttab.ImageCollectTabsViewModel")
    public abstract ViewModel binds(ImageCollectTabsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.guide.imagecollecttab.ImageCollectTabsViewModel";
    }
  }
}
