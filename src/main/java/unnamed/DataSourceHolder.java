package unnamed;

/** Waits for a ready data source: state goes from 0 to 1 once a response comes from one (CallbackHolder.onResponse). */
public final class DataSourceHolder {
    public int state;
}
