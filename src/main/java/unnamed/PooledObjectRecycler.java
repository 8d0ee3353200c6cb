package unnamed;

import java.util.ArrayDeque;

public final class PooledObjectRecycler extends ObjectPool {
		// A Recycler that handles recycling of PooledItems.
		public PooledObjectRecycler(int maxSize, long duration) {
			super(maxSize, duration);
		}

		/**
		 * Recycles a PooledItem by adding it back to the object pool.
		 *
		 * This method assumes that the object passed is always a PooledItem and casts it accordingly.
		 */
		@Override
		public final void recycle(Object obj, Object defaultValue) {
			// Cast the object to PooledItem
			PooledItem pooledItem = (PooledItem) obj;
			pooledItem.getClass();

			// Add the pooled item back to the object pool for reuse
			ArrayDeque<PooledItem> pool = PooledItem.pool;
			synchronized (pool) {
				pool.offer(pooledItem);
			}
		}
	}
