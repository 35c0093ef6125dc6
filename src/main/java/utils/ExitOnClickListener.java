/*
 * Finishes the activity it was built with, whichever dialog button was pressed; this listener does
 * not dismiss the dialog itself.
 */
package utils;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog button that closes the screen.
 */
public class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ExitOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
