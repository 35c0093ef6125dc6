// Stand-in for GPUImage's GPUImageFilter (no OpenGL here, so filters draw nothing).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
}
