/*
 * Declares the single hook that supplies dependencies into a BannedFragment.
 */
package com.torberex.presentation.arcade.screen.sttqc.banned;

public interface BannedFragment_GeneratedInjector {
  void injectBannedFragment(BannedFragment bannedFragment);
}
