/*
 * Renders one work-experience entry (ProCareer) in the profile detail list, in one of two modes
 * chosen by item.isInput(). The input row is a blank form: its submit button checks the project
 * name and period and posts a new ProCareer through ProfileRequest. Only on success does it add
 * the entry, clear the form and call onCareerAdded on the DetailAdapter. Existing rows show saved
 * dates and a delete icon, write edited text back into the item on focus changes and in saveEdits,
 * and report edits through itemListener. Both date dialogs share startDate so that a to date
 * before the from date is refused.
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
import com.torberex.app.k.Logger;
import com.torberex.app.k.StringUtils;
import com.torberex.app.network.model.ProCareer;
import com.torberex.app.network.model.Profile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.profile.detail.DetailListener;

import java.util.Date;

public class ExperienceViewHolder extends BaseViewHolder<ProCareer> {

    @BindView(R.id.experience_delete_img) ImageView deleteImg;
    @BindView(R.id.experience_project_edit_cover) TextInputLayout projectCover;
    @BindView(R.id.experience_project_edit) EditText projectEdit;
    @BindView(R.id.experience_employer_edit_cover) TextInputLayout employerCover;
    @BindView(R.id.experience_employer_edit) EditText employerEdit;
    @BindView(R.id.experience_period_title_txt) TextView titleTxt;
    @BindView(R.id.experience_period_from_txt) TextView fromDateTxt;
    @BindView(R.id.experience_period_to_txt) TextView toDateTxt;
    @BindView(R.id.experience_detail_edit) EditText detailEdit;
    @BindView(R.id.experience_add_btn) Button addBtn;

    /**
     * Last from date known for the bound item: seeded in bind, updated by the from-date dialog and
     * cleared after a successful submit; the to-date dialog checks against it, and null skips that
     * check.
     */
    Date startDate;

    /**
     * The DetailAdapter given to the constructor, told only after the server confirms an add or a
     * delete; plain field edits go through itemListener instead.
     */
    private DetailListener listener;

    /**
     * Kept so the next bind can remove it before adding a new one; a recycled holder would
     * otherwise collect one watcher per bind.
     */
    private TextWatcher projectWatcher;

    /**
     * Labels depend only on LangSet, not on the item, so they are set once here rather than on
     * every bind.
     */
    public ExperienceViewHolder(final View itView, DetailAdapter detailAdapter) {
        super(itView);
        ButterKnife.bind(this, itView);
        projectCover.setHint(LangSet.getInstance().get("project_name"));
        employerCover.setHint(LangSet.getInstance().get("client"));
        titleTxt.setText(LangSet.getInstance().get("period"));
        detailEdit.setHint(LangSet.getInstance().get("please_input"));
        addBtn.setText(LangSet.getInstance().get("submit"));
        listener = detailAdapter;
    }

    @Override
    public void bind(final Context ctx, final ProCareer item) {
        startDate = item.getFromDate();
        projectEdit.setText(item.getProjectName());
        employerEdit.setText(item.getEmployer());
        detailEdit.setText(item.getDetail());

        //Set Dialog
        fromDateTxt.setOnClickListener(v -> createDateDialog(ctx, item.getFromDate(), new DateSetListener() {
            @Override
            public void onDateSet(DatePicker view, Date date) {
                item.setFromDate(date);
                fromDateTxt.setText(item.getFromDateString());
                startDate = date;
                if (!item.isInput() && itemListener != null) itemListener.onItemChanged(item);
            }
        }).show());

        toDateTxt.setOnClickListener(v -> createDateDialog(ctx, item.getToDate(), new DateSetListener() {
            @Override
            public void onDateSet(DatePicker view, Date date) {
                if (startDate != null) {
                    // Strict comparison: a to date equal to the from date is accepted, while one a
                    // day earlier shows invalid_period and leaves the item and label unchanged.
                    if (startDate.getTime() > date.getTime()) {
                        Toast.makeText(ctx, LangSet.getInstance().get("invalid_period"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                item.setToDate(date);
                toDateTxt.setText(item.getToDateString());
                if (!item.isInput() && itemListener != null) itemListener.onItemChanged(item);
            }
        }).show());

        if (item.isInput()) {
            // A recycled holder may still carry focus listeners built for an existing row's item;
            // clearing them keeps form typing from being written into that item.
            projectEdit.setOnFocusChangeListener(null);
            employerEdit.setOnFocusChangeListener(null);
            detailEdit.setOnFocusChangeListener(null);
            fromDateTxt.setText("");
            toDateTxt.setText("");
            deleteImg.setVisibility(View.GONE);
            addBtn.setVisibility(View.VISIBLE);

            // Both branches set the bottom margin because a holder can move between modes when
            // recycled: half margin under the input row, zero under existing rows.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.bottomMargin = ctx.getResources().getDimensionPixelSize(R.dimen.activity_half_margin);

            addBtn.setOnClickListener(v -> {
                // Only a non-blank trimmed project name is required; the period is checked only
                // when both dates are set, so one or no dates pass.
                if (!StringUtils.isEmpty(projectEdit.getText().toString().trim())) {
                    if (item.getFromDate() != null && item.getToDate() != null) {
                        if (item.getFromDate().getTime() > item.getToDate().getTime()) {
                            Toast.makeText(ctx, LangSet.getInstance().get("invalid_period"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // A new ProCareer(false) copy is sent, so the input item itself never joins
                    // the list and stays in use as the form.
                    final ProCareer career = new ProCareer(false);
                    career.setProjectName(projectEdit.getText().toString().trim());
                    career.setEmployer(employerEdit.getText().toString().trim());
                    career.setFromDate(item.getFromDate());
                    career.setToDate(item.getToDate());
                    career.setDetail(detailEdit.getText().toString().trim());
                    // Only the success callback is overridden, so after a failed request the form
                    // keeps its contents.
                    new ProfileRequest(ctx, context, new ProfileRequest.ResultCallback<Profile>() {
                        @Override
                        public void onSuccess(Profile result) {
                            addItem(career);
                            projectEdit.setText("");
                            employerEdit.setText("");
                            fromDateTxt.setText("");
                            toDateTxt.setText("");
                            // The input item's dates and startDate are reset too; otherwise the
                            // next submit would reuse the old period and the to-date check would
                            // compare against the old start.
                            item.setFromDate(null);
                            item.setToDate(null);
                            startDate = null;
                            detailEdit.setText("");
                            projectCover.setErrorEnabled(false);
                            projectEdit.requestFocus();
                            // The adapter receives this holder's position and the entry obtained
                            // from the returned profile by result.getCareer(career).
                            listener.onCareerAdded(getPosition(), result.getCareer(career));
                        }
                    }).execute(career);
                } else {
                    // A blank name shows input_text as the cover's error and returns focus to the
                    // field; nothing is sent.
                    projectCover.setError(LangSet.getInstance().get("input_text"));
                    projectEdit.requestFocus();
                }
            });

            projectEdit.removeTextChangedListener(projectWatcher);
            projectWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The error clears on the first typed character, but typing never sets it
                    // again; only a blank submit does.
                    if (s.length() > 0) {
                        projectCover.setErrorEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            projectEdit.addTextChangedListener(projectWatcher);
        } else {
            fromDateTxt.setText(item.getFromDateString());
            toDateTxt.setText(item.getToDateString());
            deleteImg.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.GONE);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.bottomMargin = 0;

            // Each field gets its own focus listener tied to this item, replacing any listener
            // left from an earlier bind.
            projectEdit.setOnFocusChangeListener(createFocusListener(projectEdit, FocusField.PROJECT, item));
            employerEdit.setOnFocusChangeListener(createFocusListener(employerEdit, FocusField.EMPLOYER, item));
            detailEdit.setOnFocusChangeListener(createFocusListener(detailEdit, FocusField.DETAIL, item));

            // showDeleteDialog supplies the position; the server delete by careerId runs first and
            // the adapter hears of it only in the success callback, so a failed request leaves the
            // row in place.
            deleteImg.setOnClickListener(v -> showDeleteDialog(ctx, new DeleteListener() {
                @Override
                public void onDelete(int position) {
                    new ProfileRequest(ctx, context, new ProfileRequest.ResultCallback<ProCareer>() {
                        @Override
                        public void onSuccess(ProCareer result) {
                            listener.onCareerDeleted(position, item);
                        }
                    }).delete(item.getCareerId());
                }
            }));
        }
    }

    /**
     * Tells the shared focus-listener code which item property an EditText maps to.
     */
    private enum FocusField {
        PROJECT, EMPLOYER, DETAIL
    }

    private View.OnFocusChangeListener createFocusListener(final EditText et, final FocusField field, final ProCareer item) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus; the text is written to the item and
                // onItemChanged fires only when it differs from the stored value, and a null
                // stored value makes the comparison throw, which is logged and leaves the item
                // unchanged.
                try {
                    boolean updated = false;
                    if (field == FocusField.PROJECT && !item.getProjectName().equals(et.getText().toString())) {
                        item.setProjectName(et.getText().toString());
                        updated = true;
                    } else if (field == FocusField.EMPLOYER && !item.getEmployer().equals(et.getText().toString())) {
                        item.setEmployer(et.getText().toString());
                        updated = true;
                    } else if (field == FocusField.DETAIL && !item.getDetail().equals(et.getText().toString())) {
                        item.setDetail(et.getText().toString());
                        updated = true;
                    }
                    // Points the holder's item at this entry so a later saveEdits writes into it.
                    ExperienceViewHolder.this.item = item;
                    if (itemListener != null && updated) {
                        itemListener.onItemChanged(item);
                    }
                } catch (Exception e) {
                    Logger.error("ExperienceViewHolder", e);
                }
            }
        };
    }

    /**
     * Copies all three texts untrimmed into item, unlike the trimmed copy made on submit, and
     * reports a change even when nothing differs; any exception is logged, not thrown.
     */
    @Override
    public void saveEdits() {
        super.saveEdits();
        try {
            item.setProjectName(projectEdit.getText().toString());
            item.setEmployer(employerEdit.getText().toString());
            item.setDetail(detailEdit.getText().toString());
            if (itemListener != null) itemListener.onItemChanged(item);
        } catch (Exception e) {
            Logger.error("ExperienceViewHolder", e);
        }
    }

}
