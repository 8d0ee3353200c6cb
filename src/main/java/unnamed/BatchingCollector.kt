/*
 * Pulls the iterator one element at a time and passes each filled list to the scope's yield, so
 * batches keep source order and nothing is read ahead.
 */
package unnamed

// Yields the source's elements in lists of 20; the last list may be shorter.
class BatchingCollector(
    private val source: Iterator<Any?>,
) : suspend (YieldScope) -> Unit {

    override suspend fun invoke(emitter: YieldScope) {
        var batch = ArrayList<Any?>(20)
        val iter = source
        var br = 0
        val sz = 20

        while (iter.hasNext()) {
            val candidate = iter.next()
            if (br > 0) {
                br--
            } else {
                batch.add(candidate)
                if (batch.size == sz) {
                    emitter.yield(batch)
                    batch = ArrayList(20)
                    br = 0
                }
            }
        }

        // With 45 elements this yields 20, 20 and 5; an empty source yields nothing.
        if (!batch.isEmpty()) {
            emitter.yield(batch)
        }
    }
}
