package com.evrenia.compass.tools.widget.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is the header: a tap on it shows or hides the other
 * children and tells the listener the new state. It starts collapsed.
 */
public class ExpandableLayout extends LinearLayout {
    public interface OnExpandListener {
        void onExpand(boolean expanded);
    }

    public final Settings settings = new Settings();
    private OnExpandListener listener;

    public ExpandableLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only child 0 gets a click listener, and it toggles the current state.
            getChildAt(0).setOnClickListener(v -> setExpanded(!settings.expanded));
        }
        // Every inflated layout starts collapsed, whatever visibility its children have in XML.
        setExpanded(false);
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return settings.expanded;
    }

    public void setExpanded(boolean expanded) {
        settings.expanded = expanded;
        // The loop starts at index 1, so the header always stays visible. GONE takes the other
        // children out of layout, so the height shrinks.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        // The listener is called on every call, even when the state does not change.
        if (listener != null) {
            listener.onExpand(expanded);
        }
    }
}
