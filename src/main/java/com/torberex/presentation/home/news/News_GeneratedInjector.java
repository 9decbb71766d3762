/*
 * Declares a single method that fills in the members of a News instance.
 */
package com.torberex.presentation.home.news;

public interface News_GeneratedInjector {
  void injectNews(News News);
}
