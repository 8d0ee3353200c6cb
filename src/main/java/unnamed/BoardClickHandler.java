package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralsarex.coachboard.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One listener type for several buttons. Action 0 runs the primary action, 1 loads older messages,
 * 2 shares a board, and anything else runs the secondary action.
 */
public final class BoardClickHandler implements View.OnClickListener {
    public final int action;
    public final ComponentContainer2 fragment;

    public BoardClickHandler(ComponentContainer2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentContainer2 fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.performPrimaryAction();
                break;

            case 1: {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) fragment.messageList.getLayoutManager();
                // No layout manager, or a load already running, means nothing to do. This stops
                // repeated taps from starting overlapping loads.
                if (linearLayoutManager == null || fragment.loadingOlder) {
                    break;
                }

                // Record the first visible item and its top offset so the scroll position can be
                // restored after older messages are inserted above. If no child is found, position
                // 0 is used.
                View firstChild = linearLayoutManager.R0(0, linearLayoutManager.v(), false);
                fragment.savedPosition = firstChild == null ? -1 : LayoutPositions.getPosition(firstChild);
                if (fragment.savedPosition == -1) fragment.savedPosition = 0;

                View anchor = linearLayoutManager.q(fragment.savedPosition);
                fragment.savedOffset = anchor != null ? anchor.getTop() : 0;
                // The count before loading lets the result handler work out how many rows were
                // added.
                fragment.itemCountBeforeLoad = fragment.adapter.itemCount();
                fragment.loadingOlder = true;

                MessagePageLoader pageLoader = fragment.pageLoader;
                IndexedCallback concatAdapter = new IndexedCallback(3);
                ChatFragmentCallback fallbackCallback = new ChatFragmentCallback(fragment, 2);
                // A page is fetched only when none is loading, more exist, and a snapshot is
                // available to start after.
                if (!pageLoader.loading && pageLoader.hasMore && pageLoader.lastSnapshot != null) {
                    pageLoader.loading = true;
                    pageLoader.onLoadStarted();

                    // Fetch the next page of messages, starting after the last loaded snapshot.
                    QueryRef reversedQuery = pageLoader.db.collection("conversations")
                            .document(pageLoader.conversation.id)
                            .collection("messages")
                            .orderBy("createdAt");

                    DocSnapshot snapshot = pageLoader.lastSnapshot;
                    FirebaseFirestore firestore = reversedQuery.firestore;
                    QuerySpec rawQuery = reversedQuery.query;
                    ViewHelpers.requireNonNull(snapshot, "Provided snapshot must not be null.");
                    // A cursor needs an existing document, because its field values become the
                    // bound.
                    if (!snapshot.exists()) {
                        MultiTaskHandler.throwIllegalArgument("Can't use a DocumentSnapshot for a document that doesn't exist for startAfter().");
                        break;
                    }

                    StoredDocument doc = snapshot.document;
                    ArrayList<FieldProto> boundValues = new ArrayList<>();
                    // One bound value per orderBy clause, in the same order, so the cursor lines
                    // up with the sort. The document key is encoded as a full reference path, for
                    // example projects/p/databases/d/documents/conversations/c/messages/m.
                    for (SortOrder orderBy : (List<SortOrder>) rawQuery.orderBy()) {
                        FieldDescriptor key = orderBy.field;
                        if (key.equals(FieldDescriptor.DOCUMENT_KEY)) {
                            DocKey docKey = doc.key;
                            DatabaseRef databaseRef = firestore.c;
                            ValueDefaults defaults = ValueDefaults.DEFAULT;
                            docKey.getClass();
                            FieldProtoBuilder newBuilder = FieldProto.newBuilder();
                            Object[] formatArgs = new Object[3];
                            formatArgs[0] = databaseRef.projectId;
                            formatArgs[1] = databaseRef.databaseName;
                            formatArgs[2] = docKey.path.canonicalString();
                            newBuilder.setReferenceValue(String.format("projects/%s/databases/%s/documents/%s", Arrays.copyOf(formatArgs, 3)));
                            boundValues.add((FieldProto) newBuilder.build());
                        } else {
                            FieldProto value = doc.data.getField(key);
                            // A server timestamp that is still pending has no known value, so it
                            // cannot position a cursor.
                            if (ServerTimestamps.isServerTimestamp(value)) {
                                ResultFolderHandler.throwIllegalArgumentPair("Invalid query. You are trying to start or end a query using a document for which the field '", key, "' is an uncommitted server timestamp. (Since the value of this field is unknown, you cannot start/end a query with it.)");
                                return;
                            } else if (value != null) {
                                boundValues.add(value);
                            } else {
                                ResultFolderHandler.throwIllegalArgumentPair("Invalid query. You are trying to start or end a query using a document for which the field '", key, "' (used as the orderBy) does not exist.");
                                return;
                            }
                        }
                    }

                    // This copies the query with the new start bound. Every other part, including
                    // endAt, is kept as it was.
                    QuerySpec modifiedQuery = new QuerySpec(rawQuery.path, rawQuery.collectionGroup, rawQuery.filters, rawQuery.explicitOrderBy, rawQuery.limit, rawQuery.limitType, new QueryBound(boundValues, false), rawQuery.endAt);
                    firestore.getClass();

                    QuerySpec finalQuery = modifiedQuery.withLimit(51L);
                    if (StringFormatter.isEqual(finalQuery.limitType, 2) && finalQuery.explicitOrderBy.isEmpty()) {
                        ResultFolderHandler.throwIllegalState("limitToLast() queries require specifying at least one orderBy() clause");
                        break;
                    }

                    TaskCompletionSource resultSource = new TaskCompletionSource<>();
                    TaskCompletionSource querySource = new TaskCompletionSource<>();
                    // A listener with these flags, waiting for sync, serves as a one-time read.
                    // The registration goes into querySource, and the page result arrives through
                    // resultSource.
                    ListenFlags options = new ListenFlags();
                    options.includeDocumentMetadataChanges = true;
                    options.includeQueryMetadataChanges = true;
                    options.waitForSync = true;
                    querySource.setResult(new QueryRef(finalQuery, firestore).listen(ExecutorPool.DIRECT, options, new TaskBridgeListener(resultSource, querySource, 1)));

                    // On success the page goes to PageLoadedListener with concatAdapter. On
                    // failure, fallbackCallback is handed to the failure listener.
                    resultSource.getTask()
                            .addOnSuccessListener(new PageLoadedListener(pageLoader, concatAdapter))
                            .addOnFailureListener(new PageLoadFailureListener(1, pageLoader, fallbackCallback));
                }
                break;
            }

