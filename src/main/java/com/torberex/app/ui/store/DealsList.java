/*
 * Fetches pages of deals from the commerce endpoint, filtered by country, region, category and
 * language. Each JSON entry becomes a Commerce that is added to the inherited list.
 */
package com.torberex.app.ui.store;

import com.torberex.app.model.Commerce;
import com.torberex.app.ui.common.ListTemplate;

import org.json.JSONArray;
import org.json.JSONObject;

public class DealsList extends ListTemplate {
	private final String TAG = "DealsList";
	
	private int countryID, regionID, categoryID, languageID;
	
	public DealsList(int _countryID, int _regionID, int _categoryID, int _languageID) {
		countryID = _countryID;
		regionID = _regionID;
		categoryID = _categoryID;
		languageID = _languageID;
		firstLoading = true;
	}
	
	@Override
	public void getNext(boolean _newFeed) throws Exception {
		super.getNext(_newFeed);
		String url = "/commerce?detail=Y&priority=Y&lang_id="+languageID+addParameter();
		
		JSONArray jsonArray = new JSONArray(requestImpl(url));
		setResponses(jsonArray);
		
		// The first load always moves to the next page, even when the response is empty; later
		// loads advance in setResponses only when entries came back.
		if(firstLoading) {
			firstLoading = false;
			page++;
		} 
	}
	
	@Override
	protected String addParameter() {
		// Filters with an id of 0 or below are left out: page 2, country 5, region 0 and category
		// 3 give "&page=2&country_id=5&category_id=3".
		String parameter = "&page="+String.valueOf(page);
		
		if(countryID > 0) {
			parameter += "&country_id="+countryID;
		}
		
		if(regionID > 0) {
			parameter += "&region_id="+regionID;
		}
		
		if(categoryID > 0) {
			parameter += "&category_id="+categoryID;
		}
		
		return parameter;
	}
	
	private void setResponses(JSONArray jsonArray) throws Exception {
		if(!firstLoading) {
			if(jsonArray.length() > 0) {
				page++;
			}
		}
		
		for(int i=0; i<jsonArray.length(); i++) {
			// A new feed reads the entries in reverse, so with three entries slot 0 takes entry 2.
			JSONObject jsonDeals = jsonArray.getJSONObject(newFeed ? jsonArray.length()-i-1 : i);
			Commerce newDeals = new Commerce();
			newDeals.setModel(jsonDeals);
			
			addNewsfeedObject(i, newDeals, newDeals.getProductId());
		}
	}
}
