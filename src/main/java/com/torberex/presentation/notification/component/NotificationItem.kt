/*
 * Renders one notification as a clickable row: a read-state dot and circular thumbnail, then a
 * text column with title, message and a service-and-time line, and, for image translation requests
 * only, a trailing content preview. The read flag drives both the row background and the dot
 * colour. The composable keeps no state of its own and hands the whole Notification back through
 * onItemClicked. Title and service name come only from NotiV2 details; every other detail type
 * gets fixed fallbacks.
 */
package com.torberex.presentation.notification.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.blue05
import com.torberex.design.compose.theme.blue60
import com.torberex.design.compose.theme.blue90
import com.torberex.design.compose.theme.grey30
import com.torberex.design.resource.R
import com.torberex.domain.enums.TranslateContentType
import com.torberex.domain.model.notification.Notification
import com.torberex.domain.model.notification.NotificationDetail
import com.torberex.presentation.common.ext.message
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils

@Composable
fun NotificationItem(
    notification: Notification,
    modifier: Modifier = Modifier,
    onItemClicked: (Notification) -> Unit = {}
) {
    val detail = notification.detail
    
    // The relative time string is built from the creation timestamp in milliseconds and the
    // language code stored with that timestamp. It is recomputed on every recomposition, because
    // nothing here remembers it.
    val localizedAgoTimeString: String = DateUtils.getNotificationLocalizedAgoTimeString(
        timestamp = notification.createTimestamp.timeInMillis,
        systemLanguageCode = notification.createTimestamp.systemLangCode
    )

    
    // LangSet is consulted only when the detail is NotiV2 and its serviceName is non-null. Every
    // other case yields an empty string, which the bottom text line uses to drop the separator.
    val serviceName: String = (notification.detail as? NotificationDetail.NotiV2)
        ?.serviceName?.let { LangSet.get(it) }
        ?: ""

    // Because clickable comes before padding, the 16dp padded area also responds to taps. A read
    // item uses the theme's groupedUpperBase background. An unread item uses blue90 in dark theme
    // and blue05 otherwise.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .clickable { onItemClicked(notification) }
            .background(
                if (notification.isRead) TorberexTheme.colors.background.groupedUpperBase
                else if (isSystemInDarkTheme()) blue90 else blue05
            )
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 8dp dot is grey30 once the notification is read and blue60 while it is unread.
            Canvas(Modifier.size(8.dp)) {
                drawCircle(if (notification.isRead) grey30 else blue60)
            }
            Spacer(modifier = Modifier.width(8.dp))
            // default_profile fills the circle while the thumbnail loads and again if loading
            // fails. Crop scaling fills the 48dp circle without distortion.
            AsyncImage(
                model = detail.thumbnail,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.default_profile),
                error = painterResource(id = R.drawable.default_profile),
                contentScale = ContentScale.Crop
            )
        }

        // weight(1f) gives the text column all width left over by the fixed-size images. The
        // message Text has no maxLines, so long messages wrap, while the title is cut to one
        // ellipsized line.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            // The title falls back to "Torberex" for non-NotiV2 details or a null subtitle.
            val title = (notification.detail as? NotificationDetail.NotiV2)?.subtitle ?: "Torberex"
            Text(
                text = title,
                style = TorberexTheme.typos.bold.font12,
                color = TorberexTheme.colors.label.onBgPrimary,
                modifier = Modifier.padding(bottom = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = notification.message,
                style = TorberexTheme.typos.regular.font16,
                color = TorberexTheme.colors.label.onBgPrimary
            )
            // A serviceName of "Chat" with a time string of "3m ago" gives "Chat • 3m ago". An
            // empty serviceName gives just "3m ago".
            Text(
                text = (if (serviceName.isNotEmpty()) "$serviceName • " else "") + localizedAgoTimeString,
                style = TorberexTheme.typos.regular.font12,
                color = TorberexTheme.colors.label.onBgTertiary,
                modifier = Modifier.padding(top = 4.dp)
            )
        }

        // Only TrRequestReceived details with IMAGE content add a 48dp cropped preview of
        // contentUrl at the row's end. All other detail types add nothing here.
        when(detail) {
            is NotificationDetail.TrRequestReceived -> {
                if (detail.contentType == TranslateContentType.IMAGE) {
                    AsyncImage(
                        model = detail.contentUrl,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            else -> {}
        }
    }
}

@Preview
@Composable
fun NotificationItemPreview() {
    TorberexTheme {
    }
}
