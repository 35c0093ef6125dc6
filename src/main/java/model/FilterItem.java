/*
 * Pairs a GPUImage filter with a preview bitmap and has no behaviour of its own.
 */
package model;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One photo filter and its preview.
 */
public class FilterItem {
    public Bitmap preview;
    public GPUImageFilter filter;
}
