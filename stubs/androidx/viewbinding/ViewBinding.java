/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime), which no reachable
 * registry serves. Written from the calls of the binding classes in databinding/.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A class that holds the views of one layout.
 */
public interface ViewBinding {
    /**
     * The outermost view of the layout.
     */
    @NonNull
    View getRoot();
}
