/*
 * Shows one tweet with its translations, a comment list and a footer with comment and translate
 * buttons. onCreate works out the tweet, its ids and the display language from the navigation
 * arguments or the user's settings. onViewCreated builds the list header rows and the footer,
 * binds any tweet that was passed in, and then calls reloadTweet. reloadTweet fetches the detail
 * for the current language and hands the merged tweet to bindTweet, which rebuilds the translation
 * rows, counters and click handlers and writes the tweet, ids and language back into fragment
 * state. Language picks, translation deletes, comment changes and reload events all end in
 * bindTweet or reloadTweet.
 */
package com.torberex.app.legacy.ui.social

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import callback.ResponseCallback
import com.torberex.app.R
import com.torberex.app.data.remote.api.TweetAPI
import com.torberex.app.data.remote.model.Comment
import com.torberex.app.data.remote.model.Tweet
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.systemLanguageCode
import com.torberex.app.domain.usecase.util.GetLanguageByCodeUseCase
import com.torberex.app.domain.usecase.util.GetLanguageByTypeUseCase
import com.torberex.app.ext.confirm
import com.torberex.app.ext.request
import com.torberex.app.ext.requestCatching
import com.torberex.app.ext.requireAppCompatActivity
import com.torberex.app.ext.setToolbarTitle
import com.torberex.app.ext.start
import com.torberex.app.ext.toJSONObject
import com.torberex.app.legacy.ui.base.BaseContentFragment
import com.torberex.app.legacy.ui.base.BaseListFragment.LoadMode
import com.torberex.app.legacy.ui.base.FeedTranslationView
import com.torberex.app.legacy.ui.base.FlagView
import com.torberex.app.legacy.ui.base.ItemClickListener
import com.torberex.app.util.AppLanguageHelper
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.ShareUtil
import com.torberex.app.util.createConfirmDialog
import com.torberex.app.widgets.DialogBuilder
import com.torberex.app.widgets.FollowButton
import com.torberex.app.widgets.LanguagePickerDialog
import com.torberex.app.widgets.LoadingFooterFactory
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.api.UtilAPI
import com.torberex.core.domain.model.Language
import config.DebugFlags
import event.Actions
import event.EventBus
import event.Events
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import language.LanguageType
import log.Logger
import nav.NavigationHelper
import network.ApiException
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.instance
import sns.SnsProvider

class TweetDetailFragment : BaseContentFragment<Tweet>(), ItemClickListener<Tweet> {

	private val tweetAPI: TweetAPI by instance()
	private val utilAPI: UtilAPI by instance()
	private val getLanguageByCodeUseCase: GetLanguageByCodeUseCase by instance()
	private val getLanguageByTypeUseCase: GetLanguageByTypeUseCase by instance()

	private var commentsLayout: LinearLayout? = null
	private var commentsCountView: TextView? = null
	private var commentButton: FollowButton? = null
	private var translateButton: FollowButton? = null
	private var buttonDivider: View? = null
	private var language: Language? = null
	private var headerView: LanguageByCodeLoader? = null

	private var flagView: FlagView? = null
	private var translationsContainer: LinearLayout? = null
	private var translationCountView: TextView? = null
	private var mainLayout: LinearLayout? = null
	private var progressView: LinearLayout? = null
	private var commentsSectionLayout: LinearLayout? = null

	private val navArgs: TweetDetailFragmentArgs by navArgs()
	private val translationItems: MutableList<FeedTranslationView> by lazy { mutableListOf() }

	/**
	 * runBlocking on Dispatchers.IO blocks the calling thread until the use case returns, so
	 * callers in onCreate and bindTweet get the Language synchronously.
	 */
	private fun getLanguageByCode(code: String): Language = runBlocking(Dispatchers.IO) {
		getLanguageByCodeUseCase(code)
	}

	private fun getLanguageByType(languageType: LanguageType): List<Language> = runBlocking(Dispatchers.IO) {
		getLanguageByTypeUseCase(languageType).data
	}

