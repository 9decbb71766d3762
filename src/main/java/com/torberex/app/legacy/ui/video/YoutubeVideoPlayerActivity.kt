/*
 * Plays one YouTube video, picked by intent extras or by query parameters on a hierarchical data
 * URI, next to a list of its subtitles that follows playback. onCreate reads the ids, finds the
 * views and starts player initialization; onInitializationSuccess keeps the player and hands it
 * this activity and youtubeId. After that, i() starts syncRunnable and a() or g() cancel it, and
 * each run moves the list to the position for the player's current time. onStart loads subtitles
 * and details and wires the favorite and share menu items through two subjects, with every
 * subscription held in disposables. h reflows the player and the list between fullscreen and
 * normal layout.
 */
package com.torberex.app.legacy.ui.video

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.torberex.app.R
import com.torberex.app.dialog.AlertHelper
import com.torberex.app.error.ApiException
import com.torberex.app.network.api.ApiRegion
import com.torberex.app.network.api.UtilAPI
import com.torberex.app.network.api.VideoAPI
import com.torberex.app.network.model.Language
import com.torberex.app.network.model.ShortenUrlEntity
import com.torberex.app.network.model.UserCache
import com.torberex.app.network.model.getSystemLanguageCode
import com.torberex.app.util.LoginUtil
import com.torberex.app.util.ResourceUtils
import com.torberex.app.util.ShareUtil
import com.torberex.app.widgets.DatabaseHelper
import com.torberex.app.widgets.SelectDialog
import com.torberex.core.data.remote.model.language.LanguageListType
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.TimeUnit

