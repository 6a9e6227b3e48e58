/*
 * Renders a list of date rows in a RecyclerView and reports taps on them to a single ClickLis.
 * Rows come from the raw items list and must be ZeriModel instances. onCreateViewHolder inflates
 * one row layout and caches its views in a ZeriViewHolder, which onBindViewHolder then fills with
 * text and colours. When showToggles is set, each row's toggle icon flips the item's isLike flag
 * in place and reports the new state. A tap anywhere on the row container asks for details.
 */
package com.evrenia.compass.tools.lhl.zeri;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;

import java.util.ArrayList;
import java.util.List;

public class ZeriListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Raw list, and onBindViewHolder casts each element to ZeriModel, so anything else added here
     * throws ClassCastException when its row is bound.
     */
    public List items = new ArrayList();
    /**
     * May be null, and both click listeners check it before calling, so taps without a listener
     * still work but report nothing.
     */
    public ClickLis clickListener;

    /**
     * Read on each bind, so changing it needs the rows to be rebound before the toggles appear or
     * disappear.
     */
    public boolean showToggles;

    public ZeriListAdapter(Context context) {
        super();
        this.context = context;
        LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ZeriViewHolder zeriHolder = (ZeriViewHolder) holder;
        final ZeriModel item = (ZeriModel) items.get(position);

        zeriHolder.titleView.setText(item.solarYear + "." + item.solarMonth);
        // Pads single-digit days to two characters, e.g. 7 becomes "07" while 12 stays "12".
        zeriHolder.dayView.setText(item.solarDay < 10 ? "0" + item.solarDay : String.valueOf(item.solarDay));
        zeriHolder.nameView.setText(item.weekInChinese);

        zeriHolder.lunarMonthView.setText(item.lunarMonth + "月" + item.lunarDay);
        zeriHolder.dateView.setText(item.gzYear + "年 " + item.gzMonth + "月 " + item.gzDay + "日[属" + item.gzShengXiao + "]");
        zeriHolder.valueGodView.setText("值神：" + item.zhiShen);
        zeriHolder.twelveGodView.setText("十二神：" + item.shierShen);
        zeriHolder.starLordView.setText("星宿：" + item.xingXiu);

        // Zero or negative counts show nothing; for 3 the text is "3" followed by the wai_zhan
        // string resource.
        final String countString = item.daysFromA2B <= 0 ? "" : item.daysFromA2B + context.getString(R.string.wai_zhan);
        zeriHolder.countView.setText(countString);

        // Weekend rows and other rows take different colour resources for title, day and name.
        int titleColor = ContextCompat.getColor(context, item.isWeekend ? R.color.sac_title : R.color.sac_title_okd);
        zeriHolder.titleView.setTextColor(titleColor);
        zeriHolder.dayView.setTextColor(ContextCompat.getColor(context, item.isWeekend ? R.color.sac_title : R.color.sac_title_okd));
        zeriHolder.nameView.setTextColor(ContextCompat.getColor(context, item.isWeekend ? R.color.glob_text_gray_dark : R.color.goal_text_black));

        // The hidden branch uses GONE rather than INVISIBLE, so the toggle takes no space in the
        // row.
        if (showToggles) {
            zeriHolder.toggleView.setVisibility(View.VISIBLE);
            zeriHolder.toggleView.setImageResource(item.isLike ? R.drawable.two_stars : R.drawable.current_star);
            // A new listener is attached on every bind because holders are recycled, and a
            // listener left from an earlier bind would act on that earlier item.
            zeriHolder.toggleView.setOnClickListener(new ToggleClickListener(this, item, zeriHolder));
        } else {
            zeriHolder.toggleView.setVisibility(View.GONE);
        }

        // Set on every bind for the same recycling reason as the toggle listener.
        zeriHolder.containerView.setOnClickListener(new RowClickListener(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.sac_zeri_list_item, parent, false);
        return new ZeriViewHolder(v);
    }

    public interface ClickLis {
        void onPrimaryClick(ZeriModel item);
        void onSecondaryClick(ZeriModel item);
        void onDetailClick(ZeriModel item);
    }

    /**
     * Looks up every child view once per inflated row, so binding never repeats findViewById.
     */
    public static class ZeriViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView, dayView, nameView,
                lunarMonthView, dateView, valueGodView, twelveGodView, starLordView, countView;
        public final ImageView toggleView;
        public final RelativeLayout containerView;

        public ZeriViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.sza_title);
            dayView = itemView.findViewById(R.id.sza_day);
            nameView = itemView.findViewById(R.id.sza_name);
            lunarMonthView = itemView.findViewById(R.id.sza_lunar_month);
            dateView = itemView.findViewById(R.id.sza_date);
            valueGodView = itemView.findViewById(R.id.sza_value_god);
            twelveGodView = itemView.findViewById(R.id.sza_twelve_god);
            starLordView = itemView.findViewById(R.id.sza_star_lord);
            countView = itemView.findViewById(R.id.sza_count);
            toggleView = itemView.findViewById(R.id.sza_toggle);
            containerView = itemView.findViewById(R.id.sza_container);
        }
    }

    /**
     * Keeps the holder so it can update the icon directly, without a rebind.
     */
    static class ToggleClickListener implements View.OnClickListener {
        public final ZeriModel model;
        public final ZeriListAdapter.ZeriViewHolder holder;
        public final ZeriListAdapter adapter;

        public ToggleClickListener(ZeriListAdapter adapter, ZeriModel model, ZeriListAdapter.ZeriViewHolder holder) {
            this.adapter = adapter;
            this.model = model;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The flag flips and the icon updates even when no ClickLis is set.
            model.isLike = !model.isLike;
            holder.toggleView.setImageResource(model.isLike ? R.drawable.two_stars : R.drawable.current_star);
            if (adapter.clickListener != null) {
                // Reports the state after the flip: onPrimaryClick when the item is now liked,
                // onSecondaryClick when it is not.
                if (model.isLike) {
                    adapter.clickListener.onPrimaryClick(model);
                } else {
                    adapter.clickListener.onSecondaryClick(model);
                }
            }
        }
    }

    static class RowClickListener implements View.OnClickListener {
        public final ZeriModel model;
        public final ZeriListAdapter adapter;

        public RowClickListener(ZeriListAdapter adapter, ZeriModel model) {
            this.adapter = adapter;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            if (adapter.clickListener != null) {
                adapter.clickListener.onDetailClick(model);
            }
        }
    }
}
