/*
 * Phone details mapped from server JSON by Gson through the annotated keys. The copy constructor
 * copies all three strings from an existing phone, so its argument must be non-null.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class Phone {

    private static final String TAG = "Phone";

    @SerializedName("tel")
    private String phoneNumber;
    @SerializedName("country_calling_code")
    private String countryCode;
    @SerializedName("sms_direct_tr")
    private String smsDirectTrString;

    public Phone() {}

    public Phone(Phone source) {
        this.phoneNumber = source.getPhoneNumber();
        this.countryCode = source.getCountryCode();
        this.smsDirectTrString = source.getSmsDirectTrString();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getSmsDirectTrString() {
        return smsDirectTrString;
    }
}
