/*
 * Fills the fragment's ttsPlayer field. The instance keeps a TtsPlayer provider, and each
 * injectMembers call asks it for a player and passes the result to the static injectTtsPlayer,
 * which writes it into the field.
 */
package com.torberex.presentation.translate.fullscreen;

import com.torberex.presentation.common.tts.TtsPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResultFullScreenFragment_MembersInjector implements MembersInjector<ResultFullScreenFragment> {
  // Stored unresolved, so a player is fetched only when injectMembers runs.
  private final Provider<TtsPlayer> ttsPlayerProvider;

  public ResultFullScreenFragment_MembersInjector(Provider<TtsPlayer> ttsPlayerProvider) {
    this.ttsPlayerProvider = ttsPlayerProvider;
  }

  public static MembersInjector<ResultFullScreenFragment> create(
      Provider<TtsPlayer> ttsPlayerProvider) {
    return new ResultFullScreenFragment_MembersInjector(ttsPlayerProvider);
  }

  @Override
  public void injectMembers(ResultFullScreenFragment instance) {
    injectTtsPlayer(instance, ttsPlayerProvider.get());
  }

  public static void injectTtsPlayer(ResultFullScreenFragment instance, TtsPlayer ttsPlayer) {
    // A plain field write, so the fragment's ttsPlayer field must be reachable from this package.
    instance.ttsPlayer = ttsPlayer;
  }
}
