/*
 * Builds the dialog from state the caller fills in before showing it. trackSettings holds one
 * TrackSetting per track type, and selectedTypes decides which types get a TrackSelectionView and
 * in what order. Each view writes the user's changes back into its own TrackSetting, so when OK is
 * pressed the map already holds the current choice. closeDialog picks the kind of dismissal.
 */
package com.jalrara.india.utils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.ghdlive.app.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.di.ClickDispatcher;
import app.di.SettingsClickListener;

/**
 * The player's track dialog: one track list per track type of the stream. OK hands the choice to
 * {@link #clickListener}; Cancel closes it unchanged.
 */
public final class TrackSettingsDialog extends DialogFragment {
    public static final ImmutableList<Integer> TRACK_TYPES =
            ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT);

    public DialogInterface.OnClickListener clickListener;
    /**
     * Keyed by a track type constant such as C.TRACK_TYPE_AUDIO. Every type listed in
     * selectedTypes must have an entry here, or onCreateView fails on the missing setting.
     */
    public final HashMap<Integer, TrackSetting> trackSettings = new HashMap<>();
    public final ArrayList<Integer> selectedTypes = new ArrayList<>();

    /** The groups of one track type, whether the type is disabled, and its overrides. */
    /** A listener of the dialog's selection; Callbacks.ValueCallback is one. */
    public interface SelectionListener {
    }

    /**
     * Serves both as the starting data for one list and as that list's listener, so edits in the
     * view overwrite disabled and overrides in place.
     */
    public static final class TrackSetting implements TrackSelectionView.TrackSelectionListener {
        public List<Tracks.Group> tracks;
        public boolean disabled;
        public Map<TrackGroup, TrackSelectionOverride> overrides;

        @Override
        public void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
            disabled = isDisabled;
            this.overrides = overrides;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.track_settings_dialog, container, false);
        LinearLayout lists = view.findViewById(R.id.track_lists);
        for (int type : selectedTypes) {
            TrackSetting setting = trackSettings.get(type);
            TrackSelectionView list = new TrackSelectionView(requireContext());
            // A null comparator keeps the tracks in the order they are given. Passing setting as
            // the listener ties this list to its own type's entry.
            list.init(setting.tracks, setting.disabled, setting.overrides, null, setting);
            lists.addView(list);
        }
        view.findViewById(R.id.track_ok).setOnClickListener(new ClickDispatcher(this, 0));
        view.findViewById(R.id.track_cancel).setOnClickListener(new SettingsClickListener(this));
        return view;
    }

    public void closeDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        // dismissAllowingStateLoss still works after the host has saved its state, whereas dismiss
        // would throw IllegalStateException.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
