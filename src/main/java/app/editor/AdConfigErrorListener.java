package app.editor;

import com.jalverix.loveeffecteditor.videomaker.Activity.SkipPage;

/**
 * Only logs errors from the config request; the page argument is not kept.
 */
public class AdConfigErrorListener implements f2.p_2.a_2 {
    public AdConfigErrorListener(SkipPage skipPage) {
    }

    @Override
    public void a(f2.t_2 error) {
        error.printStackTrace();
    }
}
