/*
 * The only constructor leaves token null, so ConnectStep's form never carries a token field for
 * these credentials.
 */
package app.core.api.client.auth;

/**
 * How a client signs in: the sign-in type ("anonymous") and the token that goes with it, if any.
 */
public class Credentials {
    public final String type;
    public final String token;

    public Credentials(String type) {
        this.type = type;
        this.token = null;
    }
}
