/*
 * Exposes the key string from KeyModule.provide as a Dagger Factory. The class holds no state, so
 * create always returns one shared instance.
 */
package com.torberex.presentation.lite.participation.trdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so a null key never enters the
    // set.
    return Preconditions.checkNotNullFromProvides(PartTranslationDetailViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is created lazily on the first create() call, through class initialization.
  private static final class InstanceHolder {
    private static final PartTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
