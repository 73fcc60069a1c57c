package app.ui.listener;

import com.obvetia.eosmanager.main.LoginFragment;
import com.obvetia.eosmanager.main.MainActivity;

/**
 * {@link LoginFragment} listener bound to a {@link MainActivity}
 */
public final class MainActivityCallback implements LoginFragment.LoginFragmentListener {

    /**
     * Stored exactly as passed in; the constructor does not reject null.
     */
    public final MainActivity activity;

    public MainActivityCallback( MainActivity activity ) {
        this.activity = activity;
    }

}
