/*
 * Builds a language picker dialog whose rows each show a flag image and a language name. The
 * constructor decides which list is shown and may put an extra item at its head. show() then
 * attaches an adapter over that same list together with the listener stored by setOnClickListener,
 * so the listener must be set before show(). getSelectedItem maps a clicked position back into
 * that list. In tred mode, languages absent from the passed list are drawn with a different flag
 * image.
 */
package com.torberex.app.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Language;
import com.torberex.app.util.UIUtil;

import java.util.List;

public class LanguageFlagDialog extends AlertDialog.Builder {
    private static final String TAG = LanguageFlagDialog.class
            .getSimpleName();

    private Context context;
    private boolean isTredLangItems;
    /**
     * This list is the one the adapter shows and getSelectedItem indexes.
     */
    private List<Language> listLangItems;
    /**
     * Set only in tred mode; it decides which rows get the full flag image.
     */
    private List<Language> tredLangItems;
    private DialogInterface.OnClickListener mClickListener;
    private LanguagesAdapter mLanguageAdapter;

    public LanguageFlagDialog(Context context, List<Language> langItems,
            boolean isTredLangItems, boolean hasOriginal) {
        super(context);
        this.context = context;
        this.isTredLangItems = isTredLangItems;
        setTitle(AppGlobalContainer.getLangSet("sel_lang"));

        // In tred mode the passed list only marks which languages get the full flag, and the shown
        // list comes from AppGlobalContainer.cloneLangItems(true); otherwise the passed list
        // itself is shown.
        if (isTredLangItems) {
            this.tredLangItems = langItems;
            this.listLangItems = AppGlobalContainer.cloneLangItems(true);
        } else {
            this.listLangItems = langItems;
        }

        // The extra item goes in at position 0 of the shown list, which in non-tred mode is the
        // caller's own list, and it shifts every click position by one.
        if (hasOriginal) {
            Language oriLangItem = new Language();
            oriLangItem.setOriginal();
            this.listLangItems.add(0, oriLangItem);
        }
    }

    @Override
    public AlertDialog show() {
        // The adapter is built here rather than in the constructor, so a listener set at any time
        // before show() is the one used.
        prepare();
        return super.show();
    }

    private void prepare() {
        mLanguageAdapter = new LanguagesAdapter(android.R.layout.list_content);
        setAdapter(mLanguageAdapter, mClickListener);
    }

    /**
     * which is the position passed to the click listener, and it indexes the same list the adapter
     * shows.
     */
    public Language getSelectedItem(int which) {
        return listLangItems.get(which);
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Sub Class
     */
    private class LanguagesAdapter extends ArrayAdapter<Language> {

        public LanguagesAdapter(int textViewResourceId) {
            super(context, textViewResourceId, listLangItems);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int INNER_PADDING = context.getApplicationContext()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.standard_padding);

            LinearLayout languagePan = new LinearLayout(context);
            languagePan.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            languagePan.setPadding(INNER_PADDING, INNER_PADDING, 0,
                    INNER_PADDING);
            languagePan.setOrientation(LinearLayout.HORIZONTAL);
            languagePan.setGravity(Gravity.CENTER);
            // The flag area is fixed at 64 by 40 dp.
            int FLAG_WIDTH = UIUtil.getDpToPix(context, 64);
            int FLAG_HEIGHT = UIUtil.getDpToPix(context, 40);

            // Image Conf
            ImageView langImg = new ImageView(context);
            langImg.setLayoutParams(new LinearLayout.LayoutParams(FLAG_WIDTH,
                    FLAG_HEIGHT));
            languagePan.addView(langImg);

            Language langItem = listLangItems.get(position);
            // Tred Lang 일 경우에는 tred 가 없는 랭귀지는 투명하게 해 준다.
            if (isTredLangItems) {
                List<Language> tredLangItems = LanguageFlagDialog.this.tredLangItems;
                // Each row starts with the none image and switches to the full flag when any tred
                // item has the same id; for example, id 3 is shown in full only if 3 appears in
                // tredLangItems.
                langImg.setImageResource(FlagData.getNoneImageResource(context,
                        langItem.getId()));

                for (Language tredLangItem : tredLangItems) {
                    if (langItem.getId() == tredLangItem.getId()) {
                        langImg.setImageResource(FlagData.getImageResource(
                                context, langItem.getId()));
                    }
                }
            } else {
                langImg.setImageResource(FlagData.getImageResource(context,
                        langItem.getId()));
            }

            // Text Conf
            TextView langNameTxt = new TextView(context);
            // Zero width with weight 1 lets the name take the width left after the flag.
            langNameTxt.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            langNameTxt.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.getApplicationContext()
                            .getResources()
                            .getDimensionPixelSize(R.dimen.font_medium));
            langNameTxt.setPadding(
                    getContext().getResources().getDimensionPixelSize(
                            R.dimen.standard_padding), 0, 0, 0);
            langNameTxt.setTextColor(getContext().getResources().getColor(
                    R.color.black_level2));
            langNameTxt.setText(langItem.getOrigin());
            languagePan.addView(langNameTxt);
            return languagePan;
        }
    }
}
