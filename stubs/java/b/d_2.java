// Stand-in for EpMedia's listener wrapper that EpEditor passes to FFmpegCmd (not served here):
// forwards to the app's callback.
package b;

import callback.FFmpegCallback;

public class d_2 implements FFmpegCallback {
    public final FFmpegCallback callback;

    public d_2(FFmpegCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(float progress) {
        callback.onProgress(progress);
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

    @Override
    public void onSuccess() {
        callback.onSuccess();
    }
}
