/*
 * Canvas used only to read the screen width and height into w and h when it is created.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class size extends Canvas{
    int w=this.getWidth();
    int h=this.getHeight();
    public void paint(Graphics g){
        
    }  
}
