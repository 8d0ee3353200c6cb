package unnamed;

/** Whether an e-mail address already has an account: sign in, or register. */
public enum UserLookupState {
    EXISTING_USER,
    NEW_USER
}
