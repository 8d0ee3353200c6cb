/*
 * Routes one callback value to one of six actions chosen by kind, casting both target and the
 * argument to the types that action expects. Kinds 0, 1 and 4 pass results to a purchase sink, a
 * status presenter or a toast. Kind 2 starts or resumes a heap dump upload through the reporter's
 * CrashTask, but only while no earlier upload is still running. Kind 3 turns a Firestore document
 * into a TokenRecord appended to the target list, and any other kind removes the given FileEntry
 * from the target list.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.ProductDetails;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {
    /**
     * Selects the branch in accept and fixes what target and the accepted value must be; a
     * mismatched pairing fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void accept(Object obj) {
        int index = this.kind;
        if (index == 0) {
            ProductDetails holder = (ProductDetails) this.target;
            ((ResultSink) obj).onProductAcquired(holder);
        } else if (index == 1) {
            DispatchHelper helper = (DispatchHelper) this.target;
            String message = (String) obj;
            StatusPresenter presenter = (StatusPresenter) helper.target;
            presenter.setLoading(false);
            presenter.showMessage(message);
        } else if (index == 2) {
            HeapDumpReporter reporter = (HeapDumpReporter) this.target;
            FileEntry hddEntry = (FileEntry) obj;

            String uploadUrl = (String) reporter.uploadConfig.endpoint;
            String filePath = hddEntry.name;
            String handle = hddEntry.key;

            // Level 3 is Log.DEBUG, so this line is written only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "About to trigger an upload!", null);
            }

            // A stored upload handle means an earlier session exists, and it is resumed with a PUT
            // to that URL; entries without one take the fresh-upload path below.
            String startPointUrl = hddEntry.uploadHandle;
            if (startPointUrl != null) {
                CrashTask crashTask = reporter.uploadTask;

                UploadCallback cleaner = new UploadCallback(reporter, handle, 0);

                // A transfer begins only when the previous one is cancelled or done; otherwise
                // this entry is passed over without logging or finishing the callback.
                if (crashTask.currentUpload.isCancelled() || crashTask.currentUpload.isDone()) {
                    File file = crashTask.getFile(handle);
                    if (file.exists()) {
                        try {
                            TransferOptions options = new TransferOptions();
                            FileContent fileDataHandler = new FileContent(file);
                            cleaner.content = fileDataHandler;
                            ResumableUpload transfer = new ResumableUpload(startPointUrl, "PUT", null, fileDataHandler, null, (UploadScheduler) crashTask.client.scheduler, options, true);
                            transfer.addCallback(cleaner, 1048576, 500);

                            Log.i("FirebaseCrashlytics", "Resuming a heap dump upload with handle: " + startPointUrl, null);
                            // Storing the started transfer makes the check above hold back further
                            // uploads until this one completes.
                            crashTask.currentUpload = transfer.start();
                        } catch (Exception e) {
                            Log.e("FirebaseCrashlytics", "Couldn't upload", e);
                            // Failure is recorded on the callback before it is finished.
                            cleaner.markFailed();
                            cleaner.finish();
                        }
                    } else {
                        Log.w("FirebaseCrashlytics", "Heapdump no longer exists, skipping resuming upload; " + handle, null);
                        // A missing file still finishes the callback, but without marking it
                        // failed.
                        cleaner.finish();
                    }
                }
            }

            if (hddEntry.uploadHandle == null) {
                CrashTask crashTask2 = reporter.uploadTask;
                int totalProcessedCount = hddEntry.count;

                UploadCallback cleaner2 = new UploadCallback(reporter, handle, 1);

                if (crashTask2.currentUpload.isCancelled() || crashTask2.currentUpload.isDone()) {
                    File file2 = crashTask2.getFile(handle);
                    if (file2.exists()) {
                        try {
                            String pushUrl = CrashTask.buildUploadUrl(crashTask2.config, totalProcessedCount, uploadUrl, filePath);

                            String fileName = file2.getName();
                            // For example, file "a.zip" with name "dump" uploads as
                            // "dump.perfetto.zip", while any other file name gives
                            // "dump.perfetto".
                            String extension = fileName.endsWith(".zip") ? ".perfetto.zip" : ".perfetto";
                            String uploadFileName = filePath + extension;

                            UploadHeaders headers = new UploadHeaders(0);
                            headers.put("Content-Type", "application/octet-stream");
                            headers.put("X-Goog-Upload-File-Name", uploadFileName);

                            TransferOptions transferOptions = new TransferOptions();
                            FileContent fileDataHandler2 = new FileContent(file2);
                            cleaner2.content = fileDataHandler2;

                            UploadRequest uploadRequest = crashTask2.client.startUpload(pushUrl, headers, fileDataHandler2, transferOptions);
                            uploadRequest.addCallback(cleaner2, 1048576, 1000);

                            Log.i("FirebaseCrashlytics", "Triggering a heap dump upload for: " + file2.getName() + ", uploaded as: " + uploadFileName + " to " + pushUrl, null);
                            crashTask2.currentUpload = uploadRequest.start();
                        } catch (Exception e2) {
                            Log.e("FirebaseCrashlytics", "Couldn't upload", e2);
                            cleaner2.markFailed();
                            cleaner2.finish();
                        }
                    } else {
                        Log.w("FirebaseCrashlytics", "Heapdump does not exist, skipping upload; " + handle, null);
                        cleaner2.finish();
                    }
                }
            }
        } else if (index == 3) {
            ArrayList<TokenRecord> chatRooms = (ArrayList) this.target;
            DocumentSnapshot result = (DocumentSnapshot) obj;
            Date date;
            TokenRecord chatRoom = null;
            // A missing document or null data leaves chatRoom null, so nothing is added.
            if (result.exists()) {
                Map<String, Object> data = (Map<String, Object>) result.getData();
                if (data != null) {
                    // A field of the wrong type counts as absent: type falls back to "group", the
                    // other strings to null, and Timestamps become Dates or null.
                    String type = (data.get("type") instanceof String) ? (String) data.get("type") : "group";
                    String participantIds = (data.get("title") instanceof String) ? (String) data.get("title") : null;
                    String adUnits = (data.get("createdBy") instanceof String) ? (String) data.get("createdBy") : null;
                    String lastMessagePreview = (data.get("lastMessagePreview") instanceof String) ? (String) data.get("lastMessagePreview") : null;
                    String lastMessageSenderId = (data.get("lastMessageSenderId") instanceof String) ? (String) data.get("lastMessageSenderId") : null;
                    Timestamp lastMessageAt = (data.get("lastMessageAt") instanceof Timestamp) ? (Timestamp) data.get("lastMessageAt") : null;
                    Timestamp lastReadAt = (data.get("lastReadAt") instanceof Timestamp) ? (Timestamp) data.get("lastReadAt") : null;
                    Timestamp hiddenAt = (data.get("hiddenAt") instanceof Timestamp) ? (Timestamp) data.get("hiddenAt") : null;
                    // date stays null, so hiddenAt is null when the document has none.
                    date = null;
                    chatRoom = new TokenRecord(
                            result.getId(),
                            type,
                            participantIds,
                            adUnits,
                            lastMessagePreview,
                            lastMessageAt != null ? lastMessageAt.toDate() : null, // lastMessageAt
                            lastMessageSenderId,
                            lastReadAt != null ? lastReadAt.toDate() : null, // lastReadAt
                            hiddenAt != null ? hiddenAt.toDate() : date // hiddenAt
                    );
                }
            }
            // Only records whose refreshAt is null after construction are kept.
            if (chatRoom != null && chatRoom.refreshAt == null) {
                chatRooms.add(chatRoom);
            }
        } else if (index == 4) {
            Context context = (Context) this.target;
            boolean success = (Boolean) obj;
            // obj must be a Boolean; a null value fails on unboxing.
            Toast.makeText(context, success ? "Fix applied successfully" : "Failed to apply fix", Toast.LENGTH_SHORT).show();
        } else {
            ((List) this.target).remove((FileEntry) obj);
        }
    }

}
