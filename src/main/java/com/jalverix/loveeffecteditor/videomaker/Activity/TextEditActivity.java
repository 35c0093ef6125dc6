package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Text sticker maker: font, colour, background, opacity and shadow; the result goes back to the
 * calling editor's stickerView.
 */
public class TextEditActivity extends AppCompatActivity {

    // Colour ints.
    public static int[] backgroundColors;
    public static int[] textColors;
    public static Bitmap textBitmap;

    public EditText editText;
    // Rendered into the sticker bitmap.
    public View textLayout;
    // Asset font paths.
    public String[] fontPaths;

    public View fontTab;
    public View styleTab;
    public View colorTab;
    public View colorLayout;
    public View optionLayout;
    public View saveButton;
    public View shadowButton;
    public boolean shadowEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void clearSelection(TextEditActivity activity) {
    }

    public void selectTab(View tab) {
    }

    public void selectOption(View option) {
    }
}
