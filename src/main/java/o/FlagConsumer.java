/*
 * Consumer that ignores each value it receives and sets the given FlagState's flag to true.
 */
package o;

public final class FlagConsumer implements ConsumerLike {
    private FlagState flagHolder;

    public FlagConsumer(FlagState flagState) {
        this.flagHolder = flagState;
    }

    @Override
    public final void accept(Object obj) {
        this.flagHolder.flag.set(true);
    }
}
