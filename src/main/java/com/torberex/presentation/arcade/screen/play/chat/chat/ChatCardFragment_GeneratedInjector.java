/*
 * Declares one method that takes a ChatCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.chat.chat;

public interface ChatCardFragment_GeneratedInjector {
  void injectChatCardFragment(ChatCardFragment chatCardFragment);
}
