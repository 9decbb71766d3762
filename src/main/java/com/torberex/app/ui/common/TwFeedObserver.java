/*
 * Callback that gets a language id and a comment count.
 */
package com.torberex.app.ui.common;

public interface TwFeedObserver {
	public void update(int langId, int tempCommentCount);
}
