/*
 * Holds one scoreboard row read with Gson: user id, name and photo URL under snake_case keys, plus
 * points and ranking under their field names.
 */
package com.torberex.entity.arcade;

import com.google.gson.annotations.SerializedName;

public class ScoreboardUser {

    @SerializedName("user_id")
    private final int userId;
    @SerializedName("username")
    private final String userName;
    @SerializedName("photo_url")
    private final String photoUrl;
    private final int points;
    private final int ranking;

    public ScoreboardUser(int userId, String userName, String photoUrl, int points, int ranking) {
        this.userId = userId;
        this.userName = userName;
        this.photoUrl = photoUrl;
        this.points = points;
        this.ranking = ranking;
    }

    /**
     * Entries are equal when their user ids match, whatever their points or ranking, so rows with
     * userId 7 and points 10 and 30 compare equal. For an argument that is not a ScoreboardUser it
     * falls back to Object identity, which always gives false.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ScoreboardUser ? this.userId == ((ScoreboardUser) other).userId : super.equals(other);
    }

    /**
     * Returns the user id, so hash codes agree with equals.
     */
    @Override
    public int hashCode() {
        return userId;
    }

    public final String getPhotoUrl() {
        return photoUrl;
    }

    public final int getPoints() {
        return points;
    }

    public final int getRanking() {
        return ranking;
    }

    public final int getUserId() {
        return userId;
    }

    public final String getUserName() {
        return userName;
    }
}
