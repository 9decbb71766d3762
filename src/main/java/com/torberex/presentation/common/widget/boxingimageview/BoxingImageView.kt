package com.torberex.presentation.common.widget.boxingimageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.torberex.presentation.common.model.BoxingImage
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Shows a [BoxingImage]: the downloaded image with its box outlined.
 */
class BoxingImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val boxPaint = Paint().apply {
        isAntiAlias = true
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = BOX_LINE_WIDTH
    }

    private var loadJob: Job? = null

    fun submit(image: BoxingImage) {
        loadJob?.cancel()
        val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: return
        loadJob = scope.launch(CoroutineExceptionHandler { _, e -> Timber.e(e) }) {
            val bitmap = withContext(Dispatchers.IO) {
                URL(image.imgUrl).openStream().use {
                    BitmapFactory.decodeStream(it).copy(Bitmap.Config.ARGB_8888, true)
                }
            }
            val coordinate = image.coordinate
            if (coordinate.right > coordinate.left && coordinate.bottom > coordinate.top) {
                Canvas(bitmap).drawRect(
                    RectF(coordinate.left, coordinate.top, coordinate.right, coordinate.bottom),
                    boxPaint
                )
            }
            setImageBitmap(bitmap)
        }
    }

    companion object {
        private const val BOX_LINE_WIDTH = 4f
    }
}
