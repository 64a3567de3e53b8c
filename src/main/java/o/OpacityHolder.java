package o;

final class OpacityHolder {
    final Listener listener;

    interface Listener {
        void recycleUpdateOp(AdapterChangeHelper.UpdateOp updateOp);

        AdapterChangeHelper.UpdateOp obtainUpdateOp(int command, int positionStart, int itemCount, Object payload);
    }

    OpacityHolder(Listener listener) {
        this.listener = listener;
    }
}
