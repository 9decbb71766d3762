/*
 * Binds one ProSkill to an editable field, writing the typed text back into the item and reporting
 * it through itemListener on each text change and on each focus change.
 */
package com.torberex.app.ui.profile.detail.sticky;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.network.model.ProSkill;
import com.torberex.app.network.model.global.LangSet;

public class SkillViewHolder extends BaseViewHolder<ProSkill>{

    @BindView(R.id.skill_edit) EditText skillEdit;
    @BindView(R.id.skill_desc_txt) TextView skillDescTxt;
    private TextWatcher skillWatcher;

    public SkillViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        skillDescTxt.setText(LangSet.getInstance().get("skill_example"));
    }

    @Override
    public void bind(Context ctx, ProSkill item) {
        // The old watcher is removed before setText because it still holds the previous item and
        // would otherwise overwrite that item's skill with this one's text.
        skillEdit.removeTextChangedListener(skillWatcher);
        skillEdit.setText(item.getSkill());
        skillWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keystrokes store the trimmed text, while the focus listener below stores it
                // untrimmed, so leaving the field can bring back trailing spaces.
                item.setSkill(skillEdit.getText().toString().trim());
                if (itemListener != null) itemListener.onItemChanged(item);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        skillEdit.addTextChangedListener(skillWatcher);
        // setOnFocusChangeListener replaces the previous listener, so unlike the watcher it needs
        // no removal.
        skillEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                item.setSkill(skillEdit.getText().toString());
                if (itemListener != null) itemListener.onItemChanged(item);
            }
        });
    }
}
