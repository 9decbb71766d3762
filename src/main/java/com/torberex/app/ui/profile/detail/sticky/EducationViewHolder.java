/*
 * Shows one education entry (school name, major and minor) in a profile detail list, in input or
 * edit mode chosen by the item's input flag. In input mode the row is a form whose add button
 * requires a non-blank school name, posts the new entry through ProfileRequest and, once the
 * server returns the profile, empties the form and hands the result to the adapter. In edit mode,
 * focus changes copy field text into the bound model, and the delete icon removes the entry on the
 * server and then from the list. It binds the same view ids as the certification row, with major
 * and minor in the organization and grade slots.
 */
package com.torberex.app.ui.profile.detail.sticky;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.adapter.DetailAdapter;
import com.torberex.app.request.ProfileRequest;
import com.torberex.app.util.Logger;
import com.torberex.app.util.StringUtils;
import com.torberex.app.network.model.ProEducation;
import com.torberex.app.network.model.Profile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.profile.detail.DetailListener;

public class EducationViewHolder extends BaseViewHolder<ProEducation> {
    /**
     * The school, major and minor fields use views with certification ids, so the layout used here
     * must provide those ids.
     */
    @BindView(R.id.certification_name_edit_cover)
    TextInputLayout nameCover;
    @BindView(R.id.certification_organization_edit_cover)
    TextInputLayout majorCover;
    @BindView(R.id.certification_grade_edit_cover)
    TextInputLayout minorCover;
    @BindView(R.id.certification_name_edit)
    EditText nameEdit;
    @BindView(R.id.certification_organization_edit)
    EditText majorEdit;
    @BindView(R.id.certification_grade_edit)
    EditText minorEdit;
    @BindView(R.id.certification_add_btn)
    Button addBtn;
    @BindView(R.id.certification_delete_img)
    ImageView deleteImg;

    /**
     * Adapter callback for rows added after a submit and removed after a delete.
     */
    private DetailListener detailListener;
    /**
     * Watcher from the latest input-mode bind, kept so the next input-mode bind can replace it.
     */
    private TextWatcher nameWatcher;

    public EducationViewHolder(View itemView, DetailAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        nameCover.setHint(LangSet.getInstance().get("school_name"));
        majorCover.setHint(LangSet.getInstance().get("major"));
        minorCover.setHint(LangSet.getInstance().get("minor_double_major"));
        addBtn.setText(LangSet.getInstance().get("submit"));

        this.detailListener = adapter;
    }

