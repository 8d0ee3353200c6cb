/*
 * Serves as a callback for several unrelated APIs through four untyped fields, which each entry
 * point casts to its own types. The constructor arguments must therefore match the interface
 * method that will later be invoked. onSuccess completes a user task only for the first result,
 * and postToHandler moves a billing query result onto a handler. call runs a one-off board
 * migration in SQLite, and get records a batch of mutations locally, persisting it and its
 * overlays. create assembles an AppCheckManager from a component container, and then turns a
 * Firebase sign-up result into a user profile.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Size;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.HeartBeatController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Supplier;

// Shared callback holder: each entry point reads the four captured values as its own argument types.
public final class ContinuationTask implements OnSuccessListener, Supplier, ComponentFactory, TaskExecutable, Continuation {
  /**
   * Which type each of the four fields holds depends on the entry point; a mismatch fails with
   * ClassCastException at that method's cast.
   */
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;
  public final Object quaternary;

  /**
   * The Bitmap goes into quaternary and the two strings into secondary and tertiary, which is
   * where then() reads them back.
   */
  public ContinuationTask(final ProfileManager profileManager, final Bitmap bitmap, final String s, final String s2) {
    primary = profileManager;
    quaternary = bitmap;
    secondary = s;
    tertiary = s2;
  }

  public ContinuationTask(final Object obj, final Object obj2, final Object obj3, final Object obj4) {
    primary = obj;
    secondary = obj2;
    tertiary = obj3;
    quaternary = obj4;
  }

  @Override
  public final void onSuccess(final Object obj) {
    final DocumentCacheClient componentInfo = (DocumentCacheClient) primary;
    final AtomicBoolean atomicBoolean = (AtomicBoolean) secondary;
    final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) tertiary;
    final Executor sharedFlow = (Executor) quaternary;
    final UserTaskResult result = (UserTaskResult) obj;
    // Only the first result completes the user task; later ones are handed on.
    if (atomicBoolean.compareAndSet(false, true)) {
      // When this callback first wins the flag, the task must still be incomplete; checkState
      // enforces that before setResult.
      SharedUtils.checkState(!((Task)taskCompletionSource.getTask()).isComplete(), "Already fulfilled first user task");
      taskCompletionSource.setResult((Object)result);
      return;
    }
    // Every result after the first goes to the executor wrapped in a CacheClientTask with kind 6.
    sharedFlow.execute(new CacheClientTask(6, componentInfo, result));
  }
  
  public void postToHandler(final BillingResult indexedItem, final QueryProductDetailsResult playerLists) {
    final BillingFlowController controller = (BillingFlowController) this.primary;
    final String s = (String) this.secondary;
    final String s2 = (String) this.tertiary;
    final Consumer consumer = (Consumer) this.quaternary;
    // The task is posted to controller.handler, so the billing request work runs on that handler's
    // thread rather than the calling thread.
    controller.handler.post(new BillingRequestTask(controller, indexedItem, s, playerLists, s2, consumer));
    }

  @Override
  public final Object call() {
    final LegacyMigration repository = (LegacyMigration) this.primary;
    final Size size = (Size) this.secondary;
    final Point point = (Point) this.tertiary;
    final Point point2 = (Point) this.quaternary;
    // Only boards with a zero width or height receive the given size; boards with both dimensions
    // set keep them.
    repository.dbHelper.getWritableDatabase().execSQL("UPDATE Board SET workspaceWidth = ?, workspaceHeight = ? WHERE workspaceWidth = 0 OR workspaceHeight = 0", new Object[] { size.getWidth(), size.getHeight() });
    // Coordinates are truncated to integers before comparison, so a player at x 3.7, y 2.2 matches
    // point (3, 2) and is marked unused.
    repository.dbHelper.getWritableDatabase().execSQL("UPDATE PlayerOnBoard SET unused = 1 WHERE (CAST(x AS INTEGER) = ? AND CAST(y AS INTEGER) = ?) OR (CAST(x AS INTEGER) = ? AND CAST(y AS INTEGER) = ?)", new Object[] { point.x, point.y, point2.x, point2.y });
    // The migrated flag is written only after both updates returned without throwing.
    repository.settings.putInt(1, "board_legacy_board_data_migrated");
    return null;
  }
  
  @Override
  public final Object get() {
    final ResultHolder localWriteContext = (ResultHolder) this.primary;
    final HashSet set = (HashSet) this.secondary;
    final List list = (List) this.tertiary;
    final TimestampValue addPositionResult = (TimestampValue) this.quaternary;
    // Loads the local documents for the keys in set; the mutation loop below expects every
    // mutation key to be among them.
    final HashMap documentsLocal = ((DocumentOverlay) localWriteContext.overlay).restrictTo(set);
    // Keys whose documents were not found locally.
    final HashSet set2 = new HashSet();
    for (final Map.Entry entry : (Set<Map.Entry>) documentsLocal.entrySet()) {
      // Keys whose stored entry is not a valid document are collected here, and the overlay step
      // treats them as missing.
      if (!((MutableDocument) entry.getValue()).isValidDocument()) {
        set2.add((DocumentKey) entry.getKey());
      }
    }
    final DocumentOverlay localDocumentsView = (DocumentOverlay) localWriteContext.documentView;
    final HashMap initialValueMap = new HashMap();
    localDocumentsView.fillKeys(initialValueMap, documentsLocal.keySet());
    // Views combine the local documents with existing overlays; mutated fields per document come
    // from the same views.
    final HashMap overlayedDocuments = localDocumentsView.buildViews(documentsLocal, initialValueMap, new HashSet());
    final ArrayList list2 = new ArrayList();
    for (final Mutation deletion : (List<Mutation>) list) {
      final MutableDocument documentState = ((OverlayedDocument) overlayedDocuments.get(deletion.key)).document;
      ValueObject mask = null;
      for (final TransformEntry addition : (List<TransformEntry>) deletion.fieldTransforms) {
        final FieldPath field = addition.fieldPath;
        final ProtoValue current = documentState.getField(field);
        // Each field transform computes a base value from the field's current value, and only
        // non-null results enter the mask.
        final ProtoValue transformed = ((ServerTimestampTransform) addition.operation).computeBaseValue(current);
        if (transformed != null) {
          if (mask == null) {
            mask = new ValueObject();
          }
          mask.set(addition.fieldPath, transformed);
        }
      }
      if (mask != null) {
        // Produces one base patch per mutation that yielded at least one base value; mutations
        // without any add nothing to list2.
        list2.add(new MutationPatch(deletion.key, mask, ValueObject.extractMask(mask.build().getFields()), new Precondition(null, Boolean.TRUE)));
      }
    }
    final MutationQueue localStoreImpl = (MutationQueue) localWriteContext.localStore;
    // The batch id is the queue's counter before incrementing, so consecutive batches get ids n,
    // n+1, and so on.
    final int counter = localStoreImpl.nextBatchId;
    localStoreImpl.nextBatchId = counter + 1;
    final MutationBatchData mutationBatch = new MutationBatchData(counter, addPositionResult, list2, list);
    final DataHolder localSerializer = (DataHolder) localStoreImpl.serializer;
    final AbstractByteInput n = WriteBatchProto.newBuilder();
    // Every change to n.instance below is preceded by copyOnWrite. Keep that pairing for any new
    // setter.
    n.copyOnWrite();
    final int batchId = mutationBatch.batchId;
    WriteBatchProto.setBatchId((WriteBatchProto) n.instance, batchId);
    final RemoteConverter serializer = (RemoteConverter) localSerializer.delegate;
    final com.google.protobuf.Timestamp encodedResult = RemoteConverter.encodeTimestamp(mutationBatch.localWriteTime);
    n.copyOnWrite();
    WriteBatchProto.setWriteTime((WriteBatchProto) n.instance, encodedResult);
    for (final Mutation mutationDeletion4 : (List<Mutation>) mutationBatch.baseMutations) {
      final WriteProto m3 = serializer.encodeMutation(mutationDeletion4);
      n.copyOnWrite();
      WriteBatchProto.addBaseWrite((WriteBatchProto) n.instance, m3);
    }
    for (final Mutation mutationDeletion5 : (List<Mutation>) mutationBatch.mutations) {
      final WriteProto encoded = serializer.encodeMutation(mutationDeletion5);
      n.copyOnWrite();
      WriteBatchProto.addWrite((WriteBatchProto) n.instance, encoded);
    }
    final WriteBatchProto mutationProto = (WriteBatchProto) n.build();
    final SQLiteDatabase writer = localStoreImpl.database;
    final String uid = (String) localStoreImpl.uid;
    // The whole batch, base writes included, is stored as one encoded proto row under the user id.
    writer.execSQL(
        "INSERT INTO mutations (uid, batch_id, mutations) VALUES (?, ?, ?)", new Object[] { uid, counter, mutationProto.toByteArray() });
    final HashSet set3 = new HashSet();
    final SQLiteStatement compileStatement = writer.compileStatement("INSERT INTO document_mutations (uid, path, batch_id) VALUES (?, ?, ?)");
    try {
    for (final Mutation mutationDeletion6 : (List<Mutation>) list) {
      final DocumentKey b = mutationDeletion6.key;
      // set3 drops repeated keys, so a document touched by several mutations gets one
      // document_mutations row and one parent path index call.
      if (set3.add(b)) {
        final String encodeResourcePath = CommonUtils.encodeResourcePath(b.path);
        final int counter2 = counter;
        compileStatement.clearBindings();
        MutationQueue.bindArgs(compileStatement, new Object[] { uid, encodeResourcePath, counter2 });
        compileStatement.executeUpdateDelete();
        ((IndexWriter) localStoreImpl.indexes).addPath(b.parentPath());
      }
    }
    } finally {
      // The compiled statement is closed even if an insert throws.
      compileStatement.close();
    }
    final HashMap hashMap = new HashMap();
    for (final DocumentKey b2 : (HashSet<DocumentKey>) mutationBatch.getKeys()) {
      final MutableDocument document = ((OverlayedDocument) overlayedDocuments.get(b2)).document;
      FieldMaskSet applyTo = mutationBatch.applyTo(document, ((OverlayedDocument) overlayedDocuments.get(b2)).mutatedFields);
      // Documents not found locally get no applied result, so calculateOverlay receives null for them.
      if (set2.contains(b2)) {
        applyTo = null;
      }
      // A null overlay means nothing changed for that key, so no entry is saved.
      final Mutation c = Mutation.calculateOverlay(document, applyTo);
      if (c != null) {
        hashMap.put(b2, c);
      }
      // Documents still invalid after applying the batch become no-documents at version ZERO in
      // the returned view.
      if (!document.isValidDocument()) {
        document.convertToNoDocument(SnapshotVersion.ZERO);
      }
    }
    ((OverlayCache) localWriteContext.overlayCache).saveOverlays(batchId, hashMap);
    // The caller gets the batch id together with the document views built before the write.
    return LocalWriteResult.create(batchId, overlayedDocuments);
  }

  @Override
  public final Object create(final ComponentContainer componentDescriptor) {
    // The four fields are Qualified keys for three Executors and, last, a
    // ScheduledExecutorService, passed in that order.
    return new AppCheckManager((FirebaseApp)componentDescriptor.get(FirebaseApp.class), componentDescriptor.getProvider(HeartBeatController.class), (Executor)componentDescriptor.get((Qualified)this.primary), (Executor)componentDescriptor.get((Qualified)this.secondary), (Executor)componentDescriptor.get((Qualified)this.tertiary), (ScheduledExecutorService)componentDescriptor.get((Qualified)this.quaternary));
  }

  @Override
  public final Object then(final Task task) throws Exception {
    final ProfileManager profileManager = (ProfileManager) this.primary;
    final Bitmap bitmap = (Bitmap) this.quaternary;
    final String s = (String) this.secondary;
    final String s2 = (String) this.tertiary;
    // A failed task rethrows its exception; a failure without one is logged and ends the chain
    // with null.
    if (!task.isSuccessful()) {
      final Exception exception = task.getException();
      if (exception != null) {
        throw exception;
      }
      android.util.Log.e("ContinuationTask", "Could not create Firebase user");
      return null;
    }
    else {
          final Object result = task.getResult();
          boolean b = true;
          // b is false when the result or its user is missing, which leads to the log-and-null
          // path.
          if (result == null || ((AuthResult)task.getResult()).getUser() == null) {
            b = false;
          }
          if (b) {
            final String uid = ((AuthResult)task.getResult()).getUser().getUid();
            // With a usable bitmap the avatar is uploaded first and profile creation is chained
            // after it; otherwise the profile is created at once with null for the last two
            // arguments.
            if (bitmap != null && !bitmap.isRecycled()) {
              return profileManager.uploadAvatarImages(uid, bitmap).continueWithTask((Continuation)new ProfileContinuation(profileManager, uid, s, s2, 0));
            }
            return (Object)profileManager.createUserProfile(uid, s, s2, null, null);
          }
          else {
            android.util.Log.e("ContinuationTask", "Firebase user is missing");
            return null;
          }
      }
  }
}