class YoutubeVideoPlayerActivity : YouTubeBaseActivity(), YouTubePlayer.b_2,
        YouTubePlayer.c_2,
        YouTubePlayer.a,
        DIAware {
    /**
     * Context-found container; videoAPI, utilAPI and apiKey are resolved from it when first read.
     */
    override val di: DI by closestDI()
    private val videoAPI: VideoAPI by instance()
    private val utilAPI: UtilAPI by instance()

    // views
    private var youTubeView: YouTubePlayerView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Gets the action bar in onCreate; h turns its enablePadding off in fullscreen and back on
     * otherwise.
     */
    private var containerLayout: ActionBarPaddedFrameLayout? = null
    private var subtitleLanguageButton: TextView? = null

    // utils
    private var layoutManager: SmoothLinearLayoutManager? = null
    /**
     * Assigned only in onInitializationSuccess, so it stays null if initialization fails; every
     * use here goes through ?. or a prior null check.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Built in onStart from the subtitle response; until then updateSubtitleLanguage and
     * syncRunnable do nothing.
     */
    private var subtitleAdapter: SubtitleAdapter? = null
    /**
     * Holds all subscriptions made in onStart; onStart swaps in a new container when this one
     * reports isDisposed.
     */
    private var disposables = CompositeDisposable()

    // data
    private var youtubeId: String? = ""
    /**
     * onCreate overwrites the default 0 with the extra, which becomes -1 when missing, or with the
     * parsed query value.
     */
    private var videoId: Int = 0
    /**
     * 17 when a plain intent lacks the extra; used only to look up selectedLanguage.
     */
    private var languageId: Int = 0
    /**
     * Passed to the adapter as its language and shown on the language button; onStart and
     * updateSubtitleLanguage use it with !!, so the lookup in onCreate must find a language.
     */
    private var selectedLanguage: Language? = null
    /**
     * Flipped as soon as a favorite tap is handled, restored if the like request fails, and read
     * by onPrepareOptionsMenu to pick the heart icon.
     */
    private var liked = false
    /**
     * Last value h received; it sets the layout weights, hides favorite and share, and stops list
     * drags from pausing playback.
     */
    private var fullscreen: Boolean = false
    /**
     * Each favorite tap pushes Unit here; only the like subscription in onStart reacts, so taps
     * before onStart do nothing.
     */
    private val clickSubject: d.b.e0.a<Any> by lazy { d.b.e0.a.s0<Any>() }
    /**
     * Each share tap pushes videoId here; onStart turns it into a shortened web link.
     */
    private val shareSubject: d.b.e0.a<Int> by lazy { d.b.e0.a.s0<Int>() }

    // Keeps the subtitle list in step with the playing video
    private val syncRunnable: Runnable = Runnable {
        // Ends the loop unless e() on the player returns true; a null player ends it too.
        if (youTubePlayer?.e() != true) return@Runnable
        handler?.let {
            subtitleAdapter?.let { adapter ->
                recyclerView?.let { view ->
                    view.u1(adapter.findPositionAt(youTubePlayer!!.a()))
                    adapter.notifyDataSetChanged()
                    // Reposts itself every 500 ms; the chain stops only at the check above or when
                    // a() or g() removes it, and a second i() without a removal between starts a
                    // second chain.
                    handler.postDelayed(syncRunnable, 500L)
                }
            }
        }

    }
    /**
     * Created while the activity is built on the main thread, so its runnables run there;
     * syncRunnable reads it only when it runs, after construction.
     */
    private val handler = Handler()


    /* youTubePlayer events */
    override fun i() {
        // First sync tick runs as soon as the main thread is free.
        handler.post(syncRunnable)
    }

    /**
     * Both a() and g() drop any pending tick, so the list stops following the player until i()
     * again.
     */
    override fun a() {
        handler.removeCallbacks(syncRunnable)
    }

    override fun g() {
        handler.removeCallbacks(syncRunnable)
    }

    override fun b(b: Boolean) {

    }


    // youTubePlayer init strategy
    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, youTubePlayer: YouTubePlayer, wasRestored: Boolean) {
        // Kept even on a restore so menu actions, seekTo and scrolling reach this player.
        this.youTubePlayer = youTubePlayer
        // A restored player skips this setup and does not receive youtubeId again.
        if (!wasRestored) {
            // Specify that we want to handle fullscreen behavior ourselves.
            youTubePlayer.h(this)
            this.youTubePlayer!!.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
            // h and f receive this activity, which implements the player listener interfaces;
            // youtubeId from onCreate goes to c last.
            this.youTubePlayer!!.i(8)
            this.youTubePlayer!!.f(this)
            this.youTubePlayer!!.c(youtubeId)
        }
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, errorReason: YouTubeInitializationResult) {
        // Recoverable failures show the library dialog under RECOVERY_DIALOG_REQUEST so
        // onActivityResult can start initialization again.
        if (errorReason.isUserRecoverableError) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show()
        } else {
            val errorMessage = "Unrecoverable error, please try again!"
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    override fun h(isFullScreen: Boolean) {
        this@YoutubeVideoPlayerActivity.fullscreen = isFullScreen
        containerLayout?.enablePadding = !isFullScreen
        actionBar?.setHomeButtonEnabled(!isFullScreen)
        actionBar?.setDisplayShowHomeEnabled(!isFullScreen)
        // Without LinearLayout params on both views the method returns here after the padding and
        // action bar changes, leaving the adapter and menu untouched.
        val youTubeViewParams = youTubeView?.layoutParams as? LinearLayout.LayoutParams
                ?: return
        val recyclerViewParams = recyclerView?.layoutParams as? LinearLayout.LayoutParams ?: return

        // Height 0 with weights splits the column in tenths: fullscreen gives the player 8 and the
        // list 2, normal mode 4 and 6.
        if (isFullScreen) {
            subtitleLanguageButton?.visibility = View.GONE
            youTubeViewParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            youTubeViewParams.height = 0
            youTubeViewParams.weight = 8f
            recyclerViewParams.weight = 2f
        } else {
            subtitleLanguageButton?.visibility = View.VISIBLE
            youTubeViewParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            youTubeViewParams.height = 0
            youTubeViewParams.weight = 4f
            recyclerViewParams.weight = 6f
        }
        subtitleAdapter?.setFullscreen(isFullScreen)

        // onPrepareOptionsMenu runs again, hiding favorite and share in fullscreen and swapping
        // the fullscreen icon.
        invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)

        // Plain intents carry the ids as extras; a hierarchical data URI carries them under the
        // same keys as query parameters.
        intent?.let {
            if (intent.data == null || intent.data?.isHierarchical == false) {
                youtubeId = it.getStringExtra(youtubeIdExtra)
                videoId = it.getIntExtra(idExtra, -1)
                languageId = it.getIntExtra(langIdExtra, 17)
            } else {
                val data = it.data!!
                youtubeId = data.getQueryParameter(youtubeIdExtra)
                // Query values are force-unwrapped and parsed, so a URI missing id or lang_id, or
                // holding a non-numeric one, throws here.
                videoId = data.getQueryParameter(idExtra)!!.toInt()
                languageId = data.getQueryParameter(langIdExtra)!!.toInt()
            }
        }

        // Resolved before any adapter exists; onStart passes its id to the new SubtitleAdapter.
        selectedLanguage = DatabaseHelper.getInstance().languages.getLanguage(languageId)
        layoutManager = SmoothLinearLayoutManager(this)
        containerLayout = findViewById<View>(R.id.view_container) as ActionBarPaddedFrameLayout
        subtitleLanguageButton = findViewById<View>(R.id.change_subtitle_language_button) as TextView
        recyclerView = findViewById<View>(R.id.recyclerView) as RecyclerView
        youTubeView = findViewById<View>(R.id.youtube_view) as YouTubePlayerView

        actionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
            setIcon(R.drawable.ic_arrow_back)
            setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(this@YoutubeVideoPlayerActivity, R.color.black_gradient_low)))
            setTitle("")
            // Hands the action bar to the container whose padding h toggles.
            containerLayout!!.setActionBar(actionBar)
        }

        recyclerView!!.layoutManager = layoutManager
        // setOnScrollListener replaces any listener set before instead of adding one.
        recyclerView!!.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Pause the player while scrolling up/down
                if ((!fullscreen) && youTubePlayer != null && layoutManager != null && subtitleAdapter != null) {
                    // Only a user drag pauses, and only outside fullscreen; other states such as
                    // SETTLING leave playback running.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { // user action
                        if (youTubePlayer!!.e()) {
                            youTubePlayer!!.pause()
                        }
                    }
                }
            }
        })

        subtitleLanguageButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showLanguageDialog()
            }
        })

        // Initialization reports back through onInitializationSuccess or onInitializationFailure.
        youTubeView?.initialize(apiKey, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code for this request retries, including a dismissed recovery dialog.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization if user performed a recovery action
            youTubeView!!.initialize(apiKey, this)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        youTubePlayer?.b(false)
        finish()
    }

    private fun showLanguageDialog() {
        val languages = DatabaseHelper.getInstance().languages.getLanguageList(LanguageListType.DISCOVERY_SUPPORT)
        SelectDialog.create(this, "Select Language", languages, DialogInterface.OnClickListener { _, which ->
            selectedLanguage = languages[which] as Language
            updateSubtitleLanguage()
        }).show()
    }

    private fun updateSubtitleLanguage() {
        // Before onStart's subtitle request finishes there is no adapter, so the choice is only
        // stored; onStart calls this again once the adapter is set.
        if (subtitleAdapter != null) {
            subtitleLanguageButton!!.text = selectedLanguage!!.getOrigin()
            subtitleAdapter!!.changeLanguage(selectedLanguage!!.id)
        }
    }

    /**
     * Returns 0 instead of throwing while recyclerView is still null, logging the exception.
     */
    fun getRecyclerViewHeight() = try {
        recyclerView!!.height
    } catch (e: Exception) {
        Timber.c("getRecyclerViewHeight(): $e")
        0
    }

    override fun k(millis: Int) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.video_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                finish()
                return true
            }
            R.id.action_favorite -> {
                // Only queues the tap; the request, the liked flip and the icon refresh happen in
                // onStart's subscription.
                clickSubject.f(Unit)
                return true
            }
            R.id.action_share -> {
                shareSubject.f(videoId)
                return true
            }
            R.id.action_fullscreen -> {
                // b gets the inverse of the recorded state; the layout itself changes only when h
                // is called.
                youTubePlayer?.b(!fullscreen)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // seeks to a location in the video and starts playing
    fun seekTo(milliseconds: Int) {
        // Ignored until the player has been initialized.
        youTubePlayer ?: return
        try {
            // d receives the position, then play(); an IllegalStateException from the player is
            // logged, not rethrown.
            youTubePlayer!!.d(milliseconds)
            youTubePlayer!!.play()
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        val favoriteItem = menu.findItem(R.id.action_favorite)
        // findItem results are used without null checks, so video_menu must define
        // action_favorite, action_share and action_fullscreen.
        favoriteItem.isVisible = !fullscreen
        val shareItem = menu.findItem(R.id.action_share)
        shareItem.isVisible = !fullscreen

        menu.findItem(R.id.action_favorite).setIcon(if (liked) R.drawable.ic_action_heart_red else R.drawable.ic_action_heart)
        menu.findItem(R.id.action_fullscreen).setIcon(if (fullscreen) R.drawable.ic_fullscreen_exit else R.drawable.ic_action_fullscreen)
        return true
    }

    override fun onStart() {
        super.onStart()
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        // T combines three requests: subtitles build and install the adapter and reapply the
        // language, details set the title and liked state only when an action bar exists, and
        // viewVideo sends a view; errors reaching the subscriber go to handleError.
        disposables.b(
                Observable.T(
                        videoAPI.getVideoSubtitles(videoId)
                                .map { subtitles -> SubtitleAdapter(subtitles, this@YoutubeVideoPlayerActivity, selectedLanguage!!.id, fullscreen) }
                                .A { b -> subtitleAdapter = b }
                                .U(AndroidSchedulers.mainThread())
                                .A { _ -> recyclerView!!.adapter = subtitleAdapter }
                                .A { _ -> updateSubtitleLanguage() },
                        videoAPI.getVideoDetail(videoId)
                                .C { _ -> actionBar != null }
                                .U(AndroidSchedulers.mainThread())
                                .A { video -> actionBar!!.title = video.title }
                                .A { video -> liked = video.isUserLiked }
                                .A { _ -> invalidateOptionsMenu() },
                        videoAPI.viewVideo(videoId)
                )
                        .j0(Schedulers.b())
                        .subscribe(
                                { Timber.a("onStart(): do render here") },
                                Consumer<Throwable> { this.handleError(it) }))

        // Like / unlike
        disposables.b(
                clickSubject
                        .s(300, TimeUnit.MILLISECONDS)
                        .A { _ -> liked = !liked }
                        .U(Schedulers.b())
                        .D { _ ->
                            val sentLiked = liked
                            // sentLiked keeps the value this request carries, so a failure
                            // restores exactly that tap's state even if liked has changed since;
                            // true is sent as Y and false as N.
                            videoAPI.likeVideo(videoId, if (sentLiked) "Y" else "N")
                                    .U(AndroidSchedulers.mainThread())
                                    .onErrorResumeNext(Function<Throwable, ObservableSource<out ResponseBody>> { throwable ->
                                        liked = !sentLiked
                                        // The local state and heart icon are rolled back before
                                        // the error is routed.
                                        invalidateOptionsMenu()
                                        if (throwable is HttpException && throwable.code() == loginRequiredCode) {
                                            // A 401 means login is required, so the login screen
                                            // opens instead of error handling.
                                            LoginUtil.startLogin(this@YoutubeVideoPlayerActivity)
                                        } else {
                                            handleError(throwable)
                                        }
                                        Observable.B<ResponseBody>()
                                    })
                        }
                        .j0(AndroidSchedulers.mainThread())
                        .U(AndroidSchedulers.mainThread())
                        .subscribe({ invalidateOptionsMenu() }, Consumer<Throwable> { this.handleError(it) }))


        // Share Url
        disposables.b(
                shareSubject
                        .s(300, TimeUnit.MILLISECONDS)
                        .j0(AndroidSchedulers.mainThread())
                        .U(Schedulers.b())
                        .map { youtubeVideoInfoId ->
                            ApiRegion.WEB.baseUrl + "/videos/" + youtubeVideoInfoId.toString() + "?lang_id=" +
                                    DatabaseHelper.getInstance()
                                            .languages
                                            .getLanguageByCode(UserCache.getSystemLanguageCode()).id
                        }
                        .D { webUrl ->
                            utilAPI.getShortenUrl(webUrl)
                                    .U(AndroidSchedulers.mainThread())
                                    .onErrorResumeNext(Function<Throwable, ObservableSource<out ShortenUrlEntity>> {
                                        // A shortening failure is replaced here, so it never
                                        // reaches the error handler and the share subscription
                                        // keeps running.
                                        Observable.B<ShortenUrlEntity>()
                                    })
                        }
                        .subscribe({ shortUrlEntity ->
                            val text = ShareUtil.buildShareText(
                                    "[" + resources.getString(R.string.app_name) + "]",
                                    actionBar!!.title.toString() + " ",
                                    shortUrlEntity.shortUrl
                            )
                            // For video 42 and a system language with id 3 the link shortened
                            // above is the web base URL plus /videos/42?lang_id=3; the text joins
                            // the bracketed app name, the current title with a trailing space, and
                            // the short URL.
                            ShareUtil.share(this@YoutubeVideoPlayerActivity, text)
                        }, Consumer<Throwable> { this.handleError(it) })
        )
    }

    // Shows the server message for API error 1005
    fun handleError(throwable: Throwable) {
        // Any other code, or any throwable that is not an ApiException, produces no message.
        if (throwable is ApiException) {
            when (throwable.code) {
                1005 -> AlertHelper.showMessage(this, throwable.message)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        disposables.e()
    }

    /**
     * Read from the DI container by tag the first time initialize needs it.
     */
    private val apiKey: String by lazy { direct.instance<String>(tag = "meta_data_google_api_key") }

    companion object {

        private val tag = YoutubeVideoPlayerActivity::class.java.simpleName
        /**
         * These keys serve both as intent extra names and as URI query names in onCreate.
         */
        val youtubeIdExtra = "youtube_id"
        val idExtra = "id"
        val langIdExtra = "lang_id"
        /**
         * Links the recovery dialog in onInitializationFailure to onActivityResult.
         */
        private val RECOVERY_DIALOG_REQUEST = 32043
        /**
         * HTTP status the like pipeline checks before opening login.
         */
        private val loginRequiredCode = 401
    }
}
