/*
 * Shows a no-title dialog listing events. setData replaces the adapter's list, and tapping a row
 * stores that event in DataCache, opens EventJoinFragment for its id and dismisses the dialog. The
 * close icon only dismisses it.
 */
package com.torberex.app.ui.event;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.model.Event;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;

import java.util.ArrayList;

public class EventDialog extends AppCompatDialog {

    private static final String TAG = EventDialog.class.getSimpleName();

    private ImageView cancelBtn;
    private TextView titleTxt;
    private ListView listView;
    private EventDialogAdapter adapter;

    public EventDialog(Context context) {
        super(context, R.style.Theme_NoTitleDialog);
        initView(context);
    }

    private void initView(Context context) {

        // The window width is set to fill the screen, with height following the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_event, null);

        cancelBtn = (ImageView) view.findViewById(R.id.event_dialog_cancel);
        titleTxt = (TextView) view.findViewById(R.id.event_dialog_title);

        listView = (ListView) view.findViewById(R.id.event_dialog_list);
        adapter = new EventDialogAdapter(context);
        listView.setAdapter(adapter);

        setContentView(view);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(ArrayList<Event> list) {
        adapter.setFeedItems(list);
    }

    private class EventDialogAdapter extends AbsAdapter<Event> {

        private final String TAG = EventDialogAdapter.class.getSimpleName();

        private Context context;

        public EventDialogAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public long getItemId(int i) {
            // The row id is the event's own id, not its position.
            return feedItems.get(i).getId();
        }

        @Override
        public void setFeedItems(ArrayList feedItems) {
            // The given list is stored as is, not copied, and the rows are redrawn.
            this.feedItems = feedItems;
            notifyDataSetChanged();
        }

        @Override
        public void addFeedItems(ArrayList feedItems) {
            // Appends to the list set earlier by setFeedItems and redraws.
            this.feedItems.addAll(feedItems);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Event eventItem = feedItems.get(position);
            // A recycled view is reused only when it is an EventDialogRowView; otherwise a new row
            // is built.
            if(convertView == null || !(convertView instanceof EventDialogRowView)) {
                convertView = new EventDialogRowView(context);
            }
            ((EventDialogRowView) convertView).updateViews(eventItem);
            // The listener is set on every bind, so a recycled row opens the event at its current
            // position and not a stale one.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole event is cached before navigating, because EventJoinFragment
                    // receives only its id.
                    DataCache.getInstance().put(eventItem);
                    NaviUtil.addFragment(context, EventJoinFragment.newInstance(eventItem.getId()));
                    dismiss();
                }
            });

            return convertView;
        }

        @Override
        public long getLastId() {
            // Returns the id of the last event in the list.
            return feedItems.get(getCount() - 1).getId();
        }
    }
}
