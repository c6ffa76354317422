/*
 * Holds a channel row's views as fields; it creates and looks up nothing.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for channel_layout.xml, written by hand: ChannelAdapter looks the views up and
 * builds it.
 */
public final class ChannelBinding {
    public final ConstraintLayout root;
    public final ImageView logo;
    public final ConstraintLayout layout;
    public final TextView title;

    /**
     * root and layout are both ConstraintLayout, so a swapped call still compiles.
     */
    public ChannelBinding(ConstraintLayout root, ImageView logo, ConstraintLayout layout, TextView title) {
        this.root = root;
        this.logo = logo;
        this.layout = layout;
        this.title = title;
    }
}
