/*
 * Builds a table view from string rows each time show() runs, after chained setters have stored
 * the settings. show() first pads the rows into a rectangular grid, measures every column's width
 * and every row's height from the text, then builds an optional header strip and a body. The
 * header strip and the body each split into a locked first column, a horizontally scrolling middle
 * and an optional locked last column. The body sits inside the reused TableScrollView, and the
 * header and body scrolling middles are kept at the same horizontal offset. mRowCells and
 * mSelectedRow carry the built cells from show() to onRowClick, which moves the highlight from one
 * body row to another.
 */
package com.valvidex.hiwork.widget.lock_view.locktableview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 锁定首行 / 首列的表格
 * <p>
 * Builds a table from rows of texts (row 0 is the header) into the given container when show()
 * is called. The header row stays on top while the body scrolls vertically, the first column
 * stays on the left and (with setLockLastRow) the last column stays on the right while the other
 * columns scroll horizontally together with the header. Column widths follow the longest text,
 * kept between the minimum and maximum column width; row heights follow the wrapped text, kept
 * between the minimum and maximum row height; the cell padding comes on top of these (sizes in
 * dp, text size in sp). Empty or missing
 * cells show the nullable string. Tapping a body row highlights it and calls the row listener
 * with the row's index in the data (the first body row is 1); tapping a last-column cell calls the
 * last-item listener (if set) with the body row index counted from 0 instead.
 */
public class LockTableView {

    /**
     * 行点击回调，position 为该行在表格数据中的下标（表头为 0，第一行数据为 1）
     */
    public interface OnItemClickListenter {
        /**
         * When the first row is not locked it scrolls with the body but is still styled as the
         * header and is not clickable, so this index still starts at 1 for the first data row.
         */
        void onItemClick(View view, int position);
    }

    /**
     * 最后一列单元格点击回调，row 为数据行下标（第一行数据为 0）
     */
    public interface OnLastItemClickListener {
        /**
         * Receives the data row index minus one, so data row 1 gives 0 here.
         */
        void onItemLastClick(View view, int row);
    }

    /**
     * The constructor keeps the list it is given, and show() reads it only when called, so rows
     * changed before show() appear in the table.
     */
    private final Context mContext;
    private final ViewGroup mContainer;
    private final ArrayList<ArrayList<String>> mTableDatas;

    /**
     * The first-column lock takes effect only with at least two columns. With the first-row lock
     * off, row 0 is built inside the body and scrolls with it, and no header scroll syncing is set
     * up.
     */
    private boolean mLockFristColumn = true;
    private boolean mLockFristRow = true;
    /**
     * This flag locks the last column at the right edge, not a row.
     */
    private boolean mLockLastRow = false;
    /**
     * Column and row bounds are in dp and limit only the text area, with the cell padding added
     * afterwards. If a maximum is below its minimum, show() raises it to the minimum.
     */
    private int mMaxColumnWidth = 100;
    private int mMinColumnWidth = 60;
    private int mMinRowHeight = 20;
    private int mMaxRowHeight = 60;
    private int mTextViewSize = 14;
    private int mCellPadding = 15;
    /**
     * Replaces null or empty texts, and also the cells a short row lacks compared with the longest
     * row.
     */
    private String mNullableString = "N/A";
    private int mFristRowBackGroudColor = Color.parseColor("#F2F2F2");
    private int mTableHeadTextColor = Color.parseColor("#333333");
    private int mTableContentTextColor = Color.parseColor("#666666");
    private int mItemSelectorColor = Color.parseColor("#E5E5E5");
    /**
     * The divider colour is the background behind the cells and shows through each cell's 1px
     * right and bottom margins as grid lines.
     */
    private final int mDividerColor = Color.parseColor("#E5E5E5");
    private final int mCellColor = Color.WHITE;

    private OnItemClickListenter mOnItemClickListenter;
    private OnLastItemClickListener mOnLastItemClickListener;

    /**
     * Created once and reused: every show() detaches it from its old parent and empties it, so the
     * object getTableScrollView returns stays the same across rebuilds.
     */
    private TableScrollView mTableScrollView;
    /**
     * Cells of each body row (locked and scrolling parts), for the row highlight.
     */
    private final List<List<TextView>> mRowCells = new ArrayList<>();
    /**
     * An index into mRowCells, with -1 meaning no highlighted row. show() resets it because it
     * rebuilds the cells.
     */
    private int mSelectedRow = -1;

