/*
 * Menu item callback for the start screen that turns a tapped position into an ACTION_VIEW intent
 * for the link of the matching entry in MyApplication.apiList. The position must be a valid index
 * into apiList.
 */
package app.editor;

import android.content.Intent;
import android.net.Uri;

import com.jalverix.loveeffecteditor.videomaker.Activity.StartActivity;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import adapters.MenuAdapter;

public class StartActivityListener implements MenuAdapter.Listener {

    public final StartActivity activity;

    public StartActivityListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Opens the tapped "more apps" link in a viewer.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.apiList.get(position).link)));
    }
}
