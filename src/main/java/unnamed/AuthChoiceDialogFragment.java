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

import com.ralsarex.coachboard.R;

public class AuthChoiceDialogFragment extends BaseDialogFragment implements InjectableFragment
{
	public AuthViewModel authViewModel;
	public AuthClient googleAuth;
	public WindowInsetsListener viewModelFactory;
	
	@Override
	public final View createView(LayoutInflater inflater, ViewGroup container)
	{
		// attachToRoot is false; the dialog attaches the view itself.
		return inflater.inflate(R.layout.layout_fragment_auth_choice, container, false);
	}
	
	@Override
	public final void onResume()
	{
		// Sets superCalled directly instead of calling super.onResume().
		superCalled = true;
		
		Dialog dialog = this.shownDialog;
		
		if (dialog != null)
		{
			Window window = dialog.getWindow();
			
			if (window != null)
			{
				final WindowManager.LayoutParams lp = window.getAttributes();
				
				// Tablets get a fixed dialog width. Phones use MATCH_PARENT (-1). Height is always
				// WRAP_CONTENT (-2).
				if (getFragmentResources().getBoolean(R.bool.isTablet))
					lp.width = getFragmentResources().getDimensionPixelSize(R.dimen.base_dialog_width);
				else
					lp.width = -1;
				
				lp.height = -2;
				
				// Changed attributes take effect only once they are set back on the window.
				window.setAttributes(lp);
			}
		}
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		WindowInsetsListener factory = this.viewModelFactory;
		// Throws if the factory was not injected before the view was created.
		factory.getClass();
		ModelStore store = this.getModelStore();
		ModelExtras extras = this.getDefaultExtras();
		ModelProvider provider = new ModelProvider(store, factory, extras);
		ClassRef viewModelClass = ClassRefs.of(AuthViewModel.class);
		String qualifiedName = viewModelClass.getQualifiedName();
		
		// Local and anonymous classes have no qualified name and end in the error below.
		if (qualifiedName != null)
		{
			// Uses ViewModelProvider's default key format, so any other default-key lookup of
			// AuthViewModel in this store returns the same instance.
			this.authViewModel = (AuthViewModel) provider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
			Context context = this.requireHostContext();
			this.googleAuth = new AuthClient(context);
			
			final Button googleButton = view.findViewById(R.id.btnGoogle);
			final Button appleButton  = view.findViewById(R.id.btnApple);
			final Button emailButton  = view.findViewById(R.id.btnEmail);
			final Button cancelButton = view.findViewById(R.id.btnCancel);
			
			// The index selects each button's action: 0 Google, 1 Apple, 2 email, 3 cancel.
			googleButton.setOnClickListener(new AuthChoiceClickListener(this, 0));
			appleButton .setOnClickListener(new AuthChoiceClickListener(this, 1));
			emailButton .setOnClickListener(new AuthChoiceClickListener(this, 2));
			cancelButton.setOnClickListener(new AuthChoiceClickListener(this, 3));
			
			// The observers are bound to the view's lifecycle owner, so they stop when the view is
			// destroyed.
			authViewModel.firstState.observe(this.getViewOwner(), new AuthChoiceObserver(this, 0));
			authViewModel.secondState.observe(this.getViewOwner(), new AuthChoiceObserver(this, 1));
			authViewModel.thirdState.observe(this.getViewOwner(), new AuthChoiceObserver(this, 2));
			authViewModel.fourthState.observe(this.getViewOwner(), new AuthChoiceObserver(this, 3));
			return;
		}
		
		Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		final Dialog dialog = new Dialog(requireActivityContext());
		// 1 is Window.FEATURE_NO_TITLE. It must be requested before the dialog's content is set.
		dialog.requestWindowFeature(1);
		return dialog;
	}
}
