// Stand-in for GPUImage's GPUImageRenderer$3, the step that sets the renderer's filter.
package q9;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class c_2 implements Runnable {
    public final GPUImageRenderer renderer;
    public final GPUImageFilter filter;

    public c_2(GPUImageRenderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.filter = filter;
    }
}
