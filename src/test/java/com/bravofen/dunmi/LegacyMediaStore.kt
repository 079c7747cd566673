package com.bravofen.dunmi

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver

/**
 * Android's MediaStore lets an app that targets API 28 and holds the storage permission (this app)
 * name a file it wrote by its path (`_data`); Robolectric's MediaStore refuses that, as it would
 * for a newer app. This wraps it so that such a row is kept without its path.
 */
class LegacyMediaStore private constructor(private val store: ContentProvider) : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        store.query(uri, projection, selection, args, sort)
    override fun getType(uri: Uri) = store.getType(uri)
    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        store.insert(uri, values?.let { ContentValues(it).apply { remove(MediaStore.MediaColumns.DATA) } })
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = store.delete(uri, selection, args)
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
        store.update(uri, values, selection, args)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = store.openFile(uri, mode)

    companion object {
        fun install() {
            val store = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            if (store is LegacyMediaStore) return
            val legacy = LegacyMediaStore(store)
            legacy.attachInfo(RuntimeEnvironment.getApplication(), ProviderInfo().apply { authority = MediaStore.AUTHORITY })
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, legacy)
        }
    }
}
