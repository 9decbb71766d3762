/*
 * Builds a scrollable settings screen from a view model's state, in two grouped cards with a
 * language tip between them. Every row is a SettingMenu whose click sends one SettingListAction to
 * viewModel.process, so navigation and side effects stay in the view model. The state's show
 * checks decide which optional rows appear. The state also supplies the subtitles, such as the
 * system language and the version name, and whether the version row gets a NewBadge.
 */
package com.torberex.presentation.setting.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import annotation.DrawableRes
import com.torberex.design.compose.theme.AppTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import typography.categoryFontSize
import typography.guideFontSize

/**
 * The view model defaults to viewModel(), which takes it from the nearest ViewModelStoreOwner, so
 * the screen and its callers share one instance unless a test or preview passes its own.
 */
@Composable
internal fun Settings(
    viewModel: SettingListViewModel = viewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // state recomposes the list, re-running every show check below.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // rememberScrollState keeps the scroll offset across recompositions. The secondary background
    // fills the gaps between the groups and around the tip.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(AppTheme.colors.background.secondary)
            .verticalScroll(rememberScrollState())
    ) {
        SettingGroup(category = LangSet["account_set"]) {

            state.apply {
                when {
                    // Each optional row draws its own trailing Divider, so hiding a row removes
                    // its divider too and never leaves two dividers in a row.
                    showLogSecurity() -> {
                        SettingMenu(
                            onClick = { viewModel.process(SettingListAction.LogSecurity) },
                            iconResId = R.drawable.ic_log_security,
                            title = LangSet["log_sec"]
                        )
                        Divider(color = AppTheme.colors.divider)
                    }
                }

                when {
                    showNotiSetting() -> {
                        SettingMenu(
                            onClick = { viewModel.process(SettingListAction.NotiSetting) },
                            iconResId = R.drawable.ic_notification_setting,
                            title = LangSet["noti_setting"]
                        )
                        Divider(color = AppTheme.colors.divider)
                    }
                }

                when {
                    showCountry() -> {
                        // Only a LoadedState carries a country. Any other state falls back to an
                        // empty subtitle, and the row still shows with a blank value.
                        SettingMenu(
                            onClick = { viewModel.process(SettingListAction.Country) },
                            iconResId = R.drawable.ic_country,
                            title = LangSet["country"],
                            subTitle = (state as? SettingListState.LoadedState)?.country ?: ""
                        )
                        Divider(color = AppTheme.colors.divider)
                    }
                }

                // The last row of the group, so it has no trailing divider.
                SettingMenu(
                    onClick = { viewModel.process(SettingListAction.SystemLanguage) },
                    iconResId = R.drawable.ic_system_language,
                    title = LangSet["system_language"],
                    subTitle = systemLanguage
                )
            }
        }

        // The tip sits outside both groups, so it draws on the column background between the two
        // cards.
        SystemLanguageTip()

        SettingGroup(category = LangSet["information"]) {
            state.apply {
                when {
                    showFaq() -> {
                        SettingMenu(
                            onClick = { viewModel.process(SettingListAction.Faq) },
                            iconResId = R.drawable.ic_faq,
                            title = LangSet["faq"]
                        )
                        Divider(color = AppTheme.colors.divider)
                    }
                }

                SettingMenu(
                    onClick = { viewModel.process(SettingListAction.CsUserLink) },
                    iconResId = R.drawable.ic_customer_service,
                    title = LangSet["cs_user_link"]
                )

                Divider(color = AppTheme.colors.divider)

                SettingMenu(
                    onClick = { viewModel.process(SettingListAction.TermsPolicy) },
                    iconResId = R.drawable.ic_terms_policy,
                    title = LangSet["terms_policy"]
                )
            }

            // This divider is outside the state.apply block because the rows that follow read
            // nothing from the state's show checks.
            Divider(color = AppTheme.colors.divider)

            SettingMenu(
                onClick = { viewModel.process(SettingListAction.OpenSourceLicense) },
                iconResId = R.drawable.ic_open_source_license,
                title = LangSet["open_source_license"]
            )

            Divider(color = AppTheme.colors.divider)

            // The badge is shown only when a newer version exists
            SettingMenu(
                onClick = { viewModel.process(SettingListAction.VersionCheck) },
                iconResId = R.drawable.ic_version,
                title = LangSet["version_check"],
                subTitle = state.version.versionName(),
                badge = if (state.version.hasNewVersion()) {
                    { NewBadge() }
                } else null
            )
        }
    }
}

/**
 * Wraps related rows in a card with a category header. The 2dp bottom padding leaves room for the
 * shadow, so stacked groups stay visually apart.
 */
@Composable
private fun SettingGroup(
    category: String,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = Modifier.padding(bottom = 2.dp),
        shadowElevation = 2.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = category,
                color = AppTheme.colors.text.secondary,
                fontSize = categoryFontSize,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
            )
            content()
        }
    }
}

/**
 * A row laid out as leading icon, title, optional badge, right-aligned subtitle, then a trailing
 * arrow. The caller's modifier is applied first, so full width, click handling and padding are
 * added after it.
 */
@Composable
fun SettingMenu(
    onClick: () -> Unit,
    @DrawableRes iconResId: Int,
    title: String,
    modifier: Modifier = Modifier,
    subTitle: String = "",
    badge: @Composable (() -> Unit)? = null
) {
    // clickable comes before padding, so the horizontal padding is also tappable. defaultMinSize
    // gives each row at least 64dp of height even when its text is short.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp)
            .defaultMinSize(minHeight = 64.dp)
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it with the content
        // color.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Text(
            text = title,
            color = AppTheme.colors.text.primary,
            fontSize = 16.sp,
            modifier = Modifier.padding(start = 16.dp)
        )
        // The badge, when given, sits right after the title and before the subtitle's weighted
        // space.
        badge?.invoke()

        // weight(1f) makes the subtitle take all width left over after the other children. With
        // TextAlign.End, that pushes the arrow to the far edge. An empty subtitle still takes that
        // space, so the arrow stays aligned on every row.
        Text(
            text = subTitle,
            color = AppTheme.colors.text.secondary,
            textAlign = TextAlign.End,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp)
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

@Composable
private fun SystemLanguageTip() {
    // The icon here is tinted with the secondary text color, unlike the menu icons, so it matches
    // the guide text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.secondary)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            tint = AppTheme.colors.text.secondary
        )
        Text(
            text = LangSet["system_lang_guide"],
            color = AppTheme.colors.text.secondary,
            fontSize = guideFontSize,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}

/**
 * The 18dp minimum size keeps the badge from collapsing if its drawable is smaller. The Box
 * centers the icon within that area.
 */
@Composable
private fun NewBadge(
    modifier: Modifier = Modifier
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.sizeIn(minWidth = 18.dp, minHeight = 18.dp)
    ) {
        Icon(painter = painterResource(id = R.drawable.ic_new_badge), contentDescription = null, tint = Color.Unspecified)
    }
}

/**
 * Renders one SettingMenu with a sample title and subtitle and no badge on a shown background. It
 * does not need a view model.
 */
@Preview(backgroundColor = 0xFFFFFF, showBackground = true)
@Composable
fun SettingMenuPreview() {
    SettingMenu(
        onClick = {},
        iconResId = R.drawable.ic_login,
        title = "로그인",
        subTitle = "한국"
    )
}
