package app.di;

import component.ComponentMarker;

import viewmodel.ViewModelMaps;

/**
 * Exposes the view-model map entry; ViewComponentImpl extends it and supplies the map.
 */
public abstract class ViewBaseComponent implements
        ViewModelMaps.MapEntry,
        ComponentMarker
{
}
