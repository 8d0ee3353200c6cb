package unnamed;

/**
 * One sign-in provider of an account as the account lookup lists it (TaggedWrapper.fromJsonArray):
 * each field is null where the entry has none.
 */
public final class ProviderUserInfo {
    public String federatedId;
    public String displayName;
    public String photoUrl;
    public String providerId;
    public String rawUserInfo;
    public String phoneNumber;
    public String email;
}
