/*
 * Keeps one list of Board items in a static field shared across the process and answers lookups by
 * scanning it in order. setBoardItems swaps in the caller's list by reference. Each lookup returns
 * the first matching Board, or null when none matches, and isExisted is true only for a non-empty
 * list.
 */
package com.torberex.app.network.model.global;

import com.torberex.app.network.model.Board;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BoardItemContainer {
    private static List<Board> boardItems = new ArrayList<>();

    public static void setBoardItems(final List<Board> boardItems) {
        BoardItemContainer.boardItems = boardItems;
    }

    /**
     * Matches against getParentId, not getId, so this finds a board by its parent value.
     */
    public static Board getBoardItemByTwitterId(final long twitterId) {
        Board boardItem = null;

        for (int i = 0; i < boardItems.size(); i++) {
            if (twitterId == boardItems.get(i).getParentId()) {
                boardItem = boardItems.get(i);
                break;
            }
        }

        return boardItem;
    }

    public static Board getBoardItemById(final long id) {
        Board boardItem = null;

        for (int i = 0; i < boardItems.size(); i++) {
            if (id == boardItems.get(i).getId()) {
                boardItem = boardItems.get(i);
                break;
            }
        }

        return boardItem;
    }

    public static boolean isExisted() {
        if (boardItems.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
