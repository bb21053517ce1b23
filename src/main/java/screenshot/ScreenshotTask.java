/*
 * Draws a set of root views into a bitmap on whatever thread runs it, and reports the result
 * through shared objects. A failure is stored in the error reference and the latch is counted down
 * either way. A waiting thread can therefore await the latch and then check the error.
 */
package screenshot;

import android.graphics.Bitmap;

import com.jraska.falcon.Falcon;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class ScreenshotTask implements Runnable {
    public final List views;
    public final Bitmap bitmap;
    public final AtomicReference error;
    public final CountDownLatch done;

    public ScreenshotTask(List views, Bitmap bitmap,
                   AtomicReference error, CountDownLatch done) {
        this.views = views;
        this.bitmap = bitmap;
        this.error = error;
        this.done = done;
    }

    @Override
    public final void run() {
        try {
            Falcon.drawRootsToBitmap(views, bitmap);
        } catch (Exception e) {
            error.set(e);
        } finally {
            // Counting down in finally wakes the waiter even after a failure, so it never blocks
            // forever.
            done.countDown();
        }
    }
}
