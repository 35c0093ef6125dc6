/*
 * SingleImageExportProgressListener implements it, posting each callback to the UI thread.
 */
package callback;

/**
 * Result of an ffmpeg run: progress from 0 to 1, then failure or success.
 */
public interface FFmpegCallback {
    void onProgress(float progress);

    void onFailure();

    void onSuccess();
}
