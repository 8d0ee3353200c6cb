/*
 * Full-screen dialog fragment that shows the chat list to a signed-in user and a sign-in empty
 * state otherwise, and stacks one conversation fragment over it. Arguments read in onCreate give
 * an optional pending conversation id and a flag asking for the sign-in. onViewCreated wires the
 * toolbar, buttons, list and observers. Each user change from authState goes to the view model,
 * redraws visibility and may open the pending conversation. Between onStart and onStop the
 * fragment listens to the event bus and authState, and onStop also removes the view model's
 * polling registration.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoardViewModel extends BaseDialogFragment implements PositionDialogListener {

    /**
     * Built in onViewCreated; updateVisibility and the upgrade event handler read it, so they need
     * the view to exist first.
     */
    public AppPreferences2 appPreferences;
    public final AuthState authState = new AuthState();
    public final ChatRepository chatRepository = new ChatRepository();

    public MessengerViewModel viewModel;

    /**
     * Set to null by openPendingConversation once taken, so a pending conversation is opened at
     * most once.
     */
    public String pendingConversationId;
    /**
     * Also makes openPendingConversation treat the pending id as an invite code to join rather
     * than a conversation id.
     */
    public boolean startAuthFlow;
    public boolean authFlowLaunched;
    /**
     * Set when the pending conversation is taken and never cleared here, so later user changes
     * open nothing more.
     */
    public boolean conversationOpening;


    public RecyclerView chatsRecyclerView;
    public View emptyStateLayout;
    public View loggedInContent;
    public View teamPlanBanner;
    public ProgressBar progressBar;
    public ChatListAdapter chatListAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the pending id stays null and startAuthFlow false, so nothing opens by
        // itself.
        Bundle args = this.getArguments();
        
        if (args == null) {
            return;
        }

        this.pendingConversationId = args.getString("conversationId");
        this.startAuthFlow = args.getBoolean("startAuthFlow", false);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_messenger, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no dialog there is no window to size.
        if (this.getDialog() != null) {
            Window window = this.getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Tablets get the fixed base_dialog_width, phones the full width; the height
                // always fills the screen.
                if (getResources().getBoolean(R.bool.isTablet)) {
                    layoutParams.width = getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so bus events arrive only while started.
        EventBus.getDefault().register(this);

        // Follows the sign-in while started; the service tells the current user at once.
        this.authState.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpgradedEvent(AppUpgradedEvent event) {
        // Same banner rule as updateVisibility, but applied here even when nobody is signed in.
        if (this.appPreferences.isUpgradeRequired()) {
            this.teamPlanBanner.setVisibility(View.GONE);
        } else {
            this.teamPlanBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so chats and errors are kept across view recreation.
        this.viewModel = new ViewModelProvider(this).get(MessengerViewModel.class);
        // Mode 0 is the private mode for shared preferences.
        this.appPreferences = new AppPreferences2(requireContext().getSharedPreferences(AppPreferences.FILE_NAME, 0));

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.messanger_title);

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> dismissInternal(false, false));
        // The account button: the account popup when signed in, else the sign-in.
        toolbar.getMenu().add(R.string.account_title).setIcon(R.drawable.player_preview).setShowAsActionFlags(2)
                .setOnMenuItemClickListener(item -> {
                    // The menu item's own view is the anchor when found; otherwise the whole
                    // toolbar is used.
                    View anchor = toolbar.findViewById(item.getItemId());
                    new ViewClickHandler(new FragmentHolder(this), 14).onClick(anchor != null ? anchor : toolbar);
                    return true;
                });

        view.findViewById(R.id.btnWatchHowItWorks).setOnClickListener(new MessengerClickListener(this, 0));
        view.findViewById(R.id.btnNewChat).setOnClickListener(new MessengerClickListener(this, 1));

        this.loggedInContent = view.findViewById(R.id.loggedInContent);
        this.teamPlanBanner = view.findViewById(R.id.teamPlanBanner);
        this.teamPlanBanner.setOnClickListener(new MessengerClickListener(this, 2));
        this.progressBar = view.findViewById(R.id.progressBar);
        this.emptyStateLayout = view.findViewById(R.id.emptyStateLayout);
        this.chatsRecyclerView = view.findViewById(R.id.chatsRecyclerView);
        IndexedListener chatListener = new IndexedListener(this, 16);
        this.chatListAdapter = new ChatListAdapter(chatListener);
        // Vertical list with a list_divider drawable between rows.
        this.chatsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context context = requireContext();
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(context.getDrawable(R.drawable.list_divider));
        this.chatsRecyclerView.addItemDecoration(divider);
        this.chatsRecyclerView.setAdapter(this.chatListAdapter);

        // Bound to the view lifecycle, so the back callback goes away with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedCallback(8, this));

        // Both observers are bound to the view lifecycle and stop when the view is destroyed.
        this.viewModel.chatsData.observe(getViewLifecycleOwner(), new MessengerObserver(this, 0));

        this.viewModel.errorData.observe(getViewLifecycleOwner(), new MessengerObserver(this, 1));

        // A change of user shows the list or the sign-in, and may open the pending conversation.
        this.authState.userSource.observe(getViewLifecycleOwner(), user -> {
            this.viewModel.setUser(user);
            updateVisibility();
            openPendingConversation(this);
        });

        // Runs once before any user arrives, so the layout matches the session the view model
        // already holds.
        updateVisibility();
        // With startAuthFlow the id waits for a signed-in user via the observer above; otherwise a
        // non-blank id is handled through a pre-draw listener on the view.
        if (this.startAuthFlow) {
            view.post(new MessengerTask(this, 1));
        } else if (this.pendingConversationId != null && !this.pendingConversationId.trim().isEmpty()) {
            view.getViewTreeObserver().addOnPreDrawListener(new PreDrawAction(0, this, view));
        }
        App.instance.analytics.logEvent("messenger_opened", null);
    }

    /**
     * The id must be non-null; a blank one such as "  " is ignored. If the chat fragment already
     * shows this id nothing happens; if it shows another, e.g. "a" while opening "b", it is popped
     * first so only one chat is stacked.
     */
    public final void openConversation(String conversationId) {
        if (conversationId.trim().isEmpty()) {
            return;
        }

        FragmentManager fragmentManager = getParentFragmentManager();
        Fragment existingFragment = fragmentManager.findFragmentByTag("chatFragment");
        if (existingFragment instanceof ComponentContainer2) {
            BaseBundle args = existingFragment.getArguments();
            String existingConversationId = args == null ? null : args.getString("conversation_id");
            if (conversationId.equals(existingConversationId)) {
                return;
            }
            // Popped at once, so the old chat is gone before the new transaction is built.
            fragmentManager.popBackStackImmediate();
        }

        Bundle args = new Bundle();
        args.putString("conversation_id", conversationId);
        ComponentContainer2 fragment = new ComponentContainer2();
        fragment.setArguments(args);
        showChatFragment(fragment);
    }

    public final void showChatFragment(ComponentContainer2 fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        // Committing after state is saved would throw, so the request is dropped instead.
        if (fragmentManager.isStateSaved()) {
            return;
        }

        // The chat is added over the list; the "chatFragment" back-stack entry lets back remove it
        // and show the hidden messenger again.
        Fragment messengerFragment = fragmentManager.findFragmentByTag("messenger");
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (messengerFragment != null) {
            transaction.hide(messengerFragment);

            // caps the hidden messenger fragment at STARTED
            transaction.setMaxLifecycle(messengerFragment, Lifecycle.State.STARTED);
        }

        transaction.add(R.id.fragmentContainer, fragment, "chatFragment");
        transaction.addToBackStack("chatFragment");
        transaction.commit();
    }

    public final void showError(String message) {
        // The OK button has no listener, so it only closes the alert.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // No title bar; the layout's own toolbar serves as the title.
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public final void updateVisibility() {
        // Signed-in state comes from the view model's authSession rather than from authState.
        boolean isLoggedIn = this.viewModel.authSession.getValue() != null;
        this.emptyStateLayout.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        this.loggedInContent.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        // The banner is only updated when signed in; when signed out it keeps its last visibility.
        if (isLoggedIn) {
            if (this.appPreferences.isUpgradeRequired()) {
                this.teamPlanBanner.setVisibility(View.GONE);
            } else {
                this.teamPlanBanner.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onStop() {
        // Listening stops before super.onStop, mirroring the order used in onStart.
        this.authState.stop();
        EventBus.getDefault().unregister(this);
        MessengerViewModel vm = this.viewModel;
        com.google.firebase.firestore.ListenerRegistration job = vm.pollingJob;
        if (job != null) {
            job.remove();
            // Cleared so the view model no longer holds a removed registration.
            vm.pollingJob = null;
        }

        super.onStop();
    }

    /**
     * Does nothing while an open is underway or done, when no non-blank id is pending, or while
     * nobody is signed in; in those cases the id stays pending for the next user change. Example:
     * id "x" arriving before sign-in waits until the observer sees a user.
     */
    public static void openPendingConversation(BoardViewModel fragment) {
        if (fragment.conversationOpening) {
            return;
        }

        String conversationId = fragment.pendingConversationId;
        if (conversationId == null || conversationId.trim().isEmpty() || fragment.viewModel.authSession.getValue() == null) {
            return;
        }

        conversationId = fragment.pendingConversationId;
        // Both are set before the asynchronous join, so user changes during the join cannot start
        // a second one.
        fragment.conversationOpening = true;
        fragment.pendingConversationId = null;
        if (fragment.startAuthFlow) {
            // From a join link the id is an invite code: the conversation is joined first.
            new FunctionsRepository().joinConversation(conversationId)
                    .addOnSuccessListener(id -> {
                        // The callback may run after the fragment is removed; the isAdded check
                        // skips it then. The id given back by the join is the one opened.
                        if (fragment.isAdded()) {
                            fragment.openConversation(id);
                        }
                    })
                    .addOnFailureListener(error -> {
                        if (fragment.isAdded()) {
                            fragment.showError(error.getMessage());
                        }
                    });
            return;
        }
        // A plain conversation id is opened directly, with no join.
        fragment.openConversation(conversationId);
    }
}
