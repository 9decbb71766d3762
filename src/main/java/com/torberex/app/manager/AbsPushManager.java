/*
 * Turns incoming push intents and fetched notification records into navigation. onPushResult reads
 * the intent extras, may fetch the full notification by id, then resolves a service type, id and
 * sub-id and hands them to openDetailPage. Two openDetailPage overloads do the routing: one
 * switches on a notification's numeric type, the other on a two-letter feed code. Each builds a
 * fragment and pushes it through NaviUtil, sometimes after switching the main tab. Feed items
 * reach detail fragments either through DataCache or as Bundle arguments, and reqNotificationItem
 * re-enters the type-based routing when the server answers.
 */
package com.torberex.app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.torberex.app.api.NotificationController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Notification;
import com.torberex.app.model.QNAItem;
import com.torberex.app.ui.content.ContentDetailFragment;
import com.torberex.app.ui.content.CuratorPageFragment;
import com.torberex.app.ui.content.GalleryDetailFragment;
import com.torberex.app.ui.direct.DirectDetailManager;
import com.torberex.app.ui.discovery.poll.PollDetailFragment;
import com.torberex.app.ui.event.EventJoinFragment;
import com.torberex.app.ui.event.EventListFragment;
import com.torberex.app.ui.request.LongTrRequestListFragment;
import com.torberex.app.ui.request.ReceiveDetailFragment;
import com.torberex.app.ui.request.ReceiveDetailPagerFragment;
import com.torberex.app.ui.request.RequestDetailFragment;
import com.torberex.app.ui.social.SocialProfileFragment;
import com.torberex.app.ui.social.TweetDetailFragment;
import com.torberex.app.ui.store.ProductDetailFragment;
import com.torberex.app.ui.store.ProductOrderDetailFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;

import org.json.JSONObject;

/**
 * Holds only static members; a subclass adds platform push start-up and reuses this routing.
 */
public abstract class AbsPushManager {
    private static final String TAG = AbsPushManager.class.getSimpleName();

    /**
     * Legacy extra names; each is read only when its matching NEW_ key below is absent.
     */
    private static final String OLD_ID_KEY = "id1";
    private static final String OLD_SUBID_KEY = "id2";
    private static final String OLD_SERVICE_TYPE_KEY = "service_type";

    private static final String NEW_ID_KEY = "id";
    private static final String NEW_SUBID_KEY = "subid";
    private static final String NEW_SERVICE_TYPE_KEY = "servicetype";

