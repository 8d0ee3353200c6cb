package unnamed;

import javax.inject.Provider;

/**
 * A provider of the app component that makes its value from one of the component's modules, chosen
 * by id. Id 22 is the data module's repository executor: each call gives a new RepositoryExecutor,
 * one background thread that runs a repository's database tasks in order.
 */
public final class SwitchingProvider implements Provider {
    public final Object module;
    public final int id;

    public SwitchingProvider(Object module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 22:
                return new RepositoryExecutor();
            default:
                throw new AssertionError(id);
        }
    }
}
