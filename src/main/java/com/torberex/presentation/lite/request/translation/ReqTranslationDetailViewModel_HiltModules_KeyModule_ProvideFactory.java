/*
 * Supplies KeyModule's key string as a Factory. create returns one shared instance, and each get()
 * goes through provide, which rejects a null result with checkNotNullFromProvides.
 */
package com.torberex.presentation.lite.request.translation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReqTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReqTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReqTranslationDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so the instance is built
   * once, lazily, and class loading keeps this thread-safe.
   */
  private static final class InstanceHolder {
    private static final ReqTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReqTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
