/*
 * Holds a user page's photo strip as a LiveData list of album models, with at most one marked
 * selected. loadPhotos turns photo info into models, drops those without a small URL and marks the
 * chosen one. selectAlbum moves the mark within the current list. Both publish through postValue,
 * so they can be called off the main thread.
 */
package app.user.detail;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModel;

import com.garrerix.android.features.detail.album.UserAlbumModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import pub.fury.im.features.user.PhotoInfo;

public final class AlbumViewModel extends ViewModel {

    public final androidx.lifecycle.MutableLiveData<List<UserAlbumModel>> albums = new androidx.lifecycle.MutableLiveData<>();


    public final void loadPhotos(List<PhotoInfo> remoteUrlData, int selectIndex) {
        List<UserAlbumModel> remoteUrls;

        if (remoteUrlData != null) {
            // Null small URLs become empty strings here and are removed by the filter below, so
            // indexes count only the photos that are kept.
            ArrayList<UserAlbumModel> mapped = new ArrayList<>(ChatUtilsKt.sizeOrDefault(remoteUrlData, 10));
            for (PhotoInfo userResponseBean : remoteUrlData) {
                mapped.add(new UserAlbumModel(
                        userResponseBean.smallUrl != null ? userResponseBean.smallUrl : ""
                        , false
                ));
            }
            remoteUrls = new ArrayList<>();
            for (UserAlbumModel urlModel : mapped) {
                if (urlModel.url.length() > 0) {
                    remoteUrls.add(urlModel);
                }
            }
        } else {
            remoteUrls = (List) EmptyList.INSTANCE;
        }

        // A negative index selects the first album, because every model was just built unselected
        // and the search finds none. Example: three photos with selectIndex -1 gives album 0
        // selected; an empty list selects nothing.
        if (selectIndex < 0) {
            int index = -1;
            Iterator<UserAlbumModel> iterator = remoteUrls.iterator();
            int indexInner = 0;
            while (iterator.hasNext()) {
                UserAlbumModel next = iterator.next();
                if (next.selected) {
                    index = indexInner;
                    break;
                }
                indexInner++;
            }

            // nothing selected yet: select the first album, if any
            if (index < 0) {
                Object objectK = kotlin.collections.CollectionsKt.getOrNull(remoteUrls, 0);
                if (objectK != null) {
                    ((UserAlbumModel) objectK).selected = true;
                }
            }
        } else {
            // Positions refer to the filtered list. For photos [a, no-url, c] with selectIndex 1,
            // c is selected; an index past the end leaves all albums unselected.
            int i = 0;
            for (Object obj : remoteUrls) {
                int indexed = i + 1;
                // Stops the counter from wrapping past Int.MAX_VALUE.
                if (i < 0) {
                    ChatUtilsKt.throwIndexOverflow();
                    throw null;
                }

                ((UserAlbumModel) obj).selected = i == selectIndex;
                i = indexed;
            }
        }

        albums.postValue(remoteUrls);
    }

    public final void selectAlbum(int index) {
        // getValue returns the last delivered value, so a list still pending from postValue is not
        // seen here.
        final List<UserAlbumModel> remoteUrls = albums.getValue();
        List<UserAlbumModel> newAlbums = new ArrayList<>();
        if (remoteUrls != null) {
            // toList copies the list but not the models, so setting selected changes the same
            // objects the old value holds. An index outside the list clears every mark.
            newAlbums = kotlin.collections.CollectionsKt.toList(remoteUrls);
        }

        int i = 0;

        for (Object obj : newAlbums) {
            int indexed = i + 1;
            if (i < 0) {
                ChatUtilsKt.throwIndexOverflow();
                throw null;
            }

            ((UserAlbumModel) obj).selected = i == index;
            i = indexed;
        }

        // A fresh list instance is posted on each call.
        albums.postValue(kotlin.collections.CollectionsKt.toList(newAlbums));
    }

}
