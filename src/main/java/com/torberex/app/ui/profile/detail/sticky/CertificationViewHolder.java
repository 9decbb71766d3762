/*
 * Shows one certification row of a profile detail list in one of two modes, picked by the item's
 * input flag. In input mode the row is an empty form: the add button checks the name, sends a new
 * certification through ProfileRequest, and on success clears the form and passes the result to
 * the adapter through DetailListener. In edit mode each field writes back into the bound model
 * when its focus changes, and the delete icon goes through confirmDelete, whose callback deletes
 * on the server and then removes the row. Because the holder is recycled, bind resets the
 * listeners, margin and visibility that the other mode sets.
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
import com.torberex.app.network.model.ProCertification;
import com.torberex.app.network.model.Profile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.profile.detail.DetailListener;

public class CertificationViewHolder extends BaseViewHolder<ProCertification> {
    @BindView(R.id.certification_add_btn)
    Button addBtn;
    @BindView(R.id.certification_delete_img)
    ImageView deleteImg;
    @BindView(R.id.certification_name_edit_cover)
    TextInputLayout nameCover;
    @BindView(R.id.certification_organization_edit_cover)
    TextInputLayout organizationCover;
    @BindView(R.id.certification_grade_edit_cover)
    TextInputLayout gradeCover;
    @BindView(R.id.certification_name_edit)
    EditText nameEdit;
    @BindView(R.id.certification_organization_edit)
    EditText organizationEdit;
    @BindView(R.id.certification_grade_edit)
    EditText gradeEdit;

    /**
     * The adapter that created this holder. It is told when a submitted row is added or a deleted
     * row is removed, separately from the inherited change listener.
     */
    private DetailListener detailListener;
    /**
     * The name watcher installed by the latest input-mode bind, kept so the next bind can detach
     * it.
     */
    private TextWatcher nameWatcher;

    public CertificationViewHolder(View itemView, DetailAdapter detailAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Hints and the button label are looked up once per holder, since they do not depend on
        // the bound item.
        nameCover.setHint(LangSet.getInstance().get("cert_name"));
        organizationCover.setHint(LangSet.getInstance().get("cert_authority"));
        gradeCover.setHint(LangSet.getInstance().get("score_and_total"));
        addBtn.setText(LangSet.getInstance().get("submit"));
        this.detailListener = detailAdapter;
    }

    @Override
    public void bind(Context context, ProCertification pc) {
        // The old watcher is detached before setText, so filling in the fields for a new item does
        // not run it.
        nameEdit.removeTextChangedListener(nameWatcher);
        nameEdit.setText(pc.getName());
        organizationEdit.setText(pc.getIssuer());
        gradeEdit.setText(pc.getGrade());

        // Input mode: the row is an empty form for a new certification, not an existing one.
        if (pc.isInput()) {
            deleteImg.setVisibility(View.GONE);
            addBtn.setVisibility(View.VISIBLE);
            // Focus listeners left by an earlier edit-mode bind are cleared, so typing in the form
            // never writes into another item's model.
            nameEdit.setOnFocusChangeListener(null);
            organizationEdit.setOnFocusChangeListener(null);
            gradeEdit.setOnFocusChangeListener(null);

            // The holder is recycled, so the input row sets its own bottom margin here and the
            // edit branch resets it to 0. Without both, a reused row would keep the other mode's
            // spacing.
            RecyclerView.LayoutParams addBtnParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            addBtnParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_half_margin);

            addBtn.setOnClickListener(v -> {
                // The name is checked after trimming, so a name of only spaces counts as empty:
                // the error is shown, focus moves to the name field and no request is sent. Issuer
                // and grade may be empty.
                if (StringUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    nameCover.setError(LangSet.getInstance().get("input_text"));
                    nameEdit.requestFocus();
                } else {
                    final ProCertification newPc = new ProCertification(false);
                    newPc.setName(nameEdit.getText().toString().trim());
                    newPc.setIssuer(organizationEdit.getText().toString().trim());
                    newPc.setGrade(gradeEdit.getText().toString().trim());
                    // After a successful add, the form is emptied for the next entry. The adapter
                    // receives profile.getCertification(newPc) at this row's position.
                    new ProfileRequest(context, profileId, new ProfileRequest.Callback<Profile>() {
                        @Override
                        public void onResponse(Profile profile) {
                            onSubmitted(context);
                            nameEdit.setText("");
                            organizationEdit.setText("");
                            gradeEdit.setText("");

                            // The error is turned off explicitly because clearing the name leaves
                            // length 0, which the watcher ignores.
                            nameCover.setErrorEnabled(false);
                            nameEdit.requestFocus();
                            detailListener.onItemAdded(getPosition(), profile.getCertification(newPc));
                        }
                    })
                            .addCertification(newPc);
                }
            });

            // Clears the name error as soon as the name holds at least one character. Deleting
            // text never sets the error again; only the add button does.
            nameEdit.addTextChangedListener(nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        nameCover.setErrorEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            // Edit mode: the row shows an existing certification that can be deleted but not
            // submitted.
            deleteImg.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.GONE);

            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = 0;

            // Each field gets its own focus listener bound to this pc, so edits go into the model
            // of the item currently shown.
            nameEdit.setOnFocusChangeListener(createFocusListener(nameEdit, CertificationField.NAME, pc));
            organizationEdit.setOnFocusChangeListener(createFocusListener(organizationEdit, CertificationField.ORGANIZATION, pc));
            gradeEdit.setOnFocusChangeListener(createFocusListener(gradeEdit, CertificationField.GRADE, pc));

            // The position comes from the confirmation callback. The row is removed from the
            // adapter only after the server answers the delete for pc's id.
            deleteImg.setOnClickListener(v -> confirmDelete(context, new PositionCallback() {
                @Override
                public void onConfirmed(int position) {
                    new ProfileRequest(context, profileId, new ProfileRequest.Callback<ProCertification>() {
                        @Override
                        public void onResponse(ProCertification profile) {
                            detailListener.onItemRemoved(position, pc);
                        }
                    }).deleteCertification(pc.getId());
                }
            }));
        }
    }

    // Copies the edited text into the given field and notifies the listener only when it changed.
    private View.OnFocusChangeListener createFocusListener(EditText editText, CertificationField field, ProCertification proCertification) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Runs on both gaining and losing focus; on gaining, the text usually still equals
                // the model, so nothing is reported. Any exception while comparing or setting is
                // logged and swallowed, which skips both the item update and the notification.
                try {
                    boolean isChanged = false;
                    // Only the branch for this listener's field can match. If the text equals the
                    // stored value, for example "ABC" against "ABC", isChanged stays false and no
                    // event is sent.
                    if (field == CertificationField.NAME && !proCertification.getName().equals(editText.getText().toString())) {
                        proCertification.setName(editText.getText().toString());
                        isChanged = true;
                    } else if (field == CertificationField.ORGANIZATION && !proCertification.getIssuer().equals(editText.getText().toString())) {
                        proCertification.setIssuer(editText.getText().toString());
                        isChanged = true;
                    } else if (field == CertificationField.GRADE && !proCertification.getGrade().equals(editText.getText().toString())) {
                        proCertification.setGrade(editText.getText().toString());
                        isChanged = true;
                    }

                    // item is refreshed even when nothing changed, so the inherited save logic
                    // works on the model shown in this row.
                    item = proCertification;
                    if (listener != null && isChanged) {
                        listener.onItemChanged(proCertification);
                    }
                } catch (Exception e) {
                    Logger.error("CertificationViewHolder", e);
                }
            }
        };
    }

    @Override
    public void saveValues() {
        // Unlike the focus listener, this copies all three fields untrimmed and notifies without
        // checking for a change. The parent's save runs first.
        super.saveValues();
        try {
            item.setName(nameEdit.getText().toString());
            item.setIssuer(organizationEdit.getText().toString());
            item.setGrade(gradeEdit.getText().toString());
            if (listener != null) {
                listener.onItemChanged(item);
            }
        } catch (Exception e) {
            Logger.error("CertificationViewHolder", e);
        }
    }

    /**
     * Selects which model field a focus listener compares and writes.
     */
    private enum CertificationField {
        NAME, ORGANIZATION, GRADE
    }
}
