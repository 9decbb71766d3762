/*
 * Shows a filter screen for arcade history. An intent from Companion.createIntent carries a
 * content type, card type and status as extras, and onCreate copies them into an
 * ArcadeHistoryFilterViewModel before binding that view model to the layout. onCreate then sets up
 * the toolbar from the view model's title with a close icon, and subscribes to the view model's
 * apply and close events through EventObserver. Back press and the toolbar's up action both finish
 * the activity without returning a result from here.
 */
package com.torberex.app.viewv2.maintab.arcade.history;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.x;

import com.torberex.app.R;
import com.torberex.app.databinding.ActivityArcadeHistoryFilterBinding;
import com.torberex.app.observer.EventObserver;
import com.torberex.app.util.AppUtils;
import com.torberex.app.viewv2.maintab.arcade.history.viewmodels.ArcadeHistoryFilterViewModel;
import com.torberex.entity.arcade.CardType;
import com.torberex.entity.arcade.ContentType;
import com.torberex.entity.arcade.Status;

import java.io.Serializable;

public final class ArcadeHistoryFilterActivity extends com.torberex.app.base.KodeinBaseActivity {
    /**
     * Assigned in onCreate and null until then.
     */
    private com.torberex.app.databinding.ActivityArcadeHistoryFilterBinding binding;
    private com.torberex.app.viewv2.maintab.arcade.history.viewmodels.ArcadeHistoryFilterViewModel viewModel;
    /**
     * These keys are used by both createIntent and onCreate, so renaming one side alone makes
     * every filter fall back to its default.
     */
    private static final java.lang.String EXTRA_CONTENT_TYPE = "content_type";
    private static final java.lang.String EXTRA_CARD_TYPE = "card_type";
    private static final java.lang.String EXTRA_STATUS = "status";
    public static final com.torberex.app.viewv2.maintab.arcade.history.ArcadeHistoryFilterActivity.Companion companion = new Companion();
    
    /**
     * Returns the private binding to callers outside the class, or null if onCreate has not yet
     * run.
     */
    public static final ActivityArcadeHistoryFilterBinding access$getBinding$p(ArcadeHistoryFilterActivity activity) {
        return activity.binding;
    }
    
    /**
     * Subscribe UI Events from ViewModel
     */
    private final void subscribeUI() {
        // Reads the field set near the end of onCreate, so this method must run after that
        // assignment or observe is called on null.
        ArcadeHistoryFilterViewModel viewModel = this.viewModel;
        // Both event sources are observed with this activity as lifecycle owner, each through its
        // own handler built around this activity.
        viewModel.getApplyEvent().observe(this, new EventObserver(new ApplyEventHandler(this)));
        viewModel.getCloseEvent().observe(this, new EventObserver(new CloseEventHandler(this)));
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
        ActivityArcadeHistoryFilterBinding binding = (ActivityArcadeHistoryFilterBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_arcade_history_filter);
        this.binding = binding;
        // Lets the layout's bound data follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
        // ViewModelProviders scopes the view model to this activity, using a factory looked up
        // with a ViewModelFactoryTypeToken.
        ViewModel provided = ViewModelProviders.of(this, h.c.a.p.a(this).a().b(h.c.a.T.a(new ViewModelFactoryTypeToken()), null))
                .get(ArcadeHistoryFilterViewModel.class);
        ArcadeHistoryFilterViewModel filterViewModel = (ArcadeHistoryFilterViewModel) provided;
        // Each filter value falls back to its default when the extra is missing or of another type
        x contentTypeData = filterViewModel.getContentType();
        Intent intent = getIntent();
        ContentType defaultContentType = ContentType.Undefined;
        Serializable contentTypeExtra;
        if (intent != null) {
            contentTypeExtra = intent.getSerializableExtra(EXTRA_CONTENT_TYPE);
        } else {
            contentTypeExtra = null;
        }
        // The instanceof test makes the cast never throw: with no extra, or a value of another
        // type under this key, contentType is null and Undefined is used.
        ContentType contentType = (ContentType) (!(contentTypeExtra instanceof ContentType) ? null : contentTypeExtra);
        contentTypeData.b(contentType == null ? defaultContentType : contentType);
        x<CardType> cardTypeData = filterViewModel.getCardType();
        Intent cardTypeIntent = getIntent();
        CardType defaultCardType = CardType.Undefined;
        Serializable cardTypeExtra;
        if (cardTypeIntent != null) {
            cardTypeExtra = cardTypeIntent.getSerializableExtra(EXTRA_CARD_TYPE);
        } else {
            cardTypeExtra = null;
        }
        CardType cardType = (CardType) (!(cardTypeExtra instanceof CardType) ? null : cardTypeExtra);
        cardTypeData.b(cardType == null ? defaultCardType : cardType);
        Intent statusIntent = getIntent();
        // Status falls back to None rather than Undefined, and is set through setStatus instead of
        // a data holder like the other two values.
        Status defaultStatus = Status.None;
        Serializable statusExtra;
        if (statusIntent != null) {
            statusExtra = statusIntent.getSerializableExtra(EXTRA_STATUS);
        } else {
            statusExtra = null;
        }
        Status status = (Status) (!(statusExtra instanceof Status) ? null : statusExtra);
        filterViewModel.setStatus(status == null ? defaultStatus : status);
        // The field is assigned only after all three filter values are pushed, so subscribeUI and
        // the toolbar see a fully set up view model.
        this.viewModel = filterViewModel;
        binding.setViewModel(filterViewModel);
        Toolbar toolbar = this.binding.toolbar;
        // The title comes from the view model, and the close icon replaces the default up arrow.
        AppUtils.setupToolbar(this, toolbar, this.viewModel.getTitle(), R.drawable.ic_close_grey);
        subscribeUI();
    }
    
    @java.lang.Override
    public boolean onSupportNavigateUp() {
        // Routes up navigation through onBackPressed so both close the same way, and returns true
        // to mark the event handled.
        onBackPressed();
        return true;
    }
    
    public ArcadeHistoryFilterActivity() {
        super();
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull
        public final android.content.Intent createIntent(@org.jetbrains.annotations.NotNull
        android.content.Context context, @org.jetbrains.annotations.NotNull
        com.torberex.entity.arcade.ContentType contentType, @org.jetbrains.annotations.NotNull
        com.torberex.entity.arcade.CardType cardType, @org.jetbrains.annotations.NotNull
        com.torberex.entity.arcade.Status status) {
            // Each value is stored under the same constant that onCreate reads back.
            Intent intent = new Intent(context, ArcadeHistoryFilterActivity.class);
            intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
            intent.putExtra(EXTRA_CARD_TYPE, cardType);
            intent.putExtra(EXTRA_STATUS, status);
            return intent;
        }
        
        private Companion() {
            super();
        }
    }
}
