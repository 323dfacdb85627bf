// Stand-in for the ad SDK's banner view: an empty view that shows no ad. The ad service is not
// rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here; the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for no ad; the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
