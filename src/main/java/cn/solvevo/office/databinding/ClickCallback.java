package cn.solvevo.office.databinding;

import android.view.View;

/**
 * What the Android build generates for a data-bound click: the click goes to the binding with the
 * id of the view it was set on.
 */
public final class ClickCallback implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // One listener can serve many views; sourceId is what tells it which view was clicked.
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
