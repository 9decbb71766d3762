/*
 * Declares the method through which Hilt injects PasswordChangeFragment's members.
 */
package com.torberex.presentation.setting.screen.passwordchange;

public interface PasswordChangeFragment_GeneratedInjector {
  void injectPasswordChangeFragment(PasswordChangeFragment passwordChangeFragment);
}
