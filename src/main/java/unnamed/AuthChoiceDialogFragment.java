/*
 * A dialog that offers sign-in choices. onViewCreated gets an AuthViewModel from viewModelFactory,
 * creates an AuthClient and gives the four buttons AuthChoiceClickListener instances with codes 0
 * to 3. It also observes four LiveData fields of the view model with AuthChoiceObserver codes 0 to
 * 3, and each listener and observer receives this fragment. onCreateDialog builds a dialog with no
 * title, and onResume sizes its window each time the fragment resumes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralsarex.coachboard.R;

public class AuthChoiceDialogFragment extends BaseDialogFragment
{
	public AuthViewModel authViewModel;
	public AuthClient googleAuth;
	/**
	 * The field is public and is read only in onViewCreated, so a different factory has to be set
	 * before the view is created.
	 */
	public ViewModelProvider.Factory viewModelFactory = AuthViewModelFactory.INSTANCE;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		return inflater.inflate(R.layout.layout_fragment_auth_choice, container, false);
	}
	
	@Override
	public final void onResume()
	{
		super.onResume();
		
		Dialog dialog = this.getDialog();
		
		if (dialog != null)
		{
			Window window = dialog.getWindow();
			
			if (window != null)
			{
				final WindowManager.LayoutParams lp = window.getAttributes();
				
				// On tablets the width is the fixed base_dialog_width dimension; elsewhere it is
				// -1 (MATCH_PARENT), the full window width.
				if (getResources().getBoolean(R.bool.isTablet))
					lp.width = getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
				else
					lp.width = -1;
				
				// -2 is WRAP_CONTENT, so the dialog is only as tall as its content.
				lp.height = -2;
				
				// The window applies the edited attributes only when they are passed back through
				// setAttributes.
				window.setAttributes(lp);
			}
		}
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		ViewModelProvider.Factory factory = this.viewModelFactory;
		// Throws if there is no factory.
		factory.getClass();
		{
			// The fragment is the ViewModelStoreOwner, so the same AuthViewModel is returned when
			// the view is recreated while the fragment lives on.
			this.authViewModel = new ViewModelProvider(this, factory).get(AuthViewModel.class);
			Context context = this.requireContext();
			this.googleAuth = new AuthClient(context);
			
			final Button googleButton = view.findViewById(R.id.btnGoogle);
			final Button appleButton  = view.findViewById(R.id.btnApple);
			final Button emailButton  = view.findViewById(R.id.btnEmail);
			final Button cancelButton = view.findViewById(R.id.btnCancel);
			
			googleButton.setOnClickListener(new AuthChoiceClickListener(this, 0));
			appleButton .setOnClickListener(new AuthChoiceClickListener(this, 1));
			emailButton .setOnClickListener(new AuthChoiceClickListener(this, 2));
			cancelButton.setOnClickListener(new AuthChoiceClickListener(this, 3));
			
			// Observers are bound to the view lifecycle, so they stop receiving values when the
			// view is destroyed and are not stacked up when onViewCreated runs again.
			authViewModel.loading.observe(this.getViewLifecycleOwner(), new AuthChoiceObserver(this, 0));
			authViewModel.signInState.observe(this.getViewLifecycleOwner(), new AuthChoiceObserver(this, 1));
			authViewModel.error.observe(this.getViewLifecycleOwner(), new AuthChoiceObserver(this, 2));
			authViewModel.emailState.observe(this.getViewLifecycleOwner(), new AuthChoiceObserver(this, 3));
		}
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		final Dialog dialog = new Dialog(requireContext());
		// Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before the dialog gets
		// any content, which is why it is done right after construction.
		dialog.requestWindowFeature(1);
		return dialog;
	}
}
