/*
 * Groups gallery items by folder; the image list starts empty and is never null.
 */
package model;

import java.util.ArrayList;

/**
 * One gallery folder and its images (or videos).
 */
public class ImageBucket {
    public String folderName;
    public ArrayList<ImageItem> images = new ArrayList<>();
}
