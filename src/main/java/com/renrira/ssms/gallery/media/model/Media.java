package com.renrira.ssms.gallery.media.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.gallery.image.model.AlbumPhoto;
import com.renrira.ssms.model.JsonParcel;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.Entity;

import java.util.List;

import lombok.Getter;

/**
 * A media album (a news item with photos): headline, date, description, source, cover image and
 * its photos (the list sends only their count).
 */
@Getter
public class Media extends Entity implements Parcelable {

    private long pk;
    private String headline;
    private String date;
    private String description;
    private String source;
    private String image;
    private int images_count;
    private List<AlbumPhoto> images;

    /**
     * One page of albums, newest first: limit of them from offset on.
     */
    public static void mediaGallery(Context context, String token, int offset, int limit, Callback<MediaListModel> callback) {
        AppService service = ServiceLoader.createService(AppService.class);
        callService(context, callback, service.mediaGallery(AbstractRepository.DEFAULT_PLATFORM, token, offset, limit), true, MediaListModel.class);
    }

    /**
     * One album with its photos.
     */
    public static void mediaAlbumView(Context context, String token, long albumPk, Callback<Media> callback) {
        AppService service = ServiceLoader.createService(AppService.class);
        callService(context, callback, service.mediaAlbum(AbstractRepository.DEFAULT_PLATFORM, token, albumPk), true, Media.class);
    }

    public static final Creator<Media> CREATOR = JsonParcel.creator(Media.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(dest, this);
    }
}
