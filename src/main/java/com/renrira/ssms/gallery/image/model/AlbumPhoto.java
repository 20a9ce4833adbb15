package com.renrira.ssms.gallery.image.model;

/** A photo of an album. The lecture screens only hand an empty list of them along. */
public class AlbumPhoto {
}
