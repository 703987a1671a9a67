/*
 * Starts the app the way a launcher would and shows what it shows. The launch intent is taken from
 * the package manager, and the activity it names is built and made visible. Its name and app label
 * are printed, then every clickable tile in the view tree, and the screen is drawn to
 * target/start.png. Native graphics mode makes the drawing produce real pixels.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;

// The app's start: Android's launcher intent, the screen it names, its tiles and a picture of it.
// Not part of the test run; README: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull("no MAIN/LAUNCHER activity", launch);
		// asSubclass throws ClassCastException if the launcher entry does not name an Activity.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// visible() attaches the window so the decor view has a size; Bitmap.createBitmap throws
		// if the width or height is 0.
		Activity activity = Robolectric.buildActivity(screen, launch).setup().visible().get();
		System.out.println("Started " + screen.getName() + " (" + context.getString(R.string.app_name) + ")");
		View root = activity.getWindow().getDecorView();
		printTiles(root);
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The relative path resolves against the working directory, and FileOutputStream throws if
		// target/ does not exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/start.png");
	}

	// Each view that answers a click is a tile; its label is the text inside it
	private static void printTiles(View view) {
		// The walk stops at the first visible clickable view, so clickable views nested inside a
		// tile are not printed on their own. A clickable view that is not VISIBLE is walked into
		// like any other group.
		if (view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) {
			System.out.println("  tile: " + label(view).trim());
			return;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTiles(((ViewGroup) view).getChildAt(i));
		}
	}

	private static String label(View view) {
		// Every TextView, a Button included, ends its text with a space. printTiles trims the last
		// one, so "Crop" and "Saved" print as "Crop Saved". A group with no text gives "".
		if (view instanceof TextView)
			return ((TextView) view).getText() + " ";
		String text = "";
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				text += label(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}
}
