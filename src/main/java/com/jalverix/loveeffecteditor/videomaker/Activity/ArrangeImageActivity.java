package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the picked images in order; one can be edited, then on to the start/end frames.
 */
public class ArrangeImageActivity extends AppCompatActivity {

    // Set by ImageEditDoneClickListener: which image came back edited.
    public static int editedPosition;
    public static boolean isImageEdited;

    public View nextButton;
    public View progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
