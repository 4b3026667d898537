package app.common;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * What a route of RouteTableByName shows while its page class is not built yet (it waits in pending/): the route's
 * name and "not built yet". Goes with RouteTableByName once RouteTableBuilder compiles.
 */
public final class PendingPage extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.DKGRAY);
        text.setTextSize(18);
        text.setPadding(48, 48, 48, 48);
        text.setText("route: " + getTag() + "\n\nnot built yet (its screen waits in pending/)");
        return text;
    }
}
