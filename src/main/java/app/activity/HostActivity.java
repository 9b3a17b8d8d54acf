/*
 * Forwards each Android lifecycle callback of the activity to its Lifecycle, which records the
 * event and tells the observers.
 */
package app.activity;

import android.app.Activity;
import android.os.Bundle;

import app.lifecycle.Lifecycle;

/** An activity whose lifecycle tells its observers each create, start, resume, pause, stop and destroy. */
public class HostActivity extends Activity {
    public final Lifecycle lifecycle = new Lifecycle(this);

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On the way up (create, start, resume) the event goes out after super, so observers see
        // the platform step already done.
        super.onCreate(savedInstanceState);
        lifecycle.handleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // On the way down (pause, stop, destroy) the event goes out before super, while the
        // activity is still in its earlier state.
        lifecycle.handleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
