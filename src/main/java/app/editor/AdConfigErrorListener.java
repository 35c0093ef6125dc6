/*
 * Volley error listener that only prints the error's stack trace; it does not keep the page passed
 * to its constructor.
 */
package app.editor;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalverix.loveeffecteditor.videomaker.Activity.SkipPage;

public class AdConfigErrorListener implements Response.ErrorListener {
    public AdConfigErrorListener(SkipPage skipPage) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
