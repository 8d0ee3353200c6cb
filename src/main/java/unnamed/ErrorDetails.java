package unnamed;

/** The details of an error met while loading: its code and message. */
public interface ErrorDetails {
    int getCode();

    String getMessage();
}
