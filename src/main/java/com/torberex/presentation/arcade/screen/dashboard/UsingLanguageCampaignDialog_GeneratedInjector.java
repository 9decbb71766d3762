package com.torberex.presentation.arcade.screen.dashboard;

/**
 * Declares the method through which a UsingLanguageCampaignDialog receives its injected
 * dependencies.
 */
public interface UsingLanguageCampaignDialog_GeneratedInjector {
  void injectUsingLanguageCampaignDialog(UsingLanguageCampaignDialog usingLanguageCampaignDialog);
}
