package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralsarex.coachboard.app.App;

/** Makes the account screens' AuthViewModel over the sign-in, profile and file stores. */
public final class AuthViewModelFactory implements ViewModelProvider.Factory {
    public static final AuthViewModelFactory INSTANCE = new AuthViewModelFactory();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new AuthViewModel(new ProfileManager(0), new UserRepository(App.instance));
    }
}
