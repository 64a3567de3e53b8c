/*
 * Holds a token and user account, both required non-null; toString joins them as token;account.
 */
package o;

public final class UserSession {
    private String token;
    private String userAccount;

    public UserSession(String token, String userAccount){
        if (token == null){
            throw new RuntimeException("Token is NUll!");
        }
        if (userAccount == null){
            throw new RuntimeException("UserAccount is NULL!");
        }

        this.token = token;
        this.userAccount = userAccount;
    }

    @Override
    public final String toString(){
        // The char follows a String, so it is appended as text, not added as a number.
        return this.token + ';' + this.userAccount;
    }
}
