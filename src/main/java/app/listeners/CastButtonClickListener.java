/*
 * On each click, builds a new p5.l_2 from the stored castContext and sets its field i to a new
 * b2.a_2; the clicked view is not used.
 */
package app.listeners;

import android.view.View;

/**
 * Cast button click listener for {@link com.jalrara.india.ui.activities.VideoPlayerActivity}.
 */
public final class CastButtonClickListener implements View.OnClickListener {

    public final s7.b_2 castContext;

    public CastButtonClickListener(s7.b_2 castContext) {
        this.castContext = castContext;
    }

    @Override
    public final void onClick(View view) {
        p5.l_2 castPlayer = new p5.l_2(castContext);
        castPlayer.i = new b2.a_2();
    }
}
