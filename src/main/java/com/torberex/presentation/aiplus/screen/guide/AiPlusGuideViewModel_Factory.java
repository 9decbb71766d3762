/*
 * Builds AiPlusGuideViewModel instances for Dagger; the view model takes no dependencies, so one
 * shared factory, reached through create, constructs a new view model on each get.
 */
package com.torberex.presentation.aiplus.screen.guide;

import dagger.internal.Factory;

public final class AiPlusGuideViewModel_Factory implements Factory<AiPlusGuideViewModel> {
  @Override
  public AiPlusGuideViewModel get() {
    return newInstance();
  }

  public static AiPlusGuideViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AiPlusGuideViewModel newInstance() {
    return new AiPlusGuideViewModel();
  }

  private static final class InstanceHolder {
    private static final AiPlusGuideViewModel_Factory INSTANCE = new AiPlusGuideViewModel_Factory();
  }
}
