/*
 * Parcelable settings for CropImageActivity that carry only the guideline mode. writeToParcel
 * stores the enum as its ordinal, and the Parcel constructor, reached through CREATOR, maps it
 * back with values(). Writer and reader must therefore agree on the constant order of
 * CropImageView.Guidelines.
 */
package com.jalverix.loveeffecteditor.videomaker.ImageCrop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options of a crop, handed to CropImageActivity in its intent.
 */
public class CropImageOptions implements Parcelable {

    /**
     * By default the guidelines show only while the user is dragging.
     */
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        // Reads the single int written by writeToParcel; an ordinal outside the enum would throw
        // ArrayIndexOutOfBoundsException.
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
    }

    // Checks the options before they are used.
    public void validate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
