/*
 * Keeps the chat screen's messages for one conversation in two lists, both oldest first: live,
 * followed through a Firestore snapshot listener, and older, filled from the pages passed to
 * onPageLoaded. publish joins older and then live into one list for the fragment. start sets up
 * the listener. The first older page pins the live window at the oldest message it had shown
 * (liveAnchor) and restarts the listener. lastSnapshot and hasMore track the oldest shown document
 * and whether anything lies beyond it.
 */
package unnamed;

import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The messages of one conversation for the chat screen: the newest PAGE followed live, and older
 * pages loaded on request (BoardClickHandler 1) before them.
 */
public final class MessagePageLoader {
    /**
     * Messages per page. The live query asks for PAGE + 1 documents so that the extra one shows
     * whether more exist without being displayed.
     */
    public static final int PAGE = 50;

    public final FirebaseFirestore db;
    public final String conversationId;
    public final ComponentContainer2 fragment;
    /**
     * Older pages, oldest first; each new page is inserted at the front.
     */
    public final List<ChatItem> older = new ArrayList<>();
    /**
     * The live window, oldest first, replaced on each snapshot.
     */
    public List<ChatItem> live = new ArrayList<>();
    /**
     * The oldest document shown so far.
     */
    public DocumentSnapshot lastSnapshot;
    public boolean hasMore;
    public boolean loading;
    public ListenerRegistration registration;
    /**
     * Once set, the live query ends at this document instead of stopping after PAGE + 1, so every
     * message from it up to the newest stays in the window.
     */
    private DocumentSnapshot liveAnchor;

    public MessagePageLoader(FirebaseFirestore db, String conversationId, ComponentContainer2 fragment) {
        this.db = db;
        this.conversationId = conversationId;
        this.fragment = fragment;
    }

    public final Query messages() {
        return this.db.collection("conversations").document(this.conversationId).collection("messages");
    }

    public final void start() {
        // Removes any earlier listener, so that a restart never leaves two listeners writing to
        // live.
        stop();
        Query ordered = messages().orderBy("createdAt", Query.Direction.DESCENDING);
        Query window = this.liveAnchor == null ? ordered.limit(PAGE + 1) : ordered.endAt(this.liveAnchor);
        this.registration = window
                .addSnapshotListener((snapshot, error) -> {
                    // Errors and null snapshots leave the current lists and screen unchanged.
                    if (error != null || snapshot == null) {
                        return;
                    }
                    List<DocumentSnapshot> docs = snapshot.getDocuments();
                    List<ChatItem> items = new ArrayList<>();
                    // Without an anchor, the (PAGE + 1)th document is only a probe and is dropped;
                    // with an anchor, every document down to it is shown.
                    int count = this.liveAnchor == null ? Math.min(PAGE, docs.size()) : docs.size();
                    for (int i = 0; i < count; i++) {
                        items.add(ChatItem.from(docs.get(i)));
                    }
                    // The query returns newest first; reversing the list puts it oldest first for
                    // display.
                    Collections.reverse(items);
                    this.live = items;
                    // Once older pages exist, they own hasMore and lastSnapshot, so live updates
                    // must not move the paging point.
                    if (this.older.isEmpty()) {
                        this.hasMore = docs.size() > PAGE;
                        // With 51 documents, hasMore is true and lastSnapshot is docs[49], the
                        // oldest of the 50 shown; with 10 documents, hasMore is false and
                        // lastSnapshot is docs[9].
                        this.lastSnapshot = docs.isEmpty() ? null : docs.get(Math.min(PAGE, docs.size()) - 1);
                    }
                    publish();
                });
    }

    public final void stop() {
        if (this.registration != null) {
            this.registration.remove();
            this.registration = null;
        }
    }

    public final void onLoadStarted() {
        this.fragment.progressBar.setVisibility(View.VISIBLE);
    }

    /** An older page (newest first, one more than a page when more exist) goes before the rest. */
    public final void onPageLoaded(QuerySnapshot page, ChatFragmentCallback done) {
        this.loading = false;
        List<DocumentSnapshot> docs = page.getDocuments();
        List<ChatItem> items = new ArrayList<>();
        for (int i = 0; i < Math.min(PAGE, docs.size()); i++) {
            items.add(ChatItem.from(docs.get(i)));
        }
        Collections.reverse(items);
        // The first older page freezes the live window at the oldest live message. Without that,
        // new arrivals would push it out of the limit-based window and open a gap between older
        // and live.
        if (this.older.isEmpty() && this.liveAnchor == null && this.lastSnapshot != null) {
            this.liveAnchor = this.lastSnapshot;
            // Restarts only when a listener is active, so a stopped loader is not started again
            // from here.
            if (this.registration != null) {
                start();
            }
        }
        // Prepended because each page is older than everything already held.
        this.older.addAll(0, items);
        this.hasMore = docs.size() > PAGE;
        // An empty page keeps the previous lastSnapshot.
        if (!docs.isEmpty()) {
            this.lastSnapshot = docs.get(Math.min(PAGE, docs.size()) - 1);
        }
        publish();
        done.run();
    }

    public final void onPageFailed(Exception error, ChatFragmentCallback done) {
        this.loading = false;
        done.run();
        this.fragment.showError(error.getMessage());
    }

    public final void publish() {
        // Builds a fresh list on each call, so the fragment never receives the loader's own lists.
        List<ChatItem> all = new ArrayList<>(this.older);
        all.addAll(this.live);
        this.fragment.showMessages(all, this.hasMore);
    }
}
