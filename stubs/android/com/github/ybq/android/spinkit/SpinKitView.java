// Stand-in for SpinKit's SpinKitView (Android-SpinKit, not served here): a plain indeterminate
// ProgressBar, without SpinKit's animated styles.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Only the XML-inflation constructor exists here; SpinKit's SpinKitView also has a Context-only
 * one.
 */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