    /* 푸쉬 */
    public static void onPushResult(final Context context, Intent intent, boolean isRunnigApp) {
        // isRunnigApp gates the cast of context to AppBaseActivity below, so only pass true with
        // such an activity; an intent without extras is ignored.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        // This block runs only when both noti_type and noti_id are present. A non-numeric
        // noti_type drops the push; noti_id must be numeric, because Integer.valueOf throws on
        // anything else and nothing here catches it.
        if (intent.getExtras().getString("noti_type") != null
                && intent.getExtras().getString("noti_id") != null) {

            // getBoolean yields false when push_open is missing, so the server notification is
            // fetched only when the push asks for it.
            boolean shudOpenPush = intent.getExtras().getBoolean("push_open");
            int pushType;
            try {
                pushType = Integer.valueOf(intent.getExtras().getString("noti_type"));
            } catch (NumberFormatException e) {
                return;
            }
            int pushId = Integer.valueOf(intent.getExtras().getString("noti_id"));

            // email verification result noti
            if (isRunnigApp && pushType == 99) {
                UserProfileModel.emailVerified = true;
                ((AppBaseActivity) context).onActivityResult(CodeBook.UPDATE_CODE.EMAIL.getCode(), Activity.RESULT_OK, null);
                return;
            }

            // The fetch is asynchronous and does not end this method, so the service-type routing
            // below still runs in the same call.
            if (shudOpenPush) {
                reqNotificationItem(context, pushId);
            }
        }

        Bundle args = intent.getExtras();

        // A service type is required: the new key wins over the old one, and with neither present
        // nothing opens.
        String serviceType;
        if (args.getString(NEW_SERVICE_TYPE_KEY) != null) {
            serviceType = args.getString(NEW_SERVICE_TYPE_KEY);
        } else if (args.getString(OLD_SERVICE_TYPE_KEY) != null) {
            serviceType = args.getString(OLD_SERVICE_TYPE_KEY);
        } else {
            return;
        }

        // An id that is present but not numeric is logged and left at -1, and routing carries on;
        // only a missing id stops here. With id -1, openDetailPage leaves id out of the arguments.
        long id = -1;
        try {
            if (args.getString(NEW_ID_KEY) != null) {
                id = Long.valueOf(args.getString(NEW_ID_KEY));
            } else if (args.getString(OLD_ID_KEY) != null) {
                id = Long.valueOf(args.getString(OLD_ID_KEY));
            } else {
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The sub-id is optional; absent or non-numeric, it stays -1, which openDetailPage treats
        // as no sub-id. Example: servicetype CO with id 12 and no subid opens
        // ContentDetailFragment for 12.
        long subId = -1;
        try {
            if (args.getString(NEW_SUBID_KEY) != null) {
                subId = Long.valueOf(args.getString(NEW_SUBID_KEY));
            } else if (args.getString(OLD_SUBID_KEY) != null) {
                subId = Long.valueOf(args.getString(OLD_SUBID_KEY));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        Notification notificationItem = new Notification();
        notificationItem.setPageLink(serviceType, id, subId);

        openDetailPage(context, serviceType, id, subId);
    }

    /**
     * Routes a notification by its numeric type; any type other than 1, 2, 3, 4, 5, 6 or 8 opens
     * nothing. Types 1, 2, 3, 4 and 6 hand the feed item over through DataCache, caching it just
     * before the detail fragment is added.
     */
    public static void openDetailPage(Context context, Notification notiItem) {
        int type = notiItem.getType();

        if (type == 1 || type == 2) {
            DataCache.getInstance().put(notiItem.getFeedItem());
            NaviUtil.addFragment(context, new TweetDetailFragment());
        } else if (type == 3 || type == 6) {
            // move tr_translator
            NaviUtil.moveTab(context, CodeBook.MAIN_TAB_TRANSLATE.TRANSLATE.getSeqCode());

            DataCache.getInstance().put(notiItem.getFeedItem());
            NaviUtil.addFragment(context, new ReceiveDetailPagerFragment());
        } else if (type == 4) {
            NaviUtil.moveTab(context, CodeBook.MAIN_TAB_REQUEST.REQUEST.getCode());
            DataCache.getInstance().put(notiItem.getFeedItem());
            NaviUtil.addFragment(context, new RequestDetailFragment());
        } else if (type == 5) {
            NaviUtil.moveTab(context, CodeBook.MAIN_TAB_TRANSLATE.STORE.getSeqCode());

            // Type 5 needs the feed item to be a QNAItem with a product; the product page opens
            // with open_qna set.
            QNAItem QNAItem = (QNAItem) notiItem.getFeedItem();
            ProductDetailFragment fragment = new ProductDetailFragment();
            Bundle args = new Bundle();
            args.putLong("id", QNAItem.getProduct().getId());
            args.putBoolean("open_qna", true);
            fragment.setArguments(args);

            NaviUtil.addFragment(context, fragment);
        } else if (type == 8) {
            // Type 8 runs up to four steps in this order: clear the fragment stack when a tab move
            // or page open follows, move the tab, open the tagged page, then open the linked
            // detail with the notification's own feed item. The clear step needs context to be a
            // FragmentActivity.
            if (notiItem.shudMoveTab() || notiItem.shudOpenPage()) {
                NaviUtil.removeAllFragment((FragmentActivity) context);
            }

            if (notiItem.shudMoveTab()) {
                NaviUtil.moveTab(context, notiItem.getTabCode());
            }

            if (notiItem.shudOpenPage()) {
                openPage(context, notiItem);
            }

            if (notiItem.hasPageLink()) {
                openDetailPage(context, notiItem.getPageLink().getFeedCode(), notiItem.getPageLink().getId1(), notiItem.getPageLink().getId2(), notiItem.getFeedItem());
            }
        }
    }

    /**
     * Only the event list tag is mapped to a page; any other class tag does nothing.
     */
    public static void openPage(Context context, Notification notificationItem) {
        String classTag = notificationItem.getClassTag();

        if (classTag.equals(EventListFragment.TAG)) {
            Fragment fragment = new EventListFragment();
            NaviUtil.addFragment(context, fragment);
        }
    }

    public static void openDetailPage(final Context context, String feedCode, long id, long subId) {
        openDetailPage(context, feedCode, id, subId, null);
    }

    /**
     * Ids of zero or below are left out of the arguments, while the branches test subId < 0, so a
     * subId of 0 takes the sub-id branch without a sub_id argument. Example: CO with subId -1
     * gives ContentDetailFragment with {id}; CO with subId 7 gives CuratorPageFragment for 7.
     */
    public static void openDetailPage(Context context, String feedCode, long id, long subId, BaseFeedItem feedItem) {
        Bundle args = new Bundle();
        if (id > 0) {
            args.putLong("id", id);
        }

        if (subId > 0) {
            args.putLong("sub_id", subId);
        }

        Fragment fragment;
        switch (feedCode) {
            case "SO":
                if (subId < 0) {
                    fragment = SocialProfileFragment.newInstance(id);
                } else {
                    fragment = new TweetDetailFragment();
                    fragment.setArguments(args);
                }
                break;
            case "TW":
                fragment = SocialProfileFragment.newInstance(id);
                break;
            case "CO":
                if (subId < 0) {
                    fragment = new ContentDetailFragment();
                    fragment.setArguments(args);
                } else {
                    fragment = CuratorPageFragment.newInstance(subId);
                }
                break;
            case "CU":
                fragment = CuratorPageFragment.newInstance(id);
                break;
            case "GN":
                fragment = new GalleryDetailFragment();
                fragment.setArguments(args);
                break;
            case "TQ":
                if (subId < 0) {
                    fragment = RequestDetailFragment.newInstance(id);
                } else {
                    fragment = LongTrRequestListFragment.newInstance(subId);
                }
                break;
            case "TR":
                if (subId < 0) {
                    // ReceiveDetailFragment receives the id twice, under recv_id and under id.
                    args.putLong("recv_id", id);
                    fragment = new ReceiveDetailFragment();
                    fragment.setArguments(args);
                } else {
                    fragment = ReceiveDetailPagerFragment.newInstance(subId);
                }
                break;
            case "ST":
                fragment = ProductDetailFragment.newInstance(id);
                break;
            case "PO":
                fragment = new ProductOrderDetailFragment();
                fragment.setArguments(args);
                break;
            case "EV":
                fragment = new EventJoinFragment();
                fragment.setArguments(args);
                break;
            case "PL":
                fragment = new PollDetailFragment();
                fragment.setArguments(args);
                break;
            // Direct codes open through DirectDetailManager and return, so nothing is added here;
            // unknown codes also return without navigating.
            case "DQ":
            case "DR":
                DirectDetailManager.openDirectDetail(context, feedCode, id);
                return;
            default:
                return;
        }

        NaviUtil.addFragment(context, fragment);
    }

    /**
     * Fetches one notification by id; the listener builds a Notification from the JSON response
     * and routes it by type on the given context.
     */
    public static void reqNotificationItem(final Context context, int notiId) {
        final FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resesponse) {
                Notification notificationItem = new Notification();
                notificationItem.setModel(resesponse);
                AbsPushManager.openDetailPage(context, notificationItem);
            }
        };

        NotificationController.getNotificationItem(context, listener, null, notiId);
    }
}
