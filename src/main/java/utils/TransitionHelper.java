/*
 * Keeps an Activity for callers, and its run method invokes the callback on the calling thread
 * before returning, so anything after run already sees the callback's effects.
 */
package utils;

import android.app.Activity;

/**
 * Runs a step when the screen transition ends; there is no animation, so at once.
 */
public class TransitionHelper {
    public final Activity activity;

    public TransitionHelper(Activity activity) {
        this.activity = activity;
    }

    public static TransitionHelper with(Activity activity) {
        return new TransitionHelper(activity);
    }

    public void run(Callback callback) {
        callback.onFinished();
    }

    public interface Callback {
        void onFinished();
    }
}
