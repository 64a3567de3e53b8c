/*
 * Loads images for drawables embedded in a TextView's styled text and swaps each loaded,
 * placeholder or error drawable into its target. scheduleDrawables finds the drawable spans of the
 * current text, adds one attach-state listener per view and gives each target a listener. The
 * Scheduler is handed to the image config; it starts a load when a target attaches and gives the
 * load handle back to the factory when the target detaches. The pending map and a per-load flag
 * shared by onAttach and TargetCallback decide whether a result still applies.
 */
package o;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DrawableCallbacks extends ImagePlugin {
    private final Scheduler scheduler;

    public interface RequestFactory {
        LoadRequest createRequest(TargetDrawable drawable);

        void onResult(Disposable disposable);
    }

    static final class Scheduler extends SchedulerBase {
        /**
         * Holds a load handle for each target whose load was still running when load() returned.
         * Success, failure and detach each remove the entry.
         */
        final Map<TargetDrawable, Disposable> pending = new HashMap<TargetDrawable, Disposable>(2);
        private final RequestFactory requestFactory;
        private final Activity activity;

        Scheduler(RequestFactory requestFactory, Activity activity) {
            this.requestFactory = requestFactory;
            this.activity = activity;
        }

        @Override
        public final void onAttach(TargetDrawable drawable) {
            // Shared with the callback. A success arriving inside load() sets it; otherwise
            // onAttach sets it after load() returns, so both sides agree on who handles the
            // result.
            AtomicBoolean sync = new AtomicBoolean(false);
            TargetCallback callback = new TargetCallback(drawable, sync);
            LoadRequest.Builder imageRequestBuilder = LoadRequest.builder(this.requestFactory.createRequest(drawable));
            imageRequestBuilder.callback = callback;
            // Placeholder, error and fallback are forced to null here, overriding whatever the
            // factory's request carried.
            imageRequestBuilder.placeholder = null;
            imageRequestBuilder.error = null;
            imageRequestBuilder.fallback = null;
            LoadRequest request = imageRequestBuilder.build();
            Disposable disposable = this.activity.load(request);
            // A result delivered synchronously has already set the flag, so nothing is left pending.
            if (!sync.get()) {
                sync.set(true);
                this.pending.put(drawable, disposable);
            }
        }

        @Override
        public final void onDetach(TargetDrawable drawable) {
            // Removing the entry first means a success or failure arriving after detach finds
            // nothing and, with the flag already set, is dropped. The handle goes to the factory's
            // onResult.
            Disposable holder = this.pending.remove(drawable);
            if (holder != null) {
                this.requestFactory.onResult(holder);
            }
        }

        @Override
        public final Drawable placeholder() {
            return null;
        }

        final class TargetCallback implements ImageCallback {
            private Scheduler scheduler = Scheduler.this;
            private final TargetDrawable target;
            private final AtomicBoolean sync;

            private TargetCallback(TargetDrawable drawable, AtomicBoolean sync) {
                this.target = drawable;
                this.sync = sync;
            }

            @Override
            public final void onSuccess(Drawable src) {
                // Applies when the entry is still pending (result after load() returned) or when
                // the flag is still false (result delivered inside load()). After detach both
                // tests fail, so a late result is ignored.
                if (this.scheduler.pending.remove(this.target) != null || !this.sync.get()) {
                    this.sync.set(true);
                    boolean anchor;
                    // With no Drawable.Callback set on the target, the result is discarded.
                    if (this.target.getCallback() != null) anchor = true;
                    else anchor = false;

                    if (anchor) {
                        Drawables.Companion.recycle(src);
                        TargetDrawable targetDrawable = this.target;
                        targetDrawable.attached = false;
                        Drawable drawable = targetDrawable.drawable;
                        if (drawable != null) {
                            // Clearing the old inner drawable's callback stops it from
                            // invalidating the target once it is replaced; invalidate() then
                            // redraws with the new one.
                            drawable.setCallback(null);
                        }
                        targetDrawable.drawable = src;
                        targetDrawable.invalidate();
                    }
                }
            }

            @Override
            public final void onLoading(Drawable placeHolder) {
                // Unlike success and failure, this skips the pending and flag checks, so a
                // placeholder is applied whenever the target has a callback.
                if (placeHolder != null) {
                    boolean anchor;
                    if (this.target.getCallback() != null) anchor = true;
                    else anchor = false;

                    if (anchor) {
                        Drawables.Companion.recycle(placeHolder);
                        TargetDrawable targetDrawable = this.target;
                        targetDrawable.attached = false;
                        Drawable drawable = targetDrawable.drawable;
                        if (drawable != null) {
                            drawable.setCallback(null);
                        }
                        targetDrawable.drawable = placeHolder;
                        targetDrawable.invalidate();
                    }
                }
            }

            @Override
            public final void onFailure(Drawable errorHolder) {
                // A failure applies only while its entry is pending, so one delivered inside
                // load() or after detach leaves the target as it is. A null error drawable is also
                // skipped.
                if (this.scheduler.pending.remove(this.target) != null && errorHolder != null) {
                    boolean anchor;
                    if (this.target.getCallback() != null) anchor = true;
                    else anchor = false;

                    if (anchor) {
                        Drawables.Companion.recycle(errorHolder);
                        TargetDrawable targetDrawable = this.target;
                        targetDrawable.attached = false;
                        Drawable drawable = targetDrawable.drawable;
                        if (drawable != null) {
                            drawable.setCallback(null);
                        }
                        targetDrawable.drawable = errorHolder;
                        targetDrawable.invalidate();
                    }
                }
            }
        }
    }

    public DrawableCallbacks(RequestFactory requestFactory, Activity activity) {
        this.scheduler = new Scheduler(requestFactory, activity);
    }

    @Override
    public final void configure(SpanFactories.Registry registry) {
        registry.register(ImageNode.class, new ImageSpanFactory());
    }

    @Override
    public final void configureBuilder(ImageConfig.Builder builder) {
        // Hands this plugin's single Scheduler to the image config, so its pending map is shared
        // by every load started through that config.
        builder.scheduler = this.scheduler;
    }

    @Override
    public final void afterSetText(TextView view, Spanned text) {
        ViewDrawables.clear(view);
    }

    @Override
    public final void scheduleDrawables(TextView view) {
        // The tag holds the hash of the text last scheduled. If the view's text still hashes to
        // that value, say 12345 on both passes, the whole pass is skipped.
        Integer hashCode = (Integer) view.getTag(com.honda.hondaevents.R.id.markwon_drawables_scheduler_last_text_hashcode);
        int viewTextHashCode = view.getText().hashCode();
        if (hashCode == null || hashCode != viewTextHashCode) {
            view.setTag(com.honda.hondaevents.R.id.markwon_drawables_scheduler_last_text_hashcode, viewTextHashCode);
            DrawableSpan[] drawableArr = ViewDrawables.findDrawables(view);
            if (drawableArr != null && drawableArr.length > 0) {
                // The attach-state listener is stored under its own tag and added only when
                // absent, so repeated passes on one view do not stack listeners.
                if (view.getTag(com.honda.hondaevents.R.id.markwon_drawables_scheduler) == null) {
                    AttachStateListener attachStateListener = new AttachStateListener(view);
                    view.addOnAttachStateChangeListener(attachStateListener);
                    view.setTag(com.honda.hondaevents.R.id.markwon_drawables_scheduler, attachStateListener);
                }
                // One Attacher serves every span in this pass; each target's listener captures the
                // view, that attacher and the target's bounds as they are now.
                ViewDrawables.Attacher attacher = new ViewDrawables.Attacher(view);
                for (DrawableSpan span : drawableArr) {
                    TargetDrawable drawable = span.drawable;
                    drawable.addListener(new ViewDrawables.DrawableCallback(view, attacher, drawable.getBounds()));
                }
            }
        }
    }
}
