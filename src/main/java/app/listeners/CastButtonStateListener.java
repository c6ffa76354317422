/*
 * Keeps a MediaRouteButton in step with the cast framework, which calls back on each state change.
 */
package app.listeners;

import android.view.View;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastStateListener;

/**
 * Shows the cast button unless no cast device is available (state 1).
 */
public final class CastButtonStateListener implements CastStateListener {

    public final MediaRouteButton castButton;

    public CastButtonStateListener(MediaRouteButton castButton) {
        this.castButton = castButton;
    }

    @Override
    public void onCastStateChanged(int state) {
        // Every other state, connecting and connected included, shows the button.
        castButton.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
    }
}
