package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
        s7.b_2 castContext = this.castContext;
        Intrinsics.checkNotNullParameter(castContext, "$mCastContext");
        // Each click builds a new player around the shared cast context.
        p5.l_2 castPlayer = new p5.l_2(castContext);
        castPlayer.i = new b2.a_2();
    }
}
