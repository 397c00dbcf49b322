/*
 * Exercises AsyncImageView loading and drawing with real bitmap decoding. Loads from a local PNG,
 * a loopback HTTP server and a missing file are followed through an Outcome listener that keeps
 * only the last callback. waitFor pumps the main looper until the load leaves "start". Two drawing
 * tests render a default image through circle rounding into a bitmap and read single pixels.
 */
package com.tencent.component.ui.widget.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AsyncImageHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AsyncImageViewTest {

    /**
     * Keeps only the latest callback name; an empty string means none has run yet.
     */
    static class Outcome implements AsyncImageHolder.AsyncImageListener {
        String last = "";

        public void onLoadStart(AsyncImageHolder holder) {
            last = "start";
        }

        public void onLoadSuccess(AsyncImageHolder holder) {
            last = "success";
        }

        public void onLoadFail(AsyncImageHolder holder) {
            last = "fail";
        }
    }

    /**
     * Loops only while the last callback is "start", for at most 30 seconds; if no callback has
     * run yet, last is empty and it returns at once.
     */
    private static void waitFor(Outcome outcome) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (outcome.last.equals("start") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            // Idling the main looper lets callbacks posted from the loading thread reach the
            // listener.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsALocalFileInTheBackground() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        File file = new File(context.getCacheDir(), "red.png");
        FileOutputStream out = new FileOutputStream(file);
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        AsyncImageView view = new AsyncImageView(context);
        Outcome outcome = new Outcome();
        view.setAsyncImageListener(outcome);
        // A plain file path serves as the image URL.
        view.setAsyncImageUrl(file.getPath());
        waitFor(outcome);

        assertEquals("success", outcome.last);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // Pixel (5, 5) lies inside the 40 by 20 image, so this checks the decoded colour, not only
        // the size.
        assertEquals(Color.RED, shown.getPixel(5, 5));
    }

    @Test
    public void fetchesAUrlOnceIntoTheFileCache() throws Exception {
        Bitmap source = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // A one-element array lets the handler class change the count.
        final int[] requests = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/blue.png", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                requests[0]++;
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/blue.png";
            AsyncImageView view = new AsyncImageView(context);
            Outcome outcome = new Outcome();
            view.setAsyncImageListener(outcome);
            view.setAsyncImageUrl(url);
            waitFor(outcome);

            assertEquals("success", outcome.last);
            assertEquals(Color.BLUE, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1));
            // After the view's load the URL is in the file cache, and loadBitmap reads it from
            // there: the server count stays at 1.
            assertEquals(true, ImageLoader.isCached(context, url));
            assertEquals(30, ImageLoader.loadBitmap(context, url).getWidth());
            assertEquals(1, requests[0]);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void showsTheFailImageWhenTheFileDoesNotDecode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AsyncImageView view = new AsyncImageView(context);
        ColorDrawable failImage = new ColorDrawable(Color.GRAY);
        view.setAsyncFailImage(failImage);
        Outcome outcome = new Outcome();
        view.setAsyncImageListener(outcome);
        // This file is never created, so the load fails.
        view.setAsyncImageUrl(new File(context.getCacheDir(), "missing.png").getPath());
        waitFor(outcome);

        assertEquals("fail", outcome.last);
        // The very fail drawable set earlier is now on the view.
        assertSame(failImage, view.getDrawable());
    }

    @Test
    public void drawsARoundDefaultImageInsideTheCircle() {
        AsyncImageView view = new AsyncImageView(RuntimeEnvironment.getApplication());
        // With circle rounding on a 40 by 40 view, the centre (20, 20) is inside the circle and
        // shows the default grey.
        view.setRoundingConfig(RoundingConfig.circle());
        view.setAsyncDefaultImage(new ColorDrawable(Color.GRAY));
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);
        Bitmap shot = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The view is drawn straight into a 40 by 40 bitmap for pixel checks.
        view.draw(new Canvas(shot));

        assertEquals(Color.GRAY, shot.getPixel(20, 20));
    }

    @Test
    public void drawsThePressedImageOfARoundSelectorScaledToTheView() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap pressed = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        pressed.setPixel(0, 0, Color.RED);
        pressed.setPixel(1, 0, Color.BLUE);
        StateListDrawable selector = new StateListDrawable();
        // The pressed state maps to the red-blue image, the empty state set to a blank image of
        // the same size.
        selector.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(context.getResources(), pressed));
        selector.addState(new int[0], new BitmapDrawable(context.getResources(), Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)));
        AsyncImageView view = new AsyncImageView(context);
        // FIT_XY stretches the 2 by 1 image to 40 by 40, so each source pixel covers a half 20 px
        // wide.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setRoundingConfig(RoundingConfig.circle());
        view.setAsyncDefaultImage(selector);
        view.layout(0, 0, 40, 40);
        // Pressed, the selector shows the red-blue image.
        view.setPressed(true);
        Bitmap shot = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Point (5, 20) is 15 px from the centre (20, 20), inside the radius-20 circle and in the
        // left half, so it should read red.
        view.draw(new Canvas(shot));

        // The left half of the view shows the pressed image's left pixel.
        assertEquals(Color.RED, shot.getPixel(5, 20));
    }
}
