package unnamed;

/** A loaded profile for the account screens; account is null when it could not be read. */
public final class ProfileState {
    public final AccountInfo account;

    public ProfileState(AccountInfo account) {
        this.account = account;
    }
}
