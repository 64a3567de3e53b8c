package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteArrayLoader<Data> implements CachedPageEventFlow$downstreamFlow$1$activeStreamCollection$1<byte[], Data> {
    private final Decoder<Data> decoder;

    public interface Decoder<Data> {
        Data decode(byte[] bytes);

        Class<Data> getDataClass();
    }

    static final class ByteArrayFetcher<Data> implements startLoading<Data> {
        private final byte[] bytes;
        private final Decoder<Data> decoder;

        @Override // o.startLoading
        public final void AudioAttributesCompatParcelizer() {
        }

        @Override // o.startLoading
        public final void read() {
        }

        ByteArrayFetcher(byte[] bytes, Decoder<Data> decoder) {
            this.bytes = bytes;
            this.decoder = decoder;
        }

        @Override // o.startLoading
        public final Class<Data> write() {
            return this.decoder.getDataClass();
        }

        @Override // o.startLoading
        public final DataSource RemoteActionCompatParcelizer() {
            return DataSource.LOCAL;
        }

        @Override // o.startLoading
        public final void read(Priority priority, startLoading.RemoteActionCompatParcelizer<? super Data> callback) {
            callback.AudioAttributesCompatParcelizer(this.decoder.decode(this.bytes));
        }
    }

    public static final class ByteBufferFactory implements AsyncPagingDataDiffer$differBase$1$presentNewList$diffResult$1<byte[], ByteBuffer> {
        @Override // o.AsyncPagingDataDiffer$differBase$1$presentNewList$diffResult$1
        public final CachedPageEventFlow$downstreamFlow$1$activeStreamCollection$1<byte[], ByteBuffer> write(CachedPageEventFlow$downstreamFlow$1$historyCollection$1 factory) {
            return new ByteArrayLoader(new ByteBufferDecoder());
        }
    }

    public static final class InputStreamFactory implements AsyncPagingDataDiffer$differBase$1$presentNewList$diffResult$1<byte[], InputStream> {
        @Override // o.AsyncPagingDataDiffer$differBase$1$presentNewList$diffResult$1
        public final CachedPageEventFlow$downstreamFlow$1$activeStreamCollection$1<byte[], InputStream> write(CachedPageEventFlow$downstreamFlow$1$historyCollection$1 factory) {
            return new ByteArrayLoader(new InputStreamDecoder());
        }
    }

    @Override // o.CachedPageEventFlow$downstreamFlow$1$activeStreamCollection$1
    public final boolean IconCompatParcelizer(Object model) {
        return true;
    }

    public ByteArrayLoader(Decoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override // o.CachedPageEventFlow$downstreamFlow$1$activeStreamCollection$1
    public final CachedPageEventFlow$downstreamFlow$1$activeStreamCollection$1.IconCompatParcelizer<Data> IconCompatParcelizer(Object model, int width, int height, isReset options) {
        byte[] bytes = (byte[]) model;
        return new CachedPageEventFlow$downstreamFlow$1$activeStreamCollection$1.IconCompatParcelizer<>(new RemoteMediatorAccessImpl$launchRefresh$1$1$1$2(bytes), new ByteArrayFetcher(bytes, this.decoder));
    }
}
