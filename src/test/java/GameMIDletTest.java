/*
 * Starts GameMIDlet in the headless MicroEmulator with in-memory record stores, waits for its
 * canvas, then checks rendered pixels. screen paints the current displayable into an off-screen
 * image, arrows reads which page arrows appear, and pressAndRead sends a key and waits for it to
 * be handled before reading. Both tests share one running MIDlet, so any page change persists
 * between them.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class GameMIDletTest
{
    private static final int LEFT_KEY = -3, RIGHT_KEY = -4;
    private static DisplayAccess display;

    @BeforeClass
    public static void start() throws Exception
    {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "GameMIDlet"});
        // Polls up to 100 times at 100 ms, about ten seconds, until a Canvas is current; if none
        // appears, display can stay null and every test fails.
        for (int i = 0; i < 100 && !(display != null && display.getCurrent() instanceof Canvas); i++)
        {
            Thread.sleep(100);
            if (MIDletBridge.getMIDletAccess() != null)
                display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        }
    }

    private static Image screen()
    {
        Displayable canvas = display.getCurrent();
        Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
        display.paint(image.getGraphics());
        return image;
    }

    private static int pixel(Image image, int x, int y)
    {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so results compare against plain 0xRRGGBB constants.
        return rgb[0] & 0xFFFFFF;
    }

    /** Which arrows are shown: {left, right}, read from the placeholder images' colours. */
    private static boolean[] arrows(Image image)
    {
        boolean[] shown = new boolean[2];
        // A match anywhere in the row marks that arrow as shown; the scan needs the screen to be
        // at least 128 pixels wide.
        for (int x = 0; x < 128; x++)
        {
            int colour = pixel(image, x, 103);
            shown[0] |= colour == 0xFFFF00;
            shown[1] |= colour == 0x00FF00;
        }
        return shown;
    }

    private static boolean[] pressAndRead(int key) throws InterruptedException
    {
        display.keyPressed(key);
        // callSerially runs the Runnable on the event thread after the key press queued before it,
        // so the countdown means the press was handled; after five seconds the screen is read
        // anyway.
        CountDownLatch handled = new CountDownLatch(1);
        Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(handled::countDown);
        handled.await(5, TimeUnit.SECONDS);
        return arrows(screen());
    }

    @Test
    public void firstPageShowsCheckerboardTitleAndRightArrow()
    {
        Image image = screen();
        // Samples 16 pixels apart alternate between two colours, giving the checkerboard pattern.
        assertEquals(0x004F8F, pixel(image, 104, 136));
        assertEquals(0x4F2F4F, pixel(image, 120, 136));
        assertEquals(0x4F2F4F, pixel(image, 104, 152));
        assertEquals(0x004F8F, pixel(image, 120, 152));
        assertEquals(0xEFAFCF, pixel(image, 5, 10));
        assertEquals(0xCF008F, pixel(image, 127, 10));
        assertArrayEquals(new boolean[] {false, true}, arrows(image));
    }

    @Test
    public void leftAndRightTurnPagesAndStopAtEitherEnd() throws InterruptedException
    {
        // Right from the first page shows both arrows, again reaches the last page with only the
        // left arrow, and a third press stays there. Left presses walk back the same way, ending
        // on the first page, so the other test passes in either order.
        assertArrayEquals(new boolean[] {true, true}, pressAndRead(RIGHT_KEY));
        assertArrayEquals(new boolean[] {true, false}, pressAndRead(RIGHT_KEY));
        assertArrayEquals(new boolean[] {true, false}, pressAndRead(RIGHT_KEY));
        assertArrayEquals(new boolean[] {true, true}, pressAndRead(LEFT_KEY));
        assertArrayEquals(new boolean[] {false, true}, pressAndRead(LEFT_KEY));
        assertArrayEquals(new boolean[] {false, true}, pressAndRead(LEFT_KEY));
    }
}
