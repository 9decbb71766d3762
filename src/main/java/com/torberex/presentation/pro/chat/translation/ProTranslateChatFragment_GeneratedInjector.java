/*
 * Declares the single method through which a ProTranslateChatFragment receives its injected
 * dependencies.
 */
package com.torberex.presentation.pro.chat.translation;

public interface ProTranslateChatFragment_GeneratedInjector {
  void injectProTranslateChatFragment(ProTranslateChatFragment proTranslateChatFragment);
}
