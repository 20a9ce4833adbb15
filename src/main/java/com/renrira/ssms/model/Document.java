package com.renrira.ssms.model;

import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renrira.ssms.BR;
import com.renrira.ssms.util.Util;

import lombok.Getter;

/** A student document: which one, whether required, submitted and original, and when. */
@Getter
public class Document {
    private long pk;
    private String documentName;
    private Number documentPk;
    private Number studentProfilePk;
    private Boolean required;
    private Boolean submitted;
    private Boolean original;
    private String submittedDate;

    public Boolean isRequired() {
        return required;
    }

    public Boolean isSubmitted() {
        return submitted;
    }

    public Boolean isOriginal() {
        return original;
    }

    public String getSubmittedDateAsString(String pattern) {
        return Util.formatDate(Util.convertToDate(submittedDate), pattern);
    }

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
