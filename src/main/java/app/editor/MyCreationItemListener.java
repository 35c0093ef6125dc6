/*
 * Opens a saved video from the creations list. The tapped position picks a path from items; the
 * path is put into an EditSettings marked as exported and handed to ShareVideoActivity through
 * IntentHelper.
 */
package app.editor;

import com.jalverix.loveeffecteditor.videomaker.Activity.MyCreationActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.ShareVideoActivity;

import java.util.ArrayList;

import adapter.CreationAdapter;
import model.EditSettings;
import utils.IntentHelper;

public class MyCreationItemListener implements CreationAdapter.OnItemClickListener {
    public final MyCreationActivity activity;
    public final ArrayList items;
    public final CreationAdapter adapter;

    public MyCreationItemListener(MyCreationActivity activity, ArrayList items, CreationAdapter adapter) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        // Opens the tapped video (items holds the paths) on the share screen.
        EditSettings settings = new EditSettings();
        settings.exported = true;
        // toString is needed because items is a raw ArrayList. The position must be inside its
        // bounds, or get throws IndexOutOfBoundsException.
        settings.videoPath = items.get(position).toString();
        IntentHelper.openActivity(activity, ShareVideoActivity.class, true, settings, false);
    }
}
