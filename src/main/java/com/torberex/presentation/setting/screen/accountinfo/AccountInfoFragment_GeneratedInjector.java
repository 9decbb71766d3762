/*
 * Declares the method through which AccountInfoFragment receives its injected members.
 */
package com.torberex.presentation.setting.screen.accountinfo;

public interface AccountInfoFragment_GeneratedInjector {
  void injectAccountInfoFragment(AccountInfoFragment accountInfoFragment);
}
