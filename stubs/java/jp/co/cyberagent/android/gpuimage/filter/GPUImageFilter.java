// Stand-in for GPUImage's GPUImageFilter (no OpenGL here, so filters draw nothing).
package r9;

public class m_2 {
}
