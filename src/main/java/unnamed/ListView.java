package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the formations list: the screen it fills (fragment, while its view lives), the
 * formation rows last loaded and the repository they come from.
 */
public final class ListView {
    public Object fragment;
    public List items = new ArrayList();
    public final Object repository;

    public ListView(TacticsRepository repository) {
        this.repository = repository;
    }
}
