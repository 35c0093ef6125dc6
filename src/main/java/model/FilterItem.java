package model;

import android.graphics.Bitmap;

/**
 * One photo filter and its preview.
 */
public class FilterItem {
    public Bitmap preview;
    public r9.m_2 filter;
}
