// Stand-in for Material's BottomSheetDialog (R8 `o`): served Material fails aapt and lacks the R8 members called.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

/** A dialog with a bottom sheet. */
public class o extends Dialog {
    /** The sheet's behavior. */
    public final BottomSheetBehavior<FrameLayout> b = new BottomSheetBehavior<>();
    /** The sheet. */
    public final FrameLayout f;
    /** The edge-to-edge callback now registered on the behavior, or null. */
    public n j;

    public o(Context context) {
        super(context);
        f = new FrameLayout(context);
        super.setContentView(f);
    }
}
