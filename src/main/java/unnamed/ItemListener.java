/*
 * Callback receiving a selected RowItem together with its position.
 */
package unnamed;

public interface ItemListener {
    void onSelect(RowItem rowItem, int position);
}
