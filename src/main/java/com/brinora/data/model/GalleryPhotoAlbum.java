/*
 * Immutable value for one gallery album: the constructor fixes all three values and getters only
 * read them back.
 */
package com.brinora.data.model;

/**
 * One album (bucket) of the device gallery: its name, the path of its cover photo and its photo count.
 */
public class GalleryPhotoAlbum {
    private final String bucketName;
    /**
     * data holds the cover photo's path exactly as passed in; nothing here checks that the file
     * exists.
     */
    private final String data;
    private final int totalCount;

    public GalleryPhotoAlbum(String bucketName, String data, int totalCount) {
        this.bucketName = bucketName;
        this.data = data;
        this.totalCount = totalCount;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
