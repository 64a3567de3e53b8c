/*
 * When run, calls onDisplayFormEditingBar on each listener of the given source, in the listeners'
 * iteration order, passing that source to every listener.
 */
package o;

public final class NotifyRunnable implements Runnable {
    private FormEditingSource source;

    @Override public final void run() {
        FormEditingSource formEditingSource = this.source;
        for (FormEditingSource.FormEditingListener formEditingListener : formEditingSource.listeners) {
            formEditingListener.onDisplayFormEditingBar(formEditingSource);
        }
    }

    public NotifyRunnable(FormEditingSource formEditingSource) {
        this.source = formEditingSource;
    }
}
