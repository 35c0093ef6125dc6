package app.editor;

import android.util.Log;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectEffectActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the effect list that sends an Authorization header taken from the activity.
 */
public class SelectEffectRequest extends g2.i_2 {
    public final SelectEffectActivity activity;

    public SelectEffectRequest(SelectEffectActivity activity, int method, String url, f2.p_2.b_2 successListener, f2.p_2.a_2 errorListener) {
        super(method, url, successListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> h() throws f2.a_2 {
        HashMap<String, String> headers = new HashMap<>();
        // The header value is read from activity.Effect() each time headers are built.
        headers.put("Authorization", this.activity.Effect());
        return headers;
    }

    @Override
    public Map<String, String> i() {
        // Always sends an empty parameter map; the call is only logged.
        HashMap<String, String> params = new HashMap<>();
        Log.d("JSON", "getParams");
        return params;
    }
}
