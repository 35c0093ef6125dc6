/*
 * A plain data object with public string fields and no behaviour.
 */
package model;

/**
 * A downloadable effect from the server's list: thumb and zip are URLs, folderName the unpacked folder.
 */
public class EffectItem {
    public String id;
    public String name;
    public String thumb;
    public String zip;
    public String folderName;
}
