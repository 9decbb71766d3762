/*
 * Static holder for the board list last passed to setBoardItems, which stores the given reference.
 * The lookups scan it linearly and return the first match, or null when none matches.
 */
package com.torberex.app.global;

import com.torberex.app.model.Board;

import java.util.ArrayList;
import java.util.List;

public class BoardItemContainer {
	private static List<Board> boardItems = new ArrayList<Board>();

	public static void setBoardItems(List<Board> boardList) {
		boardItems = boardList;
	}
	
	public static Board getBoardItemByTwitterId(long id) {
		Board newBoard = null;
		
		for (int i = 0; i < boardItems.size(); i++) {
			// Matches on getParentId, not on getId as the other lookup does.
			if (id == boardItems.get(i).getParentId()) {
				newBoard = boardItems.get(i);
				break;
			}
		}
		
		return newBoard;
	}

	public static Board getBoardItemById(long id) {
		Board newBoard = null;
		
		for (int i = 0; i < boardItems.size(); i++) {
			if (id == boardItems.get(i).getId()) {
				newBoard = boardItems.get(i);
				break;
			}
		}
		
		return newBoard;
	}
	
	public static boolean isExisted() {
		boolean existed = false;; 
		if (boardItems.size() > 0 ) {
			existed = true;
		}
		return existed;
	}
}
