/*
 * Declares the hook through which the dependency graph injects an UnlockDormantFragment.
 */
package com.torberex.presentation.auth.dormant;

public interface UnlockDormantFragment_GeneratedInjector {
  void injectUnlockDormantFragment(UnlockDormantFragment unlockDormantFragment);
}
