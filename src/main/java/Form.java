/*
 * Canvas that shows either the wrapped text of the info.txt resource (mode 0) or a single line
 * held in text (any other mode), with a red "menu" label at the bottom. In mode 0 the text is read
 * by Read and split into screen-width lines by Obje.text, and keys 2 and 8 scroll those lines by
 * 15 pixels. Callers such as Game2.endOfGame set text after construction to show the coin total.
 * Key code -6 builds and starts a fresh Menu and makes it the current screen.
 */
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Form extends Canvas {
   
    Font   font       = Font.getFont(0, 0, 0);
    int    height     = font.getHeight();  
    int    gameAction, keyCode;
    int    y;
    boolean up=false,down=false;
    int    screenWidth;
    int    screenHeight;
    Vector v;
    String text;
    int    mode;
   
    public Form(int mode) {
        this.mode=mode;
        if(mode==0)
        v=new Obje().text(Read("info"), font);
        setFullScreenMode(true);
        screenHeight = getHeight();
        screenWidth = getWidth();
        y=30;
        text="coins:   empty";
    }  
    
    /**
     * Reads the resource one byte at a time and casts each byte to a char, so the result begins
     * with a space. A missing resource returns a "not found" message, and any exception returns
     * the bare name.
     */
    public String Read(String tx) {
        try {
            InputStream is = getClass().getResourceAsStream("/" + tx + ".txt");
            if (is == null) {return "file: " + tx + " not found";}
            int ch = 0;
            String rezult = " ";
            while((ch = is.read()) != -1)rezult = rezult+(char) ch;
            is.close();
            return rezult;
        } catch (Exception ex) {return tx;}
    }

        
    public void drawInfo(Graphics g) {
        g.setFont(font);
        g.setColor(0xfafafa);
        if(mode!=0){g.drawString(text, 5, 10, 0);}
        if(mode==0){
            for(int iaa=0;iaa<v.size();iaa++){
                g.drawString(" "+v.elementAt(iaa), 3, iaa*font.getHeight()+y, 0);  
            }
        }
        g.setColor(0xfa0000);
        g.drawString("menu", 5, getHeight()-20, 0);    
    } 
    
   public void paint(Graphics g) {
        g.setColor(0x0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        drawInfo(g);
    }

    public void keyPressed(int keyCode) {       
        if (keyCode == Canvas.KEY_NUM2){       
            y-=15;  
            repaint();
        } 
        if (keyCode == Canvas.KEY_NUM8){       
            y+=15;
            repaint();
        }       
        // Key code -6 is also the code Game2 uses to end a game.
        if (keyCode == -6) {
            Menu m=new Menu();
            m.start();
            Midlet.midlet.dsp.setCurrent(m);
        }
    }

    public void keyRepeated(int keyCode){                
    }
}
