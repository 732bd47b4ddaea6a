/*
 * Stand-in for the support library's RecyclerView (recyclerview-v7 is served by no registry here),
 * with only the members the editors call. It recycles nothing: setAdapter creates and binds a holder
 * for every item and shows the item views in a row that scrolls along the layout manager's
 * orientation.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {
    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter<?> adapter) {
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(layoutManager.orientation);
        FrameLayout scroller = layoutManager.orientation == LinearLayoutManager.HORIZONTAL
                ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(row);
        addView(scroller);
        fill(adapter, row);
    }

    private <VH extends ViewHolder> void fill(Adapter<VH> adapter, LinearLayout row) {
        // Every item is bound at once, unlike the real RecyclerView, which binds only the ones in
        // view.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            VH holder = adapter.onCreateViewHolder(row, 0);
            adapter.onBindViewHolder(holder, position);
            row.addView(holder.itemView, layoutManager.reverseLayout ? 0 : row.getChildCount());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
