/*
 * Starts an effect download when an item in the effect list is tapped. It reads the tapped item's
 * zip URL from MyApplication.effectItems and stores it in the static
 * SelectEffectActivity.currentEffectUrl. It then runs the activity's DownloadEffectTask with that
 * URL, reaching the activity through the SelectEffectResponseListener that created this listener.
 */
package app.editor;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectEffectActivity;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import adapter.EffectListAdapter;

public class SelectEffectDownloadListener implements EffectListAdapter.OnItemClickListener {
    public final SelectEffectResponseListener owner;

    @Override
    public void onItemClick(int position) {
        MyApplication myApplication1 = owner.activity.app;
        // position indexes the static MyApplication.effectItems, which SelectEffectResponseListener
        // points at the adapter's list.
        String eff_id = MyApplication.effectItems.get(position).id;
        String previousUrl = SelectEffectActivity.currentEffectUrl;
        MyApplication myApplication2 = owner.activity.app;
        SelectEffectActivity.currentEffectUrl = MyApplication.effectItems.get(position).zip;
        // DownloadEffectTask is an inner class, so it is built through the activity instance with
        // owner.activity.new; its argument is the URL just stored in the static field.
        owner.activity.new DownloadEffectTask().execute(new String[]{SelectEffectActivity.currentEffectUrl});
    }

    public SelectEffectDownloadListener(SelectEffectResponseListener owner) {
        this.owner = owner;
    }
}
