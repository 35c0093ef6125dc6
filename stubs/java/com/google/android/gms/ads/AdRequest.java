// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder (not served here).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