	/**
	 * Builds one long-click listener per translation row, where position is that row's index in
	 * tweet.tredItems. Only a non-guest whose user id matches the translation's author gets the
	 * dialog. The listener returns false, so the long click is never reported as consumed.
	 */
	private val itemLongClickListener = { position: Int, userId: Long, trId: Long ->

		View.OnLongClickListener {
			if (!UserCache.isGuest() && UserCache.info.userId == userId) {
				DialogBuilder.show(
					requireContext(),
					null,
					arrayOf(
						StringCache.get("edit"),
						StringCache.get("delete"),
						StringCache.get("cancel")
					)
				) { dialog, index ->
					when (index) {
						// Edit passes the whole current tweet plus the row index, so the edit
						// screen can locate the translation inside tredItems.
						0 -> start(TweetDetailFragmentDirections.editIntent(tweet, position))
						1 -> {
							// On delete, the row is removed locally and the tweet is rebound, with
							// no reload from the server.
							val onDeleted = {
								tweet?.tredItems?.removeAt(position)
								tweet?.let { bindTweet(it) }
							}
							// onDeleted sits after deleteTranslation in the same block, so if that
							// call throws, the local list is left unchanged.
							request {
								utilAPI.deleteTranslation(trId)
								onDeleted()
							}
						}
						2 -> dialog.dismiss()
					}
				}.dismissOnClick()
			}
			false
		}
	}

	private val onCommentButtonClick = { _: View ->
		showCommentInput(true, true)
	}

	/**
	 * Guests get the guest dialog. Other users have the selected language copied onto the tweet
	 * before navigating, so the translate screen receives the language picked here.
	 */
	private val onTranslateButtonClick = { tweetItem: Tweet, _: View ->

		if (UserCache.isGuest()) {
			DialogBuilder.showGuest(context).dismissOnClick()
		} else {
			language?.let { tweetItem.langItem = it }
			start(TweetDetailFragmentDirections.translateIntent(tweetItem))
		}
	}

	/**
	 * Stores the picked language and refreshes the current translation views. Picking the original
	 * language resets the tweet locally and rebinds it without a request. Any other pick calls
	 * reloadTweet, which sends the new language id to the server.
	 */
	private val onLanguageSelected = { dialog: LanguagePickerDialog, tweetItem: Tweet, which: Int ->
		this.language = dialog.getItem(which)
		translationItems.forEach {
			it.refresh()
		}
		if (language!!.isOriginal) {
			tweetItem.setOriginal()
			bindTweet(tweetItem)
		} else {
			reloadTweet()
		}
	}

	/**
	 * The picker offers the tweet's translated languages together with the discovery-support
	 * languages, which are loaded synchronously through getLanguageByType.
	 */
	private val showTargetLanguagePicker = { tweetItem: Tweet, _: View ->
		val tredLangs = tweetItem.tredLangItems!!.toList()
		val supportLanguages = getLanguageByType(LanguageType.DISCOVERY_SUPPORT).toMutableList()

		LanguagePickerDialog(requireContext(), tredLangs, supportLanguages, false).apply {
			setOnItemClick { _, which -> onLanguageSelected(this, tweetItem, which) }
			show()
		}
	}

	/**
	 * The comment header is hidden only when the adapter has no rows, so a failed later page keeps
	 * the comments already shown.
	 */
	override fun onLoadFailed(exception: ApiException) {
		if(adapter!!.count <= 0) {
			commentsLayout!!.visibility = View.GONE
		}
	}

	override fun onListLoaded(loadMode: LoadMode?, listJA: JSONArray) {
		super.onListLoaded(loadMode, listJA)

		// Runs after super has applied the page, so the count reflects the rows that were just
		// loaded.
		commentsLayout!!.visibility = if(adapter!!.count > 0) View.VISIBLE else View.GONE
	}

