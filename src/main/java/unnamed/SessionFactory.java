package unnamed;

public final class SessionFactory implements SessionFactoryApi {

    @Override
    public final SessionHandler createHandler(final ContextHolder2 holder,
                                              final ContextInfo info) {
        return new SessionImpl();
    }
}
