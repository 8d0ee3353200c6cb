/*
 * Shows a dialog for editing the account's nickname and avatar. When it is built for initial
 * setup, it also shows a terms block with two tappable legal links and relabels the save button.
 * onViewCreated reads the setup flag, wires the views, builds the link text, attaches
 * EditAccountClickListener and EditAccountCallback instances (each given this fragment and an
 * integer selector), observes four AuthViewModel LiveData streams and then asks for the profile.
 * The decoded avatar bitmap belongs to this fragment and is recycled on destroy.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.coachboard.R;

public class EditAccountDialogFragment extends BaseDialogFragment {

    /**
     * Bundle key written by newInstance and read back in onViewCreated; missing arguments count as
     * false.
     */
    private static final String ARG_INITIAL_SETUP = "initial_setup";

    public AuthViewModel viewModel;
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory = AuthViewModelFactory.INSTANCE;
    public boolean initialSetup;

    // UI Avatar
    public ImageView avatarImage;
    public ImageView avatarPlaceholder;
    public ImageView deleteAvatarButton;
    public EditText nameInput;
    /**
     * Owned by this fragment; recycleAvatarBitmap recycles it and clears the reference.
     */
    public Bitmap avatarBitmap;
    public String avatarUrl;
    public View editAvatarButton;

    /**
     * Activity-result registration has to happen during fragment initialization, so it is done in
     * the constructor. Picked content arrives at EditAccountCallback with selector 0.
     */
    public final androidx.activity.result.ActivityResultLauncher<String> resultLauncher;

    public View termsLayout;

    public CheckBox termsCheckBox;

    public TextView termsText;

    public Button saveButton;

    public boolean avatarChanged;

    public boolean avatarRemoved;
    public String loadedNickname;
    public View loadingOverlay;

    /**
     * The flag goes into fragment arguments rather than a field, so the framework restores it when
     * it recreates the fragment.
     */
    public static EditAccountDialogFragment newInstance(boolean isInitialSetup) {
        EditAccountDialogFragment fragment = new EditAccountDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_INITIAL_SETUP, isInitialSetup);
        fragment.setArguments(args);
        return fragment;
    }

    public EditAccountDialogFragment() {
        resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new EditAccountCallback(this, 0)::onChanged);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the dialog host adds the inflated view itself.
        return inflater.inflate(R.layout.layout_fragment_edit_account, container, false);
    }

    @Override
    public final void onDestroy() {
        // Frees the bitmap's pixel memory before the framework tears the fragment down.
        recycleAvatarBitmap();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Sizing is redone on every resume. It is skipped when there is no dialog or window yet.
        // Tablets get a fixed width from resources, phones get full width, and height always wraps
        // the content.
        super.onResume();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                boolean isTablet = getResources().getBoolean(R.bool.isTablet);
                if (isTablet) {
                    params.width = getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
                } else {
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                }
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment and built by the shared factory.
        viewModel = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(AuthViewModel.class);

        // getArguments() is checked for null first, so a fragment created without newInstance
        // behaves as a normal edit.
        initialSetup = getArguments() != null && getArguments().getBoolean(ARG_INITIAL_SETUP, false);

        avatarImage = view.findViewById(R.id.ivAvatar);
        avatarPlaceholder = view.findViewById(R.id.ivAvatarPlaceholder);
        deleteAvatarButton = view.findViewById(R.id.btnDeleteAvatar);

        nameInput = view.findViewById(R.id.etName);
        editAvatarButton = view.findViewById(R.id.btnEditAvatar);

        termsLayout = view.findViewById(R.id.termsLayout);
        termsLayout.setVisibility(initialSetup ? View.VISIBLE : View.GONE);

        termsCheckBox = view.findViewById(R.id.cbTerms);
        termsText = view.findViewById(R.id.tvTermsText);

        String prefix = getString(R.string.registration_terms_prefix);
        String linkTerms = getString(R.string.registration_terms_link);
        String and = getString(R.string.registration_terms_and);
        String linkPrivacy = getString(R.string.registration_privacy_link);

        // Parts are joined with single spaces, and the link ranges below are then found by
        // searching this joined text.
        String fullText = prefix + " " + linkTerms + " " + and + " " + linkPrivacy;
        SpannableString spannable = new SpannableString(fullText);

        LegalLinkSpan termsClickable = new LegalLinkSpan(0, this);

        LegalLinkSpan privacyClickable = new LegalLinkSpan(1, this);

        // indexOf returns the first match. If the prefix itself contains the link text, the span
        // lands inside the prefix. Example: a 12-character prefix puts the terms link at start 13.
        int termsStart = fullText.indexOf(linkTerms);
        int termsEnd = termsStart + linkTerms.length();
        spannable.setSpan(termsClickable, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyStart = fullText.indexOf(linkPrivacy);
        int privacyEnd = privacyStart + linkPrivacy.length();
        spannable.setSpan(privacyClickable, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsText.setText(spannable);
        // The movement method lets the text view pass taps to the spans. The transparent highlight
        // hides the tap background.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setHighlightColor(Color.TRANSPARENT);

        saveButton = view.findViewById(R.id.btnSave);
        saveButton.setText(initialSetup ? R.string.complete_registration : R.string.edit_account_save);
        // Save, cancel, edit-avatar and delete-avatar share one listener class, told apart by
        // selectors 0 to 3.
        saveButton.setOnClickListener(new EditAccountClickListener(this, 0));

        Button cancelButton = view.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new EditAccountClickListener(this, 1));

        loadingOverlay = view.findViewById(R.id.loadingOverlay);

        editAvatarButton.setOnClickListener(new EditAccountClickListener(this, 2));
        deleteAvatarButton.setOnClickListener(new EditAccountClickListener(this, 3));

        // The observers are bound to the view lifecycle, so they detach when the view is
        // destroyed, even while the fragment lives on.
        viewModel.loading.observe(getViewLifecycleOwner(), new EditAccountCallback(this, 1));
        viewModel.profileState.observe(getViewLifecycleOwner(), new EditAccountCallback(this, 2));
        viewModel.userProfile.observe(getViewLifecycleOwner(), new EditAccountCallback(this, 3));
        viewModel.verifyState.observe(getViewLifecycleOwner(), new EditAccountCallback(this, 4));

        // The profile is requested only after all observers are attached.
        viewModel.loadUserProfile();
    }

    /**
     * Can be called repeatedly: a second call finds null and only reassigns null.
     */
    public final void recycleAvatarBitmap() {
        if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
            avatarBitmap.recycle();
        }
        avatarBitmap = null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        // 1 is Window.FEATURE_NO_TITLE; it must be requested before any content is set on the
        // dialog.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    public final void showToast(int messageResId) {
        Toast.makeText(requireContext(), messageResId, Toast.LENGTH_LONG).show();
    }

    /**
     * Clears the drawable so no stale avatar remains, and hides delete, since there is nothing to
     * remove.
     */
    public final void showAvatarPlaceholder() {
        avatarImage.setImageDrawable(null);
        avatarImage.setVisibility(View.GONE);
        avatarPlaceholder.setVisibility(View.VISIBLE);
        deleteAvatarButton.setVisibility(View.GONE);
    }

    /**
     * The mapping depends on enum ordinals, so reordering AuthErrorType constants changes which
     * message appears. Ordinals 3–5 set an inline error on the nickname field, 6–10 show toasts,
     * and null or any other ordinal shows the generic error toast.
     */
    public final void showError(AuthErrorType dbError) {
        if (dbError == null) {
            this.showToast(R.string.error_unknown_msg);
            return;
        }
        switch (dbError.ordinal()) {
            case 3:
                nameInput.setError(getString(R.string.registration_no_nickname_msg));
                break;
            case 4:
                nameInput.setError(getString(R.string.registration_invalid_nickname_msg));
                break;
            case 5:
                nameInput.setError(getString(R.string.registration_nickname_taken_msg));
                break;
            case 6:
                this.showToast(R.string.user_not_logged_error_msg);
                break;
            case 7:
                this.showToast(R.string.error_permission_denied);
                break;
            case 8:
                this.showToast(R.string.error_unavailable);
                break;
            case 9:
                this.showToast(R.string.error_avatar_processing);
                break;
            case 10:
                this.showToast(R.string.error_avatar_upload);
                break;
            default:
                this.showToast(R.string.error_unknown_msg);
                break;
        }
    }
}
