/*
 * Finishes text editing. It hides the keyboard and, unless the text box is empty, draws textLayout
 * into an ARGB_8888 bitmap and stores it in TextEditActivity.textBitmap. It then adds that bitmap
 * as a DrawableSticker to the editor chosen by the source value in the intent's EditSettings and
 * finishes the activity. Callers set that source value, for example 0 from the single-image text
 * button and 3 from the image editor.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import model.EditSettings;
import app.sticker.DrawableSticker;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

public class TextEditDoneClickListener implements View.OnClickListener {
    public final TextEditActivity activity;

    public TextEditDoneClickListener(TextEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextEditActivity.clearSelection(this.activity);
        // "input_method" is the standard Context.INPUT_METHOD_SERVICE name; the cast happens only
        // after the null check below.
        Object inputService = this.activity.getSystemService("input_method");
        Object targetView = this.activity.getCurrentFocus();
        // When nothing has focus, a new View is created so that getWindowToken still has an object
        // to be called on.
        if (targetView == null) {
            targetView = new View(this.activity);
        }

        if (inputService != null) {
            ((InputMethodManager) inputService)
                    .hideSoftInputFromWindow(((View) targetView).getWindowToken(),
                            0);
        }

        // With empty text, only a short toast is shown, and the activity stays open with the
        // keyboard already hidden.
        if (activity.editText.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Please Enter Some Text", 0).show();
        } else {
            // The cursor is hidden before drawing so it is not drawn into the sticker bitmap.
            activity.editText.setCursorVisible(false);
            targetView = activity.textLayout;
            inputService = activity.getSystemService("input_method");
            Object focused = activity.getCurrentFocus();
            Object focusView = focused;
            if (focused == null) {
                focusView = new View(activity);
            }
            InputMethodManager inputMethodManager = (InputMethodManager) inputService;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(((View) focusView).getWindowToken(), 0);
            }

            // Render the text layout into a bitmap that becomes the new sticker
            Bitmap bitmap = Bitmap.createBitmap(((View) targetView).getWidth(), ((View) targetView).getHeight(),
                    Bitmap.Config.ARGB_8888);
            // The bitmap takes textLayout's current width and height; if either is 0, createBitmap
            // throws IllegalArgumentException.
            Canvas canvas = new Canvas(bitmap);
            ((View) targetView).draw(canvas);
            TextEditActivity.textBitmap = bitmap;
            BitmapDrawable drawable = new BitmapDrawable(this.activity.getResources(),
                    TextEditActivity.textBitmap);
            // The intent must carry an EditSettings under "mIntentData"; if that extra is missing,
            // this line throws NullPointerException.
            int source = ((EditSettings) this.activity.getIntent().getSerializableExtra("mIntentData")).source;
            // Each target editor exposes a static stickerView; a source other than 0 to 3 adds no
            // sticker, but the activity still finishes.
            if (source == 0) {
                SingleImageEditVideoActivity.stickerView.addSticker(new DrawableSticker(drawable), 1);
            } else if (source == 1) {
                MultiImageEditVideoActivity.stickerView.addSticker(new DrawableSticker(drawable), 1);
            } else if (source == 2) {
                VideoEditActivity.stickerView.addSticker(new DrawableSticker(drawable), 1);
            } else if (source == 3) {
                ImageEditActivity.stickerView.addSticker(new DrawableSticker(drawable), 1);
            }

            this.activity.finish();
        }
    }
}
