/*
 * Chooses between two item layouts by view type, using the wide layout for type 1, and wraps the
 * inflated row in a holder that caches no child views.
 */
package com.evrenia.compass.tools.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;

public class BaseFragmentAdapter1 extends RecyclerView.Adapter<BaseFragmentAdapter1.RecyclerHolder> {

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0, and any type other than 1, use this default layout.
        int layoutId = R.layout.item_base_x2_2;
        if (viewType == 1) {
            layoutId = R.layout.item_base_x2;
        }
        // The view is inflated with the parent's context and attachToRoot set to false, because
        // RecyclerView attaches row views itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        RecyclerHolder holder = new RecyclerHolder(v);
        ViewGroup container = v.findViewById(R.id.container);
        ImageView image = v.findViewById(R.id.image);
        TextView title = v.findViewById(R.id.title);
        ViewGroup overlay = v.findViewById(R.id.overlay);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        throw null;
    }

    public interface ClickFragmentF {
    }

    @Override
    public final int getItemViewType(int position) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    /**
     * Holds only the row view; nothing is looked up or kept for the child views.
     */
    public class RecyclerHolder extends RecyclerView.ViewHolder {

        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }

    static class PlainRowClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            throw null;
        }
    }
}
