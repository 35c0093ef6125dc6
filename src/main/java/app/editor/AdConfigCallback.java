/*
 * Volley success listener that passes the response string, the skip page and the list to fill on
 * to AdConfigParseRunnable.
 */
package app.editor;

import com.android.volley.Response;
import com.jalverix.loveeffecteditor.videomaker.Activity.SkipPage;

import java.util.ArrayList;

public class AdConfigCallback implements Response.Listener<String> {
    public final SkipPage page;
    public final ArrayList list;

    public AdConfigCallback(SkipPage skipPage, ArrayList arrayList) {
        this.page = skipPage;
        this.list = arrayList;
    }

    @Override
    public void onResponse(String response) {
        // A new thread is started for each response, so the JSON is never parsed on the thread
        // that delivers it.
        new Thread(new AdConfigParseRunnable(this, response)).start();
    }
}
