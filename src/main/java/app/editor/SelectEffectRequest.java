/*
 * Volley string request for the effect list. It sends an Authorization header whose value comes
 * from the activity's Effect method and posts no body parameters. The success and error callbacks
 * are passed straight to StringRequest.
 */
package app.editor;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectEffectActivity;

import java.util.HashMap;
import java.util.Map;

public class SelectEffectRequest extends StringRequest {
    public final SelectEffectActivity activity;

    public SelectEffectRequest(SelectEffectActivity activity, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so the header value is read from the activity every
        // time Volley asks for headers.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", this.activity.Effect());
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        // The empty map sends no form fields; the log line only records that Volley called
        // getParams.
        HashMap<String, String> params = new HashMap<>();
        Log.d("JSON", "getParams");
        return params;
    }
}
