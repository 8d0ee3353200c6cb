package unnamed;

/**
 * Hands the message to the gt4 constructor and adds no members.
 */
public final class ProxyAdapter extends gt4 {

    public ProxyAdapter(mt4 message) {
        super(message);
    }
}
