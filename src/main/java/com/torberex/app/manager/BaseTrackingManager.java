/*
 * Defines the tracking calls the app makes with platform and event enums. Every method is an empty
 * no-op except trackPurchasePoints, which reports a point purchase to Google Analytics through
 * Util or to Fabric Answers.
 */
package com.torberex.app.manager;

import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.torberex.app.R;
import com.torberex.app.util.Util;

import java.math.BigDecimal;
import java.util.Currency;

public class BaseTrackingManager {
    public enum TYPE {
        GA, FABRIC, FACEBOOK
    }

    public enum EVENT_TYPE {
        LOGIN, SIGNUP, PURCHASE_READY, REQUEST
    }

    public void activeTracker(Context context, TYPE platformType) {
    }

    public void activeAllTracker(Context context) {
    }

    public void deactiveTracker(Context context, TYPE platformType) {
    }

    public void deactiveAllTracker(Context context) {
    }

    public void trackScreen(Context context, TYPE platfromType, String... params) {
    }

    public void trackEvent(Context context, TYPE platfromType, String... params) {
    }

    /**
     * params are positional and differ by platform: GA takes screen name then point count, and
     * FABRIC takes price, currency code and point-size name. FACEBOOK matches no case and logs
     * nothing.
     */
    public void trackPurchasePoints(Context context, TYPE platfromType, String... params) {
        switch (platfromType) {
            case GA: {
                String screenName = params[0];
                String points = params[1];
                Util.setGoogleTrackerEvent(screenName, "Purchase", points);
                break;
            }
            case FABRIC:
                // The price must parse as a number and the currency must be a valid ISO 4217 code,
                // or Float.valueOf or Currency.getInstance throws. The purchase is always logged
                // as successful.
                float price = Float.valueOf(params[0]);
                String currencyType = params[1];
                String pointSizeName = params[2];
                Answers.getInstance().logPurchase(new PurchaseEvent()
                                .putItemPrice(BigDecimal.valueOf(price))
                                .putCurrency(Currency.getInstance(currencyType))
                                .putItemName("Points")
                                .putItemId(pointSizeName)
                                .putItemType("GoogleInApp")
                                .putCustomAttribute("store", context.getResources().getString(R.string.store_name))
                                .putSuccess(true)
                );
                break;
        }
    }
}
