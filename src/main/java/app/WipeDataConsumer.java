/*
 * Consumer that ignores its argument and passes the held MigrationConsumer to a static
 * WipeDataMigrationOperation accessor.
 */
package app;

public final class WipeDataConsumer implements ThrowingConsumer {
    private MigrationConsumer consumer;

    @Override
    public final void accept(Object obj) throws Exception {
        WipeDataMigrationOperation.access$5100(this.consumer);
    }

    public WipeDataConsumer(MigrationConsumer consumer) {
        this.consumer = consumer;
    }
}
