/*
 * Registers ImageCollectInfoViewModel with Hilt in two parts. BindsModule places the view model in
 * a map of ViewModel keyed by its fully qualified class name, and KeyModule contributes that same
 * name to a set of strings. Both literals must be identical so the set entry and the map entry
 * name the same view model.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageCollectInfoViewModel_HiltModules {
  /**
   * The private constructor prevents instantiation; the class only groups the two modules.
   */
  private ImageCollectInfoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The injected ImageCollectInfoViewModel is supplied as the map value under its class-name
     * key, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo.ImageCollectInfoViewModel")
    public abstract ViewModel binds(ImageCollectInfoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string becomes one element of a set that other modules providing into it share.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo.ImageCollectInfoViewModel";
    }
  }
}
