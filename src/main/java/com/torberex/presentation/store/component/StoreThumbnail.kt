/*
 * Loads an image from a URL with Coil's AsyncImage, crops it to fill its bounds and clips it to
 * 4dp rounded corners; the caller's modifier decides the size.
 */
package com.torberex.presentation.store.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.space16
import com.torberex.design.resource.R

@Composable
fun StoreThumbnail(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // The same placeholder drawable is used while loading and after a failed load, so the slot
    // never renders empty.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.clip(RoundedCornerShape(4.dp)),
        placeholder = painterResource(R.drawable.img_placeholder),
        error = painterResource(R.drawable.img_placeholder),
        contentScale = ContentScale.Crop,
    )
}

@Composable
@ThemePreview
private fun StoreThumbnailPreview() {
    // The string "url" is not a loadable address, so this preview shows the placeholder drawable.
    StoreThumbnail(
        url = "url",
        contentDescription = null,
        modifier = Modifier.padding(space16),
    )
}
