/*
 * A Service that cannot be bound, since onBind returns null, and that owns a static list of e_2
 * objects. onCreate replaces the list with an empty one, and onDestroy calls a() on each entry.
 */
package com.torberex.app.widgets;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.youtube.player.e_2;

import java.util.ArrayList;
import java.util.List;

public class YoutubeService extends Service {

    /**
     * Public and static, so it is shared across the process; it is null until onCreate runs.
     */
    public static List<e_2> playerList;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		playerList = new ArrayList<e_2>();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Any exception ends the loop silently, so entries after the failing one are skipped.
		try {
			for (int i = 0; i < playerList.size(); i++) {
				playerList.get(i).a();
			}
		} catch (Exception ex) { }
	}
}
