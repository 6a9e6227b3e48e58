/*
 * Lays out up to nine items as square cells in a grid of at most three rows and three columns.
 * setData picks the grid shape from the item count, grows or trims the child views to match, sets
 * the group's height and positions each child itself. onLayout does nothing, so cells are placed
 * only by setData.
 */
package com.evrenia.compass.tools.lhl.ninegrid;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import java.util.List;

public class NineGridlayout extends ViewGroup {
    public int columns;
    public List data;
    /**
     * Spacing in pixels between cells; a change through setGap takes effect on the next setData
     * call.
     */
    public int gap = 5;
    public int rows;

    public NineGridlayout(Context context) {
        super(context);
    }

    public int getGap() {
        return this.gap;
    }

    @Override
    public final void onLayout(boolean z, int n, int n2, int n3, int n4) {
    }

    @Override
    public final void onMeasure(int n, int n2) {
        super.onMeasure(n, n2);
    }

    public void setData(List<NineJgObj> list) {
        if (list == null) return;
        if (list.isEmpty()) {
            return;
        }
        int size = list.size();

        // Shape by count: 1 to 3 items give one row of that many columns, 4 gives 2x2, 5 or 6 give
        // 2x3, and 7 or more give 3x3.
        if (size <= 3) {
            this.rows = 1;
            this.columns = size;
        } else if (size <= 6) {
            this.rows = 2;
            this.columns = 3;
            if (size == 4) {
                this.columns = 2;
            }
        } else {
            this.rows = 3;
            this.columns = 3;
        }
        // Existing children are reused: surplus trailing children are removed, or new views are
        // appended only for the added items.
        List oldData = this.data;
        if (oldData == null) {
            for (int i = 0; i < list.size(); ++i) {

                NineJgView nineJgView = new NineJgView(this.getContext());
                nineJgView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                nineJgView.setData(list.get(i));

                ViewGroup.LayoutParams layoutParams = this.generateDefaultLayoutParams();
                this.addView(nineJgView, layoutParams);
            }
        } else {
            int oldSize = oldData.size();
            int newSize = list.size();
            if (oldSize > newSize) {
                this.removeViews(newSize, oldSize - newSize);
            } else if (oldSize < newSize) {
                for (int i = 0; i < newSize - oldSize; ++i) {
                    NineJgView nineJgView = new NineJgView(this.getContext());
                    nineJgView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    nineJgView.setData(list.get(oldSize + i));
                    ViewGroup.LayoutParams layoutParams = this.generateDefaultLayoutParams();
                    this.addView(nineJgView, layoutParams);
                }
            }
        }
        this.data = list;

        int count = list.size();

        // Cells are a third of the width less two gaps, whatever the column count; width 305 and
        // gap 5 give (305 - 10) / 3 = 98. Call after layout, as getWidth is 0 before it.
        int cellSize = (this.getWidth() - this.gap * 2) / 3;

        // The group must already have layout params; with 2 rows, 98-pixel cells and gap 5 the
        // height is 5 + 196 = 201.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = (this.rows - 1) * this.gap + cellSize * this.rows;
        this.setLayoutParams(params);

        for (int index = 0; index < count; ++index) {
            NineJgView nineJgView = (NineJgView) this.getChildAt(index);
            // position[0] is the row, position[1] the column of this child
            int[] position = new int[2];

            // The search ends with row = index / columns and column = index % columns; with 4
            // items (2 columns) index 3 lands at row 1, column 1, so left and top are both 103.
            for (int row = 0; row < this.rows; row++) {
                for (int column = 0; column < this.columns; ++column) {
                    if (this.columns * row + column != index) continue;

                    position[0] = row;
                    position[1] = column;
                }
            }

            int step = this.gap + cellSize;
            int left = position[1] * step;
            int top = step * position[0];
            nineJgView.layout(left, top, left + cellSize, top + cellSize);
        }
    }

    public void setGap(int n) {
        this.gap = n;
    }
}
