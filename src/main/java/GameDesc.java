/*
 * Draws a three-page instruction screen: a checkerboard background, a title banner, the text of
 * the current page, and arrow images hinting which way the reader can turn. setY moves the page
 * index by a delta clamped to 1..3, and paint reads that index to choose which text block and
 * arrows to draw. The two arrow images are loaded once, in the constructor.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameDesc 
{
        private int y=1;
 private Image arr_left;
 private Image arr_right;
	public GameDesc()
        {
			// If either image fails to load, the exception is swallowed and that field stays null
			// when paint later uses it.
			try
			{ 
		 arr_left= Image.createImage("/img/arr_left.png");
		 arr_right= Image.createImage("/img/arr_right.png");
			}catch(IOException ie){}   
	   }
	
	/**
	 * The argument is a delta, not an absolute page. For example, with y=3, setY(1) gives 4, which
	 * is clamped to 3; with y=2, setY(-5) gives -3, which is clamped to 1.
	 */
	public void setY(int y)
        {
            this.y +=y;
            
            if(this.y < 1)
                this.y=1;
            else
                if(this.y > 3)
                    this.y=3;
	}
        
        public int getY()
        {
            return y;
        }
        
        public void paint(Graphics g, int h)
        {
            //Stampa letteralmente il fondale di sfondo...
            g.setColor(0x4F2F4F);
            // Fills a fixed width of 128 pixels, while h supplies only the height.
            g.fillRect(0, 0, 128, h);
            g.setColor(0x4F8F);
            // Four 32-pixel columns; in each row j, one 16x16 square is drawn per column, shifted
            // right by 16 on odd rows to form a checkerboard. With h=160, j runs from 0 to 9.
            for(byte i=0; i<4; i++)
            {
                for(byte j=0; j<h/16; j++)
                {
                    if(j%2==0)
                        g.fillRect(32*i, 16*j, 16, 16);
                    else
                        g.fillRect(32*i+16, 16*j, 16, 16);
                }
            }
            
            //Riquadro comunicato di gioco...
            g.setColor(0xCF008F);
            // This darker rectangle, offset by two pixels, acts as a shadow behind the lighter
            // banner drawn next.
            g.fillRect(2, 3, 128, 17);
            g.setColor(0xEFAFCF);
            g.fillRect(0, 1, 126, 17);
     
            //Scritta di gioco...
            g.setColor(0xFFFFFF);
            // This white title is drawn one pixel above the black copy painted last, so the two
            // overlap into an outlined caption.
            g.drawString("<INSTRUCTIONS" + y + ">", 64, 3, Graphics.TOP | Graphics.HCENTER);
    
            // Page 1 shows only right arrows, page 2 shows both directions, and page 3 shows only
            // left arrows. Three copies drawn 4 pixels apart merge into one wide arrow.
            if (y == 1)
            {
              g.drawString("The object of this", 1, 21, Graphics.TOP | Graphics.LEFT);
              g.drawString("game is to clear all", 1, 35, Graphics.TOP | Graphics.LEFT);
              g.drawString("the blocks in each ", 1, 49, Graphics.TOP | Graphics.LEFT);
              g.drawString("level by putting", 1, 63, Graphics.TOP | Graphics.LEFT);
              g.drawString("together 2+ same ", 1, 77, Graphics.TOP | Graphics.LEFT);
              g.drawImage(arr_right, 60, 100, Graphics.TOP | Graphics.HCENTER);
              g.drawImage(arr_right, 64, 100, Graphics.TOP | Graphics.HCENTER);
              g.drawImage(arr_right, 68, 100, Graphics.TOP | Graphics.HCENTER);
            }
            if (y == 2)
            {
              g.drawString("blocks. Select the ", 1, 21, Graphics.TOP | Graphics.LEFT);
              g.drawString("block by locating the", 1, 35, Graphics.TOP | Graphics.LEFT);
              g.drawString("cursor on it, and ", 1, 49, Graphics.TOP | Graphics.LEFT);
              g.drawString("move them left or ", 1, 63, Graphics.TOP | Graphics.LEFT);
              g.drawString("right pressing ", 1, 77, Graphics.TOP | Graphics.LEFT);
              g.drawImage(arr_left, 50, 100, Graphics.TOP | Graphics.HCENTER);
              g.drawImage(arr_left, 54, 100, Graphics.TOP | Graphics.HCENTER);
              g.drawImage(arr_left, 58, 100, Graphics.TOP | Graphics.HCENTER);
              g.drawImage(arr_right, 70, 100, Graphics.TOP | Graphics.HCENTER);
              g.drawImage(arr_right, 74, 100, Graphics.TOP | Graphics.HCENTER);
              g.drawImage(arr_right, 78, 100, Graphics.TOP | Graphics.HCENTER);
            }
            if (y == 3)
            {
              g.drawString("key 1(left) or 3", 1, 21, Graphics.TOP | Graphics.LEFT);
              g.drawString("(right).", 1, 35, Graphics.TOP | Graphics.LEFT);

              g.drawImage(arr_left, 60, 100, Graphics.TOP | Graphics.HCENTER);
              g.drawImage(arr_left, 64, 100, Graphics.TOP | Graphics.HCENTER);
              g.drawImage(arr_left, 68, 100, Graphics.TOP | Graphics.HCENTER);
            }

            g.setColor(0x000000);
            g.drawString("<INSTRUCTIONS" + y + ">", 64, 4, Graphics.TOP | Graphics.HCENTER);    
        }
}
