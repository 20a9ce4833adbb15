package com.renrira.ssms.user.staff.permissions;

/**
 * Staff rights from the "media_gallery" permission block. The app reads none of its flags yet.
 */
public class MediaGalleryPermission {
}
