package app.editor;

import android.util.Log;

import com.jalverix.loveeffecteditor.videomaker.Activity.SkipPage;

import java.util.HashMap;
import java.util.Map;

import f2.p_2;
import g2.i_2;

/**
 * Request subclass whose i() supplies the app's package name as a parameter.
 */
public class PackageParamsRequest extends i_2 {
    public final SkipPage page;

    public PackageParamsRequest(SkipPage page, int method, String url, p_2.b_2 listener, p_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.page = page;
    }

    @Override
    public Map<String, String> i() {
        // A new map on every call, holding one entry, "package", set to this app's package name.
        HashMap<String, String> hashMap = new HashMap<>();
        Log.d("JSON", "getParams");
        String packageName = page.getPackageName();
        hashMap.put("package", packageName);
        return hashMap;
    }
}
