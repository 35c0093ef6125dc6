// Stand-in for GPUImage's GPUImageRenderer$3, the step that sets the renderer's filter.
package q9;

public class c_2 implements Runnable {
    public final e_2 renderer;
    public final r9.m_2 filter;

    public c_2(e_2 renderer, r9.m_2 filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.filter = filter;
    }
}
