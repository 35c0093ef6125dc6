// Stand-in for one of GPUImage's GPUImageFilter subclasses (no OpenGL here).
package r9;

public class b_2 extends m_2 {
}
