/*
 * Volley string request that sends the app's package name under the key package. The SkipPage
 * activity supplies that name whenever the request asks for its parameters.
 */
package app.editor;

import android.util.Log;

import com.jalverix.loveeffecteditor.videomaker.Activity.SkipPage;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request subclass whose getParams() supplies the app's package name as a parameter.
 */
public class PackageParamsRequest extends StringRequest {
    public final SkipPage page;

    public PackageParamsRequest(SkipPage page, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.page = page;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley reads this map for POST and PUT bodies. Each call builds a new one-entry map and
        // logs under the JSON tag.
        HashMap<String, String> params = new HashMap<>();
        Log.d("JSON", "getParams");
        params.put("package", page.getPackageName());
        return params;
    }
}
