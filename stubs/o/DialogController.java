// Stand-in for the dialog controller that o/ViewHolderBase.java keeps (library type, not served).
package o;

public interface DialogController {
}
