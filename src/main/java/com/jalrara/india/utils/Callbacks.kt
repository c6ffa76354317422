/*
 * ValueCallback adds nothing to SelectionListener, so the two types are interchangeable as
 * listeners.
 */
package com.jalrara.india.utils

interface Callbacks {
    /** Marks a listener of the track dialog's selection. */
    interface ValueCallback : TrackSettingsDialog.SelectionListener
}
