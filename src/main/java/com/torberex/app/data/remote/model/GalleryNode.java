/*
 * Models one node of a gallery tree, read from a server JSON object by setModel. The node type
 * letter tells halls, facades and contents apart, and the title shown prefers the translated one.
 * Routes hold the names along the path to the node, and getRoute joins them into one breadcrumb
 * string. galleryId is never read from JSON and is set only from outside.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.StringUtils;
import com.torberex.app.util.DateFormatter;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryNode extends BaseFeedItem {
    public static final String CODE = "GN";
    /**
     * Null until setRoutes or addRoute is called, so getRoute returns null for a node with no
     * route.
     */
    private ArrayList<String> routes;
    private long id;

    private String type;
    private long parentId;
    private String title;
    private String titleTr;
    private int viewCnt;
    private ImageItem thumbItem;
    private Date createDate;
    private int langId;

    private long galleryId;
    private long contentId;
    public GalleryNode() {

    }

    public void setModel(JSONObject jObj) {
        setType(jObj.optString("node_type"));
        setId(jObj.optLong("node_id"));
        setParentId(jObj.optLong("parent_node_id"));
        setTitle(jObj.optString("title"));
        setTitleTr(jObj.optString("title_tr"));
        setLangId(jObj.optInt("lang_id"));
        // optString gives "" when "create_date" is missing, and that string is passed to
        // DateFormatter unchanged.
        setCreateDate(DateFormatter.parse(jObj.optString("create_date")));

        // A fresh ImageItem replaces any earlier thumbnail; if "image" is missing or not an
        // object, the stack trace is printed and the empty thumbnail stays.
        thumbItem = new ImageItem();
        try {
            thumbItem.setModel(jObj.getJSONObject("image"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These two run after the image step, and a failed image read does not stop them.
        setViewCnt(jObj.optInt("view_cnt"));
        setContentId(jObj.optLong("content_id"));
    }

    public void setRoutes(ArrayList<String> routes) {
        // A null list leaves the current routes untouched; any other list is copied, so later
        // changes to the caller's list do not reach this node.
        if (null == routes)
            return;
        this.routes = new ArrayList<>();
        for (String e : routes) this.routes.add(e);
    }

    public void addRoute(String route) {
        if (null == routes)
            routes = new ArrayList<>();
        routes.add(route);
    }

    public ArrayList<String> getRoutes() {
        return routes;
    }

    /**
     * Example: routes ["A", "B", "C"] give "A > B > C", one route gives just that name, and an
     * empty list gives "".
     */
    public String getRoute() {
        if (null == routes)
            return null;

        String route = "";
        int size = routes.size();
        for (int i = 0; i < size; i++) {
            route += routes.get(i);
            if (i < routes.size() - 1)
                route += " > ";
        }

        return route;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHall() {
        // After setModel the type is never null, since optString returns "" for a missing key; a
        // node built without setModel or setType still has a null type here.
        return type.equals("H");
    }

    public boolean isFacade() {
        return type.equals("F");
    }

    public boolean isContent() {
        return type.equals("C");
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        // Falls back to the original title whenever StringUtils.isEmpty reports the translated one
        // empty.
        return !StringUtils.isEmpty(titleTr) ? titleTr : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleTr() {
        return titleTr;
    }

    public void setTitleTr(String titleTr) {
        this.titleTr = titleTr;
    }

    public int getViewCnt() {
        return viewCnt;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public ImageItem getThumbItem() {
        return thumbItem;
    }

    public void setThumbItem(ImageItem thumbItem) {
        this.thumbItem = thumbItem;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public long getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(long galleryId) {
        this.galleryId = galleryId;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getSubId() {
        // Nodes carry no sub id, so this is always 0.
        return 0;
    }
}