	override fun shareTweet() {
		val tweetItem = tweet ?: return

		val shareTitle = StringBuilder()
		shareTitle.append("[")
		shareTitle.append(resources.getString(R.string.app_name))
		shareTitle.append(" ")
		if (tweetItem.snsType == SnsProvider.TWITTER) {
			val sns = tweetItem.nameOnTwitter.substring(0, 1)
			if (!sns.equals("@", ignoreCase = true)) {
				shareTitle.append("@")
			}
			shareTitle.append(tweetItem.nameOnTwitter)
		} else {
			shareTitle.append(tweetItem.twitterName)
		}
		shareTitle.append("]")

		var content = tweetItem.content

		// When a non-original language (id > 0) is active and a translation exists, the first
		// translation's text is shared instead of the original content.
		if (language!!.id > 0 && tweetItem.isExistedTranslation) {
			content = tweetItem.firstTranslationItem!!.trContent
		}

		val url = "${DebugFlags.getBaseUrl()}/twitter/${tweetItem.twitterId}/${tweetItem.tweetId}"
		ShareUtil.shareText(requireActivity(), shareTitle.toString(), content!!, url)
	}

	/**
	 * Raises the count and rebinds. bindTweet already sets the button from commentCnt, and the
	 * block below then sets it again from getCommentCnt. Example: a count of 0 becomes 1, so the
	 * label is cleared and the count 1 is shown.
	 */
	override fun onCommentAdded() {
		val tweetItem = tweet ?: return
		tweetItem.setCommentCnt(tweetItem.getCommentCnt() + 1)
		bindTweet(tweetItem)
		if (tweetItem.getCommentCnt() > 0) {
			commentButton!!.setBtnName(null)
			commentButton!!.setCount(tweetItem.getCommentCnt())
		} else {
			commentButton!!.setBtnName(StringCache.get("comments"))
			commentButton!!.hideCount()
		}
	}

	/**
	 * Lowers the count and rebinds. When it reaches 0 (for example 1 → 0), the button switches
	 * back to the "write_comment" label and the count is hidden.
	 */
	override fun onCommentRemoved() {
		val tweetItem = tweet ?: return
		tweetItem.setCommentCnt(tweetItem.getCommentCnt() - 1)
		bindTweet(tweetItem)
		if (tweetItem.getCommentCnt() > 0) {
			commentButton!!.setBtnName(null)
			commentButton!!.setCount(tweetItem.getCommentCnt())
		} else {
			commentButton!!.setBtnName(StringCache.get("write_comment"))
			commentButton!!.hideCount()
		}
	}

	/**
	 * Requires a bound tweet. bindTweet assigns tweet before it calls this.
	 */
	override fun getCommentCount(): Int {
		return tweet!!.commentCnt
	}

	override fun getTitle(): String? {
		return tweet?.twitterName
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Only successful results with request code 200 or 2011 go to AppLanguageHelper; all other
		// results are ignored here.
		if (resultCode == Activity.RESULT_OK) {
			when (requestCode) {
				200, 2011 -> AppLanguageHelper.handleResult(
					requireActivity(),
					data,
					requestCode,
					false
				)
			}
		}
	}

	/**
	 * Covers three cases. With no tweet argument, the ids come from the arguments and the language
	 * from the user (the system language for guests, the native language otherwise). With a tweet,
	 * the ids come from the arguments and the language from the tweet. In every other case a
	 * failure toast is shown and the screen is popped.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		tweet = navArgs.code
		sourceLang = "SO"

		when {
			tweet == null && arguments != null -> {
				twitterId = navArgs.tweetId
				tweetId = navArgs.tweetDetailId

				language = getLanguageByCode(
					if (UserCache.isGuest()) {
						UserCache.systemLanguageCode
					} else {
						UserCache.info.nativeLanguage.code!!
					}
				)
			}
			tweet != null -> {
				twitterId = navArgs.tweetId
				tweetId = navArgs.tweetDetailId

				language = tweet?.langItem
			}
			else -> {
				Toast.makeText(requireContext(), StringCache.get("request_fail"), Toast.LENGTH_SHORT)
					.show()
				NavigationHelper.get(this).popBackStack()
			}
		}

		// Fills language whenever the branches above left it null, using the same guest/native
		// rule.
		language ?: run {
			language = getLanguageByCode(
				if (UserCache.isGuest()) {
					UserCache.systemLanguageCode
				} else {
					UserCache.info.nativeLanguage.code!!
				}
			)
		}

		setHasOptionsMenu(true)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The title is null when only ids were passed; bindTweet sets it once a tweet arrives.
		setToolbarTitle(tweet?.twitterName)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	/**
	 * Cancels the header loader and refreshes every current translation view when the screen
	 * leaves the foreground.
	 */
	override fun onPause() {
		super.onPause()
		headerView?.cancel()
		translationItems.forEach {
			it.refresh()
		}
	}

