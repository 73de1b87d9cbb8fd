/*
 * Entry point: startApp stores the instance in the static midlet so that other screens can reach
 * dsp, then starts a Menu and shows it. destroyApp ends the app.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet
{
    Font    mediumFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_MEDIUM);

    public Display dsp;
    public static Midlet midlet;

    public void startApp(){    
        // This must be set before any screen is created, because every screen switch goes through
        // Midlet.midlet.dsp.
        midlet=this;
        dsp=Display.getDisplay(this);        
        Menu m=new Menu();         
        m.start();
        dsp.setCurrent(m);
    }             

    public void pauseApp(){}

    public void destroyApp(boolean unconditional){notifyDestroyed();}        
}
