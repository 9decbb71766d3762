/*
 * Shows a language selection screen. onCreate inflates the layout, obtains an
 * ArcadeSelectLanguageViewModel, sets up the toolbar with a close icon and a localized "language"
 * title, and shows an ArcadeSelectLanguageFragment in the frame layout. The intent's extras, built
 * by Companion.createIntent, are handed whole to the fragment's factory, so this activity never
 * reads the language ids or lists itself. Back press and the toolbar's up action both finish the
 * activity.
 */
package com.torberex.app.viewv2.maintab.arcade.language;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.torberex.app.R;
import com.torberex.app.databinding.ActivityArcadeSelectLanguageBinding;
import com.torberex.app.util.FragmentUtils;
import com.torberex.app.util.StringResources;
import com.torberex.app.viewv2.maintab.arcade.language.viewmodels.ArcadeSelectLanguageViewModel;

import h.c.a.p;

public final class ArcadeSelectLanguageActivity extends com.torberex.app.base.KodeinBaseActivity {
    private com.torberex.app.databinding.ActivityArcadeSelectLanguageBinding binding;
    private com.torberex.app.viewv2.maintab.arcade.language.viewmodels.ArcadeSelectLanguageViewModel viewModel;
    public static final com.torberex.app.viewv2.maintab.arcade.language.ArcadeSelectLanguageActivity.Companion companion = new Companion();
    
    /**
     * Needs the binding field to be set, so onCreate must assign it before calling here.
     */
    private final void initToolbar() {
        ActivityArcadeSelectLanguageBinding binding = this.binding;
        // Installing the toolbar first makes getSupportActionBar return a bar backed by it.
        setSupportActionBar(binding.toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.d(true);
            supportActionBar.d(R.drawable.ic_close_grey);
            // The title is looked up by the key "language" through StringResources.
            supportActionBar.a(StringResources.getString("language"));
        }
    }
    
    @java.lang.Override
    public void onBackPressed() {
        // Calls finish instead of super, so back always closes this screen directly.
        finish();
    }
    
    @java.lang.Override
    protected void onCreate(@org.jetbrains.annotations.Nullable
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityArcadeSelectLanguageBinding binding = (ActivityArcadeSelectLanguageBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_arcade_select_language);
        binding.setLifecycleOwner(this);
        ViewModel provided = ViewModelProviders.of(this, p.a(this).a().b(h.c.a.T.a(new ViewModelFactoryTypeToken()), null))
                .get(ArcadeSelectLanguageViewModel.class);
        // Stores the view model in its field and binds it to the layout in one step.
        binding.setViewModel(viewModel = (ArcadeSelectLanguageViewModel) provided);
        // Has to come before initToolbar, which reads this field.
        this.binding = binding;
        initToolbar();
        ArcadeSelectLanguageFragment.Companion fragmentFactory = ArcadeSelectLanguageFragment.Companion;
        Intent intent = getIntent();
        // With no intent the fragment gets null arguments; otherwise it gets every extra that
        // createIntent wrote.
        FragmentUtils.showFragment(this, fragmentFactory.newInstance(intent != null ? intent.getExtras() : null), R.id.frameLayout);
    }
    
    @java.lang.Override
    public boolean onSupportNavigateUp() {
        // Routes up navigation through onBackPressed and returns true to mark the event handled.
        onBackPressed();
        return true;
    }
    
    public ArcadeSelectLanguageActivity() {
        super();
    }
    
    public static final class Companion {
        
        // Fills in the default arguments whose bits are set in the mask
        @org.jetbrains.annotations.NotNull
        public static android.content.Intent createIntent$default(com.torberex.app.viewv2.maintab.arcade.language.ArcadeSelectLanguageActivity.Companion $this, android.content.Context context, java.lang.Integer nativeLanguageId, java.lang.Integer learningLanguageId, java.util.ArrayList allLanguageList, java.util.ArrayList participatedLanguageList, java.util.ArrayList availableLanguageList, int i, java.lang.Object o) {
            // Only bits 4, 8, 0x10 and 0x20 are tested, so context and nativeLanguageId always
            // pass through as given. For example, a mask of 12 (4 | 8) turns learningLanguageId
            // into -1 and allLanguageList into null, while both later lists keep the values passed
            // in.
            return $this.createIntent(context, nativeLanguageId, (i & 4) != 0 ? Integer.valueOf(-1) : learningLanguageId,
                    (i & 8) != 0 ? null : allLanguageList, (i & 0x10) != 0 ? null : participatedLanguageList,
                    (i & 0x20) != 0 ? null : availableLanguageList);
        }
        
        @org.jetbrains.annotations.NotNull
        public final android.content.Intent createIntent(@org.jetbrains.annotations.NotNull
        android.content.Context context, @org.jetbrains.annotations.Nullable
        java.lang.Integer nativeLanguageId, @org.jetbrains.annotations.Nullable
        java.lang.Integer learningLanguageId, @org.jetbrains.annotations.Nullable
        java.util.ArrayList<com.torberex.app.network.model.Language> allLanguageList, @org.jetbrains.annotations.Nullable
        java.util.ArrayList<com.torberex.app.network.model.Language> participatedLanguageList, @org.jetbrains.annotations.Nullable
        java.util.ArrayList<com.torberex.app.network.model.Language> availableLanguageList) {
            // Because the ids are declared Integer, these calls pick putExtra's Serializable
            // overload, so a null id is stored as-is rather than unboxed; null lists are stored
            // under their keys as well.
            Intent intent = new Intent(context, ArcadeSelectLanguageActivity.class).putExtra("native_lang_id", nativeLanguageId)
                    .putExtra("learning_lang_id", learningLanguageId).putParcelableArrayListExtra("all_language", allLanguageList)
                    .putParcelableArrayListExtra("participated_language", participatedLanguageList)
                    .putParcelableArrayListExtra("available_language", availableLanguageList);
            return intent;
        }
        
        private Companion() {
            super();
        }
    }
}
