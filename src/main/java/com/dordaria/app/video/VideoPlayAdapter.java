package com.dordaria.app.video;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a VideoPlayRecyclerView: told which page has settled on screen.
 */
public abstract class VideoPlayAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements OnPageChangeListener {
}
