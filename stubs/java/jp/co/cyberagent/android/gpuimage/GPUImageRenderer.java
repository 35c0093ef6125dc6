// Stand-in for GPUImage's GPUImageRenderer (needs OpenGL; none here): runs its queued steps at once.
package jp.co.cyberagent.android.gpuimage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageRenderer {
    public GPUImageFilter filter;

    public void runOnDraw(Runnable runnable) {
        // Runs the step at once on the calling thread, whereas the library queues it until the
        // next frame is drawn.
        runnable.run();
    }
}