            case 2: {
                int sharedBoards = fragment.usageLimits.getCount("shared_boards_count");
                // Without unlimited sharing, 5 shared boards is the cap. With 5 already shared,
                // the next share shows the limit dialog.
                if (!fragment.usageLimits.hasUnlimitedSharing() && sharedBoards >= 5) {
                    DialogHost limitShower = fragment.limitDialogs;
                    boolean proUser = fragment.usageLimits.isProUser();
                    BaseActivity activity = (BaseActivity) limitShower.activity;

                    String cancelText = activity.getString(R.string.not_now);
                    // An empty button label is passed as null instead of an empty string.
                    if (TextUtils.isEmpty(cancelText)) cancelText = null;
                    String upgradeText = activity.getString(R.string.coach_pro_upgrade_cta);

                    UpgradeClickListener listener = new UpgradeClickListener(limitShower, proUser, 1);

                    if (TextUtils.isEmpty(upgradeText)) upgradeText = null;

                    String message = activity.getString(R.string.new_chat_share_limit_message);
                    String title = activity.getString(R.string.new_chat_share_limit_title);

                    Bundle args = new Bundle();
                    args.putString("KEY_TITLE", title);
                    args.putString("KEY_MESSAGE", message);
                    args.putString("KEY_CONFIRM_TEXT", upgradeText);
                    args.putString("KEY_CANCEL_TEXT", cancelText);

                    ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                    dialog.setArguments(args);
                    dialog.confirmListener = listener;
                    // The tag names this dialog in the activity's fragment manager.
                    dialog.show(activity.getSupportFragmentManager(), "free_share_boards_limit_exceeded");
                } else {
                    // The tag check stops a second picker from opening on repeated taps.
                    if (fragment.getHostFragmentManager().findFragmentByTag("playPickerFragment") == null) {
                        new PlayPickerFragment().show(fragment.getHostFragmentManager(), "playPickerFragment");
                    }
                }
                break;
            }

            default:
                fragment.performSecondaryAction();
                break;
        }
    }
}
