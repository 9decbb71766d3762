/*
 * Feed item for one node in a gallery tree, built from JSON. The node type string decides whether
 * it is a facade ("F"), a hall ("H") or a content node ("C"). The node also carries its parent id,
 * titles, language, view count, creation date and thumbnail. Separately from the JSON, callers can
 * build up a route as a list of names, which getRoute joins into a breadcrumb-style string.
 */
package com.torberex.app.model;

import com.torberex.app.model.media.ImageItem;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryNode extends BaseFeedItem {
    public static final String CODE = "GN";

    private static final String TAG = GalleryNode.class.getSimpleName();

    private long id;
    private long parentId;
    private long galleryId;
    private long contentId;
    private String type;
    private String title;
    private String titleTr;
    private int langId;
    private int viewCnt;
    private Date createDate;
    private ImageItem thumbItem;
    private ArrayList<String> routes;

    @Override
    public String getCode() { return CODE; }

    @Override
    public void setModel(JSONObject nodeJO) {
        {
            // Each field is read with an opt… method, so missing keys give "" for strings and 0
            // for numbers instead of throwing. galleryId is not read here and keeps its current
            // value unless setGalleryId is called.
            setType(nodeJO.optString("node_type"));
            setId(nodeJO.optLong("node_id"));
            setParentId(nodeJO.optLong("parent_node_id"));
            setTitle(nodeJO.optString("title"));
            setTitleTr(nodeJO.optString("title_tr"));
            setLangId(nodeJO.optInt("lang_id"));
            setCreateDate(TimeUtils.getDate(nodeJO.optString("create_date")));
            // The thumbnail object is always created, even when "image" is missing. In that case
            // getJSONObject throws, the exception is caught, and the node keeps an ImageItem that
            // was never filled.
            thumbItem = new ImageItem();
            try {
                thumbItem.setModel(nodeJO.getJSONObject("image"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setViewCnt(nodeJO.optInt("view_cnt"));
            setContentId(nodeJO.optLong("content_id"));

        }
    }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    public void setId(long id) { this.id = id; }

    public long getParentId() { return parentId; }

    public void setParentId(long parentId) { this.parentId = parentId; }

    public long getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(long galleryId) {
        this.galleryId = galleryId;
    }

    public String getTitle() {
        // Prefers the translated title when CharUtil.isValidString accepts it, and otherwise
        // returns the original title. getTitleTr still returns the raw translated value.
        return CharUtil.isValidString(titleTr) ? titleTr : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleTr() { return titleTr; }

    public void setTitleTr(String titleTr) { this.titleTr = titleTr; }

    public int getLangId() { return langId; }

    public void setLangId(int langId) { this.langId = langId; }

    public int getViewCnt() { return viewCnt; }

    public void setViewCnt(int viewCnt) { this.viewCnt = viewCnt; }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) { this.createDate = createDate; }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public ImageItem getThumbItem() { return thumbItem; }

    public void setThumbItem(ImageItem thumbItem) { this.thumbItem = thumbItem; }

    /**
     * These three checks are exact, case-sensitive comparisons on type. A type read from missing
     * JSON is "", so all three return false for it.
     */
    public boolean isFacade() { return type.equals("F"); }

    public boolean isHall() { return type.equals("H"); }

    public boolean isContent() { return type.equals("C"); }

    /**
     * Creates the list on first use, so routes stays null until a route is added or set.
     */
    public void addRoute(String route){
        if(routes == null){
            routes = new ArrayList<>();
        }
        routes.add(route);
    }

    /**
     * Joins the routes with " > " between entries. For example, ["A", "B", "C"] gives "A > B > C",
     * and a single entry gives just that entry. An empty list gives "", and no list at all gives
     * null.
     */
    public String getRoute(){
        if(routes == null){
            return null;
        }
        String curRoute = "";
        for(int i = 0, li = routes.size(); i < li; i++){
            curRoute += routes.get(i);
            if(i < routes.size() - 1){
                curRoute += " > ";
            }
        }
        return curRoute;
    }

    /**
     * Returns the internal list itself, so changes made by the caller change this node's route.
     */
    public ArrayList<String> getRoutes() { return routes; }

    /**
     * Copies the given entries into a new list, so later changes to the caller's list do not
     * affect this node. A null argument leaves the current routes unchanged rather than clearing
     * them.
     */
    public void setRoutes(ArrayList<String> routes) {
        if (routes != null) {
            this.routes = new ArrayList<>();
            for (String route : routes) {
                this.routes.add(route);
            }
        }
    }
}
