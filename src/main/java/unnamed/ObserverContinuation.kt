/*
 * Reads the store's state once and walks it as a circular list whose head is the node from
 * nodeList, starting just after the head.
 */
package unnamed

// Yields the entry of every observer node held by the store's current state.
class ObserverContinuation(
    private val store: StateOwner,
) : suspend (YieldScope) -> Unit {

    override suspend fun invoke(scope: YieldScope) {
        val state = StateOwner.STATE.get(store)
        if (state is ObserverNode) {
            scope.yield(state.entry)
            return
        }
        if (state !is NodeListHolder) {
            return
        }
        val currentNode = state.nodeList() ?: return

        var item = Node.NEXT.get(currentNode) as Node
        // Stops on returning to the head, which itself is never yielded.
        while (item != currentNode) {
            if (item is ObserverNode) {
                scope.yield(item.entry)
            }
            item = item.next()
        }
    }
}