	/**
	 * The order of the addHeaderView calls sets the order on screen: the header loader, the
	 * translation card, headerContainer, and then the comment header. The footer buttons are
	 * created here but get their tweet-specific listeners only in bindTweet.
	 */
	override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
		super.onViewCreated(v, savedInstanceState)

		val space16 = resources.getDimensionPixelSize(R.dimen.space_16)
		val space8 = resources.getDimensionPixelSize(R.dimen.space_8)

		// Header view
		addRefreshCallback {
			// Pull-to-refresh reloads both the tweet and the comment list.
			reloadTweet()
			refreshList()
		}
		headerView = LanguageByCodeLoader(requireContext(), tweet, true)
		listView?.addHeaderView(headerView)

		mainLayout = createLinearLayout(LinearLayout.VERTICAL).apply {
			setBackgroundResource(R.drawable.custom_btn_white_rect_shadow)
		}

		// 좌측 번역개수, 우측 언어
		val translationCountLayout = createLinearLayout(LinearLayout.HORIZONTAL).apply {
			setPadding(space16, space8, space16, space8)
			gravity = Gravity.CENTER
			translationCountView = createCountView(true)
			addView(translationCountView)

			flagView = FlagView(requireContext())
			addView(flagView)
		}

		mainLayout!!.addView(translationCountLayout)

		mainLayout!!.addView(DensityUtil.divider(requireActivity()))

		translationsContainer = DensityUtil.linearLayout(requireActivity())

		mainLayout!!.addView(translationsContainer)

		// The progress view sits inside the translation card and is switched by setProgressVisible
		// around each reloadTweet.
		progressView = LoadingFooterFactory.createLoadingView(requireActivity())
		mainLayout!!.addView(progressView)

		listView!!.addHeaderView(mainLayout)
		listView!!.addHeaderView(headerContainer)
		commentsSectionLayout = createLinearLayout(LinearLayout.VERTICAL).apply {
			setBackgroundColor(Color.WHITE)
		}

		// Starts hidden. onListLoaded and onLoadFailed decide whether it is shown.
		commentsLayout = DensityUtil.linearLayout(requireActivity(), LinearLayout.VERTICAL).apply {
			visibility = View.GONE
		}

		commentsCountView = createCountView(false).apply {
			setPadding(space16, space16, space16, space16)
			commentsLayout!!.addView(this)
		}

		commentsLayout!!.addView(DensityUtil.divider(requireActivity()))
		commentsSectionLayout!!.addView(commentsLayout)
		listView!!.addHeaderView(commentsSectionLayout)

