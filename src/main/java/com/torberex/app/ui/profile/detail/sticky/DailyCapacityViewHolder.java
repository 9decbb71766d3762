/*
 * Shows and edits a profile's daily capacity: whether the work is full or part time, and a whole
 * number of words per day. bind loads both values, then installs listeners that write each change
 * straight into the bound model and report it through the inherited listener. Text that does not
 * parse as an int is stored as 0, here and in saveValues, which applies the same parse to the
 * inherited item.
 */
package com.torberex.app.ui.profile.detail.sticky;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.network.model.ProDailyCapacity;
import com.torberex.app.network.model.global.LangSet;

public class DailyCapacityViewHolder extends BaseViewHolder<ProDailyCapacity> {
    @BindView(R.id.daily_capacity_time_edit)
    EditText timeEdit;
    @BindView(R.id.daily_capacity_full_time_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.daily_capacity_full_time_radio)
    RadioButton fullTimeRadio;
    @BindView(R.id.daily_capacity_part_time_radio)
    RadioButton partTimeRadio;
    @BindView(R.id.daily_capacity_time_unit_txt)
    TextView timeUnit;

    /**
     * The watcher from the latest bind, kept so a recycled holder can detach it before attaching a
     * new one.
     */
    private TextWatcher timeWatcher;

    public DailyCapacityViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        fullTimeRadio.setText(LangSet.getInstance().get("full_time"));
        partTimeRadio.setText(LangSet.getInstance().get("part_time"));

        timeUnit.setText(LangSet.getInstance().get("words_per_day"));
    }

    @Override
    public void bind(Context context, ProDailyCapacity capacity) {
        // Listeners are detached before the radios and text are set, so loading a new item fires
        // no callbacks and writes nothing back into it.
        radioGroup.setOnCheckedChangeListener(null);
        timeEdit.removeTextChangedListener(timeWatcher);
        // Only a work type of "f", in either case, counts as full time; any other value, such as
        // "P", checks part time.
        fullTimeRadio.setChecked(capacity.getWorkType().equalsIgnoreCase("f"));
        partTimeRadio.setChecked(!capacity.getWorkType().equalsIgnoreCase("f"));
        timeEdit.setText(String.valueOf(capacity.getWorkUnit()));

        // Stores "F" or "P" in upper case, whatever case was loaded.
        radioGroup.setOnCheckedChangeListener((radioGroup, selectId) -> {
            boolean isFull = fullTimeRadio.getId() == selectId;
            capacity.setWorkType(isFull ? "F" : "P");
            if (listener != null) {
                listener.onItemChanged(capacity);
            }
        });

        timeEdit.addTextChangedListener(timeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Parses on every keystroke: "12" stores 12, while "", "abc" or a value beyond the
                // int range fails to parse and stores 0.
                try {
                    capacity.setWorkUnit(Integer.parseInt(timeEdit.getText().toString()));
                } catch (Exception e) {
                    capacity.setWorkUnit(0);
                }

                item = capacity;
                if (listener != null) {
                    listener.onItemChanged(capacity);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs the same parse on both focus gain and loss, and reports even when the value did not
        // change.
        timeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    capacity.setWorkUnit(Integer.parseInt(timeEdit.getText().toString()));
                } catch (Exception e) {
                    capacity.setWorkUnit(0);
                }

                item = capacity;
                if (listener != null) {
                    listener.onItemChanged(capacity);
                }
            }
        });
    }

    @Override
    public void saveValues() {
        super.saveValues();
        try {
            // Same parse rule as the listeners, but applied to the inherited item rather than the
            // captured capacity.
            item.setWorkUnit(Integer.parseInt(timeEdit.getText().toString()));
        } catch (Exception e) {
            item.setWorkUnit(0);
        }

        if (listener != null) {
            listener.onItemChanged(item);
        }
    }
}
