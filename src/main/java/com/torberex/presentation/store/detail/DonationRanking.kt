/*
 * Renders a collapsible donor ranking panel for a store detail screen. DonationRanking holds two
 * pieces of state: whether the panel is expanded, which the title row toggles, and which page of
 * rankers is shown, which the previous and next arrows in the controls row change. The current
 * page index is passed to DonationRankingList, which looks up that page in the ranker map and
 * draws one DonorRankItem per donor on it. The controls keep no state and only report clicks, so
 * page bounds are enforced in DonationRanking's callbacks. Labels come from LangSet by key, and
 * the previews fill those keys before composing.
 */
package com.torberex.presentation.store.detail

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.Donor
import com.torberex.presentation.store.model.StoreDonorRankings

@Composable
fun DonationRanking(
    modifier: Modifier = Modifier,
    storeDonorRankings: StoreDonorRankings,
    onShareClick: () -> Unit = {},
) {
    // Starts collapsed; the title's onClick flips it, and the Column below recomposes to show or
    // hide the list and controls.
    var expanded by remember { mutableStateOf(false) }

    // animateContentSize makes the height change on expand and collapse spring into place instead
    // of jumping; the very low stiffness keeps the motion slow, and the low-bouncy damping lets it
    // overshoot slightly.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(
                spring(
                    dampingRatio = Spring.DampingRatioLowBouncy,
                    stiffness = Spring.StiffnessVeryLow
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DonationRankTitle(
            expanded = expanded,
            startDate = storeDonorRankings.startDate,
            endDate = storeDonorRankings.endDate,
            onClick = { expanded = !expanded },
        )
        // When collapsed, nothing after this line is composed, so only the title row is shown.
        if (!expanded) return@Column

        // This remember sits after the early return, so it leaves composition while the panel is
        // collapsed; reopening the panel starts again at page 0.
        var currentIndex by remember { mutableStateOf(0) }
        // The current index is used as a map key, not a list position: with keys 0 and 1, index 1
        // shows the page stored under key 1. If the map has no entry for the index, the list
        // renders no rows.
        DonationRankingList(
            rankers = storeDonorRankings.rankers,
            index = currentIndex
        )
        DonationRankingControls(
            onShareClick = onShareClick,
            onPrevClick = {
                if (currentIndex > 0) {
                    // The guard keeps the index from going below 0, so pressing previous on the
                    // first page does nothing.
                    currentIndex -= 1
                }
            },
            onNextClick = {
                if (currentIndex < storeDonorRankings.rankers.count() - 1) {
                    // The upper bound is the number of map entries minus one. With two pages the
                    // index stops at 1; with an empty map the bound is -1, so next never moves.
                    currentIndex += 1
                }
            },
        )
    }
}

@ThemePreview
@Composable
private fun DonationRankingPreview() {
    // Fills the label table with the key the title reads before anything is composed.
    LangSet.set(mapOf("ranking" to "순위"))
    TorberexTheme {
        // Two pages of three donors each, keyed 0 and 1, so the arrows can move between both
        // pages.
        DonationRanking(
            storeDonorRankings = StoreDonorRankings(
                startDate = "2023.06.01",
                endDate = "2023.06.30",
                rankers = mapOf(
                    0 to listOf(
                        Donor(
                            name = "김플렛",
                            rank = 1,
                            thumbnailUrl = ""
                        ),
                        Donor(
                            name = "박플렛",
                            rank = 2,
                            thumbnailUrl = ""
                        ),
                        Donor(
                            name = "이플렛",
                            rank = 3,
                            thumbnailUrl = ""
                        )
                    ),
                    1 to listOf(
                        Donor(
                            name = "최플렛",
                            rank = 4,
                            thumbnailUrl = ""
                        ),
                        Donor(
                            name = "조플렛",
                            rank = 5,
                            thumbnailUrl = ""
                        ),
                        Donor(
                            name = "전플렛",
                            rank = 6,
                            thumbnailUrl = ""
                        ),
                    )
                )
            )
        )
    }
}

