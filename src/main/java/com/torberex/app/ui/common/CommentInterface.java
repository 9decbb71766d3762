/*
 * Callbacks a screen implements to react after a comment is written or deleted.
 */
package com.torberex.app.ui.common;

public interface CommentInterface {
    public interface Write {
        public void onWriterComment();
    }

    public interface Delete {
        public void onDeleteComment();
    }
}