    @Override
    public void bind(Context context, ProEducation education) {
        // All three fields are filled from the model before the mode branch, so both modes show
        // the bound values.
        nameEdit.setText(education.getSchoolName());
        majorEdit.setText(education.getMajor());
        minorEdit.setText(education.getMinor());

        if (education.isInput()) {
            deleteImg.setVisibility(View.GONE);
            addBtn.setVisibility(View.VISIBLE);
            // Clearing the focus listeners keeps form typing out of any model that an earlier
            // edit-mode bind attached.
            nameEdit.setOnFocusChangeListener(null);
            majorEdit.setOnFocusChangeListener(null);
            minorEdit.setOnFocusChangeListener(null);

            // The bottom margin is half the activity margin for the input row and is reset to 0 in
            // edit mode, because recycled holders keep their layout params.
            RecyclerView.LayoutParams addBtnParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            addBtnParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_half_margin);

            addBtn.setOnClickListener(v -> {
                // A school name that is blank after trimming, such as "  ", shows the error and
                // sends nothing. Major and minor may be empty.
                if (StringUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    nameCover.setError(LangSet.getInstance().get("input_text"));
                    nameEdit.requestFocus();
                } else {
                    final ProEducation newEducation = new ProEducation(false);
                    newEducation.setSchoolName(nameEdit.getText().toString().trim());
                    newEducation.setMajor(majorEdit.getText().toString().trim());
                    newEducation.setMinor(minorEdit.getText().toString().trim());

                    // On success the form is cleared and refocused for the next entry. The adapter
                    // gets profile.getEducation(newEducation) at this row's position.
                    new ProfileRequest(context, profileId, new ProfileRequest.Callback<Profile>() {
                        @Override
                        public void onResponse(Profile profile) {
                            onSubmitted(context);
                            nameEdit.setText("");
                            majorEdit.setText("");
                            minorEdit.setText("");
                            // Needed because emptying the name leaves length 0, which the watcher
                            // below does not act on.
                            nameCover.setErrorEnabled(false);
                            nameEdit.requestFocus();
                            detailListener.onItemAdded(getPosition(), profile.getEducation(newEducation));
                        }
                    }).addEducation(newEducation);
                }
            });

            // Removing first keeps a single name watcher on the field across repeated input-mode
            // binds.
            nameEdit.removeTextChangedListener(nameWatcher);
            nameEdit.addTextChangedListener(nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any non-empty name clears the error; only the add button sets it.
                    if (s.length() > 0) {
                        nameCover.setErrorEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            deleteImg.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.GONE);

            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = 0;

            // Each listener captures this education, so edits reach the model currently shown in
            // the row.
            nameEdit.setOnFocusChangeListener(createFocusListener(nameEdit, EducationField.NAME, education));
            majorEdit.setOnFocusChangeListener(createFocusListener(majorEdit, EducationField.MAJOR, education));
            minorEdit.setOnFocusChangeListener(createFocusListener(minorEdit, EducationField.MINOR, education));

            // Removal uses the position passed to the confirmation callback and happens only after
            // the server answers the delete for this education's id.
            deleteImg.setOnClickListener(v -> confirmDelete(context, new PositionCallback() {
                @Override
                public void onConfirmed(int position) {
                    new ProfileRequest(context, profileId, new ProfileRequest.Callback<ProEducation>() {
                        @Override
                        public void onResponse(ProEducation profile) {
                            detailListener.onItemRemoved(position, education);
                        }
                    }).deleteEducation(education.getId());
                }
            }));
        }
    }

    // Copies the edited text into the given field and notifies the listener only when it changed.
    private View.OnFocusChangeListener createFocusListener(EditText editText, EducationField field, ProEducation education) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Fires on focus gain and loss alike. Any exception while comparing or setting is
                // logged, skipping both the item update and the notification.
                try {
                    boolean isChanged = false;
                    // Compares only this listener's field: a major of "Math" edited to "Physics"
                    // is stored and reported, while unchanged text reports nothing.
                    if (field == EducationField.NAME &&
                            !education.getSchoolName().equals(editText.getText().toString())) {
                        education.setSchoolName(editText.getText().toString());
                        isChanged = true;
                    } else if (field == EducationField.MAJOR &&
                            !education.getMajor().equals(editText.getText().toString())) {
                        education.setMajor(editText.getText().toString());
                        isChanged = true;
                    } else if (field == EducationField.MINOR &&
                            !education.getMinor().equals(editText.getText().toString())) {
                        education.setMinor(editText.getText().toString());
                        isChanged = true;
                    }

                    // Keeps the inherited item pointing at this model for saveValues.
                    item = education;
                    if (listener != null && isChanged) {
                        listener.onItemChanged(education);
                    }
                } catch (Exception e) {
                    Logger.error("EducationViewHolder", e);
                }
            }
        };
    }

    @Override
    public void saveValues() {
        // Writes all three fields untrimmed and notifies unconditionally, after the parent's save.
        super.saveValues();
        try {
            item.setSchoolName(nameEdit.getText().toString());
            item.setMajor(majorEdit.getText().toString());
            item.setMinor(minorEdit.getText().toString());
            if (listener != null) {
                listener.onItemChanged(item);
            }
        } catch (Exception e) {
            Logger.error("EducationViewHolder", e);
        }
    }

    /**
     * Tells a focus listener which education field to compare and write.
     */
    private enum EducationField {
        NAME, MAJOR, MINOR
    }
}
