/*
 * A plain gallery entry: a file path and a pick counter that starts at 0.
 */
package model;

/**
 * One gallery image (or video); selectCount is how often it is picked.
 */
public class ImageItem {
    public String path;
    public int selectCount;
}
