package com.fentenia.passionfood.generated.callback;

import android.view.View;

/**
 * A callback to receive a click event.
 * Forwards each click, together with its source id, to a Listener.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        // The source id fixed at construction lets one Listener tell apart clicks from every view
        // it was attached to.
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
