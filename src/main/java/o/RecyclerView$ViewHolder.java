package o;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class RecyclerView$ViewHolder implements clearOldPosition {
    private static final RecyclerView$SavedState<Object> objectEncoder = new createPayloadsIfNeeded();
    private static final startSmoothScroll<String> stringEncoder = (value, writer) -> writer.add(value);
    private static final startSmoothScroll<Boolean> booleanEncoder;
    private static final RecyclerView$ViewHolder.DateEncoder dateEncoder = new RecyclerView$ViewHolder.DateEncoder((byte)0);
    final Map<Class<?>, RecyclerView$SavedState<?>> encoders = new HashMap<>();
    final Map<Class<?>, startSmoothScroll<?>> valueEncoders = new HashMap<>();
    RecyclerView$SavedState<Object> defaultEncoder;
    public boolean ignoreNullValues;

    static {
        booleanEncoder = (value, writer) -> writer.add(value.booleanValue());
    }

    static void throwNoEncoder(Object value) throws IOException {
        StringBuilder builder = new StringBuilder().append("Couldn't find encoder for type ")
                .append(value.getClass().getCanonicalName());
        throw new EncodingException(builder.toString());
    }

    public RecyclerView$ViewHolder() {
        defaultEncoder = objectEncoder;
        ignoreNullValues = false;
        valueEncoders.put(String.class, stringEncoder);
        encoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        encoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        encoders.remove(Date.class);
    }

    public final RecyclerView$ViewHolder IconCompatParcelizer(stopIgnoringView config) {
        config.configure(this);
        return this;
    }

    public final RecyclerView$ViewHolder setIgnoreNullValues(boolean ignore) {
        ignoreNullValues = ignore;
        return this;
    }

    public final setRecyclerView RemoteActionCompatParcelizer() {
        return new RecyclerView$ViewHolder$5(this);
    }

    @Override
    public final clearOldPosition registerEncoder(Class type, RecyclerView$SavedState encoder) {
        encoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    static final class DateEncoder implements startSmoothScroll {
        private static final DateFormat formatter = new SimpleDateFormat("", Locale.US);

        static {
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        private DateEncoder() {
        }

        DateEncoder(byte unused) {
            this();
        }

        @Override
        public final void encode(Object date, Object encoder) throws IOException {
            Date value = (Date) date;
            ((RecyclerView$Recycler) encoder).add(formatter.format(value));
        }
    }
}
