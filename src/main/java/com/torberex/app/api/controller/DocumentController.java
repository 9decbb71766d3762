/*
 * Blocking board API calls built on the inherited requestImpl with relative paths and an optional
 * form map plus HTTP method. getBoards turns a JSON array into Board models. write posts content
 * and returns a Document only when the reply carries a positive doc_id. delete sends a DELETE and
 * discards the reply.
 */
package com.torberex.app.api.controller;

import com.torberex.app.api.network.APIInfo;
import com.torberex.app.model.Board;
import com.torberex.app.model.Document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentController extends APIInfo {
	public static List<Board> getBoards() throws Exception {
		List<Board> boards = new ArrayList<Board>();

		String param = "/boards";
		String res = requestImpl(param);
		
		JSONArray jsonArray = new JSONArray(res);
		for (int i=0; i<jsonArray.length(); i++) {
			JSONObject jsonBoardObject = jsonArray.getJSONObject(i);
			
			// An exception from building one Board is swallowed, so that board is skipped and the
			// rest of the list is still returned.
			try {
				Board newBoard = new Board();
				newBoard.setModel(jsonBoardObject);
				
				boards.add(newBoard);
				
			} catch(Exception ex){}
		}
		
		return boards;
	}
	
	public static Document write(long boardId, String content) throws Exception {
		Document newDocument = null;
		Map<String, String> params = new HashMap<String, String>();
		
        params.put("content", content);
        
		String param = "/boards/" + boardId;
		String res = requestImpl(param, params, "POST");
		
		JSONObject jsonObject = new JSONObject(res);
		
		// optInt falls back to -1, so a missing, non-numeric or non-positive doc_id makes write
		// return null rather than throw.
		if (jsonObject!=null && jsonObject.has("doc_id") && jsonObject.optInt("doc_id", -1)>0) {
			newDocument = new Document();
			newDocument.setModel(jsonObject);
		}
		
		return newDocument;
	}
	
	public static void delete(long boardId, long docId) throws Exception {
		String param = "/boards/" + boardId + "/" + docId;
		requestImpl(param, null, "DELETE");
	}
}
