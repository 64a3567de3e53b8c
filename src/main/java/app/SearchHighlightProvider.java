package app;

import o.DefaultConfigSource;
import o.ShadowRectDrawable;

import android.content.Context;

import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.mm;
import com.pspdfkit.ui.drawable.PdfDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchHighlightProvider extends PageDrawableProvider {
    private final List<SearchMatch> items = new ArrayList();
    private final HashMap<SearchMatch, ShadowRectDrawable> drawableCache = new HashMap<>();
    private final int highlightPadding;
    
    private final mm style;
    private SearchMatch selectedItem = null;

    public SearchHighlightProvider(Context context) {
        ik.a(context, "context");
        this.drawableCache.clear();
        this.style = new mm(context);
        this.highlightPadding = context.getResources().getDimensionPixelSize(2131165831);
    }

    // Cached drawables are reused while their selection state still matches.
    @Override
    public final List<PdfDrawable> readItems(DefaultConfigSource cp, int i) {
        synchronized (this) {
            ArrayList<PdfDrawable> arrayList = new ArrayList<>(this.items.size());
            for (SearchMatch tasks : this.items) {
                if (tasks.pageIndex == i) {
                    ShadowRectDrawable safe = this.drawableCache.get(tasks);
                    if (safe == null || safe.getHasStroke() != (tasks == this.selectedItem)) {
                        ShadowRectDrawable safe2 = new ShadowRectDrawable(tasks, tasks == this.selectedItem);
                        mm style = this.style;
                        int i2 = this.highlightPadding;
                        ShadowRectDrawable.fillPaint.setColor(style.a);
                        ShadowRectDrawable.strokePaint.setColor(style.b);
                        ShadowRectDrawable.strokePaint.setStrokeWidth(style.c);
                        safe2.setInset(style.d);
                        safe2.setAnimationEnd(style.e);
                        safe2.setAnnotationInset(style.f);
                        safe2.setMinSize(style.g);
                        safe2.setHeightScale(style.h);
                        safe2.setMaxHeight(style.i);
                        safe2.setAnnotationSize(i2);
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

    public final void addItems(List<SearchMatch> list) {
        synchronized (this) {
            if (!list.isEmpty()) {
                this.items.addAll(list);
                this.notifyListeners();
            }
        }
    }

    public final void setSelectedItem(SearchMatch tasks) {
        synchronized (this) {
            if (tasks != null && !this.items.contains(tasks)) {
                throw new IllegalArgumentException("");
            }
            SearchMatch tasks2 = this.selectedItem;
            if (tasks2 != tasks) {
                this.selectedItem = tasks;
                if (tasks2 == null || tasks == null) {
                    if (tasks2 != null) {
                        this.notifyListenersWithFlags(tasks2.pageIndex);
                    } else if (tasks != null) {
                        this.notifyListenersWithFlags(tasks.pageIndex);
                    }
                } else {
                    int i = tasks2.pageIndex;
                    int i2 = tasks.pageIndex;
                    if (i == i2) {
                        this.notifyListenersWithFlags(i2);
                    } else {
                        this.notifyListenersWithFlags(i);
                        this.notifyListenersWithFlags(tasks.pageIndex);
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
                this.notifyListeners();
            }
        }
    }
}
