package app.profile.edit;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPassThroughListener implements View.OnTouchListener {

	public static final TouchPassThroughListener INSTANCE = new TouchPassThroughListener();

	public TouchPassThroughListener() {
	}

	@Override

	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
			view.performClick();
		}
		// Returning false leaves the touch to the view itself. performClick runs once, on release.
		return false;
	}
}
