package app.editor;

import com.jalverix.loveeffecteditor.videomaker.Activity.MyCreationActivity;

import java.util.ArrayList;

import adapter.CreationAdapter;

/**
 * Item click listener for the creation list. It holds the activity, the shown items and their
 * adapter.
 */
public class MyCreationItemListener implements CreationAdapter.OnItemClickListener {
    public final MyCreationActivity activity;
    public final ArrayList items;
    public final CreationAdapter adapter;

    public MyCreationItemListener(MyCreationActivity activity, ArrayList items, CreationAdapter adapter) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
    }
}
