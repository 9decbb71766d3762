/*
 * Registers TextTranslateViewModel with Dagger multibindings: BindsModule maps its fully qualified
 * class name to the instance in a String-keyed ViewModel map, while KeyModule contributes that
 * same name to a String set.
 */
package com.torberex.presentation.translate.text;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TextTranslateViewModel_HiltModules {
  private TextTranslateViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.translate.text.TextTranslateViewModel")
    public abstract ViewModel binds(TextTranslateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Has to match the StringKey on binds exactly; a differing string would put a key in the set
      // with no map entry behind it.
      return "com.torberex.presentation.translate.text.TextTranslateViewModel";
    }
  }
}
