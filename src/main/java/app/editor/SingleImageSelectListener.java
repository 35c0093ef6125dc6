/*
 * Records the tapped item position on the single-image editor and asks the editor to refresh its
 * selection from the item list. An exception from updateSelection is caught and printed, and
 * selectedPosition keeps the new value.
 */
package app.editor;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

import java.util.ArrayList;

import adapter.ItemListAdapter;

public class SingleImageSelectListener implements ItemListAdapter.OnItemClickListener {
    public final SingleImageEditVideoActivity activity;
    public final ArrayList items;

    @Override
    public void onItemClick(int position) {
        try {
            activity.selectedPosition = position;
            activity.updateSelection(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SingleImageSelectListener(SingleImageEditVideoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }
}
