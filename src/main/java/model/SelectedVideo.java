/*
 * The video counterpart of SelectedImage: a folder index, the position within that folder and the
 * file path, all set by the constructor.
 */
package model;

/**
 * A picked video: its folder, its position in that folder, and its file path.
 */
public class SelectedVideo {
    public int folderIndex;
    public int position;
    public String path;

    public SelectedVideo(int folderIndex, int position, String path) {
        this.folderIndex = folderIndex;
        this.position = position;
        this.path = path;
    }
}
