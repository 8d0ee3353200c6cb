/*
 * A CBOR map value that wraps a ParallelArrays of CborValue keys and values. The constructor sets
 * depth to one more than its deepest key or value and throws zzhf above 8, so every constructed
 * map has a depth from 1 to 8. compareTo orders by type order, then by entry count, then entry by
 * entry in iteration order, comparing the key before the value. equals and hashCode rest on the
 * wrapped map, and toString prints the entries inside braces with nested lines indented by two
 * more spaces.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzhf;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CborMap extends CborValue
{
	public final ParallelArrays map;
	
	public CborMap(ParallelArrays map) throws zzhf
	{
		// Throws NullPointerException for a null map before any field is set.
		map.getClass();
		
		this.map = map;
		
		int maxDepth = 0;
		
		Iterator iterator = map.entrySet().iterate();
		while (iterator.hasNext())
		{
			Map.Entry mapEntry = (Map.Entry) iterator.next();
			
			int keyDepth = ((CborValue) mapEntry.getKey()).getDepth();
			
			if (maxDepth < keyDepth) maxDepth = keyDepth;
			
			int mapDepth = ((CborValue) mapEntry.getValue()).getDepth();
			
			if (maxDepth < mapDepth) maxDepth = mapDepth;
		}
		
		// Example: a map whose keys and values all have depth 1 gets depth 2, and an empty map
		// gets depth 1.
		final int depth = maxDepth + 1;
		this.depth = depth;
		
		if (depth > 8) throw new zzhf("Exceeded cutoff limit for max depth of cbor value");
	}
	
	@Override
	public final int getTypeOrder()
	{
		return CborValue.typeOrder((byte) -96);
	}
	
	public final int depth;
	
	@Override
	public final int getDepth()
	{
		return depth;
	}
	
	@Override
	public final int compareTo(Object o)
	{
		CborValue other = (CborValue) o;
		
		int ordering = CborValue.typeOrder((byte) -96);
		
		if (ordering != other.getTypeOrder())
		{
			return ordering - other.getTypeOrder();
		}
		
		// The entry count decides before any content: a map of 1 entry sorts before a map of 2
		// entries.
		int sizeDiff = this.map.items.size() - ((CborMap) other).map.items.size();
		
		if (sizeDiff != 0)
		{
			return sizeDiff;
		}
		
		ParallelArrays otherMap = ((CborMap) other).map;
		
		// The sizes are equal at this point, so both iterators run out at the same step.
		for (final Iterator<Map.Entry<CborValue, CborValue>> iterate = this.map.entrySet().iterate(), otherIterate = otherMap.entrySet().iterate(); iterate.hasNext() || otherIterate.hasNext(); )
		{
			Map.Entry<CborValue, CborValue> entry = iterate.next();
			Map.Entry<CborValue, CborValue> entry2 = otherIterate.next();
			
			int comparison;
			if ((comparison = entry.getKey().compareTo(entry2.getKey())) != 0)
				return comparison;
			else if ((comparison = entry.getValue().compareTo(entry2.getValue())) != 0)
				return comparison;
		}
		
		return 0;
	}
	
	@Override
	public final boolean equals(Object o)
	{
		if (this == o) return true;
		
		if (o == null) return false;
		
		// The classes are compared exactly instead of with instanceof.
		if (CborMap.class != o.getClass()) return false;
		
		CborMap repr = (CborMap) o;
		
		return this.map.equals(repr.map);
	}
	
	@Override
	public final int hashCode()
	{
		ParallelArrays parallelArrays = this.map;
		
		return Arrays.hashCode(new Object[] {Integer.valueOf(CborValue.typeOrder((byte) -96)), parallelArrays});
	}
	
	@Override
	public final String toString()
	{
		BaseMap map = this.map;
		
		if (map.isEmpty()) return "{}";
		
		LinkedHashMap linkedHashMap = new LinkedHashMap();
		
		Iterator iterator = map.entrySet().iterate();
		while (iterator.hasNext())
		{
			Map.Entry entry = (Map.Entry) iterator.next();
			// The extra indent after each newline keeps a nested value's lines under this map.
			// Because the text forms a LinkedHashMap key, entries keep iteration order, but two
			// keys with the same text collapse into one line.
			linkedHashMap.put(
					((CborValue) entry.getKey()).toString().replace("\n", "\n  "),
					((CborValue) entry.getValue()).toString().replace("\n", "\n  "));
		}
		
		LogMessages appender = new LogMessages(10);
		StringBuilder stringBuilder = new StringBuilder("{\n  ");
		try
		{
			MathUtils.appendEntries(stringBuilder, linkedHashMap.entrySet().iterator(), appender);
		}
		catch (IOException exception)
		{
			Logger2.report(exception);
			// When appending fails, the exception is reported and null is returned instead of
			// partial text.
			return null;
		}
		
		stringBuilder.append("\n}");
		return stringBuilder.toString();
	}
}
