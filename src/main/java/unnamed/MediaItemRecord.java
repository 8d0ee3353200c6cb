/*
 * Value record of a media Uri, an attachments list and an ImmutableList2 of metadata; equals and
 * hashCode use all three. The constructor always sets attachments to the empty list, and only
 * empty metadata gets through the constructor.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaItemRecord {

  public final Uri uri;

  public final List attachments;

  public final ImmutableList2 metadata;

  static {
    String tag = MediaUtil.TAG;
    Integer.toString(0, 36);
    Integer.toString(1, 36);
    Integer.toString(2, 36);
    Integer.toString(3, 36);
    Integer.toString(4, 36);
    Integer.toString(5, 36);
    Integer.toString(6, 36);
    Integer.toString(7, 36);
  }

  public MediaItemRecord(Uri uri, ImmutableList2 metadata) {
    List emptyList = Collections.EMPTY_LIST;
    this.uri = uri;
    ArrayList placeholders = Placeholders.list;
    this.attachments = emptyList;
    this.metadata = metadata;
    EntryListIterator iterator = ImmutableList2.EMPTY_ITERATOR;
    ArgumentChecks.checkNonnegative(4, "initialCapacity");
    Object[] objArr = new Object[4];
    int k = metadata.size();
    // Non-empty metadata does not get past this branch: the constructor ends in an exception.
    if (k > 0) {
      metadata.get(0).getClass();
      Checks.unsupported();
      throw null;
    }
    ImmutableList2.fromArray(objArr, 0);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MediaItemRecord)) {
      return false;
    }
    MediaItemRecord other = (MediaItemRecord) obj;
    return
        this.uri.equals(other.uri)
        && this.attachments.equals(other.attachments)
        && this.metadata.equals(other.metadata);
  }

  @Override
  public int hashCode() {
    // 923521 and 961 are 31^4 and 31^2, so the three hashes are weighted like a base-31
    // polynomial. Example: a Uri hash of 2 gives 1847042, and adding the empty attachments list's
    // hash of 1 then multiplying by 961 gives 1775008323.
    int result = this.uri.hashCode() * 923521;
    int result1 = (this.attachments.hashCode() + result) * 961;
    // This step runs in long arithmetic and is truncated by the int cast. The constant's low 32
    // bits are 1, so after truncation it only adds 1.
    return (int) ((this.metadata.hashCode() + result1) * 31 * 31L + -9223372036854775807L);
  }

}
