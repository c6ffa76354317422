/*
 * Serves two roles, depending on what target holds. As a task failure listener, it treats target
 * as a SplashActivity and moves on to MainActivity. As a player listener event, it treats target
 * as an ExoPlayer and reports its available commands.
 */
package app.listeners;

import android.content.Intent;

import com.jalrara.india.ui.activities.MainActivity;
import com.jalrara.india.ui.activities.SplashActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureHandler implements OnFailureListener, ListenerSet.Event<Player.Listener> {
    public final Object target;

    public SplashFailureHandler(final Object target) {
        super();
        this.target = target;
    }

    @Override
    public final void onFailure(final Exception exception) {
        // If target holds the other type, this cast throws ClassCastException, so each instance
        // must only be used through the role that matches its target.
        final SplashActivity splashActivity = (SplashActivity) this.target;
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public final void invoke(final Player.Listener listener) {
        listener.onAvailableCommandsChanged(((ExoPlayer) this.target).getAvailableCommands());
    }
}