    public LockTableView(Context context, ViewGroup container, ArrayList<ArrayList<String>> tableDatas) {
        mContext = context;
        mContainer = container;
        mTableDatas = tableDatas == null ? new ArrayList<>() : tableDatas;
        mTableScrollView = new TableScrollView(context);
    }

    // ------------------------------------------------------------------ settings

    public LockTableView setLockFristColumn(boolean lockFristColumn) {
        mLockFristColumn = lockFristColumn;
        return this;
    }

    public LockTableView setLockFristRow(boolean lockFristRow) {
        mLockFristRow = lockFristRow;
        return this;
    }

    /**
     * Keeps the last column fixed at the right edge (for an action column such as "下载查看").
     */
    public LockTableView setLockLastRow(boolean lockLastRow) {
        mLockLastRow = lockLastRow;
        return this;
    }

    public LockTableView setMaxColumnWidth(int maxColumnWidth) {
        mMaxColumnWidth = maxColumnWidth;
        return this;
    }

    public LockTableView setMinColumnWidth(int minColumnWidth) {
        mMinColumnWidth = minColumnWidth;
        return this;
    }

    public LockTableView setMinRowHeight(int minRowHeight) {
        mMinRowHeight = minRowHeight;
        return this;
    }

    public LockTableView setMaxRowHeight(int maxRowHeight) {
        mMaxRowHeight = maxRowHeight;
        return this;
    }

    /**
     * 单元格字体大小（sp）
     */
    public LockTableView setTextViewSize(int textViewSize) {
        mTextViewSize = textViewSize;
        return this;
    }

    /**
     * 表头背景色（颜色资源 id）
     */
    public LockTableView setFristRowBackGroudColor(int colorRes) {
        // The colour resource is resolved at once with mContext, but like every other setting it
        // only reaches the views at the next show().
        mFristRowBackGroudColor = ContextCompat.getColor(mContext, colorRes);
        return this;
    }

    /**
     * 表头字体颜色（颜色资源 id）
     */
    public LockTableView setTableHeadTextColor(int colorRes) {
        mTableHeadTextColor = ContextCompat.getColor(mContext, colorRes);
        return this;
    }

    /**
     * 单元格字体颜色（颜色资源 id）
     */
    public LockTableView setTableContentTextColor(int colorRes) {
        mTableContentTextColor = ContextCompat.getColor(mContext, colorRes);
        return this;
    }

    /**
     * Cell padding in dp: all of it left and right, half of it top and bottom.
     */
    public LockTableView setCellPadding(int cellPadding) {
        mCellPadding = cellPadding;
        return this;
    }

    /**
     * 空值（null 或空字符串）显示的文字
     */
    public LockTableView setNullableString(String nullableString) {
        mNullableString = nullableString == null ? "" : nullableString;
        return this;
    }

    /**
     * 点击行的背景色（颜色资源 id）
     */
    public LockTableView setOnItemSeletor(int colorRes) {
        mItemSelectorColor = ContextCompat.getColor(mContext, colorRes);
        return this;
    }

    public LockTableView setOnItemClickListenter(OnItemClickListenter listener) {
        mOnItemClickListenter = listener;
        return this;
    }

    public LockTableView setOnLastItemClickListenter(OnLastItemClickListener listener) {
        mOnLastItemClickListener = listener;
        return this;
    }

    /**
     * The vertically scrolling body of the table.
     */
    public TableScrollView getTableScrollView() {
        return mTableScrollView;
    }

    // ------------------------------------------------------------------ building

