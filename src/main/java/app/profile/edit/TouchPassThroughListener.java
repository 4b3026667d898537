package app.profile.edit;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPassThroughListener implements View.OnTouchListener {

	public static final TouchPassThroughListener INSTANCE = new TouchPassThroughListener();

	public TouchPassThroughListener() {
	}

	@Override

	public final boolean onTouch(View view, MotionEvent motionEvent) {
		view.performClick();
		// Returning false leaves the touch to the view itself. performClick runs for every touch
		// event, not only on release.
		return false;
	}
}
