/*
 * Fills the chatEvent field of a ProProofreadChatFragment with a ChatEventListener taken from a
 * provider. injectMembers fetches one listener per call and hands it to the static
 * injectChatEvent, which callers can also use directly with a listener they already hold.
 */
package com.torberex.presentation.pro.chat.proofread;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProProofreadChatFragment_MembersInjector implements MembersInjector<ProProofreadChatFragment> {
  private final Provider<ChatEventListener> chatEventProvider;

  public ProProofreadChatFragment_MembersInjector(Provider<ChatEventListener> chatEventProvider) {
    this.chatEventProvider = chatEventProvider;
  }

  public static MembersInjector<ProProofreadChatFragment> create(
      Provider<ChatEventListener> chatEventProvider) {
    return new ProProofreadChatFragment_MembersInjector(chatEventProvider);
  }

  @Override
  public void injectMembers(ProProofreadChatFragment instance) {
    injectChatEvent(instance, chatEventProvider.get());
  }

  public static void injectChatEvent(ProProofreadChatFragment instance, ChatEventListener chatEvent) {
    // The field is written directly from another class, so chatEvent has to stay non-private and
    // visible in this package.
    instance.chatEvent = chatEvent;
  }
}
