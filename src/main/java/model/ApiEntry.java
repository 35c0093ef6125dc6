/*
 * Plain holder for one promoted-app entry: a display name, image and link strings, and a
 * description, all set once by the constructor.
 */
package model;

/**
 * One "more apps" entry from the app config.
 */
public class ApiEntry {
    public String name;
    public String image;
    public String link;
    public String description;

    public ApiEntry(String name, String image, String link, String description) {
        this.name = name;
        this.image = image;
        this.link = link;
        this.description = description;
    }
}
