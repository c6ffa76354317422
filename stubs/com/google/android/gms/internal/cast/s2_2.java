package com.google.android.gms.internal.cast;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding's ViewBindings.findChildViewById (androidx.viewbinding, not on Maven Central), under the
 * name the bindings call: the first child of {@code root} that holds a view with {@code id}.
 */
public final class s2_2 {
    @SuppressWarnings("unchecked")
    public static <T extends View> T e(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
