/*
 * A points rule that Gson fills from type, user_type, up_to and points. The one-letter codes are
 * turned into PointType and UserType values when they are read.
 */
package com.torberex.app.network.model;

import com.torberex.app.constants.PointEnums.PointType;
import com.torberex.app.constants.PointEnums.UserType;
import com.google.gson.annotations.SerializedName;

public class RecoPoint {

    @SerializedName("type")
    private String strType;
    /**
     * Cache for getType. Each getType call recomputes it from strType, replacing any value stored
     * by setType.
     */
    private PointType type = PointType.TEXT;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("up_to")
    private int upto = 0;

    /**
     * Gson builds this class through its no-argument constructor, so these initial values stay
     * when the JSON omits a key: points 200 and upto 0.
     */
    @SerializedName("points")
    private int points = 200;

    public PointType getType() {
        // Matching ignores case. "a" gives AUDIO and "t" gives TEXT; "i" or any other code gives
        // IMAGE. For example, "T" maps to TEXT and "x" maps to IMAGE.
        switch (strType.toLowerCase()) {
            case "a":
                type = PointType.AUDIO;
                break;
            case "i":
            default:
                type = PointType.IMAGE;
                break;
            case "t":
                type = PointType.TEXT;
                break;
        }

        return type;
    }

    public void setType(PointType type) {
        this.type = type;
    }

    public int getUpto() {
        return upto;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public UserType getUserType() {
        UserType resultType;

        // Only "c", in either case, means COMPANY. "u" and every other value fall through to USER.
        switch (userType.toLowerCase()) {
            case "c":
                resultType = UserType.COMPANY;
                break;
            case "u":
            default:
                resultType = UserType.USER;
                break;
        }

        return resultType;
    }
}
