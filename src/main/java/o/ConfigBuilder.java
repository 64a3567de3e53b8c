/*
 * Collects navigation and image-loading settings in public fields that callers set directly:
 * callbacks, per-class factories, flags, writers, a host and a deep-link handler. The two
 * pane-callback setters return the same builder, so calls can be chained.
 */
package o;

import java.util.List;
import java.util.Map;

public final class ConfigBuilder {
    public List<Callback<Object>> callbacks;
    public PaneCallback listPaneCreatedCallback;
    public PaneCallback detailPaneCreatedCallback;
    public PaneCallback createdCallback;
    /**
     * One factory per class key; putting the same class again replaces the earlier entry.
     */
    public final Map<Class<?>, TypedFactory<?, ?>> factories = new CompactMap<>();
    public final FlagSet.Builder flags = new FlagSet.Builder();
    public Retry.Writer retryWriter;
    public int maxTasks = 4;
    public ListDetailComponent listDetailFragment;
    public com.bumptech.glide.Glide.AudioAttributesCompatParcelizer provider;
    public RestorationPolicy restorationPolicy;
    public SingleTopLauncher launchSingleTop;
    public PatternProvider pattern;
    public BackStack.Writer backStackWriter;
    public Host navHost;
    public DeepLinkHandler deepLinkHandler;

    /**
     * Only provider gets an instance here, a DefaultProvider; other reference fields stay null
     * until assigned, apart from factories and flags, which their initialisers create.
     */
    public ConfigBuilder() {
        this.provider = new DefaultProvider();
    }

    public final ConfigBuilder setListPaneCreatedCallback(PaneCallback callback) {
        this.listPaneCreatedCallback = callback;
        return this;
    }

    public final ConfigBuilder setDetailPaneCreatedCallback(PaneCallback callback) {
        this.detailPaneCreatedCallback = callback;
        return this;
    }

    public static final class Unused {
        private Unused() {
        }
    }

    public static final class Hidden {
    }

    public static final class Empty {
        Empty() {
        }
    }
}