    /**
     * Builds the table into the container, replacing what the container held.
     */
    public void show() {
        // Removes every child of the container, not only an earlier table.
        mContainer.removeAllViews();
        mRowCells.clear();
        mSelectedRow = -1;
        // With no rows, or only null or empty rows, the container is left empty.
        if (mTableDatas.isEmpty()) {
            return;
        }
        // The column count is the longest row's size, and null rows are skipped. For example, rows
        // of sizes 3 and 2 give 3 columns, and the short row's third cell shows the nullable
        // string.
        int columnCount = 0;
        for (ArrayList<String> row : mTableDatas) {
            if (row != null) {
                columnCount = Math.max(columnCount, row.size());
            }
        }
        if (columnCount == 0) {
            return;
        }
        String[][] cells = new String[mTableDatas.size()][columnCount];
        for (int r = 0; r < mTableDatas.size(); r++) {
            ArrayList<String> row = mTableDatas.get(r);
            for (int c = 0; c < columnCount; c++) {
                String text = (row != null && c < row.size()) ? row.get(c) : null;
                cells[r][c] = TextUtils.isEmpty(text) ? mNullableString : text;
            }
        }

        // Measures with the same sp size the cells use, and with a bold copy for the header, so
        // measured sizes match the drawn TextViews.
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextViewSize,
                mContext.getResources().getDisplayMetrics()));
        // At density 2 with the defaults, hPad is 30px, vPad is dip2px(7.5) = 15px, and widths run
        // from 120 to 200px.
        int hPad = DisplayUtil.dip2px(mContext, mCellPadding);
        int vPad = DisplayUtil.dip2px(mContext, mCellPadding / 2f);
        int minWidth = DisplayUtil.dip2px(mContext, mMinColumnWidth);
        int maxWidth = Math.max(minWidth, DisplayUtil.dip2px(mContext, mMaxColumnWidth));
        int minHeight = DisplayUtil.dip2px(mContext, mMinRowHeight);
        int maxHeight = Math.max(minHeight, DisplayUtil.dip2px(mContext, mMaxRowHeight));
        TextPaint headPaint = new TextPaint(paint);
        headPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // the minimum / maximum sizes bound the text area; the padding comes on top
        int[] widths = new int[columnCount];
        // A column is as wide as its longest line, with texts split at line breaks and header
        // texts measured bold. For example, a longest line of 150px gives clamp(150, 120, 200) +
        // 60 = 210px, and a 300px line gives 200 + 60 = 260px, so that text wraps.
        for (int c = 0; c < columnCount; c++) {
            float longest = 0;
            for (String[] row : cells) {
                for (String line : row[c].split("\n")) {
                    longest = Math.max(longest, (row == cells[0] ? headPaint : paint).measureText(line));
                }
            }
            widths[c] = clamp((int) Math.ceil(longest), minWidth, maxWidth) + 2 * hPad;
        }
        // A row's height is its tallest wrapped text, laid out at each column's text width (at
        // least 1px), then clamped and given 2 * vPad. Text taller than the maximum is cut off by
        // createCell's line limit.
        int[] heights = new int[cells.length];
        for (int r = 0; r < cells.length; r++) {
            int tallest = 0;
            for (int c = 0; c < columnCount; c++) {
                tallest = Math.max(tallest, textHeight(cells[r][c], r == 0 ? headPaint : paint, Math.max(1, widths[c] - 2 * hPad)));
            }
            heights[r] = clamp(tallest, minHeight, maxHeight) + 2 * vPad;
        }

        // The last column is locked only if at least one column is left to scroll. With 2 columns
        // and both locks, the first is locked, 2 > 2 fails, and column 1 scrolls.
        boolean lockFirstColumn = mLockFristColumn && columnCount > 1;
        boolean lockLastColumn = mLockLastRow && columnCount > (lockFirstColumn ? 2 : 1);
        int firstScrollColumn = lockFirstColumn ? 1 : 0;
        // Columns from firstScrollColumn up to, but not including, endScrollColumn go into the
        // scrolling middle of both the header and the body.
        int endScrollColumn = lockLastColumn ? columnCount - 1 : columnCount; // exclusive
        int firstBodyRow = mLockFristRow ? 1 : 0;

        // Grid lines are the divider colour showing through the 1px gaps between the cells; the
        // room beside and below the cells stays white.
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);

        // Null when the first row is not locked; the scroll syncing below checks for this.
        final HorizontalScrollView headScroll = mLockFristRow ? new HorizontalScrollView(mContext) : null;
        final HorizontalScrollView bodyScroll = new HorizontalScrollView(mContext);

        // The header strip mirrors the body: the same locked cells and the same column widths, so
        // header and body columns line up.
        if (mLockFristRow) {
            LinearLayout headRow = new LinearLayout(mContext);
            headRow.setOrientation(LinearLayout.HORIZONTAL);
            headRow.setBaselineAligned(false);
            headRow.setBackgroundColor(mDividerColor);
            if (lockFirstColumn) {
                headRow.addView(createCell(cells[0][0], widths[0], heights[0], true, vPad, hPad));
            }
            LinearLayout headCells = new LinearLayout(mContext);
            headCells.setOrientation(LinearLayout.HORIZONTAL);
            headCells.setBaselineAligned(false);
            headCells.setBackgroundColor(mDividerColor);
            for (int c = firstScrollColumn; c < endScrollColumn; c++) {
                headCells.addView(createCell(cells[0][c], widths[c], heights[0], true, vPad, hPad));
            }
            headScroll.setHorizontalScrollBarEnabled(false);
            headScroll.setBackgroundColor(mCellColor);
            headScroll.addView(headCells);
            // Width 0 with weight 1 gives the scrolling middle whatever width the locked cells
            // leave.
            headRow.addView(headScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (lockLastColumn) {
                headRow.addView(createCell(cells[0][columnCount - 1], widths[columnCount - 1], heights[0], true, vPad, hPad));
            }
            root.addView(headRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Holds the locked first column, the scrolling body and the locked last column side by
        // side. Only the middle part scrolls horizontally, and all three scroll vertically
        // together inside mTableScrollView.
        LinearLayout bodyRow = new LinearLayout(mContext);
        bodyRow.setOrientation(LinearLayout.HORIZONTAL);
        bodyRow.setBaselineAligned(false);
        bodyRow.setBackgroundColor(mDividerColor);
        LinearLayout firstColumn = new LinearLayout(mContext);
        firstColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bodyCells = new LinearLayout(mContext);
        bodyCells.setOrientation(LinearLayout.VERTICAL);
        bodyCells.setBackgroundColor(mDividerColor);
        LinearLayout lastColumn = new LinearLayout(mContext);
        lastColumn.setOrientation(LinearLayout.VERTICAL);

        // Each row's cells are spread over up to three containers and collected in rowCells, so a
        // click can highlight the whole row.
        for (int r = firstBodyRow; r < cells.length; r++) {
            boolean header = r == 0;
            List<TextView> rowCells = new ArrayList<>();
            if (lockFirstColumn) {
                TextView cell = createCell(cells[r][0], widths[0], heights[r], header, vPad, hPad);
                firstColumn.addView(cell);
                rowCells.add(cell);
            }
            LinearLayout line = new LinearLayout(mContext);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setBaselineAligned(false);
            for (int c = firstScrollColumn; c < endScrollColumn; c++) {
                TextView cell = createCell(cells[r][c], widths[c], heights[r], header, vPad, hPad);
                line.addView(cell);
                rowCells.add(cell);
                // Reached only when the last column is not locked and so sits in the scrolling
                // part.
                if (!header && c == columnCount - 1) {
                    markLastColumnCell(cell, r);
                }
            }
            bodyCells.addView(line);
            if (lockLastColumn) {
                TextView cell = createCell(cells[r][columnCount - 1], widths[columnCount - 1], heights[r], header, vPad, hPad);
                lastColumn.addView(cell);
                rowCells.add(cell);
                if (!header) {
                    markLastColumnCell(cell, r);
                }
            }
            // An unlocked header row is added as well, so listIndex is counted in mRowCells and
            // differs from tableRow.
            mRowCells.add(rowCells);
            if (!header) {
                final int tableRow = r;
                final int listIndex = mRowCells.size() - 1;
                for (TextView cell : rowCells) {
                    // Cells tagged by markLastColumnCell keep their own listener, so tapping them
                    // does not highlight the row.
                    if (!Boolean.TRUE.equals(cell.getTag())) {
                        cell.setOnClickListener(v -> onRowClick(v, tableRow, listIndex));
                    }
                }
            }
        }
        if (lockFirstColumn) {
            bodyRow.addView(firstColumn);
        }
        bodyScroll.setHorizontalScrollBarEnabled(false);
        bodyScroll.setBackgroundColor(mCellColor);
        bodyScroll.addView(bodyCells);
        bodyRow.addView(bodyScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (lockLastColumn) {
            bodyRow.addView(lastColumn);
        }

        // Detaches the reused scroll view so it can be added to the new root.
        if (mTableScrollView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTableScrollView.getParent()).removeView(mTableScrollView);
        }
        mTableScrollView.removeAllViews();
        mTableScrollView.setBackgroundColor(mCellColor);
        mTableScrollView.addView(bodyRow);
        // Height 0 with weight 1 lets the body fill the height left under the header strip.
        root.addView(mTableScrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (headScroll != null) {
            // the header follows the body's horizontal scrolling and the other way round
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Each listener scrolls the other view only when the offsets differ, so the echoed
                // scroll event stops the loop.
                bodyScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                    if (headScroll.getScrollX() != x) headScroll.scrollTo(x, 0);
                });
                headScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                    if (bodyScroll.getScrollX() != x) bodyScroll.scrollTo(x, 0);
                });
            } else {
                // lastX holds the last offset both views were synced to. For example, with lastX 0
                // and the header scrolled to 50, the header differs, so lastX becomes 50 and the
                // body follows. On the next callback both are at 50, so nothing moves.
                final int[] lastX = {0};
                bodyScroll.getViewTreeObserver().addOnScrollChangedListener(() -> {
                    int bodyX = bodyScroll.getScrollX();
                    int headX = headScroll.getScrollX();
                    if (headX != lastX[0]) {
                        lastX[0] = headX;
                        if (bodyX != headX) bodyScroll.scrollTo(headX, 0);
                    } else if (bodyX != lastX[0]) {
                        lastX[0] = bodyX;
                        headScroll.scrollTo(bodyX, 0);
                    }
                });
            }
        }
        mContainer.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Only acts if the listener was set before show(); otherwise the last-column cell keeps the
     * normal row click.
     */
    private void markLastColumnCell(TextView cell, final int tableRow) {
        if (mOnLastItemClickListener == null) {
            return;
        }
        cell.setTag(Boolean.TRUE);
        cell.setOnClickListener(v -> {
            if (mOnLastItemClickListener != null) {
                // Data row r = 1 is reported as 0.
                mOnLastItemClickListener.onItemLastClick(v, tableRow - 1);
            }
        });
    }

    /**
     * Restores the previously highlighted row to the plain cell colour. The range check covers an
     * index left over from before mRowCells was rebuilt.
     */
    private void onRowClick(View view, int tableRow, int listIndex) {
        if (mSelectedRow >= 0 && mSelectedRow < mRowCells.size()) {
            for (TextView cell : mRowCells.get(mSelectedRow)) {
                cell.setBackgroundColor(mCellColor);
            }
        }
        mSelectedRow = listIndex;
        for (TextView cell : mRowCells.get(listIndex)) {
            cell.setBackgroundColor(mItemSelectorColor);
        }
        if (mOnItemClickListenter != null) {
            mOnItemClickListenter.onItemClick(view, tableRow);
        }
    }

    /**
     * The cell has a fixed size. Its line limit is the text-area height divided by the line
     * height, so longer text ends with an ellipsis. For example, height 100, vPad 15 and line
     * height 33 give 70 / 33 = 2 lines.
     */
    private TextView createCell(String text, int width, int height, boolean header, int vPad, int hPad) {
        TextView cell = new TextView(mContext);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextViewSize);
        cell.setPadding(hPad, vPad, hPad, vPad);
        cell.setTextColor(header ? mTableHeadTextColor : mTableContentTextColor);
        cell.setBackgroundColor(header ? mFristRowBackGroudColor : mCellColor);
        if (header) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        }
        cell.setEllipsize(TextUtils.TruncateAt.END);
        int lineHeight = Math.max(1, cell.getLineHeight());
        cell.setMaxLines(Math.max(1, (height - 2 * vPad) / lineHeight));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        // The divider is at least 1px: at density 0.75, dip2px(0.5) rounds 0.875 down to 0.
        int divider = Math.max(1, DisplayUtil.dip2px(mContext, 0.5f));
        lp.setMargins(0, 0, divider, divider);
        cell.setLayoutParams(lp);
        return cell;
    }

    @SuppressWarnings("deprecation")
    private static int textHeight(String text, TextPaint paint, int width) {
        // Wraps at the given width with no extra line spacing and no font padding, and returns the
        // pixel height of all the lines.
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        return layout.getHeight();
    }

    /**
     * If max were below min, min would win. show() prevents that by raising each maximum to its
     * minimum.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * 表格主体的竖直滚动容器
     * <p>
     * Holds the switches for pull-to-refresh, load-more and the refresh indicator style. The
     * table offers no refresh listener, so these only record the choice; the app switches both
     * off.
     */
    public static class TableScrollView extends ScrollView {
        /**
         * These values are only stored by their setters and read nowhere else in this class.
         */
        private boolean mPullRefreshEnabled = true;
        private boolean mLoadingMoreEnabled = true;
        private int mRefreshProgressStyle;

        public TableScrollView(Context context) {
            super(context);
            // The content keeps its own height instead of stretching to the viewport, so the white
            // background shows below the last row.
            setFillViewport(false);
            setVerticalScrollBarEnabled(false);
        }

        public void setPullRefreshEnabled(boolean enabled) {
            mPullRefreshEnabled = enabled;
        }

        public void setLoadingMoreEnabled(boolean enabled) {
            mLoadingMoreEnabled = enabled;
        }

        public void setRefreshProgressStyle(int style) {
            mRefreshProgressStyle = style;
        }
    }
}
