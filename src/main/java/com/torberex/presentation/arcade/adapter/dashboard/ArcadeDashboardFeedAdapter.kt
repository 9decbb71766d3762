/*
 * Binds each dashboard feed into a card. It loads the main image and icon with Coil, colors the
 * title and background from color strings, and hides the point and participant rows when their
 * text is empty. Each bind also starts a looping animation on the encourage text, made of a
 * fade-in, a delayed fade-out and a delayed downward slide. When the slide ends, its listener
 * shows the next encourage text and restarts the set. A random step drawn on each bind adds 200 ms
 * units to the delays so cards change text at different moments. A tap hands the bound feed to the
 * constructor's callback.
 */
package com.torberex.presentation.arcade.adapter.dashboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.Coil
import coil.request.ImageRequest
import com.torberex.presentation.arcade.databinding.HolderArcadeDashboardFeedBinding
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed
import com.torberex.presentation.common.ext.fromHtml
import kotlin.random.Random

/**
 * Base delay in milliseconds before the fade-out and slide begin; the random step is added on top
 * of it.
 */
private const val ANIMATION_START_OFFSET = 2000L

class ArcadeDashboardFeedAdapter(
    private val onClickFeed: (ArcadeDashboardFeed) -> Unit
) : ListAdapter<ArcadeDashboardFeed, ArcadeDashboardFeedViewHolder>(object :
    DiffUtil.ItemCallback<ArcadeDashboardFeed>() {
    /**
     * Items match by id, and contents by equality, so a feed keeping its id but changing any field
     * is rebound in place.
     */
    override fun areItemsTheSame(oldItem: ArcadeDashboardFeed, newItem: ArcadeDashboardFeed) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ArcadeDashboardFeed, newItem: ArcadeDashboardFeed) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArcadeDashboardFeedViewHolder {
        return ArcadeDashboardFeedViewHolder(
            HolderArcadeDashboardFeedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ArcadeDashboardFeedViewHolder, position: Int) {
        // Value is in 0..4 and is drawn again on every bind, so a rebound item can get a different
        // stagger; e.g. 3 gives a delay of 2000 + 3 * 200 = 2600 ms.
        val randomValue = Random.nextInt(5).toLong()
        val feed = getItem(position) ?: return
        with(holder.binding) {
            Coil.imageLoader(ivMainImg.context).enqueue(
                ImageRequest.Builder(ivMainImg.context).data(feed.imageUrl).target(ivMainImg).build()
            )
            Coil.imageLoader(ivSubImg.context).enqueue(
                ImageRequest.Builder(ivSubImg.context).data(feed.iconUrl).target(ivSubImg).build()
            )
            tvTitle.text = feed.title.fromHtml()
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // the same holds for backgroundColor below.
            tvTitle.setTextColor(Color.parseColor(feed.titleColor))
            tvDay.text = feed.dayText
            tvMinPoint.text = feed.perPointText
            groupMinPoint.visibility = if (feed.perPointText.isNotEmpty()) View.VISIBLE else View.GONE
            tvCurrentParticipate.apply {
                text = feed.participatingText
                visibility = if (feed.participatingText.isNotEmpty()) View.VISIBLE else View.GONE
            }
            // All three animations run at once inside the set, each timed by its own offset and
            // duration; e.g. with randomValue 3 the fade-in runs from 0 to 1100 ms, then the
            // fade-out and the slide both run from 2600 to 3100 ms.
            val animationSet = AnimationSet(true).apply {
                val fadeOutAnimation = fadeOutAnimation(randomValue)
                val fadeInAnimation = fadeInAnimation(randomValue)
                val moveDownAnim = moveDownAnimation(randomValue)

                // The listener is attached to the slide only, so the text changes once per cycle,
                // right after the slide finishes.
                moveDownAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(anim: Animation) {
                        val currentIdx = getCurrentEncourageIdx(
                            feed.encourageTexts,
                            tvEncourage.text.toString()
                        )
                        // indexOf returns -1 when the shown text is not in the list, so the next
                        // index is 0; otherwise the index wraps, e.g. index 2 of 3 texts goes to
                        // 0.
                        val targetIdx = (currentIdx + 1) % Int.MAX_VALUE % feed.encourageTexts.size
                        tvEncourage.text = feed.encourageTexts[targetIdx]
                    }

                    override fun onAnimationStart(anim: Animation) = Unit

                    override fun onAnimationEnd(anim: Animation) {
                        val currentIdx = getCurrentEncourageIdx(
                            feed.encourageTexts,
                            tvEncourage.text.toString()
                        )
                        val targetIdx = (currentIdx + 1) % Int.MAX_VALUE % feed.encourageTexts.size
                        tvEncourage.text = feed.encourageTexts[targetIdx]
                        // Restarting the whole set from the slide's end makes the cycle repeat for
                        // as long as the view keeps this animation.
                        this@apply.start()
                    }
                })

                addAnimation(fadeOutAnimation)
                addAnimation(fadeInAnimation)
                addAnimation(moveDownAnim)
            }

            tvEncourage.apply {
                // Reads index 0 before animating, so encourageTexts needs at least one entry.
                text = feed.encourageTexts[0]
                startAnimation(animationSet)
            }
            ivContentBackground.setBackgroundColor(Color.parseColor(feed.backgroundColor))

            root.setOnClickListener { onClickFeed(feed) }
        }
    }

    private fun getCurrentEncourageIdx(list: List<String>, str: String): Int = list.indexOf(str)
}

/**
 * Moves the view 50 px down from its place, starting after the base delay plus randomValue times
 * offset.
 */
private fun moveDownAnimation(
    randomValue: Long,
    durationTime: Long = 500L,
    offset: Long = 200L
) = TranslateAnimation(
    0f,
    0f,
    0f,
    50f
).apply {
    startOffset = (randomValue * offset) +
            ANIMATION_START_OFFSET
    duration = durationTime
}

/**
 * Fades from opaque to transparent over the same time span as the slide, so the text disappears
 * while it moves down.
 */
private fun fadeOutAnimation(
    randomValue: Long,
    durationTime: Long = 500L,
    offset: Long = 200L
) = AlphaAnimation(
    1f,
    0f
).apply {
    startOffset = (randomValue * offset) +
            ANIMATION_START_OFFSET
    duration = durationTime
}

/**
 * Has no start offset; the random step lengthens this fade instead, e.g. randomValue 4 gives 500 +
 * 800 = 1300 ms.
 */
private fun fadeInAnimation(
    randomValue: Long,
    durationTime: Long = 500L,
    offset: Long = 200L
) = AlphaAnimation(
    0f,
    1f
).apply {
    duration = durationTime + (randomValue * offset)
}
