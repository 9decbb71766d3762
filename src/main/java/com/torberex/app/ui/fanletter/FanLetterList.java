/*
 * Fetches one page of a board's documents from the server as JSON and turns each entry into a
 * Document added to the list state inherited from ListTemplate. getNext builds the board request,
 * parses the reply and passes a non-empty "document" array to setResponses, which walks the array
 * in reverse when the inherited newFeed flag is set.
 */
package com.torberex.app.ui.fanletter;

import com.torberex.app.model.Document;
import com.torberex.app.ui.common.ListTemplate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @usage This class include the fanletter list api.
 */
public class FanLetterList extends ListTemplate {
	private long boardID;
	
    /*-- Constructor --*/
    public FanLetterList(long _boardID) {
    	this.boardID = _boardID;
    }

	@Override
	public void getNext(boolean _newFeed) throws Exception {
		super.getNext(_newFeed);
		// For boardID 7 the path is "/boards/7?" followed by whatever addParameter returns.
		String url = "/boards/" + boardID + "?" + super.addParameter();

		JSONObject jsonObject = new JSONObject(super.requestImpl(url));
		if(jsonObject != null){
			// A reply without a "document" key, or with an empty array, adds nothing to the list.
			if(jsonObject.has("document")){
				JSONArray jsonDocumentsArray = jsonObject.getJSONArray("document");
				if(jsonDocumentsArray != null && jsonDocumentsArray.length() > 0){
					setResponses(jsonDocumentsArray);
				}
			}
		}
	}

    /**
     * This function make list from json array.
     *
     * @param jArr
     */
    private void setResponses(JSONArray jArr) throws Exception {
		for (int i = 0; i < jArr.length(); i++) {
			// With 3 entries and newFeed true, i = 0, 1, 2 reads indices 2, 1, 0, while the
			// position passed to addNewsfeedObject still counts up from 0.
			JSONObject json = jArr.getJSONObject(newFeed? (jArr.length() - 1) - i : i);
			Document newDocument = new Document();
			newDocument.setModel(json);
			addNewsfeedObject(i, newDocument, newDocument.getDocumentID());
		}
    }
}
