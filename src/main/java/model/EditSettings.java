/*
 * A mutable settings object carried from screen to screen; every field must stay Serializable for
 * it to fit in an intent extra.
 */
package model;

import java.io.Serializable;

/**
 * Intent payload passed between screens under the extra "mIntentData".
 */
public class EditSettings implements Serializable {
    public boolean hideSelection;
    // 0 single photo, 1 slideshow, 2 video, 3 photo editor
    public int source;
    public boolean fromEditor;
    public boolean exported;
    // seconds
    public int duration;
    public String videoPath;
}
