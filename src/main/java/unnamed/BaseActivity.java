/*
 * Provides an abstract activity base that, on creation, gets the analytics instance, starts a
 * remote config fetch, then sets the layout and binds views. Subclasses supply getLayoutResId and
 * initViews, and can override onConfigFetched, which runs only after a successful fetch has been
 * activated. The fetch is asynchronous, so initLayout and initViews run before onConfigFetched
 * can. If analytics setup threw, analytics stays null and logEvent does nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.volumestudio.volumebooster.R;

/**
 * Base activity that sets up analytics, remote config and the layout
 */

public abstract class BaseActivity extends AppCompatActivity {

    private FirebaseAnalytics analytics;
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Defaults come from the XML resource, so config reads return those values until a fetch is
     * activated. Any exception during setup is printed and swallowed, so remoteConfig is null if
     * getInstance itself threw.
     */
    private void fetchRemoteConfig() {
        try {
            FirebaseCrash.log("Check for update");
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(false)
                    .build();

            remoteConfig.setConfigSettings(configSettings);
            remoteConfig.setDefaults(R.xml.remote_config_defaults);

            long cacheExpiration = 28800L; // 8 hours in seconds.
            if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
                // Developer mode: make cacheExpiration 0 so that each launch fetches
                // from the server.
                cacheExpiration = 0;
            }
            remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    // A failed fetch neither activates values nor calls onConfigFetched, so the
                    // values already in use remain.
                    if (task.isSuccessful()) {
                        remoteConfig.activateFetched();
                        onConfigFetched();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook for subclasses; it runs on the fetch callback, after the layout has already been
     * set.
     */
    public void onConfigFetched() {
    }

    /**
     * Start new activity
     */
    public void openActivity(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }

    /**
     * log analytic
     */
    public void logEvent(@NonNull @Size(max = 32, min = 1) String eventName, Bundle eventParams) {
        if (analytics != null) {
            analytics.logEvent(eventName, eventParams);
        }
    }

    /**
     * @return layout resource id
     */
    public abstract Integer getLayoutResId();

    /**
     * Called at the end of initLayout() to init views
     */
    public abstract void initViews();

    /**
     * ButterKnife binds after the content view is set so it can find the inflated views, and
     * initViews runs last so the bound fields are ready.
     */
    protected void initLayout() {
        try {
            setContentView(getLayoutResId());
        } catch (Exception e) {
            throw new UnsupportedOperationException("Unsupported: " + getLayoutResId().getClass().getName());
        }
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            analytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        fetchRemoteConfig();
        initLayout();
    }
}