		val footer = LinearLayout(activity).apply {
			val footerHeight = resources.getDimensionPixelOffset(R.dimen.floating_bottom_btn_height)
			layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight)
			setBackgroundResource(R.drawable.custom_view_floating_bottom)
			orientation = LinearLayout.HORIZONTAL
			gravity = Gravity.CENTER_VERTICAL
		}
		setFooterContainer(footer)

		footerContainer()!!.apply {
			commentButton = FollowButton(activity).apply {
				// Both buttons have zero width with weights 2 and 3, so they split the footer's
				// free width 2:3.
				layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f)
				setIconResId(R.drawable.ic_comment)
				val localValue = StringCache.get("write_comment")
				setBtnName(localValue)
				init()
				setImageRightMargin(8)

				setOnClickListener(onCommentButtonClick)
			}
			addView(commentButton)
		}

		buttonDivider = DensityUtil.footerDivider(requireActivity())
		// Puts a 10dp margin above and below the divider, but only when its layout params are
		// LinearLayout.LayoutParams.
		DensityUtil.dp(requireActivity(), 10.0).let {
			(buttonDivider!!.layoutParams as? LinearLayout.LayoutParams)?.setMargins(
				0,
				it,
				0,
				it
			)
		}
		footerContainer()!!.addView(buttonDivider)

		footerContainer()!!.apply {
			// Gets no click listener here. bindTweet sets one that captures the tweet it is
			// binding.
			translateButton = FollowButton(activity).apply {
				layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f)
				setIconResId(R.drawable.ic_addtrans)
				val localValue = StringCache.get("translate")
				setBtnName(localValue)
				init()
				setImageRightMargin(8)
			}
			addView(translateButton)
		}

		addFooterItems(footerContainer()!!)
		// Binds a passed tweet at once so content appears before the network reply, and then
		// reloadTweet refreshes it.
		tweet?.let { bindTweet(it) }
		reloadTweet()

		// Both subscriptions are tied to viewLifecycleOwner. A curator update that carries a Tweet
		// is rebound directly, and a Reload action refetches the tweet and the comments.
		EventBus.subscribe<Events.CuratorUpdated<*>>(viewLifecycleOwner) {
			if (it.data is Tweet) {
				bindTweet(it.data as Tweet)
			}
		}
		EventBus.subscribe<Actions.Reload>(viewLifecycleOwner) {
			reloadTweet()
			refreshList()
		}
	}

	fun setProgressVisible(visible: Boolean) {
		if (visible) {
			progressView!!.visibility = View.VISIBLE
		} else {
			progressView!!.visibility = View.GONE
		}
	}

	override fun bindTweet(tweetItem: Tweet) {
		// Runs outside the try block, so it throws if called before onViewCreated has created
		// headerView.
		headerView!!.bindTweet(tweetItem)

		try {
			tweet = tweetItem
			setToolbarTitle(tweet!!.twitterName)
			twitterId = tweetItem.twitterId
			tweetId = tweetItem.tweetId
			// The tweet's language replaces the fragment's, so the next reloadTweet requests this
			// language.
			language = tweetItem.langItem
			flagView!!.setLangCode(tweetItem.langItem.code)
			flagView!!.setOnClickListener { showTargetLanguagePicker(tweetItem, it) }

			// With no translations, "no_tr" gets the language's origin in place of %%1, and a
			// language id of 0 falls back to the system language. With translations, for example
			// tredCounts 3, "translations_cnt" becomes the text with "3".
			if (tweetItem.tredCounts <= 0) {
				val localValue = StringCache.get("no_tr")
					.replace(
						"%%1", if (tweetItem.langItem.id == 0)
							getLanguageByCode(UserCache.systemLanguageCode).origin
						else
							tweetItem.langItem.origin
					)

				translationCountView!!.text = localValue
			} else {
				val localValue = StringCache.get("translations_cnt")
					.replace("%%1", tweetItem.tredCounts.toString())
				translationCountView!!.text = localValue
			}

			val localValue = StringCache.get("comments_cnt")
				.replace("%%1", getCommentCount().toString())

			commentsCountView!!.text = localValue

			// The container and the list are cleared first, so repeated binds do not stack
			// duplicate rows, and refresh() in onPause and onLanguageSelected reaches only the
			// current rows.
			translationsContainer!!.removeAllViews()
			translationItems.clear()

			val tredItems = tweetItem.tredItems
			val tredCnt = tredItems!!.size
			for (i in 0 until tredCnt) {
				val tredItem = tweetItem.tredItems!![i]
				tredItem.permissions.enableReport()
				val trView = FeedTranslationView(
					requireContext(),
					gridCode = tweetItem.code,
					feedCluster = tweetItem.id,
					feed = tweetItem.subId,
					translation = tredItem,
					threeDotsVisible = true,
					checkMoveTranslation = true,
					refresh = {
						// Tweet 정보 다시 불러오기
						reloadTweet()
						refreshList()
					}
				)
				translationItems.add(trView)
				trView.setOnLongClickListener(
					itemLongClickListener(
						i,
						tredItem.userItem.id,
						tredItem.tredId
					)
				)

				// Dividers go between rows but not after the last one; with 3 rows, rows 0 and 1
				// get one. The indent is twice space_16 plus profile_normal.
				if(i < tredCnt -1) {
					val activityResources = requireActivity().resources
					val marginLeft = (activityResources.getDimensionPixelOffset(R.dimen.space_16) * 2) + activityResources.getDimensionPixelOffset(R.dimen.profile_normal)
					trView.addView(DensityUtil.insetDivider(requireActivity(), marginLeft))
				}

				translationsContainer!!.addView(trView)
			}

			// Rebound on every bind so the click uses the latest tweet and not the one from an
			// earlier bind.
			translateButton!!.setOnClickListener { onTranslateButtonClick(tweetItem, it) }

			if (tweetItem.commentCnt > 0) {
				commentButton!!.setBtnName(null)
				commentButton!!.setCount(tweetItem.commentCnt)
			} else {
				val commentBtnText = StringCache.get("write_comment")
				commentButton!!.setBtnName(commentBtnText)
				commentButton!!.hideCount()
			}

			// Tweets without text hide the translate button, its divider and the whole translation
			// card.
			if (tweetItem.isNoText) {
				buttonDivider!!.visibility = View.GONE
				translateButton!!.visibility = View.GONE
				mainLayout!!.visibility = View.GONE
			}

			if (getTitle() == null) {
				requireAppCompatActivity().supportActionBar!!.title = getTitle()
			}
		} catch (e: Exception) {
			// Errors inside the block are logged and not rethrown, so a failure part-way leaves
			// the views as far as they got.
			Logger.error(e)
		}
	}

	/**
	 * Shows progress, fetches the detail for the fragment's language, merges the reply into the
	 * current tweet (or into a new one when none is bound), forces the fragment's language onto it
	 * and binds it.
	 */
	override fun reloadTweet() {
		setProgressVisible(true)

		val callback = object : ResponseCallback<JSONObject> {
			override fun onResponse(response: JSONObject) {
				setProgressVisible(false)
				this@TweetDetailFragment.language?.code?.let {
					flagView?.setLangCode(it)
				}
				val tempTweet = this@TweetDetailFragment.tweet ?: Tweet()
				tempTweet.setModel(response)
				this@TweetDetailFragment.language?.let { tempTweet.langItem = it }

				// 리스트 첫 로딩인 경우
				if (tweetId <= 0 && adapter!!.count <= 0) {
					twitterId = tempTweet.twitterId
					tweetId = tempTweet.tweetId
					tweetDetailId = null
				}

				bindTweet(tempTweet)
			}
		}

		requestCatching({
			// A tweetId of 0 or below means only the account id is known, so the call without a
			// tweet id is used.
			val response = if (tweetId <= 0) {
				tweetAPI.getTweetDetail(twitterId, language?.id)
			} else {
				tweetAPI.getTweetDetail(twitterId, tweetId, language?.id)
			}
			callback.onResponse(response.toJSONObject())
		}) {
			setProgressVisible(false)
		}
	}

	override fun onClickComment(comment: Comment) {
		// Guests see the guest dialog and return before any confirmation is shown.
		if (UserCache.isGuest()) {
			DialogBuilder.showGuest(context).dismissOnClick()
			return
		}
		confirm(
			createConfirmDialog {
				// The block needs only the comment, so it is requested whether the screen was opened
				// with a Tweet or with ids only. The list refresh runs once the request job
				// completes, including on failure.
				request {
					utilAPI.blockComment(comment.id)
				}.invokeOnCompletion {
					refreshList()
				}
			}
		)
	}
}
