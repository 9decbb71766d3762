/*
 * Builds request URLs for content lists, details, cuts and curators and queues them on
 * APIRequestManager, so every result comes back asynchronously through the given listeners. Unlike
 * the other controllers, this class does not extend APIInfo and reads the host through
 * APIInfo.CURRENT_HOST. The value -1 marks an absent curator id or paging cursor.
 */
package com.torberex.app.api.controller;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.ui.content.ContentListView;

/**
 * <pre>
 * Content API class
 * </pre>
 * */
public class ContentController {

	private static final String TAG = "ContentController";

	public static void getContentItems(Context context, Response.Listener listener, Response.ErrorListener errorListener,
									   int langId, ContentListView.CONTENT_CALL_TYPE callType, ContentListView.ACTION action, long contentId)
	{
		// Delegates with curatorID set to -1, so this overload never adds a curator filter. Its
		// contentId argument becomes the paging cursor.
		getContentItems(context, listener, errorListener, langId, callType, action, -1, contentId);
	}

	public static void getContentItems(Context context, Response.Listener listener, Response.ErrorListener errorListener,
			int langId, ContentListView.CONTENT_CALL_TYPE callType, ContentListView.ACTION action, long curatorID, long targetItemId) {

		String Url = APIInfo.CURRENT_HOST + "/content?lang_id=" + langId;

		// Only TORBEREX_PICK and CURATOR_PAGE add a filter. Other call types list all content for
		// the language.
		if(callType == ContentListView.CONTENT_CALL_TYPE.TORBEREX_PICK) {
			Url += "&torberex_pick=Y";
		} else if(callType == ContentListView.CONTENT_CALL_TYPE.CURATOR_PAGE) {
			// Even on a curator page, a curatorID of -1 leaves out the curator filter.
			if(curatorID != -1) Url += "&curator_id=" + curatorID;
		}

		// MORE_LOADING pages with prev_id, and any other action uses next_id. For example,
		// MORE_LOADING with id 120 appends &prev_id=120, while -1 adds no cursor at all.
		if(targetItemId != -1) Url += (action == ContentListView.ACTION.MORE_LOADING ? "&prev_id=" : "&next_id=") + targetItemId;
		APIRequestManager.addRequest(context, APIRequestManager.GET, Url, null, listener, errorListener);
	}

	public static void getContentDetail(Context context, Response.Listener listener, Response.ErrorListener errorListener,  int langId, long contentId) {

		String Url = APIInfo.CURRENT_HOST + "/content/" + contentId + "?lang_id=" + langId;
		APIRequestManager.addRequest(context, APIRequestManager.GET, Url, null, listener, errorListener);
	}

	public static void getCuratorItem(Context context, Response.Listener listener, Response.ErrorListener errorListener,  long curatorId) {

		String Url = APIInfo.CURRENT_HOST + "/content/curator/" + curatorId;
		APIRequestManager.addRequest(context, APIRequestManager.GET, Url, null, listener, errorListener);
	}

	public static void getContentCut(Context context, Response.Listener listener, Response.ErrorListener errorListener, int langId, long contentId, long cutId) {

		String Url = APIInfo.CURRENT_HOST + "/content/" + contentId + "/" + cutId + "?lang_id=" + langId;
		APIRequestManager.addRequest(context, APIRequestManager.GET, Url, null, listener, errorListener);
	}

	public static void likeContent(Context context, Response.Listener listener, Response.ErrorListener errorListener,
			boolean like, long contentId) {

		String Url = APIInfo.CURRENT_HOST + "/content/" + contentId + "/like";
		// The like flag picks the method: true sends DELETE and false sends POST. The two like
		// methods below follow the same rule.
		APIRequestManager.addRequest(context, like ? APIRequestManager.DELETE : APIRequestManager.POST, Url, null, listener, errorListener);
	}

	public static void likeContentCutTr(Context context, Response.Listener listener, Response.ErrorListener errorListener,
			boolean like, long contentId, long cutId, long cutTrId) {

		// A cut translation is addressed by three ids in the path, in this order: content, cut,
		// then translation.
		String Url = APIInfo.CURRENT_HOST + "/content/" + contentId + "/" + cutId + "/" + cutTrId + "/like";
		APIRequestManager.addRequest(context, like ? APIRequestManager.DELETE : APIRequestManager.POST, Url, null, listener, errorListener);
	}

	public static void likeCurator(Context context, Response.Listener listener, Response.ErrorListener errorListener, boolean like, long curatorId) {

		String Url = APIInfo.CURRENT_HOST + "/content/curator/" + curatorId + "/like";
		APIRequestManager.addRequest(context, like ? APIRequestManager.DELETE : APIRequestManager.POST, Url, null, listener, errorListener);
	}
}
