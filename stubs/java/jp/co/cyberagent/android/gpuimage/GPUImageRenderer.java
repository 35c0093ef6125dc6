// Stand-in for GPUImage's GPUImageRenderer (needs OpenGL; none here): runs its queued steps at once.
package q9;

public class e_2 {
    public r9.m_2 filter;

    /** runOnDraw */
    public void d(Runnable runnable) {
        runnable.run();
    }
}
