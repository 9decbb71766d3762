/*
 * Declares the hook through which a MyPageFragment receives its injected members.
 */
package com.torberex.presentation.mypage.screen;

public interface MyPageFragment_GeneratedInjector {
  void injectMyPageFragment(MyPageFragment myPageFragment);
}
