/*
 * Feeds a sectioned ringtone list to a RecyclerView: SectionAdapter calls the create and bind
 * hooks for header and item rows. Headers show a title, and item rows show a title plus a check
 * icon. Tapping an item row makes it the only checked ringtone, plays it, refreshes the list,
 * stores its title and URI in LanguageSettings and tells the selection listener.
 */
package com.torberex.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.adapter.base.SectionAdapter;
import com.torberex.app.model.RingToneHeaderItem;
import com.torberex.app.model.RingToneItem;
import com.torberex.app.settings.LanguageSettings;
import com.torberex.app.ui.drawer.RingToneSelectFragment;

public class RingToneRecyclerViewAdapter extends SectionAdapter<RingToneItem, RingToneHeaderItem> {
    public static class RingToneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ringtone_title)
        TextView ringtoneTitle;

        @BindView(R.id.ringtone_item_panel)
        LinearLayout ringtonePanel;

        @BindView(R.id.ringtone_select_button)
        ImageView ringtoneSelector;

        public RingToneViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ringtone_header_text)
        TextView ringtoneHeaderText;

        public HeaderHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the chosen ringtone's title and URI string on each accepted click.
     */
    private LanguageSettings ringToneCallback;
    private RingToneSelectFragment.OnRingtoneSelectedListener selectListener;

    public RingToneRecyclerViewAdapter(LanguageSettings ringToneCallback, RingToneSelectFragment.OnRingtoneSelectedListener selectListener) {
        this.ringToneCallback = ringToneCallback;
        this.selectListener = selectListener;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_custom_header, parent, false));
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, RingToneHeaderItem item) {
        // Rows with any other holder type are left unbound.
        if(holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.ringtoneHeaderText.setText(item.getTitle());
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new RingToneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_custom_item, parent, false));
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, RingToneItem data, int position) {
        // The row is drawn from getItem(position), not from the data argument, and the click
        // lambda captures this item, so a recycled holder gets a new listener on every bind.
        RingToneItem currentData = getItem(position);
        if(holder instanceof RingToneViewHolder) {
            RingToneViewHolder itemHolder = (RingToneViewHolder) holder;
            itemHolder.ringtoneTitle.setText(currentData.getTitle());
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
            // not a row is checked.
            itemHolder.ringtoneSelector.setVisibility(currentData.isChecked() ? View.VISIBLE : View.INVISIBLE);
            itemHolder.ringtonePanel.setOnClickListener(v -> {
                // When isSelected() reports true, the click is ignored entirely: no sound, no save
                // and no callback.
                if(!currentData.isSelected()) {
                    // Clearing every item first leaves exactly one checked item once this one is
                    // set.
                    for(RingToneItem tone : getItems()) {
                        tone.setChecked(false);
                    }

                    currentData.setChecked(true);
                    currentData.play();
                    // A full refresh is needed because the previously checked row, wherever it is,
                    // must hide its icon too.
                    notifyDataSetChanged();

                    ringToneCallback.setRingtoneTitle(currentData.getTitle());
                    ringToneCallback.setRingtoneUri(currentData.getUri().toString());
                    selectListener.onRingtoneSelected(currentData.getTitle());
                }
            });
        }
    }
}
