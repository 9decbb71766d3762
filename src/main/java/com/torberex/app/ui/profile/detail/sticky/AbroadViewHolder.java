/*
 * Binds one row of a list of stays abroad, each with a country and a from/to month period, in one
 * of two modes chosen by the item's isInput flag. The input row collects a new entry and sends it
 * with ProfileRequest.addAbroad. On success it clears itself and asks the DetailAdapter to insert
 * the server's copy. An existing row edits its item in place, reports date and country changes to
 * the inherited itemChangeListener, and deletes through ProfileRequest.deleteAbroad. Holders are
 * reused, so every bind resets the listeners, visibility, margin and texts for the current mode.
 */
package com.torberex.app.ui.profile.detail.sticky;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.adapter.DetailAdapter;
import com.torberex.app.i.ProfileRequest;
import com.torberex.app.k.ColorResolver;
import com.torberex.app.k.Logger;
import com.torberex.app.k.StringUtils;
import com.torberex.app.network.model.ProAbroad;
import com.torberex.app.network.model.Profile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.profile.detail.DetailListener;

import java.util.Date;

public class AbroadViewHolder extends BaseViewHolder<ProAbroad> {
    private static final String TAG = AbroadViewHolder.class.getSimpleName();

    @BindView(R.id.abroad_delete_img)
    ImageView deleteImg;
    @BindView(R.id.adroad_country_edit_cover)
    TextInputLayout countryCover;
    @BindView(R.id.abroad_country_edit)
    EditText countryEdit;
    @BindView(R.id.abroad_period_title_txt)
    TextView titleTxt;
    @BindView(R.id.abroad_period_from_txt)
    TextView fromDateTxt;
    @BindView(R.id.abroad_period_to_txt)
    TextView toDateTxt;
    @BindView(R.id.abroad_add_btn)
    Button addBtn;

    /**
     * Mirrors this row's from date so the to-date picker can refuse an earlier to date; bind
     * reloads it from the item and a successful submit resets it to null.
     */
    private Date fromDate;

    private DetailListener itemListener;
    /**
     * Kept so the next bind can remove it before adding a new one; without that, each rebind of a
     * reused holder would stack another watcher.
     */
    private TextWatcher countryWatcher;


    public AbroadViewHolder(View view, final DetailAdapter listener) {
        super(view);
        ButterKnife.bind(this, view);

        countryCover.setHint(LangSet.getInstance().get("country_resid"));
        titleTxt.setText(LangSet.getInstance().get("period"));
        addBtn.setText(LangSet.getInstance().get("submit"));

        itemListener = listener;
    }

