package com.renrira.ssms.gallery.image.model;

/** An album of photos. The lecture screens only hand an empty one along. */
public class PhotoAlbum {
}
