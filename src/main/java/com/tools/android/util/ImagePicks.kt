package com.tools.android.util

import android.content.Context
import app.gallery.GalleryResult
import app.navigation.NavigationHost
import app.util.AppUtils

/** Picks a picture of the album ("gallerySelector"): AppUtils.openGallerySelector under the feedback page's name. */
fun pickImages(host: NavigationHost?, context: Context?, onResult: (GalleryResult) -> Unit) =
    AppUtils.openGallerySelector(host, context, onResult)
