/*
 * Shows a canvas that hands all drawing to one GameDesc, passing the canvas height. LEFT and RIGHT
 * game actions call setY with -1 or 1, and whatever state desc keeps between presses decides what
 * the next paint draws.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet
{
    private GameDesc desc = new GameDesc();

    protected void startApp()
    {
        Display.getDisplay(this).setCurrent(new Canvas()
        {
            protected void paint(Graphics g)
            {
                desc.paint(g, getHeight());
            }

            protected void keyPressed(int keyCode)
            {
                if (getGameAction(keyCode) == LEFT)
                    desc.setY(-1);
                else
                    if (getGameAction(keyCode) == RIGHT)
                        desc.setY(1);
                // Reached for every key, so a key mapped to neither action still repaints with
                // desc unchanged.
                repaint();
            }
        });
    }

    protected void pauseApp() {}

    protected void destroyApp(boolean unconditional) {}
}
