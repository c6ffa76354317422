/*
 * Dialog click listener that turns the choices held by a TrackSettingsDialog into new track
 * selection parameters and pushes them to the video player's DefaultTrackSelector. It starts from
 * the parameters captured at construction, so each click rebuilds from that snapshot rather than
 * from the selector's current state.
 */
package app.di;

import android.content.DialogInterface;

import app.listeners.CursorMapper;

import com.jalrara.india.ui.activities.VideoPlayerActivity;
import com.jalrara.india.utils.TrackSettingsDialog;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.Collections;

public final class TrackSelectionListener implements DialogInterface.OnClickListener
{
	public final TrackSelectionParameters parameters;
	public final TrackSettingsDialog settings;
	public final TrackSettingsDialog.SelectionListener cursorMapper;
	
	public TrackSelectionListener(DefaultTrackSelector.Parameters parameters, TrackSettingsDialog settings, CursorMapper cursorMapper)
	{
		this.parameters = parameters;
		this.settings = settings;
		this.cursorMapper = cursorMapper;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		TrackSelectionParameters.Builder builder = parameters.buildUpon();
		
		// TRACK_TYPES decides which types are touched, and types missing from it keep whatever the
		// starting parameters had.
		for (int index = 0; index < TrackSettingsDialog.TRACK_TYPES.size(); index++)
		{
			int trackType = TrackSettingsDialog.TRACK_TYPES.get(index);
			// A type with no stored setting counts as enabled with no overrides.
			TrackSettingsDialog.TrackSetting setting = settings.trackSettings.get(trackType);
			// Set the disabled flag for the current track type
			builder.setTrackTypeDisabled(trackType, setting != null && setting.disabled);
			// Clear any previous selection overrides for the current track type
			builder.clearOverridesOfType(trackType);
			TrackSettingsDialog.TrackSetting currentSetting = settings.trackSettings.get(trackType);
			for (Object track
			     : (currentSetting == null ? Collections.emptyMap() : currentSetting.overrides)
                     .values()) {
                 builder.addOverride((TrackSelectionOverride) track);
			}
		}
		TrackSelectionParameters params = builder.build();
		// Apply the updated selection parameters to the player's track selector
		VideoPlayerActivity activity = ((VideoPlayerActivity) ((CursorMapper) cursorMapper).source);
		DefaultTrackSelector trackSelector = activity.trackSelector;
		if (trackSelector != null)
		{
			trackSelector.setParameters(params);
		}
	}
}
