/*
 * Registers ImageCollectsViewModel with Hilt through two Dagger modules that both use the view
 * model's fully qualified class name. BindsModule adds the view model to a map of ViewModel
 * bindings keyed by that name, and KeyModule adds the same name to a set of keys.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageCollectsViewModel_HiltModules {
  private ImageCollectsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsViewModel")
    public abstract ViewModel binds(ImageCollectsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on BindsModule.binds, so that the set and the map name the
      // same class.
      return "com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsViewModel";
    }
  }
}
