/*
 * Makes a list of album photos Parcelable by handing both directions to JsonParcel: writeToParcel
 * calls JsonParcel.write, and CREATOR comes from JsonParcel.creator for this class.
 */
package com.renrira.ssms.gallery.image.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.model.JsonParcel;

import java.util.List;

import lombok.Setter;

/**
 * A set of photos that the photo viewer pages through.
 */
@Setter
public class PhotoAlbum implements Parcelable {

    private List<AlbumPhoto> images;

    public static final Creator<PhotoAlbum> CREATOR = JsonParcel.creator(PhotoAlbum.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(dest, this);
    }
}
