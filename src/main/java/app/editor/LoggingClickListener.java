/*
 * Handles a click by writing one fixed warning line to the log under the tag lin_process, with no
 * other effect on the activity.
 */
package app.editor;

import android.util.Log;
import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

public class LoggingClickListener implements View.OnClickListener {

    public LoggingClickListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
    }

    @Override
    public void onClick(View view) {
        Log.w("lin_process", "---1--");
    }
}
