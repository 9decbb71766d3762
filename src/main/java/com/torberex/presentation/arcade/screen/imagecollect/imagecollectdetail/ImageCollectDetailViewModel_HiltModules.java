/*
 * Registers ImageCollectDetailViewModel with Hilt in two parts. BindsModule maps the view model,
 * typed as ViewModel, under its fully qualified class name, and KeyModule contributes the same
 * name to a set of strings. The two literals must stay identical so the set entry and the map
 * entry refer to one view model.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageCollectDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated.
   */
  private ImageCollectDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The injected ImageCollectDetailViewModel itself becomes the map value, so its own
     * constructor dependencies must be resolvable.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ImageCollectDetailViewModel")
    public abstract ViewModel binds(ImageCollectDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds one element to a string set that other modules providing into it share.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ImageCollectDetailViewModel";
    }
  }
}
