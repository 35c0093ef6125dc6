package model;

/**
 * A picked image: where it sits in the folder list, and its file path.
 */
public class ImageItem2 {
    public int folderIndex;
    public int imageIndex;
    public String imagePath;

    public ImageItem2(int folderIndex, int imageIndex, String imagePath) {
        this.folderIndex = folderIndex;
        this.imageIndex = imageIndex;
        this.imagePath = imagePath;
    }
}
