package unnamed;

/** An invite to a conversation: its code and the link that carries it. */
public final class TokenLink {
    public final String token;
    public final String deepLink;

    public TokenLink(String token, String deepLink) {
        this.token = token;
        this.deepLink = deepLink;
    }
}
