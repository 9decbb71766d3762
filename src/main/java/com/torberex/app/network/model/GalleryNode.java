/*
 * Node of a gallery tree. setModel fills it from JSON with type, ids, titles, language, creation
 * date, thumbnail, view count and content id. The route list is set separately through addRoute or
 * setRoutes, and getRoute flattens it into a breadcrumb. The type letter drives isContent,
 * isFacade and isHall, and getTitle prefers the translated title.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.DateUtil;
import com.torberex.app.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryNode extends BaseFeedItem {

	private static final String TAG = GalleryNode.class.getSimpleName();

	public static final String CODE = "GN";

	private Date createDate;
	private long galleryId;
	private long contentId;
	private long parentId;
	private String type;
	private String title;
	private String titleTr;
	private int langId;
	private ArrayList<String> routes;
	private long id;
	private ImageItem thumbItem;
	private int viewCnt;

	public GalleryNode() {
	}

	public void addRoute(String route) {
		if (routes == null) {
			routes = new ArrayList<>();
		}
		routes.add(route);
	}

	public long getContentId() {
		return contentId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public long getGalleryId() {
		return galleryId;
	}

	@Override
	public long getId() {
		return id;
	}

	public int getLangId() {
		return langId;
	}

	public long getParentId() {
		return parentId;
	}

	/**
	 * Joins the routes with " > ", so [A, B, C] gives "A > B > C"; an empty list gives "" and a
	 * null list gives null.
	 */
	public String getRoute() {

		if (routes == null) {
			return null;
		}

		int size = routes.size();
		String str = "";
		for (int i = 0; i < size; i++) {
			str += routes.get(i);
			if (i < routes.size() - 1) {
				str += " > ";
			}
		}
		return str;
	}

	public ArrayList<String> getRoutes() {
		return routes;
	}

	public ImageItem getThumbItem() {
		return thumbItem;
	}

	public String getTitle() {
		// Falls back to the original title when StringUtil.isEmpty reports the translated title as
		// empty.
		if (!StringUtil.isEmpty(titleTr)) {
			return titleTr;
		}
		return title;
	}

	public String getTitleTr() {
		return titleTr;
	}

	public String getType() {
		return type;
	}

	public int getViewCnt() {
		return viewCnt;
	}

	/**
	 * These checks need type to be set. setModel stores "" for a missing node_type, which makes
	 * all three false.
	 */
	public boolean isContent() {
		return type.equals("C");
	}

	public boolean isFacade() {
		return type.equals("F");
	}

	public boolean isHall() {
		return type.equals("H");
	}

	public void setContentId(long contentId) {
		this.contentId = contentId;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setGalleryId(long galleryId) {
		this.galleryId = galleryId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLangId(int langId) {
		this.langId = langId;
	}

	/**
	 * Never touches galleryId or routes, so callers set those separately.
	 */
	public void setModel(JSONObject obj) {
		setType(obj.optString("node_type"));
		setId(obj.optLong("node_id"));
		setParentId(obj.optLong("parent_node_id"));
		setTitle(obj.optString("title"));
		setTitleTr(obj.optString("title_tr"));
		setLangId(obj.optInt("lang_id"));
		setCreateDate(DateUtil.parseDate(obj.optString("create_date")));

		// A fresh ImageItem is always assigned, so a missing or non-object image leaves an empty
		// item rather than null.
		thumbItem = new ImageItem();
		try {
			thumbItem.setModel(obj.getJSONObject("image"));
		} catch (JSONException jsone) {
			jsone.printStackTrace();
		}
		setViewCnt(obj.optInt("view_cnt"));

		setContentId(obj.optLong("content_id"));
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public void setRoutes(ArrayList<String> routes) {
		if (routes == null) {
			return;
		}

		// Copies the given list, so later changes to the caller's list don't reach this node; null
		// leaves the current routes untouched.
		this.routes = new ArrayList<>();
		for (String route : routes) {
			this.routes.add(route);
		}
	}

	public void setThumbItem(ImageItem thumbItem) {
		this.thumbItem = thumbItem;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleTr(String titleTr) {
		this.titleTr = titleTr;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setViewCnt(int viewCnt) {
		this.viewCnt = viewCnt;
	}

	@Override
	public long getSubId() {
		// Nodes report a sub-id of 0; getId carries node_id.
		return 0;
	}

	@Override
	public String getCode() {
		return CODE;
	}
}
