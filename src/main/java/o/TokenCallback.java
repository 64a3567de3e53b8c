/*
 * Declares two no-argument callbacks: a token-ready notice and a read request.
 */
package o;

public interface TokenCallback {
    void onTokenReady();

    void readToken();
}
