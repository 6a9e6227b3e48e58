/*
 * Binds a cursor of saved records to a RecyclerView. Each bind moves the cursor to the row's
 * position and reads the name, sex, date and four pillar columns of the bzpp table, colouring the
 * pillar text. Clicks and long clicks pass the holder's current adapter position to the listener.
 * context and textUiUtils must be set before rows are created or bound, while a null cursor just
 * gives an empty list.
 */
package com.evrenia.compass.tools.fs.db;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.fs.utils.TextUiUtils;

/**
 * One row per saved record of the cursor: name and sex, the date entered, and the four pillars.
 */
public class BzppAdapter extends RecyclerView.Adapter<BzppAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    public TextUiUtils textUiUtils;
    public Context context;
    public Cursor cursor;
    public int type;
    public OnItemClickListener listener;

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView dateView;
        public final TextView pillarsView;

        public Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_record_name);
            dateView = itemView.findViewById(R.id.tv_record_date);
            pillarsView = itemView.findViewById(R.id.tv_record_pillars);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.fs_bz_item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // If the cursor can't move to this position, the method returns early and a recycled
        // holder keeps the texts from its last bind.
        if (!cursor.moveToPosition(position)) {
            return;
        }
        holder.nameView.setText(text("name") + "  " + text("sex"));
        holder.dateView.setText(text("date"));
        holder.pillarsView.setText(textUiUtils.colorizeText(context,
                text("yearxun") + " " + text("monthxun") + " " + text("dayxun") + " " + text("hourxun")));
        // The position is read at click time rather than taken from the bound position, so a row
        // that has moved since binding reports where it is now. With no listener set, the click is
        // ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLongClick(holder.getAdapterPosition());
            // Returning true marks the long click as consumed, so no plain click follows it.
            return true;
        });
    }

    /**
     * Every column named here must be in the cursor, or getColumnIndexOrThrow throws
     * IllegalArgumentException. A SQL NULL becomes an empty string, so a row shows a blank rather
     * than "null".
     */
    private String text(String column) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }

    @Override
    public int getItemCount() {
        // A null cursor counts as zero rows, so the adapter can be attached before any query has
        // run.
        return cursor == null ? 0 : cursor.getCount();
    }
}
