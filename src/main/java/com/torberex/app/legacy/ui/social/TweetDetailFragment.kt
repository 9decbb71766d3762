/*
 * Shows a tweet's detail screen and handles two actions on it: deleting one of the tweet's
 * translations and blocking a comment. A delete looks up the translation id by list position and
 * sends a request with the tweet's ids. The reply then removes that same position from the local
 * list, updates the count and rebinds the tweet. A block sends a request for the comment, and if
 * the coroutine finishes without error the tweet and comments are reloaded and a toast is shown.
 * Both run in lifecycleScope.
 */
package com.torberex.app.legacy.ui.social

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import block.ContentType
import block.ServiceType
import com.torberex.app.data.remote.api.TweetAPI
import com.torberex.app.data.remote.model.Comment
import com.torberex.app.data.remote.model.Tweet
import com.torberex.app.domain.usecase.util.GetLanguageByTypeUseCase
import com.torberex.app.domain.usecase.util.UtilRequests
import com.torberex.app.ext.ApiExt
import com.torberex.app.legacy.ui.base.FeedTranslationView
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.api.UtilAPI
import com.torberex.core.domain.model.Language
import d4.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.kodein.di.instance
import toast.ToastHelper2

class TweetDetailFragment : BaseCommentFragment<Tweet>() {

    private val utilRequests: UtilRequests by instance()
    private val tweetAPI: TweetAPI by instance()
    private val utilApi: UtilAPI by instance()
    private val getLanguageByTypeUseCase: GetLanguageByTypeUseCase by instance()

    /**
     * Current tweet, which the deleter and listener read and change; it must be set before a
     * delete runs, since both dereference it with !!.
     */
    private var tweet: Tweet? = null

    suspend fun getLanguageByCode(code: String): Language = withContext(Dispatchers.IO) {
        getLanguageByTypeUseCase.execute(GetLanguageByTypeUseCase.Params(code))
    }

    /**
     * Gives 0 when the tweet or its tredItems is null, but an index outside the list still throws.
     */
    fun getTrId(transIndex: Int): Long {
        return tweet?.tredItems?.get(transIndex)?.id ?: return 0L
    }

    /**
     * The id is read when the request starts, while the listener later removes by position, so the
     * list must stay unchanged in between or another item is dropped.
     */
    fun deleteTweetTranslation(index: Int) {
        lifecycleScope.launch {
            TranslationDeleter(this@TweetDetailFragment, getTrId(index), TranslationRemovalListener(this@TweetDetailFragment, index)).execute()
        }
    }

    class TranslationRemovalListener(
        private val fragment: TweetDetailFragment,
        private val position: Int
    ) : b_2<JSONObject> {
        override fun onResponse(response: JSONObject) {
            fragment.tweet!!.tredItems!!.removeAt(position)
            // The count follows the list size, e.g. 3 items with index 1 deleted leaves 2 items
            // and tredCounts 2.
            fragment.tweet!!.tredCounts = fragment.tweet!!.tredItems!!.size
            fragment.tweet?.let { tweet ->
                fragment.bindTweet(tweet)
            }
        }
    }

    class TranslationDeleter(
        private val fragment: TweetDetailFragment,
        private val trId: Long,
        private val listener: TranslationRemovalListener
    ) {
        suspend fun execute() {
            // Sends the ids of the tweet whose translation list gave trId.
            val response = fragment.tweetAPI.deleteTranslation(fragment.tweet!!.twitterId, fragment.tweet!!.tweetId, trId)
            listener.onResponse(ApiExt.toJsonObject(response))
        }
    }

    /**
     * invokeOnCompletion passes null on normal completion and the exception on failure or
     * cancellation, so reload and toast happen only on success.
     */
    private val afterBlockAction = object : Function1<Throwable?, Unit> {
        override fun invoke(p1: Throwable?) {
            handleBlockResult(p1)
        }

        private fun handleBlockResult(error: Throwable?) {
            if (error == null) {
                reloadTweet()
                reloadComments()
                ToastHelper2.show(this@TweetDetailFragment, StringCache.get("flt_blok_done_tst"))
            }
        }
    }

    fun reportComment(comment: Comment) {
        lifecycleScope.launch {
            BlockCommentCoroutine(this@TweetDetailFragment, comment).execute()
        }.invokeOnCompletion(afterBlockAction)
    }

    class BlockCommentCoroutine(
        private val fragment: TweetDetailFragment,
        private val comment: Comment
    ) {
        suspend fun execute() {
            // The block is identified by the comment author's id, the service and content type
            // codes, and the comment id.
            fragment.utilApi.blockContent(
                comment.userItem.id,
                ServiceType.Sns.code,
                ContentType.Comment.code,
                comment.id
            )
        }
    }

    private object EmptyItemListFactory : Function0<List<FeedTranslationView>> {
        /**
         * Returns a new empty mutable list on each call.
         */
        override fun invoke(): MutableList<FeedTranslationView> {
            return mutableListOf()
        }
    }

    class NavArgsBundleProvider(
        private val fragment: Fragment
    ) : Function0<Bundle> {
        override fun invoke(): Bundle {
            val ex = fragment.arguments
            // Throws IllegalStateException when the fragment has no arguments, so it can only be
            // used after arguments are set.
            return ex ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
        }
    }
}
