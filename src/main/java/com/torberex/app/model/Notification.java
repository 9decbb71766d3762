/*
 * Turns one notification JSON object into display data and navigation hints. setModel reads the
 * header fields, then takes only the first entry of noti_list. Depending on type, it either parses
 * that entry into a feed item subclass or, for the move-and-detail kind, derives a tab code, a
 * class tag and a PageLink. Screens then call shudMoveTab, shudOpenPage and hasPageLink to decide
 * where to go, and setNotiAck marks the entry as read locally. PageLink is an inner class that
 * holds a feed code with one or two ids, where -1 means there is no second id.
 */
package com.torberex.app.model;

import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.ui.event.EventListFragment;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Notification {
    private static final String TAG = Notification.class.getSimpleName();
    /**
     * These are the noti_type values that setModel checks. Any type not listed here gets no feed
     * item.
     */
    public static final int STAR_VOICE = 1;
    public static final int STAR_TWEET = 2;
    public static final int USER_TR_REQUEST = 3;
    public static final int TR_RESPONSE = 4;
    public static final int REPLY_QNA = 5;
    public static final int SELECTED_TRANSLATION = 6;
    public static final int MOVE_AND_DETAIL = 8;
    public static final int VALIDATION_EMAIL = 99;

    private int ack;
    private int id;
    private int type;

    private String message;
    private String photoUrl;
    private long trResId;

    private BaseFeedItem feedItem;

    private Date createdDate;

    /**
     * -1 means no tab switch; shudMoveTab tests tabCode >= 0.
     */
    private int tabCode = -1;
    private int subTabCode = -1;
    private PageLink pageLink;
    /**
     * Set only for the event_list page; a non-null value makes shudOpenPage return true.
     */
    private String classTag;

    /**
     * The header fields are read with opt calls outside the try, so they are set even when the
     * nested parse fails. acked defaults to 0, and noti_id and noti_type default to -1. A
     * JSONException inside the try, such as a missing tweet array, is logged and stops parsing of
     * the remaining nested fields.
     */
    public void setModel(JSONObject notiJO) {
        ack = notiJO.optInt("acked", 0);
        id = notiJO.optInt("noti_id", -1);
        type = notiJO.optInt("noti_type", -1);
        createdDate = TimeUtils.getDate(notiJO.optString("create_date"));
        message = notiJO.optString("message");
        try {
            if (!notiJO.isNull("noti_list")) {
                // Only the first noti_list entry is used; any others are ignored.
                if (notiJO.getJSONArray("noti_list").length() > 0) {
                    JSONObject feedJO = notiJO.getJSONArray("noti_list").getJSONObject(0);
                    // Each type reads its feed from a different key: the first tweet for the star
                    // types, req_tr_recv for a user request, req_tr for responses and selections,
                    // and qna for replies.
                    if (type == STAR_VOICE || type == STAR_TWEET) {
                        feedItem = new Tweet();
                        feedItem.setModel(feedJO.getJSONArray("tweet").getJSONObject(0));
                    } else if (type == USER_TR_REQUEST) {
                        feedItem = new TrReceive();
                        feedItem.setModel(feedJO.getJSONObject("req_tr_recv"));
                    } else if (type == TR_RESPONSE || type == SELECTED_TRANSLATION) {
                        feedItem = new TrRequest();
                        feedItem.setModel(feedJO.getJSONObject("req_tr"));
                    } else if (type == REPLY_QNA) {
                        feedItem = new QNAItem();
                        feedItem.setModel(feedJO.getJSONObject("qna"));
                    } else if (type == MOVE_AND_DETAIL) {
                        if (!feedJO.isNull("page")) {
                            String page = feedJO.optString("page");
                            // Maps the page name to a tab. The request-side enum supplies getCode
                            // and the translate-side enum supplies getSeqCode. An unknown page
                            // falls to a tab chosen by the global user mode at the moment of
                            // parsing.
                            switch (page) {
                                // "torberex" and "request" lead to the same tab.
                                case "torberex":
                                case "request":
                                    tabCode = CodeBook.MAIN_TAB_REQUEST.REQUEST.getCode();
                                    break;
                                case "event_list":
                                    tabCode = CodeBook.MAIN_TAB_TRANSLATE.TRANSLATE.getSeqCode();
                                    classTag = EventListFragment.TAG;
                                    break;
                                case "translate":
                                    tabCode = CodeBook.MAIN_TAB_TRANSLATE.TRANSLATE.getSeqCode();
                                    break;
                                case "sns":
                                    tabCode = CodeBook.MAIN_TAB_REQUEST.DISCOVERY.getCode();
                                    // For sns, a TW link is built from id1, and it is replaced by
                                    // an SO link with both ids when id2 is present.
                                    if (!feedJO.isNull("id1")) {
                                        long id1 = feedJO.optLong("id1");
                                        pageLink = new PageLink("TW", id1);
                                        if (!feedJO.isNull("id2")) {
                                            long id2 = feedJO.optLong("id2");
                                            pageLink = new PageLink("SO", id1, id2);
                                        }
                                    }
                                    break;
                                default:
                                    if (UserProfileModel.userMode == CodeBook.USER_MODE.REQUESTER) {
                                        tabCode = CodeBook.MAIN_TAB_REQUEST.DISCOVERY.getCode();
                                    } else {
                                        tabCode = CodeBook.MAIN_TAB_TRANSLATE.DISCOVERY.getSeqCode();
                                    }
                                    break;
                            }
                        }
                        // After the page switch, a service_type and id1 pair overrides any
                        // PageLink set above. For example, page sns with id1 5, id2 7 and
                        // service_type TW ends with PageLink TW, 5, 7 rather than SO.
                        photoUrl = feedJO.optString("photo_url");
                        if (feedJO.isNull("service_type")) {
                            // These early returns also skip the res_id read below, so trResId
                            // keeps its previous value, which is 0 for a new object.
                            return;
                        }
                        String feedType = feedJO.optString("service_type");
                        if (feedJO.isNull("id1")) {
                            return;
                        }
                        long id1 = feedJO.optLong("id1");
                        // -1 marks a missing second id, the same value the two-argument PageLink
                        // constructor uses.
                        long id2 = -1;
                        if (!feedJO.isNull("id2")) {
                            id2 = feedJO.optLong("id2");
                        }
                        pageLink = new PageLink(feedType, id1, id2);
                    } else if (type == VALIDATION_EMAIL) {

                    }
                    // Read for every type that reaches this point, not only for responses.
                    if (!feedJO.isNull("res_id")) {
                        trResId = feedJO.optLong("res_id");
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, e);
        }
    }

    public long getTrResId() {
        return trResId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public int getAck() {
        return ack;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * True when ack is 0, which is also the value when acked was missing from the JSON.
     */
    public boolean isAsked() {
        return ack == 0;
    }

    /**
     * Changes only this object; nothing here reports the ack anywhere else.
     */
    public void setNotiAck() {
        ack = 1;
    }

    public int getTabCode() {
        return tabCode;
    }

    public int getSubTabCode() {
        return subTabCode;
    }

    public PageLink getPageLink() {
        return pageLink;
    }

    public boolean hasPageLink() {
        return pageLink != null;
    }

    public BaseFeedItem getFeedItem() {
        return feedItem;
    }

    /**
     * Delegates with -1 as the second id.
     */
    public void setPageLink(String feedCode, long id) {
        setPageLink(feedCode, id, -1);
    }

    public void setPageLink(String feedCode, long id1, long id2) {
        pageLink = new PageLink(feedCode, id1, id2);
    }

    public String getClassTag() {
        return classTag;
    }

    public boolean shudMoveTab() {
        return tabCode >= 0;
    }

    public boolean shudOpenPage() {
        return classTag != null;
    }

    public class PageLink {
        private String feedCode;
        private long id1;
        private long id2;

        public PageLink(String feedCode, long id1) {
            this(feedCode, id1, -1);
        }

        public PageLink(String feedCode, long id1, long id2) {
            this.feedCode = feedCode;
            this.id1 = id1;
            this.id2 = id2;
        }

        public String getFeedCode() {
            return feedCode;
        }

        public long getId2() {
            return id2;
        }

        public long getId1() {
            return id1;
        }
    }
}
