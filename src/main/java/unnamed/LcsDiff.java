/*
 * Turns matching diagonal runs (snakes) between an old and a new list into per-item match codes,
 * then replays them as RecyclerView update events. The constructor adds sentinel snakes and marks
 * each diagonal item as same or changed. It then pairs unmatched old items with equal new items as
 * moves. emitEdits walks the snakes from last to first, emitting removals, insertions, changes and
 * moves through a batching callback. It pairs the two ends of each move through a queue of pending
 * updates.
 */
package unnamed;

import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class LcsDiff {
    public final ArrayList snakes;
    public final int[] oldMatches;
    public final int[] newMatches;
    public final DiffUtil.Callback sequences;
    public final int oldSize;
    public final int newSize;
    public final boolean secondPass;

    public LcsDiff(DiffUtil.Callback sequences, ArrayList snakes, int[] oldMatches, int[] newMatches) {
        this.snakes = snakes;
        this.oldMatches = oldMatches;
        this.newMatches = newMatches;
        // Both arrays must cover their list's size; they are cleared because a zero entry means
        // the item is not yet matched.
        Arrays.fill(oldMatches, 0);
        Arrays.fill(newMatches, 0);
        this.sequences = sequences;
        this.oldSize = sequences.getOldListSize();
        this.newSize = sequences.getNewListSize();
        this.secondPass = true;
        // A zero-size snake at (0,0) and another at the list ends let the loops treat the gaps
        // before the first and after the last real snake like any other gap.
        Snake layers = snakes.isEmpty() ? null : (Snake) snakes.get(0);
        if (layers == null || layers.oldStart != 0 || layers.newStart != 0) {
            snakes.add(0, new Snake(0, 0, 0));
        }
        snakes.add(new Snake(this.oldSize, this.newSize, 0));
        // Each entry holds the matched position shifted left by 4 and the match flags in the low bits.
        Iterator iterator = snakes.iterator();
        while (iterator.hasNext()) {
            Snake s = (Snake) iterator.next();
            for (int i = 0; i < s.size; i++) {
                int oldPos = s.oldStart + i;
                int newPos = s.newStart + i;
                // Flag 1 means same contents and 2 changed contents; old item 3 matched to new
                // item 5 with equal contents stores 5<<4|1 = 81.
                int status = sequences.areContentsTheSame(oldPos, newPos) ? 1 : 2;
                oldMatches[oldPos] = (newPos << 4) | status;
                newMatches[newPos] = (oldPos << 4) | status;
            }
        }
        if (this.secondPass) {
            Iterator iterator2 = snakes.iterator();
            int oldPos2 = 0;
            while (iterator2.hasNext()) {
                Snake s2 = (Snake) iterator2.next();
                while (oldPos2 < s2.oldStart) {
                    if (oldMatches[oldPos2] == 0) {
                        Iterator it2 = snakes.iterator();
                        int i2 = 0;
                        loop4:
                        while (it2.hasNext()) {
                            Snake snake = (Snake) it2.next();
                            while (true) {
                                // The search jumps over each snake's diagonal and only tries gap
                                // positions not yet matched.
                                if (i2 >= snake.newStart) {
                                    i2 = snake.size + snake.newStart;
                                    break;
                                } else if (newMatches[i2] != 0 || !sequences.areItemsTheSame(oldPos2, i2)) {
                                    i2++;
                                } else {
                                    // Flag 8 marks a move with equal contents and 4 a move with
                                    // changed contents; the first free match wins.
                                    int type = sequences.areContentsTheSame(oldPos2, i2) ? 8 : 4;
                                    oldMatches[oldPos2] = (i2 << 4) | type;
                                    newMatches[i2] = ((oldPos2 << 4) | type);
                                    break loop4;
                                }
                            }
                        }
                    }
                    oldPos2++;
                }
                oldPos2 = s2.oldStart + s2.size;
            }
        }
    }

    // Removes the first pending update for the position and shifts the offsets of the ones queued after it.
    public static PendingUpdate takePending(ArrayDeque deque, int index, boolean toHead) {
        // If nothing matches, the first loop has drained the iterator and no offsets change.
        // Otherwise the entries after the taken one shift by one: down when toHead is true, up
        // when it is false.
        Iterator iter = deque.iterator();
        PendingUpdate match = null;
        while (true) {
            if (!iter.hasNext()) {
                break;
            }
            PendingUpdate update = (PendingUpdate) iter.next();
            if (update.position == index && update.isRemoval == toHead) {
                iter.remove();
                match = update;
                break;
            }
        }
        while (iter.hasNext()) {
            PendingUpdate update2 = (PendingUpdate) iter.next();
            if (toHead) {
                update2.offset--;
            } else {
                update2.offset++;
            }
        }
        return match;
    }

    public final void emitEdits(MultiTypeDelegate updateCallback) {
        BatchingListUpdateCallback batchingCallback = new BatchingListUpdateCallback(updateCallback);
        ArrayDeque pendingUpdates = new ArrayDeque();
        // Edits are applied back to front. currentSize tracks the list length as they apply, and
        // both positions start just past the last items.
        int currentSize = this.oldSize;
        int posOld = this.oldSize;
        int posNew = this.newSize;
        for (int snakeIndex = this.snakes.size() - 1; snakeIndex >= 0; snakeIndex--) {
            Snake snake = (Snake) this.snakes.get(snakeIndex);
            int endX = snake.oldStart + snake.size;
            int endY = snake.newStart + snake.size;
            while (posOld > endX) {
                int diagIndex = --posOld;
                int oldCode = this.oldMatches[diagIndex];
                // Flags 4 or 8 mean a moved item whose partner position sits in the upper bits.
                if ((oldCode & 12) != 0) {
                    int matchPos = oldCode >> 4;
                    PendingUpdate update = takePending(pendingUpdates, matchPos, false);
                    // If the partner was already queued, the move is sent now with a target taken
                    // from its offset. Otherwise this end is queued with its distance from the
                    // end: size 10 and position 7 give offset 2.
                    if (update != null) {
                        int updatedIdx = (currentSize - update.offset) - 1;
                        batchingCallback.onMoved(diagIndex, updatedIdx);
                        if ((oldCode & 4) != 0) {
                            this.sequences.getChangePayload(diagIndex, matchPos);
                            batchingCallback.onChanged(updatedIdx, 1, null);
                        }
                    } else {
                        pendingUpdates.add(new PendingUpdate(diagIndex, (currentSize - diagIndex) - 1, true));
                    }
                } else {
                    batchingCallback.onRemoved(diagIndex, 1);
                    currentSize--;
                }
            }
            while (posNew > endY) {
                int insertPos = --posNew;
                int newCode = this.newMatches[insertPos];
                if ((newCode & 12) != 0) {
                    int matchPos2 = newCode >> 4;
                    PendingUpdate update2 = takePending(pendingUpdates, matchPos2, true);
                    if (update2 == null) {
                        // The partner's old position is still ahead in the walk, so this end waits
                        // with its distance from posOld to the end.
                        pendingUpdates.add(new PendingUpdate(insertPos, currentSize - posOld, false));
                    } else {
                        int updatedIdx2 = (currentSize - update2.offset) - 1;
                        batchingCallback.onMoved(updatedIdx2, posOld);
                        if ((newCode & 4) != 0) {
                            this.sequences.getChangePayload(matchPos2, insertPos);
                            batchingCallback.onChanged(posOld, 1, null);
                        }
                    }
                } else {
                    // Unmatched new items are inserted at posOld, the walk's current place in the
                    // old list.
                    batchingCallback.onInserted(posOld, 1);
                    currentSize++;
                }
            }
            int diagOld = snake.oldStart;
            int diagNew = snake.newStart;
            for (int i = 0; i < snake.size; i++) {
                // Diagonal items flagged 2 stayed in place with changed contents, and each one
                // gets a change event with a null payload.
                if ((this.oldMatches[diagOld] & 15) == 2) {
                    this.sequences.getChangePayload(diagOld, diagNew);
                    batchingCallback.onChanged(diagOld, 1, null);
                }
                diagOld++;
                diagNew++;
            }
            posOld = snake.oldStart;
            posNew = snake.newStart;
        }
        // Flushes the last event the batching callback may still be holding.
        batchingCallback.dispatchLastEvent();
    }
}
