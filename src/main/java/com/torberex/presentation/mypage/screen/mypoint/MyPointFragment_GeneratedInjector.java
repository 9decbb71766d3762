/*
 * Declares the single method through which a MyPointFragment receives its injected members.
 */
package com.torberex.presentation.mypage.screen.mypoint;

public interface MyPointFragment_GeneratedInjector {
  void injectMyPointFragment(MyPointFragment myPointFragment);
}
