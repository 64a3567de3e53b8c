package o;

final class ArrowScrollSnapDuration extends SymbolLayout {
    ArrowScrollSnapDuration() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public final int getBlockCount() {
        return 10;
    }

    // The first nine blocks hold one byte more than the last one.
    @Override
    public final int getBlockDataLength(int i) {
        // Indexes 0 to 8 return 156; 9 and any higher index return 155.
        return i <= 8 ? 156 : 155;
    }
}
