package app.ui.listeners;

import com.dalleza.promotor.views.activities.MainActivity2;

import h.O;
import l.b_2;
import l.d_2;
import l.u;

/**
 * The request is fire-and-forget: success and failure are both ignored.
 */
public class MainActivity2NoOpCallback implements d_2<O> {
    public final MainActivity2 activity;

    public MainActivity2NoOpCallback(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<O> call, u<O> response) {
    }

    @Override
    public void a(b_2<O> call, Throwable t) {
    }
}
