// Stand-in for the holders that o/ViewHolderBase.java prepares and starts (library type, not
// served).
package o;

public interface ComponentHolder {
    void prepare();

    void start();
}
