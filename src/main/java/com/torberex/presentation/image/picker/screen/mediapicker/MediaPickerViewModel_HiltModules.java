/*
 * Holds two Dagger modules that register MediaPickerViewModel under its fully qualified class
 * name. BindsModule puts the view model into a String-keyed map of ViewModel. KeyModule adds the
 * same name to a String set, so the set entry and the map key refer to the same view model.
 */
package com.torberex.presentation.image.picker.screen.mediapicker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MediaPickerViewModel_HiltModules {
  private MediaPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.image.picker.screen.mediapicker.MediaPickerViewModel")
    public abstract ViewModel binds(MediaPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on binds above. Changing one without the other leaves the set
      // entry and the map key naming different entries.
      return "com.torberex.presentation.image.picker.screen.mediapicker.MediaPickerViewModel";
    }
  }
}
