// Stand-in for one of GPUImage's GPUImageFilter subclasses (no OpenGL here).
package r9;

public class d0_2 extends m_2 {
}
