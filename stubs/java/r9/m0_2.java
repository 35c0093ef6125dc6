// Stand-in for one of GPUImage's GPUImageFilter subclasses (no OpenGL here).
package r9;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class m0_2 extends GPUImageFilter {
}
