// Stand-in for Audience Network's MediaView (an ad SDK, not served): the native-ad media view MediaViewListener names.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }
}
