/*
 * Callback interface whose onItemSelected receives the chosen SelectionItem.
 */
package unnamed;

public interface ItemSelectionListener {
   void onItemSelected(SelectionItem item);
}
