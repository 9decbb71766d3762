/*
 * Wraps one Android Ringtone with its Uri, display name and selection flag for a list row.
 * Instances sort by name through compareTo. play and isPlaying pass through to the ringtone only
 * when it is not null.
 */
package com.torberex.app.network.model.holderModel;

import android.media.Ringtone;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.torberex.app.network.model.global.LangSet;

public class TorberexRingToneWrapper extends ViewHolderModel implements Comparable<TorberexRingToneWrapper> {
    private boolean isSelected;
    private Ringtone ringtone;
    private Uri ringtoneUri;
    private LangSet langSet;
    private String ringtoneName;

    public TorberexRingToneWrapper(boolean isSelected, Ringtone ringtone, Uri ringtoneUri, LangSet langSet, String ringtoneName) {
        this.isSelected = isSelected;
        this.ringtone = ringtone;
        this.ringtoneUri = ringtoneUri;
        this.langSet = langSet;
        this.ringtoneName = ringtoneName;
    }

    public String getName() {
        return ringtoneName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Uri getRingtoneUri() {
        return ringtoneUri;
    }

    /**
     * A null ringtone reports that it is not playing instead of throwing.
     */
    public boolean isPlaying() {
        return ringtone != null ? ringtone.isPlaying() : false;
    }

    public void play() {
        if (ringtone != null) {
            ringtone.play();
        }
    }

    @Override
    public int compareTo(@NonNull TorberexRingToneWrapper another) {
        // Uses String.compareTo on the names, so ordering is case-sensitive: "Zeta" sorts before
        // "alpha". A null name on this object throws.
        return this.ringtoneName.compareTo(another.getName());
    }
}
