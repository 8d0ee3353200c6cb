/*
 * Supplies the identity and content checks that DiffUtil uses to update a RecyclerView list, with
 * kind choosing the item type. Kind 0 handles chat items, 1 and 2 folders, 3 token records, and
 * any other value boards. areItemsTheSame decides whether two entries are the same item, and
 * DiffUtil calls areContentsTheSame only for such pairs to decide whether the row must be redrawn.
 * Both methods cast without checking, so kind must match the list's element type or a
 * ClassCastException follows.
 */
package unnamed;

import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.Folder;

import java.util.Arrays;
import java.util.Objects;

public final class DiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    /**
     * Fixed at construction; selects the type both methods cast to.
     */
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        int kind = this.kind;

        Folder oldFolder;
        Folder newFolder;
        switch (kind) {
            case 0:
                ChatItem oldChat = (ChatItem) oldItem;
                ChatItem newChat = (ChatItem) newItem;
                // senderId and type are dereferenced directly, so they must be non-null; text,
                // timestamp and status may be null and are compared null-safely.
                if (oldChat.senderId.equals(newChat.senderId) && Objects.equals(oldChat.text, newChat.text)
                        && Objects.equals(oldChat.timestamp, newChat.timestamp)
                        && Objects.equals(oldChat.status, newChat.status)
                        && oldChat.type.equals(newChat.type)) {
                    ChatAttachment oldAttachment = oldChat.attachment;
                    ChatAttachment newAttachment = newChat.attachment;
                    // The same reference, including both null, counts as unchanged; exactly one
                    // null is a change; otherwise url, width and height must all match.
                    if (oldAttachment != newAttachment) {
                        if (oldAttachment == null || newAttachment == null) {
                            return false;
                        }

                        if (!oldAttachment.url.equals(newAttachment.url) || oldAttachment.width != newAttachment.width || oldAttachment.height != newAttachment.height) {
                            return false;
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            case 1:
                oldFolder = (Folder) oldItem;
                newFolder = (Folder) newItem;
                // Only the name is compared, so a change in any other folder field does not
                // trigger a rebind.
                return Objects.equals(oldFolder.getName(), newFolder.getName());
            case 2:
                oldFolder = (Folder) oldItem;
                newFolder = (Folder) newItem;
                return Objects.equals(oldFolder.getName(), newFolder.getName());
            case 3:
                TokenRecord oldToken = (TokenRecord) oldItem;
                TokenRecord newToken = (TokenRecord) newItem;
                return Objects.equals(oldToken.tokenType, newToken.tokenType) && Objects.equals(oldToken.issuer, newToken.issuer) && Objects.equals(oldToken.issuedAt, newToken.issuedAt) && Objects.equals(oldToken.expiresAt, newToken.expiresAt) && Objects.equals(oldToken.refreshAt, newToken.refreshAt);
            default:
                Board oldBoard = (Board) oldItem;
                Board newBoard = (Board) newItem;
                // Images are compared element by element, with two null arrays counting as equal;
                // frames are compared with ==.
                return Objects.equals(oldBoard.getName(), newBoard.getName()) && Objects.equals(oldBoard.getInfo(), newBoard.getInfo()) && Arrays.equals(oldBoard.getImage(), newBoard.getImage()) && oldBoard.getFrames() == newBoard.getFrames();
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                ChatItem oldChat = (ChatItem) oldItem;
                ChatItem newChat = (ChatItem) newItem;
                // The old item's id must be non-null.
                return oldChat.id.equals(newChat.id);
            }
            case 1: {
                Folder oldFolder = (Folder) oldItem;
                Folder newFolder = (Folder) newItem;
                // The old id is boxed so equals can compare it with the new one; kinds 1 and 2
                // identify folders the same way.
                return Integer.valueOf(oldFolder.getId()).equals(newFolder.getId());
            }
            case 2: {
                Folder oldFolder = (Folder) oldItem;
                Folder newFolder = (Folder) newItem;
                return Integer.valueOf(oldFolder.getId()).equals(newFolder.getId());
            }
            case 3: {
                TokenRecord oldToken = (TokenRecord) oldItem;
                TokenRecord newToken = (TokenRecord) newItem;
                // Tokens are identified by authToken, so a record whose authToken changes is seen
                // as one item removed and another inserted.
                return oldToken.authToken.equals(newToken.authToken);
            }
            default: {
                Board oldBoard = (Board) oldItem;
                Board newBoard = (Board) newItem;
                // Boards are identified by id alone.
                return oldBoard.getId() == newBoard.getId();
            }
        }
    }
}