@Composable
private fun DonationRankTitle(
    expanded: Boolean,
    startDate: String,
    endDate: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // clickable is applied before background and padding, so the whole padded row, not just its
    // content, responds to taps and shows the click indication.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(Color(0xFF325879))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_rank_icon),
            contentDescription = null,
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives this label all the width left after the icons and the date, which
        // pushes the date range and the chevron to the end of the row.
        Text(
            text = LangSet["ranking"],
            modifier = Modifier.weight(1f),
            color = Color.White,
            style = TorberexTheme.typos.regular.font16
        )
        // Joins the dates with a tilde and no spaces; for example, 2023.06.01 and 2023.06.30
        // become 2023.06.01~2023.06.30.
        Text(
            text = "$startDate~$endDate",
            color = Color.White,
            style = TorberexTheme.typos.regular.font16
        )

        // Points up while expanded and down while collapsed, showing which way a tap will move the
        // panel.
        Icon(
            imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
            contentDescription = null,
            tint = Color.White
        )
    }
}

@ThemePreview
@Composable
private fun DonationRankTitlePreview() {
    DonationRankTitle(expanded = false, startDate = "startDate", endDate = "endDate")
}

@Composable
internal fun DonationRankingList(
    rankers: Map<Int, List<Donor>>,
    index: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // rankers[index] is null when the map has no such key, and then the column stays empty
        // instead of failing. Donors are drawn in list order; this code does not sort them by
        // rank.
        rankers[index]?.let { list ->
            list.forEach { donor ->
                DonorRankItem(donor = donor)
            }
        }
    }
}

@ThemePreview
@Composable
private fun DonationRankingListPreview() {
    TorberexTheme {
        DonationRankingList(
            rankers = mapOf(
                0 to listOf(
                    Donor(
                        name = "김플렛",
                        rank = 1,
                        thumbnailUrl = ""
                    ),
                    Donor(
                        name = "박플렛",
                        rank = 2,
                        thumbnailUrl = ""
                    ),
                    Donor(
                        name = "이플렛",
                        rank = 3,
                        thumbnailUrl = ""
                    )
                ),
                1 to listOf(
                    Donor(
                        name = "최플렛",
                        rank = 4,
                        thumbnailUrl = ""
                    ),
                    Donor(
                        name = "조플렛",
                        rank = 5,
                        thumbnailUrl = ""
                    ),
                    Donor(
                        name = "전플렛",
                        rank = 6,
                        thumbnailUrl = ""
                    ),
                )
            ),
            index = 0
        )
    }
}

@Composable
internal fun DonorRankItem(
    donor: Donor,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The rank is shown as stored on the Donor; this composable does not derive it from the
        // donor's position in the list.
        Text(
            text = donor.rank.toString(),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font18
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Coil loads the image from the URL asynchronously; size comes before clip, so the 48dp
        // square is cut into a circle.
        AsyncImage(
            model = donor.thumbnailUrl,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // wrapContentWidth(Alignment.Start) keeps the name at the start of whatever width the row
        // gives it.
        Text(
            text = donor.name,
            modifier = Modifier.wrapContentWidth(Alignment.Start),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16
        )
    }
}

@Composable
private fun DonorRankItemPreview() {
    TorberexTheme {
        DonorRankItem(
            donor = Donor(
                name = "김플렛",
                rank = 1,
                thumbnailUrl = ""
            ),
        )
    }
}

@Composable
internal fun DonationRankingControls(
    onShareClick: () -> Unit = {},
    onPrevClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Full-width bar on the thin overlay color; the arrows sit at the end because the share group
    // takes all the remaining width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.overlay.thin)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // clickable comes before weight, so the share icon and text form one tap target that fills
        // all the space left of the arrows.
        Row(
            modifier = Modifier
                .clickable(onClick = onShareClick)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_share_16dp),
                contentDescription = null
            )
            // The label is looked up by key in LangSet; the preview below registers that key.
            Text(
                text = LangSet["share"],
                modifier = Modifier.padding(start = 4.dp),
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font14
            )
        }
        // These icons only forward clicks. Bounds checks live in the caller's callbacks, so the
        // handlers fire on every tap, even on the first or last page.
        Icon(
            painter = painterResource(id = R.drawable.ic_circle_arrow_left),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onPrevClick)
        )
        Spacer(modifier = Modifier.size(16.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_circle_arrow_right),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onNextClick)
        )
    }
}

@ThemePreview
@Composable
private fun DonationRankingControlsPreview() {
    // Registers the share label so the preview has text to show.
    LangSet.set(mapOf("share" to "공유하기"))
    TorberexTheme {
        DonationRankingControls()
    }
}
