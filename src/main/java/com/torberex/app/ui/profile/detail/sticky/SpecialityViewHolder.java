/*
 * Shows the user's chosen specialities, a list of Field, as a wrap of rounded text tags, or a
 * placeholder when the list is empty. Tapping anywhere on the row opens a multi-select
 * FieldSelectDialog with the current list; the selection is passed to save and then reported
 * through itemListener. Tags are rebuilt from scratch on each non-empty bind.
 */
package com.torberex.app.ui.profile.detail.sticky;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.adapter.SelectionModes;
import com.torberex.app.k.ColorResolver;
import com.torberex.app.k.LoginNavigator;
import com.torberex.app.network.model.Field;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.profile.detail.FieldSelectDialog;
import com.torberex.app.widgets.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialityViewHolder extends BaseViewHolder<ArrayList<Field>> {

    @BindView(R.id.speciality_pan) AutoLinearLayout gridLayout;
    @BindView(R.id.empty_txt) TextView emptyTxt;

    public SpecialityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        emptyTxt.setText(LangSet.getInstance().get("my_spcls_none"));
    }

    @Override
    public void bind(Context ctx, ArrayList<Field> items) {
        // items must not be null, since size() is called on it directly.
        if (items.size() > 0) {
            emptyTxt.setVisibility(View.GONE);
            // Old tags are removed first so a rebind or a recycled holder does not show
            // duplicates; in the empty branch stale tags stay but the grid is hidden.
            gridLayout.removeAllViews();
            LinearLayout tagView;
            for (Field item : items) {
                tagView = createTagView(itemView.getContext(), item.getFieldName());
                gridLayout.addView(tagView);
            }
            gridLayout.setVisibility(View.VISIBLE);
        } else {
            gridLayout.setVisibility(View.GONE);
            emptyTxt.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(v -> {
            final FieldSelectDialog selectDialog = FieldSelectDialog.newInstance(SelectionModes.Mode.MULTI_SELECT, items);
            selectDialog.setOnSelectListener(new FieldSelectDialog.OnSelectListener() {
                @Override
                public void onSelect(List<Field> selected) {
                    // The cast assumes the dialog hands back an ArrayList; any other List type
                    // throws ClassCastException here.
                    ArrayList<Field> selectedFields = (ArrayList<Field>) selected;
                    save(ctx, selectedFields);
                    if (itemListener != null) itemListener.onItemChanged(selectedFields);
                }
            });
            LoginNavigator.show(ctx, selectDialog);
        });
    }

    /**
     * Each tag is a wrap-sized LinearLayout padded right and bottom by the half margin, holding a
     * TextView whose left and right padding come from the vertical-margin dimension and whose top
     * and bottom padding come from the half margin.
     */
    private LinearLayout createTagView(Context ctx, String tagName) {
        int padding_v = ctx.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        int padding_h = ctx.getResources().getDimensionPixelSize(R.dimen.activity_half_margin);
        int margin = ctx.getResources().getDimensionPixelSize(R.dimen.activity_micro_margin);

        LinearLayout tarParent = new LinearLayout(ctx);

        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tarParent.setLayoutParams(parentParams);
        tarParent.setPadding(0, 0, padding_h, padding_h);

        TextView tagText = new TextView(ctx);
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tagParams.setMargins(0, 0, padding_h, margin);
        tagText.setLayoutParams(tagParams);
        tagText.setPadding(padding_v, padding_h, padding_v, padding_h);
        tagText.setBackgroundResource(R.drawable.custom_view_lightblue_round);
        tagText.setTextColor(ColorResolver.getColor(ctx, R.color.black_level2));
        // The size is a pixel value from getDimensionPixelSize, so it is set in COMPLEX_UNIT_PX to
        // avoid being scaled a second time.
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimensionPixelSize(R.dimen.font_small));
        tagText.setText(tagName);
        tarParent.addView(tagText);

        return tarParent;
    }
}
