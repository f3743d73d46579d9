package app.ui.listeners;

import com.dalleza.promotor.views.activities.MainActivity;

public class MainUnitCallback implements l.d_2<h.O> {
    public final MainActivity activity;

    public MainUnitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l.b_2<h.O> call, l.u<h.O> response) {

    }

    @Override
    public void a(l.b_2<h.O> call, Throwable t) {

    }
}
