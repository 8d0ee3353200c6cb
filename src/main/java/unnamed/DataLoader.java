/*
 * Declares a loader with two operations: load, taking a CancelableCallback and a
 * SuspendContinuation and returning an Object, and getData, returning a DataStream.
 */
package unnamed;

public interface DataLoader
{
	Object load(CancelableCallback cb, SuspendContinuation cont);
	DataStream getData();
}
