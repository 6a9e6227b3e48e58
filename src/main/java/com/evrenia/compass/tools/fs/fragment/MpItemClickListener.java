/*
 * Handles a click on one adapter row by moving the adapter's single selection to that row,
 * rebinding the old and new rows, then passing the clicked item and position to the adapter's
 * listener.
 */
package com.evrenia.compass.tools.fs.fragment;

import android.view.View;

public final class MpItemClickListener implements View.OnClickListener {
    // 使用final修饰，明确意图，防止误改
    public final MpAdapter adapter;
    public final int position;
    public final MpKv item;

    public MpItemClickListener(MpAdapter adapter, int position, MpKv item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // 1. 记录旧的选中位置
        int oldSelectedPosition = adapter.selectedPosition;

        // 2. 更新新的选中位置
        adapter.selectedPosition = position;

        // 3. 只刷新旧的和新的这两个位置
        adapter.notifyItemChanged(oldSelectedPosition); // 取消旧的选中项
        // Clicking the selected row again notifies the same position twice. The callback runs
        // after the highlight update either way.
        adapter.notifyItemChanged(adapter.selectedPosition); // 设置新的选中项

        // 4. 处理回调逻辑
        if (adapter.listener != null) {
            // 触发外部回调，传递被点击的数据和位置
            adapter.listener.onItemClick(item, position);
        }
    }
}
