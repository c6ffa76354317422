/*
 * Click listener that closes a TrackSettingsDialog without calling its selection listener, passing
 * false for both closeDialog flags.
 */
package app.di;

import android.view.View;

import com.jalrara.india.utils.TrackSettingsDialog;

public final class SettingsClickListener implements View.OnClickListener
{
    public final TrackSettingsDialog settings;
	
    public SettingsClickListener(TrackSettingsDialog settings)
    {
        this.settings = settings;
    }

    @Override
    public void onClick(View view)
    {
	    settings.closeDialog(false, false);
    }
	
}
