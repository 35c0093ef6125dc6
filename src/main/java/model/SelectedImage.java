/*
 * Record of one pick, set by the constructor: two indexes, one into a folder list and one into
 * that folder's items, plus the file path.
 */
package model;

/**
 * A picked image: where it sits in the folder list, and its file path.
 */
public class SelectedImage {
    public int folderIndex;
    public int imageIndex;
    public String imagePath;

    public SelectedImage(int folderIndex, int imageIndex, String imagePath) {
        this.folderIndex = folderIndex;
        this.imageIndex = imageIndex;
        this.imagePath = imagePath;
    }
}