    @Override
    public void bind(Context context, ProAbroad data) {
        fromDate = data.getFromDate();
        countryEdit.setText(data.getCountry());

        // The picker opens on the item's current from date, and a date later than the existing to
        // date is refused with a toast, with nothing changed.
        fromDateTxt.setOnClickListener(v -> createDatePickerDialog(context, data.getFromDate(), new DateSetListener() {
            @Override
            public void onDateSet(DatePicker view, Date date) {
                if (data.getToDate() != null && date.getTime() > data.getToDate().getTime()) {
                    Toast.makeText(context, LangSet.getInstance().get("invalid_period"), Toast.LENGTH_SHORT).show();
                    return;
                }
                data.setFromDate(date);
                fromDateTxt.setText(data.getFromDateString());

                setPeriodTextColor(context, fromDateTxt, false);
                fromDate = date;

                // The input row keeps its dates only in its placeholder item until submit, so only
                // existing rows report the change.
                if (!data.isInput() && itemChangeListener != null) itemChangeListener.onItemChanged(data);
            }
        }).show());
        toDateTxt.setOnClickListener(v -> createDatePickerDialog(context, data.getToDate(), new DateSetListener() {
            @Override
            public void onDateSet(DatePicker view, Date date) {
                // Checks against the fromDate field, so a from date just picked in this row
                // already counts; equal dates pass.
                if (fromDate != null && fromDate.getTime() > date.getTime()) {
                    Toast.makeText(context, LangSet.getInstance().get("invalid_period"), Toast.LENGTH_SHORT).show();
                    return;
                }
                data.setToDate(date);
                toDateTxt.setText(data.getToDateString());

                setPeriodTextColor(context, toDateTxt, false);

                if (!data.isInput() && itemChangeListener != null) itemChangeListener.onItemChanged(data);
            }
        }).show());

        // The input row submits a new entry; other rows edit an existing one.
        if (data.isInput()) {
            fromDateTxt.setText("YYYY / MM");
            toDateTxt.setText("YYYY / MM");

            setPeriodTextColor(context, fromDateTxt, true);
            setPeriodTextColor(context, toDateTxt, true);

            deleteImg.setVisibility(View.GONE);
            addBtn.setVisibility(View.VISIBLE);
            // Removes any focus listener left from binding an existing item; otherwise text typed
            // here would be written into that other item.
            countryEdit.setOnFocusChangeListener(null);

            // The margin is changed on the row's own layout params object, so the existing-row
            // branch must set it back to 0.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_half_margin);

            addBtn.setOnClickListener(v -> {
                // The text is trimmed first, so a field of only spaces counts as empty; the error
                // stays on the cover until the watcher below clears it.
                if (StringUtils.isEmpty(countryEdit.getText().toString().trim())) {
                    countryCover.setError(LangSet.getInstance().get("input_text"));
                    countryEdit.requestFocus();
                } else {
                    // A period with either end unset is accepted; only a from date later than the
                    // to date is refused.
                    if (data.getFromDate() != null && data.getToDate() != null && data.getFromDate().getTime() > data.getToDate().getTime()) {
                        Toast.makeText(context, LangSet.getInstance().get("invalid_period"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A separate item with isInput false is sent, so the placeholder item can be
                    // cleared without touching what was submitted.
                    final ProAbroad abroad = new ProAbroad(false);
                    abroad.setCountry(countryEdit.getText().toString().trim());
                    abroad.setFromDate(data.getFromDate());
                    abroad.setToDate(data.getToDate());

                    new ProfileRequest(context, requestOwner, new ProfileRequest.ResultCallback<Profile>() {
                        @Override
                        public void onResult(Profile result) {
                            // The reset happens only in this result callback, so the typed country
                            // and dates stay in place until the server answers.
                            onItemAdded(abroad);
                            data.setFromDate(null);
                            data.setToDate(null);
                            fromDate = null;
                            countryEdit.setText("");
                            fromDateTxt.setText("YYYY / MM");
                            toDateTxt.setText("YYYY / MM");

                            setPeriodTextColor(context, fromDateTxt, true);
                            setPeriodTextColor(context, toDateTxt, true);

                            countryCover.setErrorEnabled(false);
                            countryEdit.requestFocus();

                            // The adapter receives the entry that the returned Profile gives for
                            // the submitted item, together with this row's position.
                            itemListener.addItem(getPosition(), result.getAbroad(abroad));
                        }

                    }).addAbroad(abroad);
                }

            });

            countryEdit.removeTextChangedListener(countryWatcher);
            countryEdit.addTextChangedListener(countryWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only clears the error; a field that is emptied again shows no error until
                    // the next submit.
                    if (s.length() > 0) {
                        countryCover.setErrorEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            fromDateTxt.setText(data.getFromDateString());
            toDateTxt.setText(data.getToDateString());

            setPeriodTextColor(context, fromDateTxt, false);
            setPeriodTextColor(context, toDateTxt, false);

            deleteImg.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.GONE);

            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            p.bottomMargin = 0;

            // An existing row saves its country when focus changes, and it updates and reports the
            // item, and sets currentItem, only when the text differs from the stored country.
            countryEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    try {
                        if (!data.getCountry().equals(countryEdit.getText().toString())) {
                            data.setCountry(countryEdit.getText().toString());
                            currentItem = data;

                            if (itemChangeListener != null) itemChangeListener.onItemChanged(data);
                        }
                    } catch (Exception e) {
                        // Any exception, such as one from a null country, is logged and the edit
                        // is not reported.
                        Logger.logError(TAG, e);
                    }
                }
            });
            deleteImg.setOnClickListener((v) -> {
                showDeleteDialog(context, new DeleteListener() {
                    @Override
                    public void onDelete(int position) {
                        new ProfileRequest(context, requestOwner, new ProfileRequest.ResultCallback<ProAbroad>() {
                            @Override
                            public void onResult(ProAbroad result) {
                                // The row leaves the adapter only after the server answers the
                                // delete, at the position the dialog supplied.
                                itemListener.removeItem(position, data);
                            }
                        }).deleteAbroad(data.getId());
                    }
                });
            });
        }
    }

    @Override
    public void saveChanges() {
        super.saveChanges();
        try {
            // Catches an edit still open because focus never left the field; currentItem is the
            // last item the focus listener set, and any exception is logged and the change
            // skipped.
            if (!currentItem.getCountry().equals(countryEdit.getText().toString())) {
                currentItem.setCountry(countryEdit.getText().toString());

                if (itemChangeListener != null) itemChangeListener.onItemChanged(currentItem);
            }
        } catch (Exception e) {
            Logger.logError(TAG, e);
        }
    }

    public void setPeriodTextColor(Context context, TextView textView, boolean hintText) {
        // The hint colour black_level4 marks the YYYY / MM placeholder, and black_level2 marks a
        // real date.
        textView.setTextColor(ColorResolver.getColor(context, hintText ? R.color.black_level4 : R.color.black_level2));
    }
}
