/*
 * Maps a feed to its id, the key used to skip duplicates when pages are merged.
 */
package app.user.detail

import com.garrerix.android.features.discover.FeedsModel

internal object FeedIdSelector : Function1<FeedsModel, Long> {

    override fun invoke(model: FeedsModel): Long {

        return model.id

    }
}
