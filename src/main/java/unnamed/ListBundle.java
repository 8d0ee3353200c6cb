/*
 * Plain holder grouping five public, untyped ArrayList fields; it has no behavior.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBundle {
    public ArrayList first;
    public ArrayList second;
    public ArrayList third;
    public ArrayList fourth;
    public ArrayList fifth;
}
