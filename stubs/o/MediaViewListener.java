// Stand-in for the page listener of o/ConfigurableWebView.java (library type, not served).
package o;

public interface MediaViewListener {
    void onPageLoaded();
}
