package com.renrira.ssms.gallery.media.model;

import java.util.List;

import lombok.Getter;

/**
 * A page of media albums.
 */
@Getter
public class MediaListModel {
    private List<Media> albums;
}
