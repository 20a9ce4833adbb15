package com.renrira.ssms.model;

import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renrira.ssms.BR;

/** A student document. */
public class Document {

    /** One named part of a document (a page or side) and the picture taken of it; the picture is observed by its layout. */
    public static class Part extends BaseObservable {
        private final String name;
        private Uri imageUri;

        public Part(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Bindable
        public Uri getImageUri() {
            return imageUri;
        }

        public void setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
            notifyPropertyChanged(BR.imageUri);
        }
    }
}
