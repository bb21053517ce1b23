/*
 * A Robolectric test used as a command. It optionally signs a user in beforehand, launches the
 * activity the launcher intent names, follows up to three hand-overs between screens, and then
 * reports the final screen. collectTexts walks the decor view for visible texts. draw paints each
 * shown view's plain background colour, image fill and re-wrapped text onto an AWT image at the
 * view's window position. Both files go to target/, and the report is also printed to standard
 * out.
 */
package com.sytazo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The start command (tools/start.sh runs it; surefire's default includes leave it out of the suite):
 * the app from its launcher, as the manifest declares it, against the backend stand-in, followed
 * through the screens it hands over to. With -Dstart.user=email (or "email|Name") that user has signed
 * up and signed in before. Prints the activity that shows and its visible texts, and writes
 * target/start-screen.png (the views' boxes, colours and texts, drawn from the laid-out view tree:
 * Robolectric's legacy graphics draw no pixels) and target/start-screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {

    @Test
    public void start() throws Exception {
        // An unset or blank start.user means nobody is signed in beforehand.
        String user = System.getProperty("start.user", "").trim();
        if (!user.isEmpty()) {
            // Splits at the first | only, so the name part may itself contain |.
            String[] parts = user.split("\\|", 2);
            // With no name part, the text before the @ serves as the name.
            SignedIn.signedInBefore(parts[0], parts.length > 1 ? parts[1] : parts[0].split("@")[0]);
        }
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the launcher entry declared in the
        // manifest is the one exercised, not a fixed class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = open(launch);
        // At most three hand-overs are followed, so a loop between screens still ends. Each pass
        // first gives the backend 1.5 s of looper time to answer.
        for (int hand = 0; hand < 3; hand++) {
            SignedIn.idle(1500);
            Intent next = shadowOf(shown).getNextStartedActivity();
            // Intents without a component, such as system screens, are skipped, as
            // StartTest.nextStartedActivity also does.
            while (next != null && next.getComponent() == null) {
                next = shadowOf(shown).getNextStartedActivity();
            }
            // No further app screen was started, so the current one is the screen reported.
            if (next == null) {
                break;
            }
            shown = open(next);
        }
        // A final half-second lets the last screen's data arrive before its views are read.
        SignedIn.idle(500);

        List<String> texts = new ArrayList<>();
        View root = shown.getWindow().getDecorView();
        // Texts are gathered depth-first in child order, so the report lists them in view-tree
        // order.
        collectTexts(root, texts);
        StringBuilder report = new StringBuilder("Showing " + shown.getClass().getName()
                + (user.isEmpty() ? " (signed out)" : " (signed in as " + user + ")") + "\nVisible texts:\n");
        for (String text : texts) {
            report.append("  ").append(text).append('\n');
        }
        File dir = new File("target");
        // mkdirs leaves an existing directory alone, and both files are overwritten on every run.
        dir.mkdirs();
        File png = new File(dir, "start-screen.png");
        ImageIO.write(draw(root), "png", png);
        report.append("Screenshot: ").append(png.getPath()).append('\n');
        Files.write(new File(dir, "start-screen.txt").toPath(), report.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(report);
    }

    private static Activity open(Intent intent) throws Exception {
        // the launcher entry is an activity-alias (one per launcher icon) of its target activity
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // For an activity-alias, targetActivity names the real class; for a plain activity it is
        // null, and the entry's own name is used.
        String name = info.targetActivity != null ? info.targetActivity : info.name;
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty text falls back to the hint, so an empty field is reported by its
            // placeholder.
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                // Each text is trimmed and has its newlines turned into spaces, so it takes
                // exactly one report line.
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static BufferedImage draw(View root) {
        // The image is at least 1×1, because BufferedImage rejects a zero width or height, which a
        // root that was never laid out would have.
        BufferedImage image = new BufferedImage(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // White is painted first, so areas that no view paints come out white.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        // Views are painted parent before children, so a child's colour covers its parent's box.
        drawView(root, g);
        g.dispose();
        return image;
    }

    private static void drawView(View view, Graphics2D g) {
        // Zero-size views are skipped, since they would paint nothing and the text wrapping below
        // needs a width.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] at = new int[2];
        // Window coordinates put every view in one frame, which matches the image because the
        // image is the decor view's size.
        view.getLocationInWindow(at);
        int w = view.getWidth();
        int h = view.getHeight();
        // A CardView's colour is read from its card background colour rather than its background
        // drawable; a colour of 0 paints nothing (see fill).
        fill(g, view instanceof CardView ? ((CardView) view).getCardBackgroundColor().getDefaultColor()
                : colorOf(view.getBackground()), at, w, h);
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int color = colorOf(((ImageView) view).getDrawable());
            // An image that isn't one plain colour, such as a bitmap, is filled with a fixed
            // opaque colour, so it still shows up as a box.
            fill(g, color != 0 ? color : 0xFFDDDDDD, at, w, h);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // When the text is empty, the hint is drawn in the hint colour instead, as the field
            // would show it.
            CharSequence shownText = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shownText != null && shownText.length() > 0) {
                // Color(argb, true) keeps the alpha byte of Android's ARGB int.
                g.setColor(new Color(text.getText().length() > 0 ? text.getCurrentTextColor()
                        : text.getCurrentHintTextColor(), true));
                // The AWT font size is the text size in pixels, rounded and at least 8; for
                // example, 42.5 px becomes 43.
                g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, Math.round(text.getTextSize()))));
                // Robolectric's legacy text measuring sizes a text view by its characters, not by a
                // font: the text is laid out again here, wrapped at the view's width (at least the
                // rest of the window's), and drawn over the view.
                java.awt.FontMetrics metrics = g.getFontMetrics();
                // The room is the larger of the view's width and the distance to the window's
                // right edge, minus horizontal padding. For example, a 100 px view at x 600 in a
                // 1080 px window gets max(100, 480) = 480, minus padding.
                int room = Math.max(w, ((View) view.getRootView()).getWidth() - at[0]) - text.getPaddingLeft() - text.getPaddingRight();
                List<String> lines = new ArrayList<>();
                for (String paragraph : shownText.toString().split("\n")) {
                    StringBuilder line = new StringBuilder();
                    for (String word : paragraph.split(" ")) {
                        // Greedy wrapping: a word starts a new line only when the line already has
                        // text and adding " word" would exceed the room. A single word wider than
                        // the room therefore stays whole on its own line.
                        if (line.length() > 0 && metrics.stringWidth(line + " " + word) > room) {
                            lines.add(line.toString());
                            line.setLength(0);
                        }
                        line.append(line.length() > 0 ? " " : "").append(word);
                    }
                    // Every paragraph ends with a line of its own, so two newlines in a row leave
                    // a blank line.
                    lines.add(line.toString());
                }
                // The block of lines is centred vertically in the view, or starts at its top when
                // it is taller than the view. Adding the ascent turns that top into drawString's
                // baseline. For example, h 100 with 2 lines of 20 px starts 30 px below the view's
                // top, plus the ascent.
                int y = at[1] + Math.max(0, (h - lines.size() * metrics.getHeight()) / 2) + metrics.getAscent();
                for (String line : lines) {
                    int x = at[0] + text.getPaddingLeft();
                    // Text with centre gravity, and any line wider than the view, is centred on
                    // the view; other lines start after the left padding.
                    if ((text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL
                            || metrics.stringWidth(line) > w) {
                        x = at[0] + (w - metrics.stringWidth(line)) / 2;
                    }
                    // A line wider than the view gives a negative centred x, which is clamped to
                    // the image's left edge.
                    g.drawString(line, Math.max(0, x), y);
                    y += metrics.getHeight();
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                drawView(group.getChildAt(i), g);
            }
        }
    }

    private static void fill(Graphics2D g, int argb, int[] at, int w, int h) {
        // Colour 0, fully transparent, is colorOf's "no plain colour" result, so nothing is
        // painted.
        if (argb != 0) {
            g.setColor(new Color(argb, true));
            g.fillRect(at[0], at[1], w, h);
        }
    }

    /** The colour a drawable paints, where it is one plain colour (0 when it isn't). */
    private static int colorOf(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        // A GradientDrawable with a colour state list gives the colour for its current state,
        // falling back to the list's default colour.
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) {
            return ((GradientDrawable) drawable).getColor().getColorForState(drawable.getState(),
                    ((GradientDrawable) drawable).getColor().getDefaultColor());
        }
        // A container such as a state list is resolved through its current child. The identity
        // check stops the recursion when getCurrent returns the container itself.
        if (drawable instanceof DrawableContainer && drawable.getCurrent() != drawable) {
            return colorOf(drawable.getCurrent());
        }
        // Bitmaps, shapes without a solid colour and any other drawable give 0, which fill then
        // skips.
        return 0;
    }
}
