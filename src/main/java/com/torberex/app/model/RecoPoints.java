/*
 * Holds a points award for one request content type, defaulting to text, an upto of 0 and 50
 * points, and can be overwritten from JSON by setModel.
 */
package com.torberex.app.model;

import com.torberex.app.global.CodeBook;

import org.json.JSONObject;

public class RecoPoints {
	private CodeBook.REQUEST_CONTENT_TYPE type = CodeBook.REQUEST_CONTENT_TYPE.TEXT;
	private int upto = 0;
	private int points = 50;
	
	public RecoPoints () {}
	
	public RecoPoints(CodeBook.REQUEST_CONTENT_TYPE type, int upto, int points) {
		this.type = type;
		this.upto = upto;
		this.points = points;
	}
	
	public CodeBook.REQUEST_CONTENT_TYPE getType() {
		return type;
	}

	public int getUpto() {
		return upto;
	}

	public int getPoints() {
		return points;
	}

	public void setModel(JSONObject pointJO) {
		
		String type = pointJO.optString("type");
		if (type != null) {
			// The type letters I, T and A are matched case-insensitively; any other letter keeps
			// the current type.
			if (type.equalsIgnoreCase("I")) {
				setType(CodeBook.REQUEST_CONTENT_TYPE.IMAGE);
			} else if (type.equalsIgnoreCase("T")) {
				setType(CodeBook.REQUEST_CONTENT_TYPE.TEXT);
			} else if (type.equalsIgnoreCase("A")) {
				setType(CodeBook.REQUEST_CONTENT_TYPE.AUDIO);
			}
			
			// optInt gives 0 for a missing key, so a JSON without up_to or points overwrites the
			// defaults with 0, e.g. points 50 becomes 0.
			setUpto(pointJO.optInt("up_to"));
			setPoints(pointJO.optInt("points"));
		}
	}

	public void setType(CodeBook.REQUEST_CONTENT_TYPE type) {
		this.type = type;
	}

	public void setUpto(int upto) {
		this.upto = upto;
	}

	public void setPoints(int points) {
		this.points = points;
	}
	
}
