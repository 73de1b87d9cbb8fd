/*
 * Main menu canvas. A thread redraws every 200 ms and polls key states: up and down move a
 * highlight across the three items, and fire stops this loop and shows a new Game2, an info Form,
 * or exits the app. Because keys are polled once per pass, a held key moves the highlight one item
 * every 200 ms.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class Menu extends GameCanvas implements Runnable {
    Font          font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    boolean       keeprunning;
    int           height      = font.getHeight();
    String[]      items       = {"new game", "info","exit"};
    int           currentItem, y,cursorY;

    public Menu() {
        super(false);    
        keeprunning   = true;
        y=5;
        cursorY=5;
        currentItem=0;
    }

    /**
     * cursorY tracks currentItem: item i sits at y + i*height, so wrapping up from the first item
     * lands on y + 2*height.
     */
    public void UP(){
        currentItem--;
        if (currentItem <  0) currentItem = items.length - 1;
        cursorY-=height;
        if (cursorY <  y) cursorY = y+height*2;            
    }

    /**
     * Mirrors UP. With y 5 and a font height of 20, cursorY goes 5, 25, 45, and the next step (65)
     * wraps back to 5, in step with currentItem returning to 0.
     */
    public void DOWN(){
        currentItem++;                
        if (currentItem >  items.length - 1){currentItem=0;}
        cursorY+=height;
        if (cursorY >  y+height*2) {cursorY = y;}     
    }

    public void start() {
        Thread runner = new Thread(this);
        runner.start();
    }

    public void run() {
        while (keeprunning) {
            this.setFullScreenMode(true);
            this.getGraphics().setColor(0x000000);
            this.getGraphics().fillRect(0, 0, this.getWidth(), this.getHeight());
            drawMenu(this.getGraphics());
            calculateFaceCoord(this.getKeyStates());
            flushGraphics();
            try {Thread.currentThread().sleep(200);} catch (InterruptedException ie) {System.out.println(ie);}
        }
    }

    public void drawMenu(Graphics g) {
        g.setColor(0xff0000);
        // The highlight is as wide as the current item's text and starts 2 pixels left of where
        // that text is centred.
        g.fillRect(this.getWidth()/2 - font.stringWidth(items[currentItem]) / 2-2, cursorY,font.stringWidth(items[currentItem]),height);
        g.setColor(0xffffff);
        for(int iaa=0;iaa<items.length;iaa++){
        g.drawString(items[iaa], this.getWidth()/2 - font.stringWidth(items[iaa]) / 2, iaa*height + y, 0);
        }
    }
        
    private void calculateFaceCoord(int keyState){
        // Down is checked first and up second; fire is acted on only when neither is held.
        if ((keyState & DOWN_PRESSED) != 0){DOWN();}else{if ((keyState & UP_PRESSED) != 0){UP();}else{
        if ((keyState & FIRE_PRESSED) != 0){
            // Stops this menu's loop before switching screens. Returning to the menu later builds
            // a new Menu, not this one.
            keeprunning=false;
            if(currentItem==0){
                Game2 g=new Game2();                
                g.start();
                Midlet.midlet.dsp.setCurrent(g);
            }
            if(currentItem==1){
                Midlet.midlet.dsp.setCurrent(new Form(0));
            }
            if (currentItem == 2) {                
                Midlet.midlet.destroyApp(true);
            }
        }    
    }}}
}
