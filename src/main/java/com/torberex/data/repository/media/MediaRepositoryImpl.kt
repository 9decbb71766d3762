package com.torberex.data.repository.media

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore

import androidx.core.content.ContentResolverCompat
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torberex.data.repository.media.model.Album
import com.torberex.data.repository.media.model.MediaInfo
import com.torberex.data.repository.media.model.toDomain
import com.torberex.domain.model.media.AlbumEntity
import com.torberex.domain.model.media.MediaInfoEntity
import com.torberex.domain.repository.media.MediaRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Holds no mutable state; every query goes through the application context's content resolver, so
 * calls may run in any order.
 */
internal class MediaRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : MediaRepository {

    private companion object {
        /**
         * Paging's default initial load size is three page sizes, so the first load asks for 450
         * rows and later loads for 150.
         */
        const val MEDIA_PAGE_SIZE = 150
        /**
         * Names the synthetic album that getAlbums puts first, and is also the name getMedias
         * treats like an empty name, selecting every image.
         */
        const val TOTAL_ALBUM_NAME = "ALL"
    }

    /**
     * DATA is only read by getMediaUri on the older path; the other columns feed each MediaInfo.
     */
    private val cursorProjection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.HEIGHT,
        MediaStore.Images.Media.WIDTH
    )
    private val cursorUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    /**
     * Used as the sort argument of the older query path; getMedias appends LIMIT and OFFSET to it.
     */
    private val cursorSortOrder =
        "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
    /**
     * The one placeholder is filled with "0" from cursorSelectionArgs, so rows whose size is zero
     * are never returned.
     */
    private val cursorSelection = "${MediaStore.Images.Media.SIZE} > ? "
    private val cursorSelectionArgs = arrayOf("0")
    /**
     * Takes three arguments: the size bound, the bucket name and the bucket name again. The second
     * copy lets a caller asking for "Unknown" also get rows with a null bucket, matching the key
     * getAlbums gives such rows; args ["0","Unknown","Unknown"] match both.
     */
    private val albumCursorSelection =
        "$cursorSelection AND (${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ? OR (${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} IS NULL AND ? = 'Unknown'))"

    override fun getMedias(albumName: String): Flow<PagingData<MediaInfoEntity>> {
        return Pager(
            config = PagingConfig(pageSize = MEDIA_PAGE_SIZE, enablePlaceholders = false)
        ) {
            object : PagingSource<Int, MediaInfoEntity>() {
                override fun getRefreshKey(state: PagingState<Int, MediaInfoEntity>): Int? {
                    // With no refresh key, load gets a null key and restarts at offset 0.
                    return null
                }

                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaInfoEntity> {
                    // The key is a row offset, not a page number.
                    val position = params.key ?: 0
                    // Only API 30 and above take the Bundle path here, while getAlbums uses it
                    // from API 29; on 29 this method uses the string form.
                    val cursor = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        val queryArgs = Bundle().apply {
                            // Sort function
                            putStringArray(
                                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                                arrayOf(MediaStore.Images.Media.DATE_MODIFIED)
                            )
                            putInt(
                                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                            )
                            // Limit & Offset
                            putInt(ContentResolver.QUERY_ARG_LIMIT, params.loadSize)
                            // The offset is the key and the limit is this load's size, so a
                            // 450-row first load is followed by a load at offset 450.
                            putInt(ContentResolver.QUERY_ARG_OFFSET, position)
                            // Selection
                            putString(
                                ContentResolver.QUERY_ARG_SQL_SELECTION,
                                if (albumName.isNullOrEmpty() || albumName == TOTAL_ALBUM_NAME) {
                                    cursorSelection
                                } else {
                                    albumCursorSelection
                                }
                            )
                            putStringArray(
                                ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                                if (albumName.isNullOrEmpty() || albumName == TOTAL_ALBUM_NAME) {
                                    cursorSelectionArgs
                                } else {
                                    // The bucket name fills the second and third ?, after the size bound.
                                    cursorSelectionArgs + albumName + albumName
                                }
                            )
                        }
                        context.contentResolver.query(
                            cursorUri,
                            cursorProjection,
                            queryArgs,
                            null
                        )
                    } else {
                        // Puts paging in the sort string, for example "date_modified DESC LIMIT
                        // 150 OFFSET 450", since this path has no limit or offset arguments.
                        ContentResolverCompat.query(
                            context.contentResolver,
                            cursorUri,
                            cursorProjection,
                            if (albumName.isNullOrEmpty() || albumName == TOTAL_ALBUM_NAME) {
                                cursorSelection
                            } else {
                                albumCursorSelection
                            },
                            if (albumName.isNullOrEmpty() || albumName == TOTAL_ALBUM_NAME) {
                                cursorSelectionArgs
                            } else {
                                cursorSelectionArgs + albumName + albumName
                            },
                            // (LIMIT & OFFSET) at API 30 above
                            "$cursorSortOrder LIMIT ${params.loadSize} OFFSET $position",
                            null as CancellationSignal?
                        )
                    }

                    // A null cursor becomes an error page rather than an empty one.
                    return cursor?.use { safeCursor ->
                        val mediaList = generateSequence {
                            if (safeCursor.moveToNext()) {
                                safeCursor
                            } else {
                                null
                            }
                        }.map {
                            val bucketName =
                                safeCursor.getString(safeCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                            // Always builds a content URI from _ID here, unlike getAlbums, which
                            // goes through getMediaUri.
                            val mediaUri =
                                ContentUris.withAppendedId(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    safeCursor.getLong(safeCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                                )
                            // DATE_ADDED is in seconds; 1,700,000,000 becomes 1,700,000,000,000
                            // milliseconds.
                            val date =
                                safeCursor.getLong(safeCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)) * 1000
                            // Integer division turns bytes into whole KiB, so 2,048,000 becomes
                            // 2000 and anything under 1024 becomes 0.
                            val size =
                                safeCursor.getInt(safeCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)) / 1024
                            val width =
                                safeCursor.getInt(safeCursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH))
                            val height =
                                safeCursor.getInt(safeCursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))
                            MediaInfo(bucketName, mediaUri.toString(), date, size, width, height)
                        }.toList()
                        val data = mediaList.map { it.toDomain() }

                        // A full page means more may follow: at position 450 with loadSize 150,
                        // 150 rows give key 600, while 80 rows end paging. If the total is an
                        // exact multiple, one more load returns an empty page with no next key.
                        val nextKey = if (mediaList.size == params.loadSize) {
                            position + params.loadSize
                        } else {
                            null
                        }

                        // Loads only move forward, so there is never a previous key.
                        LoadResult.Page(data = data, prevKey = null, nextKey = nextKey)
                    } ?: LoadResult.Error(NullPointerException())
                }
            }
        }.flow
    }

    /**
     * Reads every non-empty image in one unpaged query, newest modified first, and builds the
     * album list from it.
     */
    override suspend fun getAlbums(albumName: String): List<AlbumEntity> {
        val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val queryArgs = Bundle().apply {
                // Sort function
                putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Images.Media.DATE_MODIFIED)
                )
                putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                // Selection
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, cursorSelection)
                putStringArray(
                    ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                    cursorSelectionArgs
                )
            }
            context.contentResolver.query(
                cursorUri,
                cursorProjection,
                queryArgs,
                null
            )
        } else {
            ContentResolverCompat.query(
                context.contentResolver,
                cursorUri,
                cursorProjection,
                cursorSelection,
                cursorSelectionArgs,
                cursorSortOrder,
                null as CancellationSignal?
            )
        }

        // A null cursor yields an empty list, so not even the total album is returned.
        return cursor?.use { safeCursor ->
            generateSequence {
                if (safeCursor.moveToNext()) {
                    safeCursor
                } else {
                    null
                }
            }.map {
                val bucketName =
                    safeCursor.getString(safeCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                // Unlike getMedias, the URI form depends on the SDK level, through getMediaUri.
                val mediaUri = getMediaUri(safeCursor)
                val date =
                    safeCursor.getLong(safeCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)) * 1000
                val size =
                    safeCursor.getInt(safeCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)) / 1024
                val width =
                    safeCursor.getInt(safeCursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH))
                val height =
                    safeCursor.getInt(safeCursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))
                MediaInfo(bucketName, mediaUri.toString(), date, size, width, height)
            }.groupBy {
                // groupBy keeps row order, so each group's first item is that bucket's most
                // recently modified image; rows with a null bucket share the "Unknown" key.
                it.albumName ?: "Unknown"
            }.toSortedMap { folder1, folder2 ->
                when {
                    // Puts "Camera" first and orders the rest by name ignoring case; a
                    // case-insensitive tie is broken by plain comparison, so "photos" and "Photos"
                    // stay separate keys instead of merging in the sorted map.
                    folder1 == folder2 -> 0
                    folder1 == "Camera" -> -1
                    folder2 == "Camera" -> 1
                    else -> folder1.compareTo(folder2, ignoreCase = true)
                        .takeIf { it != 0 } ?: folder1.compareTo(folder2)
                }
            }.map {
                // The thumbnail is the bucket's newest image, given the descending sort.
                Album(
                    name = it.key,
                    thumbnailUri = it.value[0].uri,
                    mediaSize = it.value.size
                )
            }.run {
                // Takes its thumbnail from the first album in sorted order, so Camera's if
                // present, not the newest image overall. With no albums, the null thumbnail
                // becomes the string "null" and the count is 0.
                val totalAlbum = Album(
                    name = TOTAL_ALBUM_NAME,
                    thumbnailUri = this.getOrNull(0)?.thumbnailUri.toString(),
                    mediaSize = this.sumOf { it.mediaSize }
                )
                // The total album always comes first, ahead of the sorted buckets.
                listOf(totalAlbum) + this
            }.map {
                it.toDomain()
            }
        } ?: emptyList()
    }

    // Convert File Path to Uri until API level 28.
    private fun getMediaUri(cursor: Cursor): Uri {
        // From API 29 builds a content URI from _ID; earlier releases build a file URI from the
        // DATA path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
            )
        } else {
            val mediaPath =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            Uri.fromFile(File(mediaPath))
        }
    }
}
