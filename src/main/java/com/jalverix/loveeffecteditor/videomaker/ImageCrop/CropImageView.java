package com.jalverix.loveeffecteditor.videomaker.ImageCrop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop view of CropImageActivity.
 */
public class CropImageView extends View {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // When the crop guidelines show.
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
