package com.renrira.ssms.gallery.image.model;

import com.renrira.ssms.model.FileResource;

import lombok.Getter;
import lombok.Setter;

/**
 * One photo of an album: its file, title and place in the album.
 */
@Getter
@Setter
public class AlbumPhoto {
    private long pk;
    private String title;
    private int index;
    private FileResource photo;
}
