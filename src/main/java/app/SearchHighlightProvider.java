package app;

import o.DefaultConfigSource;

import android.content.Context;

import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.mm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchHighlightProvider extends PageDrawableProvider {
    private final List<HighlightItem> items = new ArrayList();
    private final HashMap<HighlightItem, HighlightDrawable> drawableCache = new HashMap<>();
    private final int highlightPadding;
    
    private final mm style;
    private HighlightItem selectedItem = null;

    public SearchHighlightProvider(Context context) {
        ik.a(context, "context");
        this.drawableCache.clear();
        this.style = new mm(context);
        this.highlightPadding = context.getResources().getDimensionPixelSize(2131165831);
    }

    // Cached drawables are reused while their selection state still matches.
    @Override
    public final List<PageDrawable> getDrawablesForPage(DefaultConfigSource cp, int i) {
        synchronized (this) {
            ArrayList<PageDrawable> arrayList = new ArrayList<>(this.items.size());
            for (HighlightItem tasks : this.items) {
                if (tasks.pageIndex == i) {
                    HighlightDrawable safe = this.drawableCache.get(tasks);
                    if (safe == null || safe.selected != (tasks == this.selectedItem)) {
                        HighlightDrawable safe2 = new HighlightDrawable(tasks, tasks == this.selectedItem);
                        mm style = this.style;
                        int i2 = this.highlightPadding;
                        HighlightDrawable.fillPaint.setColor(style.a);
                        HighlightDrawable.borderPaint.setColor(style.b);
                        HighlightDrawable.borderPaint.setStrokeWidth(style.c);
                        safe2.padding = style.d;
                        safe2.animationPadding = style.e;
                        safe2.annotationFillColor = style.f;
                        safe2.annotationBorderColor = style.g;
                        safe2.cornerRadiusRatio = style.h;
                        safe2.maxCornerRadius = style.i;
                        safe2.extraPadding = i2;
                        safe2.invalidateSelf();
                        safe = safe2;
                        arrayList.add(safe);
                        this.drawableCache.put(tasks, safe2);
                    } else {
                        arrayList.add(this.drawableCache.get(tasks));
                    }
                }
            }
            return arrayList;
        }
    }

    public final void addItems(List<HighlightItem> list) {
        synchronized (this) {
            if (!list.isEmpty()) {
                this.items.addAll(list);
                this.notifyDrawablesChanged();
            }
        }
    }

    public final void setSelectedItem(HighlightItem tasks) {
        synchronized (this) {
            if (tasks != null && !this.items.contains(tasks)) {
                throw new IllegalArgumentException("");
            }
            HighlightItem tasks2 = this.selectedItem;
            if (tasks2 != tasks) {
                this.selectedItem = tasks;
                if (tasks2 == null || tasks == null) {
                    if (tasks2 != null) {
                        this.notifyPageDrawablesChanged(tasks2.pageIndex);
                    } else if (tasks != null) {
                        this.notifyPageDrawablesChanged(tasks.pageIndex);
                    }
                } else {
                    int i = tasks2.pageIndex;
                    int i2 = tasks.pageIndex;
                    if (i == i2) {
                        this.notifyPageDrawablesChanged(i2);
                    } else {
                        this.notifyPageDrawablesChanged(i);
                        this.notifyPageDrawablesChanged(tasks.pageIndex);
                    }
                }
            }
        }
    }

    public final void clearItems() {
        synchronized (this) {
            if (!this.items.isEmpty()) {
                this.items.clear();
                this.selectedItem = null;
                this.drawableCache.clear();
                this.notifyDrawablesChanged();
            }
        }
    }
}
