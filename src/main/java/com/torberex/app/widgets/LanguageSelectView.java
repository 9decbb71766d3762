/*
 * Shows a source and a target language as two tappable panels, each opening a list dialog built
 * from its own language list. Picking an entry stores it, updates the panel text and notifies that
 * side's listener. Picking on one side the language already chosen on the other swaps the two,
 * shows a toast and notifies only the cross listener. Every setter rebuilds its side's dialog, so
 * labels and click indexes stay aligned with the current list. applyLanguages fills the lists and
 * selections from code while programmaticUpdate is set.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.util.LanguageRepository;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectView extends RelativeLayout {
    private static final String TAG = LanguageSelectView.class.getSimpleName();

    private RelativeLayout fromPan;
    private AutoScaleTextView fromName;
    private ImageView fromArrow;
    private RelativeLayout toPan;
    private AutoScaleTextView toName;
    private ImageView toArrow;

    /**
     * Dialog positions index straight into these lists, so each must keep the order it had when
     * its dialog was last built.
     */
    private List<Language> fromLangItems;
    private List<Language> toLangItems;

    private Language fromLangItem;
    private Language toLangItem;

    /**
     * Builders rather than dialogs: each show() call creates and shows a fresh dialog from the
     * stored items.
     */
    private AlertDialog.Builder fromDialog;
    private AlertDialog.Builder toDialog;

    private TextView langArrow;

    public interface LanguageChangeListener {
        public void onLanguageChanged(Language language);
    }
    private LanguageChangeListener fromChangeListener;
    private LanguageChangeListener toChangeListener;
    private LanguageChangeListener crossChangeListener;

    private DialogInterface.OnClickListener fromClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            // Same-language check compares ids, not object identity, and is skipped when the other
            // side is still null. Example: from=en, to=ko, user picks ko here; the branch swaps to
            // from=ko, to=en.
            if (!programmaticUpdate && toLangItem != null && toLangItem.getId() == fromLangItems.get(which).getId()) {
                Language temp = toLangItem;
                setToLangItem(fromLangItem);
                setFromLangItem(temp);

                Toast.makeText(getContext(), LangSet.getInstance().get("req_same_lang"), Toast.LENGTH_SHORT).show();
                dialog.dismiss();

                // After the swap the clicked language is the new source, so the cross listener
                // receives it; fromChangeListener is not called in this case.
                if (crossChangeListener != null) crossChangeListener.onLanguageChanged(fromLangItems.get(which));
                return;
            }
            setFromLangItem(fromLangItems.get(which));
            if (fromChangeListener != null) fromChangeListener.onLanguageChanged(fromLangItems.get(which));
        }
    };
    private DialogInterface.OnClickListener toClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            // Mirror of the source-side handler: picking the current source swaps both sides.
            // Example: from=en, to=ko, user picks en; result is from=ko, to=en, and the cross
            // listener gets en, the new target.
            if (!programmaticUpdate && fromLangItem != null && fromLangItem.getId() == toLangItems.get(which).getId()) {
                Language temp = toLangItem;
                setToLangItem(fromLangItem);
                setFromLangItem(temp);

                Toast.makeText(getContext(), LangSet.getInstance().get("req_same_lang"), Toast.LENGTH_SHORT).show();
                dialog.dismiss();

                if (crossChangeListener != null) crossChangeListener.onLanguageChanged(toLangItems.get(which));
                return;
            }
            setToLangItem(toLangItems.get(which));
            if (toChangeListener != null) toChangeListener.onLanguageChanged(toLangItems.get(which));
        }
    };
    /**
     * Set only while applyLanguages runs; while set, picking the same language on both sides
     * does not swap them.
     */
    private boolean programmaticUpdate;

    public LanguageSelectView(Context context) {
        this(context, null);
    }

    public LanguageSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanguageSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_language_select, this, true);
        fromPan = (RelativeLayout) root.findViewById(R.id.from_lang_pan);
        fromName = (AutoScaleTextView) root.findViewById(R.id.from_lang_name);
        fromArrow = (ImageView) root.findViewById(R.id.from_lang_arrow);

        toPan = (RelativeLayout) root.findViewById(R.id.to_lang_pan);
        toName = (AutoScaleTextView) root.findViewById(R.id.to_lang_name);
        toArrow = (ImageView) root.findViewById(R.id.to_lang_arrow);

        langArrow = (TextView) root.findViewById(R.id.lang_arrow);

        fromName.setMaxTextSize(getResources().getDimension(R.dimen.font_normal));
        fromName.setMinTextSize(getResources().getDimension(R.dimen.font_small));

        toName.setMaxTextSize(getResources().getDimension(R.dimen.font_normal));
        toName.setMinTextSize(getResources().getDimension(R.dimen.font_small));

        // Both sides start sharing this one list instance, and both selections start null, so each
        // panel shows the sel_lang placeholder text.
        List<Language> langList = LanguageRepository.getInstance().getLanguageStore().getLanguages(true);

        setFromLangItems(langList);
        setToLangItems(langList);
        setFromLangItem(null);
        setToLangItem(null);
    }

    /**
     * 글씨 색 설정
     */
    public void setColor(int color) {
        fromName.setTextColor(color);
        toName.setTextColor(color);
        langArrow.setTextColor(color);
        // SRC_ATOP tints only the drawn pixels of the arrow icon, keeping its transparent areas.
        fromArrow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        toArrow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Passing null shows the sel_lang placeholder. Each call rebuilds the source dialog, which
     * also reinstalls the panel's click listener, so a panel disabled by hideFromArrow becomes
     * tappable again.
     */
    public void setFromLangItem(Language what) {
        fromLangItem = what;

        if (what != null) {
            fromName.setText(what.getOrigin());
        } else {
            fromName.setText(LangSet.getInstance().get("sel_lang"));
        }
        refreshFromDialog();
    }

    public Language getFromLangItem() {
        return fromLangItem;
    }

    /**
     * Same as setFromLangItem for the target side, including the reinstalled click listener.
     */
    public void setToLangItem(Language what) {
        toLangItem = what;

        if (what != null) {
            toName.setText(what.getOrigin());
        } else {
            toName.setText(LangSet.getInstance().get("sel_lang"));
        }
        refreshToDialog();
    }

    public Language getToLangItem() {
        return toLangItem;
    }

    /**
     * The list is kept by reference, not copied; changing it afterwards without calling this again
     * leaves the dialog labels out of step with the indexes the click handler reads.
     */
    public void setFromLangItems(List<Language> items) {
        fromLangItems = items;
        refreshFromDialog();
    }

    public void setToLangItems(List<Language> items) {
        toLangItems = items;
        refreshToDialog();
    }


    /**
     * Runs in a fixed order: source list, then resolved target, then the source reset to the
     * original entry. Example: includeOriginal=true, items=[en, ko] with no equal original entry;
     * items becomes [original, en, ko], the source shows original, and a targetLang that is
     * original resolves to the profile's native language. The target list is left unchanged.
     */
    public void applyLanguages(boolean includeOriginal, List<Language> items, Language targetLang) {
        programmaticUpdate = true;

        if (includeOriginal) {
            Language origin = new Language();
            origin.setOriginal();
            // items is changed in place; the original entry goes in at index 0 only when
            // Language.equals finds no equal entry already in the list.
            if (!items.contains(origin)) {
                items.add(0, origin);
            }
        }

        setFromLangItems(items);
        setToLangResolved(targetLang);
        setFromOriginal(items);
        programmaticUpdate = false;
    }

    /**
     * The source is always reset to a fresh original entry; the items argument is not read.
     */
    private void setFromOriginal(List<Language> items) {
        Language origin = new Language();
        origin.setOriginal();
        this.fromLangItem = origin;
        setFromLangItem(origin);
    }

    private void setToLangResolved(Language targetLang) {
        // The original marker is not used as a target; the profile's native language stands in for
        // it.
        if (targetLang.isOriginal()) {
            this.toLangItem = MyProfile.getInstance().getNativeLanguage();
        } else {
            this.toLangItem = targetLang;
        }
        setToLangItem(this.toLangItem);
    }

    public void refreshFromDialog() {
        fromDialog = DialogFactory.buildListDialog(getContext(), LangSet.getInstance().get("origin_lang"),
                getOriginLabels(fromLangItems), fromClickListener);
        fromPan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDialog.show();
            }
        });

    }

    /**
     * Like refreshFromDialog, but builds the target dialog from toLangItems and toClickListener.
     */
    public void refreshToDialog() {
        toDialog = DialogFactory.buildListDialog(getContext(), LangSet.getInstance().get("target_lang"),
                getOriginLabels(toLangItems), toClickListener);
        toPan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDialog.show();
            }
        });
    }

    /**
     * Labels keep the list order, so a dialog position maps back to the same index in items.
     */
    private List<String> getOriginLabels(List<Language> items) {
        List<String> labels = new ArrayList<>();
        for (Language langItem : items) {
            labels.add(langItem.getOrigin());
        }
        return labels;
    }

    public void setOnFromLangChangeListener(LanguageChangeListener listener) {
        fromChangeListener = listener;
    }

    public void setOnToLangChangeListener(LanguageChangeListener listener) {
        toChangeListener = listener;
    }

    public void setLangCrossChangeListener(LanguageChangeListener listener) {
        crossChangeListener = listener;
    }

    /**
     * Both selections must be non-null, since getId is called on each; equality is by id only.
     */
    public boolean isSameLanguage() {
        return fromLangItem.getId() == toLangItem.getId();
    }

    /**
     * Hides the from-lang arrow and disables opening the from-lang dialog.
     */
    public void hideFromArrow() {
        fromArrow.setVisibility(View.GONE);
        // With the listener cleared, tapping the panel opens nothing until a setter rebuilds the
        // dialog and installs a new listener.
        fromPan.setOnClickListener(null);
    }

    /** Hides the to-lang arrow and disables opening the to-lang dialog. */
    public void hideToArrow() {
        toArrow.setVisibility(View.GONE);
        toPan.setOnClickListener(null);
    }

    /**
     * Opens the from-lang dialog from code.
     */
    public void showFromDialog() {
        // fromDialog is first built in the constructor, so after construction this normally opens
        // a new source dialog.
        if (fromDialog != null) fromDialog.show();
    }

}
