/*
 * Dialog fragment for account registration. It inflates a form, sizes the dialog window by device
 * type, and wires the fields, terms checkbox, avatar picker and buttons to their handlers. Clicks
 * go through RegistrationClickListener with ids 0 to 3. AuthViewModel loading and user changes go
 * through RegistrationObserver with ids 0 and 1, and picked images go through the observer with id
 * 2. The fields are assigned in onViewCreated, so handlers that read them depend on that having
 * run.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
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

public class RegistrationFragment extends BaseDialogFragment {
    public Bitmap avatarBitmap;
    public ImageView avatarImage;
    public CheckBox cbTerms;
    public Button createAccountButton;
    public ImageView deleteAvatarImage;
    public EditText etEmail;
    public EditText etName;
    public EditText etPassword;
    public EditText etRepeatPassword;
    public View loadingOverlay;
    public AuthViewModel registrationViewModel;
    public TextView tvTermsText;
    /**
     * Read once in onViewCreated, so replacing it only takes effect before the view is created.
     */
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory = AuthViewModelFactory.INSTANCE;
    /**
     * Registered as a field initialiser, so the launcher exists from construction on. The picked
     * content goes to the RegistrationObserver with id 2.
     */
    public final androidx.activity.result.ActivityResultLauncher<String> imagePickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new RegistrationObserver(this, 2)::onChanged);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.layout_fragment_register, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Tablets get the fixed base_dialog_width. Other devices get MATCH_PARENT (-1)
                // width, and all devices get WRAP_CONTENT (-2) height.
                if (getResources().getBoolean(R.bool.isTablet)) {
                    attributes.width = getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
                } else {
                    attributes.width = -1;
                }
                attributes.height = -2;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        {
            this.registrationViewModel = new androidx.lifecycle.ViewModelProvider(this, this.viewModelFactory).get(AuthViewModel.class);
            this.loadingOverlay = view.findViewById(R.id.loadingOverlay);
            this.etName = (EditText) view.findViewById(R.id.etName);
            this.etEmail = (EditText) view.findViewById(R.id.etEmail);
            this.etPassword = (EditText) view.findViewById(R.id.etPassword);
            this.etRepeatPassword = (EditText) view.findViewById(R.id.etRepeatPassword);
            this.cbTerms = (CheckBox) view.findViewById(R.id.cbTerms);
            this.tvTermsText = (TextView) view.findViewById(R.id.tvTermsText);
            String termsPrefix = getString(R.string.registration_terms_prefix);
            String termsLink = getString(R.string.registration_terms_link);
            String termsAnd = getString(R.string.registration_terms_and);
            String privacyLink = getString(R.string.registration_privacy_link);
            String termsText = new StringBuilder().append(termsPrefix).append(" ").append(termsLink).append(" ").append(termsAnd).append(" ").append(privacyLink).toString();
            SpannableString spannableString = new SpannableString(termsText);
            LegalLinkSpan legalLinkSpan = new LegalLinkSpan(this, 0);
            LegalLinkSpan legalLinkSpan2 = new LegalLinkSpan(this, 1);
            // indexOf finds the first occurrence. If the link text also appears earlier, for
            // example inside the prefix, the span lands on that earlier copy.
            int indexOf = termsText.indexOf(termsLink);
            int length = termsLink.length() + indexOf;
            int indexOf2 = termsText.indexOf(privacyLink);
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not absorbed
            // into the clickable span.
            spannableString.setSpan(legalLinkSpan, indexOf, length, 33);
            spannableString.setSpan(legalLinkSpan2, indexOf2, privacyLink.length() + indexOf2, 33);
            this.tvTermsText.setText(spannableString);
            // Without LinkMovementMethod the clickable spans would not receive taps. A highlight
            // colour of 0 is transparent, so a pressed link gets no tint.
            this.tvTermsText.setMovementMethod(LinkMovementMethod.getInstance());
            this.tvTermsText.setHighlightColor(0);
            this.avatarImage = (ImageView) view.findViewById(R.id.ivAvatar);
            this.deleteAvatarImage = (ImageView) view.findViewById(R.id.ivDeleteAvatar);
            this.createAccountButton = (Button) view.findViewById(R.id.btnCreateAccount);
            this.avatarImage.setOnClickListener(new RegistrationClickListener(this, 0));
            ImageView imageView = this.deleteAvatarImage;
            // Of the views looked up here, only the delete icon is null-checked. When present, it
            // starts hidden.
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
                this.deleteAvatarImage.setOnClickListener(new RegistrationClickListener(this, 1));
            }
            this.createAccountButton.setOnClickListener(new RegistrationClickListener(this, 2));
            ((Button) view.findViewById(R.id.btnCancel)).setOnClickListener(new RegistrationClickListener(this, 3));
            // Observing with the view lifecycle owner stops these callbacks when the view is
            // destroyed, even if the fragment lives on.
            this.registrationViewModel.loading.observe(getViewLifecycleOwner(), new RegistrationObserver(this, 0));
            this.registrationViewModel.user.observe(getViewLifecycleOwner(), new RegistrationObserver(this, 1));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext());
        // Feature 1 is FEATURE_NO_TITLE, which must be requested before the dialog's content is
        // set.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    public final void showToast(int i) {
        // i is a string resource id, and duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(requireContext(), i, 1).show();
    }
}
