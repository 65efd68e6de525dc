/*
 * Stand-in for the banner view of Google's ad library, which is not served here: no ad is
 * fetched or shown; loadAd only keeps the request it was handed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * The library's AdView has no such public field; here it exposes the last request given to
     * loadAd, for tests to read.
     */
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
