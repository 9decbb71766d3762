/*
 * Supplies the proofread detail view model's key string from KeyModule. create returns one shared
 * instance from a holder class that the JVM initializes on first use. get simply delegates to
 * provide.
 */
package com.torberex.presentation.lite.participation.pfdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PartProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide returns null, so a null key never enters
    // the set.
    return Preconditions.checkNotNullFromProvides(PartProofreadDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PartProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
