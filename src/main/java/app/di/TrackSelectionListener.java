package app.di;

import android.content.DialogInterface;

import app.listeners.CursorMapper;

import com.jalrara.india.ui.activities.VideoPlayerActivity;
import com.jalrara.india.utils.TrackSettingsDialog;

import java.util.Collections;

import trackselect.SelectionParams;
import trackselect.TrackChooser;
import trackselect.TrackOverride;

public final class TrackSelectionListener implements DialogInterface.OnClickListener
{
	public final SelectionParams builderProvider;
	public final TrackSettingsDialog settings;
	public final TrackSettingsDialog.SelectionListener cursorMapper;
	
	public TrackSelectionListener(TrackChooser.Params provider, TrackSettingsDialog settings, CursorMapper mask)
	{
		this.builderProvider = provider;
		this.settings = settings;
		this.cursorMapper = mask;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Starts from the current params so settings not touched below are kept.
		SelectionParams.Builder builder = builderProvider.toBuilder();
		
		for (int index = 0; index < TrackSettingsDialog.TRACK_TYPES.count; index++)
		{
			int trackType = (Integer) TrackSettingsDialog.TRACK_TYPES.get(index);
			// A type with no stored setting is enabled and ends with no overrides.
			TrackSettingsDialog.TrackSetting setting = settings.trackSettings.get(trackType);
			// Set the disabled flag for the current track type
			builder.setTypeDisabled(trackType, setting != null && setting.disabled);
			// Clear any previous selection overrides for the current track type
			builder.clearTypeOverrides(trackType);
			TrackSettingsDialog.TrackSetting currentSetting = settings.trackSettings.get(trackType);
			// Overrides are added after the clear above, so only the dialog's overrides remain for
			// this type.
			for (Object track
			     : (currentSetting == null ? Collections.emptyMap() : currentSetting.overrides)
                     .values()) {
                 builder.addOverride((TrackOverride) track);
			}
		}
		SelectionParams params = builder.build();
		// Apply the updated selection parameters to the player's track selector
		VideoPlayerActivity activity = ((VideoPlayerActivity) ((CursorMapper) cursorMapper).source);
		// The mapper's source must be a VideoPlayerActivity; a null track selector leaves the
		// built params unapplied.
		TrackChooser trackSelector = activity.trackSelector;
		if (trackSelector != null)
		{
			trackSelector.applyParams(params);
		}
	}
}
