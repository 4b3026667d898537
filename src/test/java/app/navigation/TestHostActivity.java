package app.navigation;

import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.Collections;

import app.gallery.ToolbarFragment;
import app.navigation.base.AppContext;
import com.garrerix.android.R;

/** The activity of the tests: hosts the routes the tests open, the way the main activity hosts the whole table. */
public class TestHostActivity extends AppContext {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.AppContainer);
        setContentView(container);
        // The route as app/common/RouteTableBuilder declares it.
        createNavigator(R.id.AppContainer, Collections.singletonMap("page404",
                new RouteBuilder<>(ToolbarFragment.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
    }
}
