package unnamed;

/**
 * GMS internal (shrunk name): the API call object; L is the string it sends.
 */
public class d64 {
    public String L;
}
