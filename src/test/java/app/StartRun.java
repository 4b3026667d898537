package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import app.common.LoginStorage;
import app.navigation.Route;
import com.garrerix.android.features.home.MainActivity;

/**
 * What the start command (Start) runs in Robolectric: the stand-in servers, the app launched, each route the screen
 * shows printed and saved as a picture (target/start/NN-route.png), then the routes asked for opened one by one.
 * Not a test of CI (its name is none of surefire's patterns).
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    private int shot;
    private MainActivity activity;

    @Test
    public void run() throws Exception {
        TestApp.servers();
        System.out.println("stand-in API: " + System.getProperty("garrerix.api.url"));
        if (Boolean.getBoolean("start.login")) {
            System.out.println("logged in as user " + TestApp.loggedInUser().id);
        }
        // Frames follow the app's clock, as on a device (a page that animates without end, such as videoMatch, would
        // otherwise keep the main thread drawing frames for good); the clock keeps the wall clock's pace.
        ShadowChoreographer.setPaused(true);
        TestApp.preparedDevice();
        activity = TestApp.launchAsInstalled();
        // The launch flow: follow the routes it shows until it ends, on home (logged in) or register (at most 60 s).
        String end = LoginStorage.getStore().getString("sid", null) != null ? "home" : "register";
        String last = null;
        long until = System.currentTimeMillis() + 60_000;
        while (!end.equals(last)) {
            if (System.currentTimeMillis() > until) throw new AssertionError("the launch did not end on " + end + "; on top: " + last);
            frames(1);
            String now = top(activity);
            if (now != null && !now.equals(last)) {
                frames(10); // its first frames: laid out
                last = top(activity);
                show();
            }
        }
        for (String route : System.getProperty("start.routes", "").split(" ")) {
            if (route.isEmpty()) continue;
            TestApp.open(activity, route);
            frames(40); // past its enter and the last page's exit transition (a frame each step)
            show();
        }
    }

    /**
     * Runs the app's clock [n] times 50 ms, at about the wall clock's pace (the servers answer in real time), and draws
     * the window at each, as a device's does: Robolectric's never draws itself, so a page's animation (the splash's
     * fade) would not end, and a page removed before its end would stay on top of the next in every picture.
     */
    private void frames(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            TestApp.run(50);
            draw();
            Thread.sleep(50);
        }
    }

    /** The window drawn at the app's clock (its drawing time would stay 0), or null without native graphics. */
    private Bitmap draw() {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return null;
        View root = activity.getWindow().getDecorView();
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static String top(MainActivity activity) {
        Route<?> r = activity.getNavigationHost().getCurrentRoute();
        return r == null ? null : r.getPath();
    }

    private void show() throws IOException {
        Fragment page = activity.getNavigationHost().getCurrent();
        String route = top(activity);
        if (page instanceof app.home.HomePage) route += "@" + ((app.home.HomePage) page).selectedTab;
        View root = activity.getWindow().getDecorView();
        File out = new File("target/start/" + String.format("%02d", ++shot) + "-" + route.replaceAll("[^\\w@.-]", "_") + ".png");
        out.getParentFile().mkdirs();
        Bitmap bitmap = draw();
        if (bitmap != null) {
            try (OutputStream o = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        } else {
            // No native graphics on this machine: an outline of the views and their texts.
            BufferedImage image = new BufferedImage(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            for (java.awt.Font f : java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts()) {
                if (f.canDisplay('消')) {
                    g.setFont(f.deriveFont(13f));
                    break;
                }
            }
            outline(g, root);
            ImageIO.write(image, "png", out);
        }
        System.out.println("route on screen: " + route + " (" + (page == null ? null : page.getClass().getName()) + ") -> " + out);
    }

    private static void outline(Graphics2D g, View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        g.setColor(Color.LIGHT_GRAY);
        g.setStroke(new BasicStroke(1));
        g.drawRect(at[0], at[1], v.getWidth() - 1, v.getHeight() - 1);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            g.setColor(Color.DARK_GRAY);
            int y = at[1] + 16;
            for (String line : ((TextView) v).getText().toString().split("\n")) {
                g.drawString(line, at[0] + 4, y);
                y += 16;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) outline(g, ((ViewGroup) v).getChildAt(i));
        }
    }
}
