/*
 * Injects a TtsPlayer into an OtherMtFragment's field. injectMembers resolves the player from the
 * stored provider each time it runs and passes it to the static injectTtsPlayer, which does the
 * field write itself.
 */
package com.torberex.presentation.translate.othermt;

import com.torberex.presentation.common.tts.TtsPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherMtFragment_MembersInjector implements MembersInjector<OtherMtFragment> {
  private final Provider<TtsPlayer> ttsPlayerProvider;

  public OtherMtFragment_MembersInjector(Provider<TtsPlayer> ttsPlayerProvider) {
    this.ttsPlayerProvider = ttsPlayerProvider;
  }

  public static MembersInjector<OtherMtFragment> create(Provider<TtsPlayer> ttsPlayerProvider) {
    return new OtherMtFragment_MembersInjector(ttsPlayerProvider);
  }

  @Override
  public void injectMembers(OtherMtFragment instance) {
    // Calls the provider on each injection, so a fragment injected twice gets whatever the
    // provider returns on the second call.
    injectTtsPlayer(instance, ttsPlayerProvider.get());
  }

  /**
   * Assigns the field directly instead of calling a setter, so OtherMtFragment.ttsPlayer must stay
   * non-private and reachable from this package.
   */
  public static void injectTtsPlayer(OtherMtFragment instance, TtsPlayer ttsPlayer) {
    instance.ttsPlayer = ttsPlayer;
  }
}
