/*
 * Collects the distinct channel masks that an audio device advertises and returns them as a
 * read-only list, ordered from the highest AudioMaskKeys.SORT_KEY to the lowest.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import java.util.Comparator;
import java.util.TreeSet;

public abstract class AudioChannelUtils
{
	public static final FixedList defaultChannelMasks = ReadOnlyList.of(12);
	
	public static ReadOnlyList getSupportedChannelMasks(AudioDeviceInfo audioDeviceInfo)
	{
		// The TreeSet keeps one mask per SORT_KEY value, so a later mask whose key equals an
		// earlier one is dropped, and reversed() puts the largest key first.
		TreeSet channelCountSet = new TreeSet(Comparator.comparing(AudioMaskKeys.SORT_KEY).reversed());
		
		for (final AudioProfile profile : audioDeviceInfo.getAudioProfiles())
		{
			// Profiles with encapsulation type 1, or with a format TimeUtil.isSupportedFormat
			// rejects, add no masks.
			if (profile.getEncapsulationType() != 1 && TimeUtil.isSupportedFormat(profile.getFormat()))
			{
				for (final int channelMask : profile.getChannelMasks()) channelCountSet.add(channelMask);
			}
		}
		
		return ReadOnlyList.copyOf(channelCountSet);
	}
}
