package app.editor;

import com.jalverix.loveeffecteditor.videomaker.Activity.StartActivity;

import adapters.MenuAdapter;

/**
 * Holds the start activity for the menu adapter's callbacks.
 */
public class StartActivityListener implements MenuAdapter.Listener {

    public final StartActivity activity;

    public StartActivityListener(StartActivity activity) {
        this.activity = activity;
    }
}
