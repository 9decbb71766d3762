/*
 * Shows a pull-to-refresh list of notifications with a floating "read all" button whose visibility
 * follows a count of unread items. Pages are fetched by id, parsed into Notification models in
 * addListItems and handed to the adapter; after that, the count is rebuilt by scanning every
 * adapter item for isAsked. Tapping a row marks it read locally and on the server, lowers the
 * count and opens its detail page. The button marks every item read on the server and locally and
 * resets the count. Creating the fragment also cancels all system notifications already posted.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.api.NotificationController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.core.management.FLPushManager;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.manager.AbsPushManager;
import com.torberex.app.model.Notification;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.discovery.DiscoveryListFragment;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationListFragment extends AbsPullToRefreshFragment {

	public interface AdapterListener {
		public void onDeleted();
	}

	/**
	 * Number of loaded items whose isAsked is true; the read-all button is shown only while it is
	 * above 0.
	 */
	private int notiCount;
	private Button readAllBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = DiscoveryListFragment.class.getSimpleName();

		// Opening the list cancels all system notifications already posted.
		FLPushManager.cancelAllNotification(getActivity());
		setEmptyAlertMessage(AppGlobalContainer.getLangSet("push_nothing"));
		notiCount = 0;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// readAllBtn is null until this runs, and setNotiCount and addListItems both change its
		// visibility.
		addFloatingView(makeReadAllBtn(getActivity()));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clears whatever the superclass added, so this screen has no menu items.
		menu.clear();
	}

	private Button makeReadAllBtn(Context context) {
		RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, context.getResources()
						.getDimensionPixelSize(R.dimen.bottom_btn_height));

		readAllBtn = new Button(context);
		readAllBtn.setLayoutParams(btnParam);
		// Starts hidden and is shown only once the count is above 0.
		readAllBtn.setVisibility(View.GONE);
		readAllBtn.setTextColor(Color.WHITE);
		readAllBtn.setBackgroundColor(context.getResources().getColor(
				R.color.torberex_alpha));
		readAllBtn
				.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						context.getResources().getDimensionPixelSize(
								R.dimen.font_medium));
		readAllBtn.setText(AppGlobalContainer.getLangSet("noti_check_all"));

		readAllBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				readAllNotification(getActivity());
			}
		});

		return readAllBtn;
	}

	private void readAllNotification(Context context) {
		// Hidden at once, before the server answers.
		readAllBtn.setVisibility(View.GONE);
		Response.Listener<String> resLis = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

			}
		};
		Response.ErrorListener errLis = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException e = new TorberexException(error);
				e.printError(TAG);
			}
		};

		// An exception thrown while sending is only printed; the local read-all below still runs.
		try {
			NotificationController.readAllNotification(context, resLis, errLis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		((NotificationListAdapter) adapter).readAll();
		// Zero matches the adapter, where readAll has just marked every item.
		notiCount = 0;
	}

	/**
	 * true adds one and false removes one, then the button follows the new count: a count of 1
	 * decremented to 0 hides it.
	 */
	private void setNotiCount(boolean add) {
		if (add) {
			notiCount++;
		} else {
			notiCount--;
		}

		if (notiCount > 0) {
			readAllBtn.setVisibility(View.VISIBLE);
		} else {
			readAllBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void initAdapter() {
		this.adapter = new NotificationListAdapter(getActivity());
		setListAdapter(adapter);
	}

	private class NotificationListAdapter extends AbsAdapter<Notification> {
		public NotificationListAdapter(Context context) {
			super(context);
		}

		@Override
		public Object getItem(int i) {
			return feedItems.get(i);
		}

		@Override
		public long getItemId(int i) {
			return feedItems.get(i).getId();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// convertView is not reused; every call builds a new row from the current model, so
			// its background reflects the latest ack state.
			final NotificationItemView notificationItemView = new NotificationItemView(context);
			notificationItemView.updateViews(feedItems.get(position));

			notificationItemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The unread state is checked before setNotiAck runs, so the count drops only
					// for a row that was unread before this tap.
					if (feedItems.get(position).isAsked()) {
						setNotiCount(false);
					}

					// readNotification runs before setNotiAck, so its own check still sees the
					// model's state from before the tap.
					notificationItemView.readNotification();
					feedItems.get(position).setNotiAck();

					AbsPushManager.openDetailPage(context, feedItems.get(position));
				}
			});

			return notificationItemView;
		}

		/**
		 * Marks every loaded item, then notifyDataSetChanged makes the list rebuild its rows from
		 * the updated models.
		 */
		public void readAll() {
			for(int i = 0; i < getCount(); i++) {
				feedItems.get(i).setNotiAck();
			}
			notifyDataSetChanged();
		}

		@Override
		public long getLastId() {
			// Returns the id of the last item in adapter order.
			return feedItems.get(getCount() - 1).getId();
		}
	}

	@Override
	protected void requestListItemsToServer(String beforeId) {
		// beforeId is passed through unchanged; the response goes to setItemsToAdapter with null
		// as its first argument.
		NotificationController.getNotificationItems(getActivity(),
				new FLNetwork.ResponseListener<JSONArray>() {

					@Override
					public void onResponse(JSONArray listJA) {
						setItemsToAdapter(null, listJA);
					}
				}, beforeId);
	}

	@Override
	protected void addListItems(ACTION action, JSONArray listJA) {
		// An empty page leaves the adapter, the count and the button untouched.
		if (listJA.length() > 0) {
			ArrayList<Notification> notificationItems = new ArrayList<Notification>();
			try {
				JSONObject jo;

				for (int i = 0; i < listJA.length(); i++) {
					jo = listJA.getJSONObject(i);
					Notification notificationItem = new Notification();
					notificationItem.setModel(jo);
					notificationItems.add(notificationItem);
				}

			} catch (JSONException e) {
				// A parse error stops the loop; items parsed before it are still added below.
				LogUtil.e(TAG, e);
			}

			disableBottomLoading();
			adapter.addItemsByAction(action, notificationItems);

			// The count is rebuilt over every item in the adapter, not only the new page, so it
			// stays right after a refresh or a further page.
			notiCount = 0;
			for (int i = 0; i < adapter.getCount(); i++) {
				if (((Notification) adapter.getItem(i)).isAsked()) {
					notiCount++;
				}
			}

			if (notiCount > 0) {
				readAllBtn.setVisibility(View.VISIBLE);
			} else {
				readAllBtn.setVisibility(View.GONE);
			}
		}
	}


	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("notifications");
	}

	@Override
	protected String getScreenName() {
		return "Notification";
	}
}
