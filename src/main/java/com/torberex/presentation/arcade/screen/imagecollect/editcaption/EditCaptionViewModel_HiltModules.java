/*
 * Registers EditCaptionViewModel with Hilt in two parts. BindsModule puts the view model into a
 * map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings. Both string literals must match exactly so that the set entry and the map entry
 * name the same view model.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditCaptionViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it exists only to group the
   * two nested modules.
   */
  private EditCaptionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding supplies the injected EditCaptionViewModel itself, typed as ViewModel, as the
     * map value under the class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.imagecollect.editcaption.EditCaptionViewModel")
    public abstract ViewModel binds(EditCaptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The string is contributed to a set, so every module that provides into it adds one element
     * alongside this one.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.imagecollect.editcaption.EditCaptionViewModel";
    }
  }
}
