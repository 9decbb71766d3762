/*
 * Builds SpeakingTimeoutViewModel, which takes no dependencies. The factory therefore holds no
 * state, and create returns one shared instance kept by InstanceHolder. Each get still returns a
 * new view model through newInstance.
 */
package com.torberex.presentation.arcade.screen.speaking.timeout;

import dagger.internal.Factory;

public final class SpeakingTimeoutViewModel_Factory implements Factory<SpeakingTimeoutViewModel> {
  @Override
  public SpeakingTimeoutViewModel get() {
    return newInstance();
  }

  public static SpeakingTimeoutViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpeakingTimeoutViewModel newInstance() {
    return new SpeakingTimeoutViewModel();
  }

  private static final class InstanceHolder {
    private static final SpeakingTimeoutViewModel_Factory INSTANCE = new SpeakingTimeoutViewModel_Factory();
  }
}
